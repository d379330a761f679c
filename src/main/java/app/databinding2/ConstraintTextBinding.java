/*
 * Abstract binding for a constraint layout holding one text view. The constructor stores the
 * container parameter as rootLayout and the text parameter as textView, and passes the rest on to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  public ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = container;
    this.textView = text;
  }
}
