/*
 * Holds a list item's divider view, icon, main container and name label as public final fields.
 * The constructor first passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores each field from the argument of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividing;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvName;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividing,
      ImageView ivIcon, LinearLayout llMain, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividing = dividing;
    this.ivIcon = ivIcon;
    this.llMain = llMain;
    this.tvName = tvName;
  }
}
