/*
 * Gives a binding subclass a typed handle to the root ConstraintLayout of its layout. The
 * constructor forwards the component, the root view and the observable-slot count to
 * ViewDataBinding, then keeps that one view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootContainer;

    public ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentContainer
        , FrameLayout floatingWindow
        , ConstraintLayout rootContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
    }

}
