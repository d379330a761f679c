/*
 * Abstract data binding base that exposes the container ConstraintLayout as a public field; the
 * TextView argument is not kept, so subclasses hold it themselves if they need it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    public SimpleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
