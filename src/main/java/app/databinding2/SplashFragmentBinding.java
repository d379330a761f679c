/*
 * Exposes a splash layout's error view and inflates that layout through static factories that take
 * a parent ViewGroup and an attach flag. The plain overload adds the default binding component
 * from DataBindingUtil and forwards to the deprecated overload. That overload passes the parent
 * and flag unchanged to inflateInternal, so attachToRoot true adds the root to the parent during
 * inflation.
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
import com.lanrorex.bubble.view.PageErrorView;

public abstract class SplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PageErrorView errorView;

  public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageErrorView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent);
  }
}
