/*
 * Abstract binding for an error page layout with an icon, a LinearLayout container and two texts.
 * Its inflate takes a parent and an attach flag. The three-argument form adds the default binding
 * component, and the four-argument form inflates page_error_view into that parent when
 * attachToRoot is true.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class PageErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public PageErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout errorView, TextView retryText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = errorView;
    // Names shift here: the retryText view is stored as titleText, and the titleText view as
    // messageText.
    this.titleText = retryText;
    this.messageText = titleText;
  }

  @NonNull
  public static PageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PageErrorViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_error_view, root, attachToRoot, component);
  }
}
