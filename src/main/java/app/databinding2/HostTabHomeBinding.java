/*
 * Binds the home tab host view, whose left and right items are themselves ItemBinding instances,
 * so each side's views are reached through a nested binding. Callers inflate it into a given
 * parent and choose whether it is attached at once.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class HostTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final ItemBinding itemLeft;

  @NonNull
  public final ItemBinding itemRight;

  @NonNull
  public final View rootView;

  public HostTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ItemBinding itemLeft, ItemBinding itemRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
    this.rootView = rootView;
  }

  /**
   * Uses the default component. With attachToRoot true the new view is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static HostTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HostTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HostTabHomeBinding>inflateInternal(inflater, R.layout.view_host_tab_home, root, attachToRoot, component);
  }
}
