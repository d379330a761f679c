/*
 * Abstract binding that forwards the component, root and local field count to ViewDataBinding and
 * keeps the layout's ConstraintLayout as rootContainer; instances come only from a concrete
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootContainer;

  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, TextView textOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
  }
}
