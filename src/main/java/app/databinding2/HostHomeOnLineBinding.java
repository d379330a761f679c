/*
 * Binds the host-home online page layout, exposing its RecyclerviewAtViewPager2 list and
 * SmartRefreshLayout as final fields. Callers get an instance through inflate, which inflates
 * fragment_host_home_on_line without a parent, so the caller must attach the returned root itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.refresh.CommonFooter;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.RecyclerviewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HostHomeOnLineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerviewAtViewPager2 recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public HostHomeOnLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, RecyclerviewAtViewPager2 recyclerView,
      CommonFooter refreshFooter, CommonHeader refreshHeader, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Delegates to the component overload with DataBindingUtil's default component, which is null
   * unless one was set.
   */
  @NonNull
  public static HostHomeOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HostHomeOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater builds no layout parameters for the root from its XML
    // attributes, so the container the root is later added to supplies them.
    return ViewDataBinding.<HostHomeOnLineBinding>inflateInternal(inflater, R.layout.fragment_host_home_on_line, null, false, component);
  }
}
