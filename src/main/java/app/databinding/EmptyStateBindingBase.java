/*
 * Holds the root LinearLayout of the empty-state binding as its single public view, set once by
 * the constructor from the views its subclass looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public EmptyStateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, LinearLayout rootLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
