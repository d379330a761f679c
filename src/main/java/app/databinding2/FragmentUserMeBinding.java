/*
 * Holds typed references to the views of the fragment_user_me layout: an avatar view, a level
 * view, several ImageViews and TextViews, three LinearLayouts, three RecyclerViews and two
 * RelativeLayouts. A subclass supplies 27 views by position to the constructor, which runs the
 * base ViewDataBinding constructor first and then assigns each final field once. The static
 * inflate methods return such an instance built from the layout. The @NonNull marks are not
 * checked, so a null argument is kept as given and fails only when the field is used.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * Me\Profile tab screen.
 */
public abstract class FragmentUserMeBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView ivAvatarFrame;
  /**
   * The field and its constructor slot are both AppCompatImageView, so a plain ImageView that is
   * not an AppCompatImageView cannot be passed here.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSetting;
  @NonNull
  public final android.widget.ImageView ivMessage;
  @NonNull
  public final android.widget.LinearLayout layoutFollow;
  @NonNull
  public final android.widget.LinearLayout layoutFans;
  @NonNull
  public final android.widget.LinearLayout layoutLikes;
  @NonNull
  public final android.widget.TextView tvNick;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerBadges;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerGifts;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerTags;
  @NonNull
  public final android.widget.RelativeLayout layoutHeader;
  @NonNull
  public final android.widget.RelativeLayout layoutFooter;
  @NonNull
  public final android.widget.TextView tvFollow;
  @NonNull
  public final android.widget.TextView tvFans;
  @NonNull
  public final android.widget.TextView tvLikes;
  @NonNull
  public final android.widget.TextView tvLevel;
  @NonNull
  public final android.widget.TextView tvId;
  @NonNull
  public final android.widget.TextView tvSign;
  @NonNull
  public final com.lanrorex.bubble.core.view.UserLevelView levelView;
  @NonNull
  public final com.lanrorex.bubble.core.view.UserAvatarView avatarView;

  /**
   * Views bind by position after _localFieldCount. Long runs share a type, such as the three
   * RecyclerViews and the TextViews from tvFollow to tvSign, so a swap compiles and fills the
   * wrong field. Names that look alike are separate slots: layoutLikes is the ninth argument, a
   * LinearLayout, while layoutLikes_optional is the seventeenth, a TextView. Likewise ivSetting is
   * the fourth and ivSetting_optional the second.
   */
  public FragmentUserMeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivAvatar
      , android.widget.ImageView ivSetting_optional
      , android.widget.ImageView ivAvatarFrame
      , androidx.appcompat.widget.AppCompatImageView ivSetting
      , android.widget.ImageView ivMessage
      , android.widget.RelativeLayout progressBar_optional
      , android.widget.LinearLayout layoutFollow
      , android.widget.LinearLayout layoutFans
      , android.widget.LinearLayout layoutLikes
      , android.widget.TextView tvNick
      , androidx.recyclerview.widget.RecyclerView recyclerBadges
      , androidx.recyclerview.widget.RecyclerView recyclerGifts
      , androidx.recyclerview.widget.RecyclerView recyclerTags
      , android.widget.RelativeLayout layoutHeader
      , android.widget.RelativeLayout layoutFooter
      , android.widget.TextView tvFollow
      , android.widget.TextView layoutLikes_optional
      , android.widget.TextView reconnect_optional
      , android.widget.TextView tvFans
      , android.widget.TextView tvLikes
      , android.widget.TextView tvLevel
      , android.widget.TextView tvId
      , android.widget.TextView input_optional
      , android.widget.TextView price_optional
      , android.widget.TextView tvSign
      , com.lanrorex.bubble.core.view.UserLevelView levelView
      , com.lanrorex.bubble.core.view.UserAvatarView avatarView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivSetting = ivSetting;
    this.ivMessage = ivMessage;
    this.layoutFollow = layoutFollow;
    this.layoutFans = layoutFans;
    this.layoutLikes = layoutLikes;
    this.tvNick = tvNick;
    this.recyclerBadges = recyclerBadges;
    this.recyclerGifts = recyclerGifts;
    this.recyclerTags = recyclerTags;
    this.layoutHeader = layoutHeader;
    this.layoutFooter = layoutFooter;
    this.tvFollow = tvFollow;
    this.tvFans = tvFans;
    this.tvLikes = tvLikes;
    this.tvLevel = tvLevel;
    this.tvId = tvId;
    this.tvSign = tvSign;
    this.levelView = levelView;
    this.avatarView = avatarView;
  }
  // Methods - Creation
  @NonNull
  public static FragmentUserMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserMeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates detached from any parent, so the caller must add the returned root to its
    // container.
    return (FragmentUserMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_me, null, false, bindingComponent);
  }
}
