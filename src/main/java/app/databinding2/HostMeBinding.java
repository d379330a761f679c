/*
 * Abstract binding for the host's own profile page. It exposes as final fields the cover and badge
 * images, three rows, room, tag and gift lists, header and footer layouts, follower and fan
 * counts, the name, signature, id, gender and level texts, and the level and avatar views. A
 * concrete subclass feeds the views to the constructor, and the static inflate pair creates
 * fragment_host_me through ViewDataBinding for callers.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserAvatarView;
import com.lanrorex.bubble.core.view.UserLevelView;

public abstract class HostMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RecyclerView giftGrid;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final UserAvatarView avatarView;

  /**
   * Views are matched by position. The ten consecutive TextView parameters from followCount to
   * genderText share a type, so shifting one still compiles but moves every later text into the
   * wrong field.
   */
  public HostMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarBorder, ImageView badgeBackground, ImageView coverImage,
      AppCompatImageView badgeIcon, ImageView iconImage, RelativeLayout rlGroupHost,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, TextView titleLabel,
      RecyclerView roomList, RecyclerView tagList, RecyclerView giftGrid,
      RelativeLayout headerLayout, RelativeLayout footerLayout, TextView followCount,
      TextView bottomToolbar, TextView followLabel, TextView fansCount, TextView levelLabel,
      TextView nickName, TextView signText, TextView idLabel, TextView userId, TextView genderText,
      UserLevelView levelView, UserAvatarView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.badgeIcon = badgeIcon;
    this.iconImage = iconImage;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.titleLabel = titleLabel;
    this.roomList = roomList;
    this.tagList = tagList;
    this.giftGrid = giftGrid;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.followCount = followCount;
    this.fansCount = fansCount;
    this.levelLabel = levelLabel;
    this.nickName = nickName;
    this.signText = signText;
    this.idLabel = idLabel;
    this.genderText = genderText;
    this.levelView = levelView;
    this.avatarView = avatarView;
  }

  @NonNull
  public static HostMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, the value last set process-wide, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HostMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so it carries no parent layout
    // params. The caller must attach binding.getRoot() itself, for instance by returning it from a
    // fragment's onCreateView.
    return (HostMeBinding)ViewDataBinding.<HostMeBinding>inflateInternal(inflater, R.layout.fragment_host_me, null, false, component);
  }
}
