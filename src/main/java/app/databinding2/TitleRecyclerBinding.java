/*
 * Holds a title bar and the included recycler layout's own binding as public final fields. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding and
 * then stores both.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final CommonRefreshRecyclerBinding commonRecycler;

  @NonNull
  public final CommonTitleBar titleBar;

  public TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRefreshRecyclerBinding commonRecycler, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRecycler = commonRecycler;
    this.titleBar = titleBar;
  }
}
