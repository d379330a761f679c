/*
 * Abstract binding for the host details screen, exposing the app bar, banner view, post and gift
 * lists, SVGA view, tab layout with its ViewPager2, avatar and cover images, stat tabs and text
 * views, and a voice player as final fields. The constructor is its only member: a concrete
 * subclass passes the component, root, local field count and each view, and ViewDataBinding
 * receives the first three. With no inflate helper here, instances come only from a concrete
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanrorex.bubble.core.view.UserAvatarView;
import com.lanrorex.bubble.core.view.VoicePlayWidget;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.user.view.HostDetailsBannerView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class HostDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HostDetailsBannerView detailsBannerView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout tabFollow;

  @NonNull
  public final LinearLayout tabFans;

  @NonNull
  public final LinearLayout tabFriends;

  @NonNull
  public final LinearLayout tabGifts;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final UserAvatarView userAvatar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final VoicePlayWidget voicePlayer;

  /**
   * The long parameter list is positional, and several neighbours share a type, for example the
   * run of TextViews from levelText to shareText or the LinearLayout tabs. A reordering that keeps
   * types aligned therefore compiles yet binds each field to the wrong view.
   */
  public HostDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, HostDetailsBannerView detailsBannerView, View divider,
      RecyclerView postList, ImageView avatarImage, ImageView coverImage, ImageView closeImage,
      LinearLayout tabFollow, LinearLayout tabFans, LinearLayout tabFriends,
      RelativeLayout rlGroupHost, LinearLayout tabGifts, RecyclerView giftList,
      SVGAImageView svgaView, SmartTabLayout smartTabLayout, TextView nameText, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbarLayout, TextView levelText, TextView idText,
      TextView followText, TextView labelText, TextView fansText, TextView giftText,
      TextView likesText, TextView sendText, TextView shareText, UserAvatarView userAvatar,
      View bottomDivider, ViewPager2 pager, VoicePlayWidget voicePlayer) {
    // The local field count sizes the base class's table of observed fields; each final view field
    // below is assigned exactly once, here, and cannot be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.detailsBannerView = detailsBannerView;
    this.divider = divider;
    this.postList = postList;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.closeImage = closeImage;
    this.tabFollow = tabFollow;
    this.tabFans = tabFans;
    this.tabFriends = tabFriends;
    this.tabGifts = tabGifts;
    this.giftList = giftList;
    this.svgaView = svgaView;
    this.smartTabLayout = smartTabLayout;
    this.nameText = nameText;
    this.levelText = levelText;
    this.idText = idText;
    this.followText = followText;
    this.fansText = fansText;
    this.giftText = giftText;
    this.likesText = likesText;
    this.sendText = sendText;
    this.shareText = shareText;
    this.userAvatar = userAvatar;
    this.bottomDivider = bottomDivider;
    this.pager = pager;
    this.voicePlayer = voicePlayer;
  }
}
