/*
 * Abstract data binding base that holds references to the views of a screen with a collapsing
 * header: an AppBarLayout, a HostDetailsBannerView, two RecyclerViews, a SmartTabLayout beside a
 * ViewPager2, a UserAvatarView, an SVGAImageView and several TextViews and LinearLayouts. A
 * subclass locates the views and passes them to the single constructor. That constructor first
 * hands the binding component, root and local field count to ViewDataBinding, then stores views in
 * the public final fields. Because the fields are final, callers may keep them for the binding's
 * lifetime.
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
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.user.view.HostDetailsBannerView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class HostDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HostDetailsBannerView hostDetailsBanner;

  /**
   * Declared as plain View, so a caller needing a more specific type's methods has to cast it.
   */
  @NonNull
  public final View giftWallView;

  /**
   * Kept apart from tagsRecycler below; the two lists share a type, so only the field names tell
   * them apart.
   */
  @NonNull
  public final RecyclerView giftRecycler;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageFollow;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutGuanzhu;

  @NonNull
  public final LinearLayout layoutLinear;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final RecyclerView tagsRecycler;

  /**
   * Typed as SVGAImageView rather than ImageView, so callers can use its animation playback as
   * well as image display.
   */
  @NonNull
  public final SVGAImageView sendGiftIcon;

  /**
   * Nothing in this class links the tabs to viewPager; callers must connect them themselves.
   */
  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView medalTitleText;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final TextView fsNumText;

  @NonNull
  public final TextView hostIdText;

  @NonNull
  public final TextView intimateGiftNumText;

  @NonNull
  public final TextView guanfanText;

  @NonNull
  public final TextView rqzNumText;

  @NonNull
  public final UserAvatarView userAvatar;

  /**
   * Declared as plain View like giftWallView, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument list is long and mixes many same-typed views (nickNameText, signText and
   * medalTitleText are all TextView; imageBack, imageFollow and onlineIcon are all ImageView), so
   * order alone decides which view each field receives and a swap compiles silently.
   */
  public HostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, HostDetailsBannerView hostDetailsBanner, View giftWallView,
      RecyclerView giftRecycler, ImageView imageBack, ImageView imageFollow, LinearLayout layoutChat,
      LinearLayout layoutGift, LinearLayout layoutGuanzhu, RelativeLayout layoutTop,
      LinearLayout layoutLinear, TextView nickNameText, RecyclerView tagsRecycler,
      SVGAImageView sendGiftIcon, SmartTabLayout tabLayout, TextView signText,
      TextView medalTitleText, ImageView onlineIcon, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView fsNumText, TextView hostIdText,
      TextView intimateGiftText, TextView intimateGiftNumText, TextView guanfanText,
      TextView rqzNumText, UserAvatarView userAvatar, View lineBottom, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.hostDetailsBanner = hostDetailsBanner;
    this.giftWallView = giftWallView;
    this.giftRecycler = giftRecycler;
    this.imageBack = imageBack;
    this.imageFollow = imageFollow;
    this.layoutChat = layoutChat;
    this.layoutGift = layoutGift;
    this.layoutGuanzhu = layoutGuanzhu;
    this.layoutLinear = layoutLinear;
    this.nickNameText = nickNameText;
    this.tagsRecycler = tagsRecycler;
    this.sendGiftIcon = sendGiftIcon;
    this.tabLayout = tabLayout;
    this.signText = signText;
    this.medalTitleText = medalTitleText;
    this.onlineIcon = onlineIcon;
    this.fsNumText = fsNumText;
    this.hostIdText = hostIdText;
    this.intimateGiftNumText = intimateGiftNumText;
    this.guanfanText = guanfanText;
    this.rqzNumText = rqzNumText;
    this.userAvatar = userAvatar;
    this.lineBottom = lineBottom;
    this.viewPager = viewPager;
  }
}
