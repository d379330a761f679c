/*
 * Binds a base fragment layout and exposes a RecyclerView and the SmartRefreshLayout around it as
 * fields. The static inflate methods build the binding from R.layout.fragment_followfans_base with
 * no parent, so the caller must attach the returned root itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.baselib.view.refresh.CommonFooter;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.bubble.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FollowFansBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FollowFansBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CommonFooter refreshFooter, CommonHeader refreshHeader,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Delegates with DataBindingUtil's default component, which the app may set globally; prefer
   * this overload, as the one taking a component is deprecated.
   */
  @NonNull
  public static FollowFansBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowFansBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, so no parent layout params
    // apply and the caller must add getRoot() to a container.
    return ViewDataBinding.<FollowFansBaseBinding>inflateInternal(inflater, R.layout.fragment_followfans_base, null, false, component);
  }
}
