/*
 * Exposes the constraint layout of a container screen as a final field, set once by a subclass
 * constructor after ViewDataBinding has received the binding component, root view and local field
 * count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView tipBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
