/*
 * Abstract data binding base that exposes a single view, the ConstraintLayout container, as a
 * public field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    /**
     * The container field takes the fourth argument, not the same-typed buttonContainer in second
     * place, so the two ConstraintLayout arguments must not be swapped.
     */
    public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button btnNegative, ConstraintLayout buttonContainer, FrameLayout contentContainer,
                                    ConstraintLayout container, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
