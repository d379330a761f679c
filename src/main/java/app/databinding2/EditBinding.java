/*
 * Gives typed, non-null access to an edit form's text input, two text views and two divider views,
 * all set once by a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditBinding extends ViewDataBinding {
    @NonNull
    public final View firstDivider;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View secondDivider;

    /**
     * Views bind by argument position, so a subclass must pass them in this order, which differs
     * from the field declaration order.
     */
    public EditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , TextView firstText
        , TextView subTitle
        , TextView secondText
        , View firstDivider
        , View secondDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

}
