/*
 * Abstract binding for a password dialog that keeps the PasswordView input, a hint text and a
 * confirm text as final fields, handing the component, root and local field count to
 * ViewDataBinding; instances come only from a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.view.PasswordView;

public abstract class PasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final PasswordView passwordInput;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView confirmText;

  public PasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView passwordInput, LinearLayout contentLayout, TextView tvTitle, TextView hintView,
      TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.hintView = hintView;
    this.confirmText = confirmText;
  }
}
