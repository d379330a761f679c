/*
 * Abstract binding for a title bar layout that embeds the refresh-and-list binding. The
 * constructor keeps the included CommonRefreshRecyclerBinding as commonRecycler and the topbar
 * view as titleBar.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class CommonTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final CommonRefreshRecyclerBinding commonRecycler;

  @NonNull
  public final CommonTitleBar titleBar;

  public CommonTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRefreshRecyclerBinding commonRecycler, RelativeLayout topWhite, CommonTitleBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRecycler = commonRecycler;
    this.titleBar = topbar;
  }
}
