/*
 * Abstract data binding base exposing a RecyclerviewAtViewPager2 and a SmartRefreshLayout as
 * public final fields, plus static factories that inflate fragment_host_home_visit. The
 * one-argument inflate resolves the default binding component and delegates to the deprecated
 * overload. That overload inflates with no parent and attachToParent false, so the caller must add
 * the returned root to a container itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.refresh.CommonFooter;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.RecyclerviewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HostHomeVisitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerviewAtViewPager2 recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes refresh footer and header views as well as the two exposed views, in this fixed order.
   */
  public HostHomeVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerviewAtViewPager2 recyclerView, CommonFooter refreshFooter,
      CommonHeader refreshHeader, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static HostHomeVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as default; with none set, it passes
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HostHomeVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no layout params from a container; they are assigned when
    // the caller adds the root to one.
    return ViewDataBinding.<HostHomeVisitBinding>inflateInternal(inflater, R.layout.fragment_host_home_visit, null, false, component);
  }
}
