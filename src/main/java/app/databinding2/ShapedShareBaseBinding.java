/*
 * Abstract data binding base that passes the component, root and field count up and keeps no
 * reference to its three view arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;

public abstract class ShapedShareBaseBinding extends ViewDataBinding {
    public ShapedShareBaseBinding(Object _bindingComponent, View _root, int localFieldCount,
                                     ShapedImageView shareAvatar, ImageView shareCode, TextView shareContent) {
        super(_bindingComponent, _root, localFieldCount);

    }

}
