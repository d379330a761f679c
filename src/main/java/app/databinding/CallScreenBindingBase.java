/*
 * Holds the image, text and layout views of the call screen binding as final fields, for code that
 * drives that screen. Only the constructor sets them, from views its subclass has already looked
 * up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.core.view.LayoutAnimatView;

public abstract class CallScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView dialingImage;

  @NonNull
  public final ImageView handsfreeImage;

  @NonNull
  public final ImageView hangupImage;

  @NonNull
  public final ImageView minimizeImage;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final ShapedImageView userHeadImage;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipsText;

  /**
   * Parameters arrive in a fixed order that CallScreenBinding matches by slot index: animview,
   * dialing, hands-free, hang-up, minimize, mute, head image, gift layout, content, name and tips.
   * Renaming a field is harmless, but moving a parameter means changing the argument order at
   * every caller.
   */
  public CallScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAnimatView animview, ImageView dialingImage, ImageView handsfreeImage,
      ImageView hangupImage, ImageView imgMinimize, ImageView imgMute,
      ShapedImageView userHeadImage, LinearLayout giftLayout, TextView contentText,
      TextView nameText, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialingImage = dialingImage;
    this.handsfreeImage = handsfreeImage;
    this.hangupImage = hangupImage;
    this.minimizeImage = imgMinimize;
    this.muteImage = imgMute;
    this.userHeadImage = userHeadImage;
    this.giftLayout = giftLayout;
    this.contentText = contentText;
    this.nameText = nameText;
    this.tipsText = tipsText;
  }
}
