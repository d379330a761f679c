/*
 * Holds the web page screen's views as public final fields: a web view, back and close icons, an
 * empty-state container with a reset label, and a title. A subclass supplies them cast from its
 * mapped view array, and the constructor hands the binding component, root and observed-field
 * count to ViewDataBinding before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.biz.h5.AppH5WebView;

public abstract class H5WebBinding extends ViewDataBinding {
  @NonNull
  public final AppH5WebView h5Webview;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llEmty;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  public H5WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppH5WebView h5Webview, ImageView imgBack, ImageView imgClose, RelativeLayout layoutTop,
      LinearLayout llEmty, TextView tvReset, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.h5Webview = h5Webview;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.llEmty = llEmty;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }
}
