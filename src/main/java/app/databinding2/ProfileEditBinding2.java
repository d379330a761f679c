/*
 * Abstract binding for a profile editing screen. It exposes as final fields the avatar, title bar
 * icons and texts, nickname and signature inputs with their limit and counter texts, labels,
 * submit text, address row and constellation text. Its single constructor takes the views from a
 * concrete subclass in a fixed order and passes the component, root and local field count to
 * ViewDataBinding; there is no inflate helper.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class ProfileEditBinding2 extends ViewDataBinding {
  @NonNull
  public final ShapedImageView avatarImage;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final EditText signatureInput;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final CommonTitleBar toolbarBar;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final AppCompatImageView addressArrow;

  @NonNull
  public final TextView constellationText;

  /**
   * Order matters more than names: fifteen of the parameters are TextViews and four are
   * AppCompatImageViews. A positional slip between the subclass and this signature still compiles
   * and silently crosses fields such as labelOne and labelTwo.
   */
  public ProfileEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ShapedImageView avatarImage, AppCompatImageView backIcon, AppCompatImageView moreIcon,
      AppCompatImageView shareIcon, TextView titleText, TextView subtitleText, TextView descText,
      EditText nicknameInput, TextView limitText, TextView hintOne, TextView labelOne,
      TextView hintTwo, TextView labelTwo, TextView labelThree, EditText signatureInput,
      TextView hintThree, TextView counterText, TextView submitText, CommonTitleBar toolbarBar,
      View bottomLine, TextView addressLabel, TextView addressText, AppCompatImageView addressArrow,
      TextView constellationText) {
    // The component lets the base class reach binding adapters supplied through it; after this
    // call each final view field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.shareIcon = shareIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descText = descText;
    this.nicknameInput = nicknameInput;
    this.limitText = limitText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.signatureInput = signatureInput;
    this.counterText = counterText;
    this.submitText = submitText;
    this.toolbarBar = toolbarBar;
    this.bottomLine = bottomLine;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.addressArrow = addressArrow;
    this.constellationText = constellationText;
  }
}
