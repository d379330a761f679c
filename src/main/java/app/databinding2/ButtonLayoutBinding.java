/*
 * Holds a button layout's button and root container as public final fields. A subclass resolves
 * and casts the views, and the constructor passes the binding component, root and observed-field
 * count to ViewDataBinding before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button bnt;

  @NonNull
  public final ConstraintLayout llMain;

  public ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnt, ConstraintLayout clb, ImageView ivTop, ConstraintLayout llMain,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnt = bnt;
    this.llMain = llMain;
  }
}
