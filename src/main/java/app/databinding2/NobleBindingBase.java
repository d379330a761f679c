/*
 * Declares the typed view fields for the noble-privileges layout. These cover a Banner, a
 * SmartTabLayout with its ViewPager2, a RecyclerView, a CommonTitleBar, two background views and
 * several TextViews around a buy view. A concrete subclass maps the views and passes them in. The
 * constructor copies them into final fields, so each reference is set exactly once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.core.view.CommonTitleBar;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.youth.banner.Banner;

public abstract class NobleBindingBase extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final View nobleBg;

  @NonNull
  public final View nobleCenterBg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvBackBubble;

  @NonNull
  public final TextView tvBtBuy;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvOpenBubble;

  @NonNull
  public final TextView tvPrivilegesNum;

  @NonNull
  public final View viewBuy;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Subclasses must pass their cast views in this parameter order. Swapping two views of the same
   * type, such as two TextViews, still compiles but binds the wrong field.
   */
  public NobleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView imgAsk, View nobleBg, View nobleCenterBg, RecyclerView recycler,
      SmartTabLayout tabLayout, CommonTitleBar titleBar, TextView tvBackBubble, TextView tvBtBuy,
      TextView tvCloseTime, TextView tvOpenBubble, TextView tvPrivilegesNum, View viewBuy,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.nobleBg = nobleBg;
    this.nobleCenterBg = nobleCenterBg;
    this.recycler = recycler;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvBackBubble = tvBackBubble;
    this.tvBtBuy = tvBtBuy;
    this.tvCloseTime = tvCloseTime;
    this.tvOpenBubble = tvOpenBubble;
    this.tvPrivilegesNum = tvPrivilegesNum;
    this.viewBuy = viewBuy;
    this.viewPage = viewPage;
  }
}
