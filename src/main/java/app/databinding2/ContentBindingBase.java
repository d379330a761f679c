/*
 * Holds typed references to a divider view and a LinearLayout container for a content layout; a
 * subclass passes the views in after the data-binding runtime has mapped them, and the constructor
 * stores them in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  public ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView iconView, LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
  }
}
