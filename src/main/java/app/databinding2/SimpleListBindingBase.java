/*
 * Keeps typed references to the emptyText TextView and the RecyclerView list of a simple list
 * layout. A generated subclass passes the views in after mapping them, and the constructor stores
 * them in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  public SimpleListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, LinearLayout headerContainer, RelativeLayout headerLayout,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.list = list;
  }
}
