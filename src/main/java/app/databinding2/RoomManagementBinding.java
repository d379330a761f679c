/*
 * Abstract binding for the room management screen that keeps its ConstraintLayout container,
 * SmartTabLayout and ViewPager as final fields and inflates fragment_room_management through
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;

public abstract class RoomManagementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public RoomManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, SmartTabLayout tabLayout, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RoomManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so layout params from a container are not
    // applied, and the caller must add binding.getRoot() where it is needed.
    return (RoomManagementBinding)ViewDataBinding.<RoomManagementBinding>inflateInternal(inflater, R.layout.fragment_room_management, null, false, component);
  }
}
