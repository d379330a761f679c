/*
 * Abstract base for the head-pair binding; its constructor hands the binding component, root view
 * and observable-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;

public abstract class ViewHeadPairBindingBase extends ViewDataBinding {
    public ViewHeadPairBindingBase(Object component, View root, int fieldCount, ImageView imgSuccess, ShapedImageView userHeadIvLeft, ShapedImageView userHeadIvRight) {
        super(component, root, fieldCount);
    }
}
