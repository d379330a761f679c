/*
 * Holds a SmartTabLayout, a CommonTitleBar and a ViewPager2 for a tabbed pager layout as final
 * fields, set once by the constructor from views a generated subclass has mapped.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.core.view.CommonTitleBar;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;

public abstract class TabPagerBindingBase extends ViewDataBinding {
  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Takes views in the order tab layout, title bar, pager, so a subclass must cast its mapped
   * slots in that same order.
   */
  public TabPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTabLayout tabLayout, CommonTitleBar titleBar, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPage = viewPage;
  }
}
