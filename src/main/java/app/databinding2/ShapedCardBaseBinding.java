/*
 * Abstract data binding base whose constructor forwards only the binding component, root and local
 * field count to ViewDataBinding. It stores none of the view arguments, so subclasses keep any
 * references they need.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;

public abstract class ShapedCardBaseBinding extends ViewDataBinding {

    public ShapedCardBaseBinding(Object _bindingComponent, View _root, int localFieldCount,
                                    ImageView imgUserIcon, ImageView imgOsType, LinearLayout layoutName,
                                    TextView tvAge, TextView tvDistance, TextView tvGps, TextView tvName,
                                    ImageView vipIcon, ShapedImageView vipOne) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
