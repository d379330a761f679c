/*
 * Abstract binding for a password screen layout with a PasswordView, a title bar, a title, a tips
 * text, a button text and two bottom texts. The constructor puts each view into a final field of
 * the same name and hands the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.view.CommonTitleBar;
import com.lanrorex.bubble.view.PasswordView;

public abstract class TeenagerPasswordBinding extends ViewDataBinding {
  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final TextView bottomText1;

  @NonNull
  public final TextView bottomText2;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommonTitleBar titleBar;

  public TeenagerPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView passwordView, TextView bottomText1, TextView bottomText2, TextView buttonText,
      TextView tipsText, TextView titleText, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordView = passwordView;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.buttonText = buttonText;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }
}
