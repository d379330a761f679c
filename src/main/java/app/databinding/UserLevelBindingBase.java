/*
 * Exposes the icon and level text of the view_user_level layout, and inflates that layout into a
 * binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;

public abstract class UserLevelBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView levelText;

  public UserLevelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, TextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.levelText = levelText;
  }

  @NonNull
  public static UserLevelBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component from DataBindingUtil,
    // which is null when no default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static UserLevelBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the binding the library creates for R.layout.view_user_level
    // extends this class.
    return (UserLevelBindingBase)ViewDataBinding.<UserLevelBindingBase>inflateInternal(inflater, R.layout.view_user_level, root, attachToRoot, component);
  }
}
