/*
 * Exposes the Banner view of the banner button layout and builds this binding from that layout,
 * either detached or placed into a given parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;
import com.youth.banner.Banner;

public abstract class BannerButtonBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  public BannerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static BannerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component. With a null parent, attachToParent has no effect
    // because there is nothing to attach to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; when it is false, parent only
    // supplies layout parameters.
    return ViewDataBinding.<BannerButtonBinding>inflateInternal(inflater, R.layout.view_banner_bnt, parent, attachToParent, component);
  }
}
