/*
 * Exposes the views of a profile editing screen as final fields: three EditTexts for nickname,
 * intro and phone, a character count text, six ConstraintLayout Group views, avatar and cover
 * images, three ShapedImageViews, three rows, two labels, a title bar and a divider. There is no
 * inflate method here, so a concrete subclass or DataBindingUtil has to create the instance.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class EditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final EditText introEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText phoneEdit;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one
   * setVisibility call on a group shows or hides that whole set of views.
   */
  @NonNull
  public final Group emailGroup;

  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final Group genderGroup;

  @NonNull
  public final Group birthdayGroup;

  @NonNull
  public final Group addressGroup;

  @NonNull
  public final Group tagGroup;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ShapedImageView badgeImage;

  @NonNull
  public final ShapedImageView levelImage;

  @NonNull
  public final ShapedImageView vipImage;

  @NonNull
  public final ConstraintLayout nameRow;

  @NonNull
  public final ConstraintLayout genderRow;

  @NonNull
  public final ConstraintLayout birthdayRow;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View divider;

  /**
   * The constructor takes 37 views but stores 22 of them. Callers have to pass views in exactly
   * this order, because many neighbouring parameters share the same type and a swap would still
   * compile.
   */
  public EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nicknameEdit, TextView nicknameLabel, EditText introEdit, TextView avatarLabel,
      TextView coverLabel, TextView countText, EditText phoneEdit, TextView phoneLabel,
      TextView emailLabel, Group emailGroup, Group phoneGroup, Group genderGroup,
      Group birthdayGroup, Group addressGroup, Group tagGroup, ImageView emailArrow,
      ImageView phoneArrow, ImageView genderArrow, ImageView birthdayArrow, ImageView avatarImage,
      ImageView coverImage, ShapedImageView badgeImage, ShapedImageView levelImage,
      ShapedImageView vipImage, ConstraintLayout nameRow, ConstraintLayout genderRow,
      ConstraintLayout birthdayRow, TextView addressLabel, TextView tagLabel, TextView addressValue,
      TextView nameLabel, TextView descLabel, TextView tagValue, CommonTitleBar titleBar,
      View divider) {
    // Runs before the fields are assigned, as ViewDataBinding requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.nicknameEdit = nicknameEdit;
    this.introEdit = introEdit;
    this.countText = countText;
    this.phoneEdit = phoneEdit;
    this.emailGroup = emailGroup;
    this.phoneGroup = phoneGroup;
    this.genderGroup = genderGroup;
    this.birthdayGroup = birthdayGroup;
    this.addressGroup = addressGroup;
    this.tagGroup = tagGroup;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.levelImage = levelImage;
    this.vipImage = vipImage;
    this.nameRow = nameRow;
    this.genderRow = genderRow;
    this.birthdayRow = birthdayRow;
    this.nameLabel = nameLabel;
    this.descLabel = descLabel;
    this.titleBar = titleBar;
    this.divider = divider;
  }
}
