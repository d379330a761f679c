/*
 * Abstract binding for a layout with a background ImageView and a RatioImageView. The constructor
 * forwards only the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.RatioImageView;

public abstract class RatioImageBinding extends ViewDataBinding {
    public RatioImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView bg
            , RatioImageView iv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
