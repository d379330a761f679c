/*
 * Exposes the five views of the view_member_notifi layout as final fields and inflates that layout
 * into a binding. Both inflate overloads go through ViewDataBinding.inflateInternal; the
 * three-argument one fills in the default binding component from DataBindingUtil.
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

public abstract class MemberNotifiBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roomIdText;

  public MemberNotifiBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView addressText, TextView levelText, TextView nameText,
      TextView roomIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.addressText = addressText;
    this.levelText = levelText;
    this.nameText = nameText;
    this.roomIdText = roomIdText;
  }

  /**
   * root and attachToRoot go straight through to the inflater, so the new tree is attached only
   * when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static MemberNotifiBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static MemberNotifiBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding the library creates for R.layout.view_member_notifi
    // extends this class.
    return (MemberNotifiBindingBase)ViewDataBinding.<MemberNotifiBindingBase>inflateInternal(inflater, R.layout.view_member_notifi, root, attachToRoot, component);
  }
}
