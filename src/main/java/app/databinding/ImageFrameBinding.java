/*
 * Abstract binding base for an image-frame layout, exposing its RelativeLayout as the final field
 * rl, set once in the constructor from views a subclass looks up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rl;

    public ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clb
        , android.widget.FrameLayout flImg
        , android.widget.RelativeLayout rl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rl = rl;
    }

}
