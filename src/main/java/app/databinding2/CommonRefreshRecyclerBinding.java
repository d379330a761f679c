/*
 * Abstract binding for a refresh-and-list layout. It holds a FrameLayout container, a RecyclerView
 * and a SmartRefreshLayout as final fields, which subclasses fill through the constructor. The
 * constructor also passes the binding component, root view and local field count on to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.baselib.view.refresh.CommonFooter;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.bubble.view.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommonRefreshRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CommonRefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LoadingView loadingView, RecyclerView recycler, CommonFooter refreshFooter,
      CommonHeader refreshHeader, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // The recycler parameter is stored under the name recyclerView.
    this.recyclerView = recycler;
    this.refreshLayout = refreshLayout;
  }
}
