/*
 * Abstract data binding base that exposes a divider, an icon, a ConstraintLayout container and a
 * title TextView as public final fields, each assigned once in the constructor from views a
 * subclass has already found in the inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstrainedItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order is the only thing that ties each view to its field, so a subclass must pass
   * divider, icon, container and titleText in exactly this order.
   */
  public ConstrainedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
  }
}
