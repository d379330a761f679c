/*
 * Abstract binding for a tab bar layout made of a divider view and four included
 * ConstrainedItemBinding tabs. The constructor stores body as divider, and the chatView, fansView,
 * followView and tabBg bindings as tabOne to tabFour, in that order. The three-argument inflate
 * adds the default binding component, and the four-argument form inflates view_user_tab_home into
 * the optional parent.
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

public abstract class ViewUserTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstrainedItemBinding tabOne;

  @NonNull
  public final ConstrainedItemBinding tabTwo;

  @NonNull
  public final ConstrainedItemBinding tabThree;

  @NonNull
  public final ConstrainedItemBinding tabFour;

  public ViewUserTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View body, ConstrainedItemBinding chatView, ConstrainedItemBinding fansView, ConstrainedItemBinding followView,
      ConstrainedItemBinding tabBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = body;
    this.tabOne = chatView;
    this.tabTwo = fansView;
    this.tabThree = followView;
    this.tabFour = tabBg;
  }

  @NonNull
  public static ViewUserTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view comes back detached.
    return (ViewUserTabHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_user_tab_home, root, attachToRoot, component);
  }
}
