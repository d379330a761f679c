/*
 * Builds this binding from the user home fragment layout without a parent and exposes a banner
 * view, a SmartRefreshLayout, a tab layout and a ViewPager2. The one-argument inflate adds the
 * default binding component and delegates to the deprecated overload.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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

public abstract class UserHomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerBntView bannerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Seven views are passed but only four are stored as fields. The rest reach ViewDataBinding
   * through the root view tree, not through fields.
   */
  public UserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerBntView bannerView, ImageView appBarImage, SmartRefreshLayout refreshLayout,
      SmartTabLayout tabLayout, Toolbar titleBar, CollapsingToolbarLayout collapsingToolbarLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static UserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent supplies whatever component the app registered, which
    // may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToParent false, so the fragment must return or attach getRoot()
    // itself.
    return ViewDataBinding.<UserHomeBinding>inflateInternal(inflater, R.layout.fragment_user_home, null, false, component);
  }
}
