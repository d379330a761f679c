/*
 * Keeps typed, non-null references to a row's left icon, label and right icon, set once by a
 * subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView rightIcon;

    /**
     * Arguments are positional, so a subclass must pass the views in this declared order.
     */
    public IconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , ImageView rightIcon2
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

}
