/*
 * Abstract data binding base for a layout with two buttons and a text input, exposing those three
 * views as public fields that subclasses fill through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonEditBinding extends ViewDataBinding {
    @NonNull
    public final Button btmLeft;
    @NonNull
    public final Button btmRight;
    @NonNull
    public final EditText etInput;

    /**
     * Arguments bind by position, so swapping the two Button arguments still compiles but wires
     * btmLeft and btmRight to each other's views.
     */
    public ButtonEditBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btmLeft,
                                Button btmRight, ConstraintLayout container, EditText etInput,
                                RelativeLayout layoutLeft, TextView tvTitle, RelativeLayout layoutRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btmLeft = btmLeft;
        this.btmRight = btmRight;
        this.etInput = etInput;
    }
}
