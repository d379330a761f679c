/*
 * Wraps the fragment_room_manager layout and exposes one nested CommonRefreshRecyclerBinding, so
 * its views are reached as manager's own fields rather than through this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * Room manager list.
 */
public abstract class FragmentRoomManagerBinding extends ViewDataBinding {

  // views
  @NonNull
  public final CommonRefreshRecyclerBinding manager;

  public FragmentRoomManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CommonRefreshRecyclerBinding manager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manager = manager;
  }
  // Methods - Creation
  @NonNull
  public static FragmentRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to inflateWithComponent; it is null unless one was set
    // through DataBindingUtil.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomManagerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The cast succeeds only when inflating fragment_room_manager yields this binding type; any
    // other type throws ClassCastException.
    return (FragmentRoomManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_room_manager, null, false, bindingComponent);
  }
}
