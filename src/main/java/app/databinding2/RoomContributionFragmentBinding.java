/*
 * Exposes a fragment layout's root container, tab strip and ViewPager2 as public final fields, and
 * inflates that layout through static factories. The plain inflate looks up the default binding
 * component and passes it to the deprecated overload. That overload calls inflateInternal with a
 * null parent and attachToRoot false, so the returned root is not attached to any container.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;

public abstract class RoomContributionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public RoomContributionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, SmartTabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RoomContributionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomContributionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, LayoutInflater does not apply the root element's layout parameters at
    // inflation time, so the container that later receives the root decides them.
    return ViewDataBinding.<RoomContributionFragmentBinding>inflateInternal(inflater, R.layout.fragment_room_contribution, null, false, bindingComponent);
  }
}
