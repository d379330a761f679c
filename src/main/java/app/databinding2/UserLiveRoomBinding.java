/*
 * Abstract binding for the user live room screen that exposes its banner button view,
 * SmartRefreshLayout, tab strip and ViewPager2 as final fields and inflates fragment_user_liveroom
 * through ViewDataBinding. The constructor takes the views from a concrete subclass, and the
 * static inflate pair is how callers obtain an instance.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.view.banner.BannerBntView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserLiveRoomBinding extends ViewDataBinding {
  @NonNull
  public final BannerBntView bannerButtons;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartTabLayout tabStrip;

  @NonNull
  public final ViewPager2 contentPager;

  public UserLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerBntView bannerButtons, SmartRefreshLayout refreshLayout, SmartTabLayout tabStrip,
      Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout, ViewPager2 contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerButtons = bannerButtons;
    this.refreshLayout = refreshLayout;
    this.tabStrip = tabStrip;
    this.contentPager = contentPager;
  }

  @NonNull
  public static UserLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot false, so the caller must attach binding.getRoot(), and
    // layout params declared for a parent container are not applied at inflation.
    return (UserLiveRoomBinding)ViewDataBinding.<UserLiveRoomBinding>inflateInternal(inflater, R.layout.fragment_user_liveroom, null, false, component);
  }
}
