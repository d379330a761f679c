/*
 * Abstract binding for a dialog layout with three icons, a container and three texts. The
 * one-argument inflate uses the default binding component and delegates to the two-argument form.
 * That form inflates the dialog_voice_room_back layout without a parent and casts the result. The
 * constructor keeps seven of the views it receives in final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class DialogLantaRenBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView confirmText;

  public DialogLantaRenBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout container,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, TextView titleText,
      TextView subtitleText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static DialogLantaRenBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLantaRenBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attach returns a detached view tree, which the
    // caller must add to a window or dialog itself.
    return (DialogLantaRenBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voice_room_back, null, false, component);
  }
}
