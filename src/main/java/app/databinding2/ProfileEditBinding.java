/*
 * Profile-editing binding that exposes many views by role, among them a name field, avatar images,
 * title and hint labels, birthday row views, and male and female choice groups each with a layout,
 * icon and text. The constructor takes every view as a positional argument and copies the ones it
 * keeps into public final fields after the ViewDataBinding constructor has run. With no inflate
 * method here, a subclass builds the instance and decides which layout view goes into which
 * argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.core.view.CommonTitleBar;

/**
 * Every field is final and assigned exactly once in the constructor, so views cannot be swapped
 * after the binding exists.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final TextView valueLabel;

    @NonNull
    public final ShapedImageView shapedAvatar;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final CommonTitleBar profileTitleBar;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final View topDivider;

    /**
     * nameEdit is the only EditText in this binding, so it is the field that holds text the user
     * types.
     */
    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final FrameLayout avatarLayout;

    @NonNull
    public final TextView birthdayLabel;

    @NonNull
    public final TextView birthdayText;

    @NonNull
    public final ImageView birthdayArrow;

    @NonNull
    public final LinearLayout maleLayout;

    @NonNull
    public final ImageView maleIcon;

    @NonNull
    public final TextView maleText;

    @NonNull
    public final LinearLayout femaleLayout;

    @NonNull
    public final ImageView femaleIcon;

    @NonNull
    public final TextView femaleText;

    /**
     * Declared as a TextView, so only View and TextView methods are available on it without a
     * cast.
     */
    @NonNull
    public final TextView submitButton;

    /**
     * The arguments are positional, and many share a type, such as several TextView and ImageView
     * parameters. A subclass passing them in a different order compiles cleanly but fills fields
     * such as titleLabel or maleIcon with the wrong view.
     */
    public ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText nameEdit
            , AppCompatImageView avatarImage
            , ImageView tv1
            , ImageView iconImage
            , ShapedImageView shapedAvatar
            , ImageView closeImage
            , AppCompatImageView backImage
            , View topDivider
            , View bottomDivider
            , TextView titleLabel
            , TextView subtitleLabel
            , TextView tv1_label
            , TextView hintLabel
            , TextView tv2_label
            , TextView valueLabel
            , TextView countLabel
            , TextView tv1_value
            , TextView tv2_value
            , TextView tv3_value
            , CommonTitleBar profileTitleBar
            , FrameLayout avatarLayout
            , TextView birthdayLabel
            , TextView birthdayText
            , ImageView birthdayArrow
            , LinearLayout maleLayout
            , ImageView maleIcon
            , TextView maleText
            , LinearLayout femaleLayout
            , ImageView femaleIcon
            , TextView femaleText
            , TextView submitButton
    ) {
        // The super call must come first. The field assignments that follow only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.shapedAvatar = shapedAvatar;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.hintLabel = hintLabel;
        this.valueLabel = valueLabel;
        this.countLabel = countLabel;
        this.profileTitleBar = profileTitleBar;
        this.avatarLayout = avatarLayout;
        this.birthdayLabel = birthdayLabel;
        this.birthdayText = birthdayText;
        this.birthdayArrow = birthdayArrow;
        this.maleLayout = maleLayout;
        this.maleIcon = maleIcon;
        this.maleText = maleText;
        this.femaleLayout = femaleLayout;
        this.femaleIcon = femaleIcon;
        this.femaleText = femaleText;
        this.submitButton = submitButton;
    }
}
