/*
 * Abstract binding that keeps a typed reference to one ConstraintLayout, rootLayout. With no
 * inflate method here, instances come from a subclass that passes eight views by position.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GyroscopeBinding extends ViewDataBinding{

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * rootLayout is the seventh slot. The second slot, commentLayout_optional, is also a
     * ConstraintLayout, so swapping the two compiles but stores the wrong view.
     */
    public GyroscopeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button close_nogravity
        , androidx.constraintlayout.widget.ConstraintLayout commentLayout_optional
        , android.widget.FrameLayout container
        , com.lanrorex.bubble.user.view.gyroscope.XImageView gyroscopeView
        , android.widget.ImageView iv
        , android.widget.ImageView loveIv_optional
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView textTv_optional
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
