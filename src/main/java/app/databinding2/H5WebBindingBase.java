/*
 * Holds typed references to the back button, the title text and the AppH5WebView of a web-page
 * screen layout. A generated subclass fills them in once the data-binding runtime has located the
 * views, and they stay fixed in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.biz.h5.AppH5WebView;

public abstract class H5WebBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppH5WebView webView;

  public H5WebBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, ImageView backButton, ImageView closeButton,
      RelativeLayout emptyLayout, TextView titleText, TextView tvRetry, AppH5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.webView = webView;
  }
}
