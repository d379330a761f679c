/*
 * Abstract binding that stores a container, a label and a divider handed in by a subclass
 * constructor; it declares no inflate method of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final View divider;

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , ConstraintLayout container
            , TextView label
    ) {
        // The base constructor runs before the fields are assigned, so nothing it does can read
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.label = label;
    }
}
