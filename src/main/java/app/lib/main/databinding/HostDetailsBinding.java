/*
 * Holds, as public final fields, the views of one inflated host detail layout, so code reads them
 * directly instead of looking them up by id. A concrete subclass creates the binding and passes
 * every view into the protected constructor, which hands the binding component, root view and
 * local field count to ViewDataBinding and then stores each view once. No field changes after
 * construction, and the binding has no variables or binding logic of its own.
 */
package app.lib.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a host's detail page (activity_host_details) that HostDetailsActivity uses.
 */
public abstract class HostDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.lanrorex.bubble.user.view.HostDetailsBannerView detailsBannerView;

    @NonNull
    public final android.widget.ImageView closeImage;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.view.View bottomDivider;

    @NonNull
    public final com.lanrorex.bubble.core.view.UserAvatarView userAvatar;

    @NonNull
    public final android.widget.TextView followText;

    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final android.widget.TextView idText;

    @NonNull
    public final com.lanrorex.bubble.core.view.VoicePlayWidget voicePlayer;

    /**
     * giftList and postList share the RecyclerView type, as the four LinearLayout tabs share
     * theirs, so only the field name tells them apart.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView giftList;

    @NonNull
    public final android.widget.TextView giftText;

    @NonNull
    public final android.widget.TextView sendText;

    @NonNull
    public final android.widget.TextView levelText;

    @NonNull
    public final android.widget.TextView shareText;

    @NonNull
    public final android.widget.LinearLayout tabGifts;

    @NonNull
    public final android.widget.TextView fansText;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView postList;

    @NonNull
    public final com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout smartTabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final android.widget.LinearLayout tabFriends;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.TextView likesText;

    @NonNull
    public final android.widget.LinearLayout tabFans;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaView;

    @NonNull
    public final android.widget.LinearLayout tabFollow;

    /**
     * Arguments bind by position, not by name: many share a type (TextView for nameText,
     * followText, idText, giftText and others), so passing two of them in swapped order still
     * compiles but puts the wrong view in each field.
     */
    protected HostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , com.lanrorex.bubble.user.view.HostDetailsBannerView detailsBannerView
            , android.widget.ImageView closeImage
            , android.widget.TextView nameText
            , android.view.View bottomDivider
            , com.lanrorex.bubble.core.view.UserAvatarView userAvatar
            , android.widget.TextView followText
            , android.widget.ImageView coverImage
            , android.widget.TextView idText
            , com.lanrorex.bubble.core.view.VoicePlayWidget voicePlayer
            , androidx.recyclerview.widget.RecyclerView giftList
            , android.widget.TextView giftText
            , android.widget.TextView sendText
            , android.widget.TextView levelText
            , android.widget.TextView shareText
            , android.widget.LinearLayout tabGifts
            , android.widget.TextView fansText
            , android.view.View divider
            , androidx.recyclerview.widget.RecyclerView postList
            , com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout smartTabLayout
            , androidx.viewpager2.widget.ViewPager2 pager
            , android.widget.LinearLayout tabFriends
            , android.widget.ImageView avatarImage
            , android.widget.TextView likesText
            , android.widget.LinearLayout tabFans
            , com.opensource.svgaplayer.SVGAImageView svgaView
            , android.widget.LinearLayout tabFollow
            ) {
        // Java requires the super call first; it passes the binding component, root and local
        // field count on to ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one parameter into the same-named final field; leaving one out would
        // not compile, because every final field must be assigned in the constructor.
        this.appBarLayout = appBarLayout;
        this.detailsBannerView = detailsBannerView;
        this.closeImage = closeImage;
        this.nameText = nameText;
        this.bottomDivider = bottomDivider;
        this.userAvatar = userAvatar;
        this.followText = followText;
        this.coverImage = coverImage;
        this.idText = idText;
        this.voicePlayer = voicePlayer;
        this.giftList = giftList;
        this.giftText = giftText;
        this.sendText = sendText;
        this.levelText = levelText;
        this.shareText = shareText;
        this.tabGifts = tabGifts;
        this.fansText = fansText;
        this.divider = divider;
        this.postList = postList;
        this.smartTabLayout = smartTabLayout;
        this.pager = pager;
        this.tabFriends = tabFriends;
        this.avatarImage = avatarImage;
        this.likesText = likesText;
        this.tabFans = tabFans;
        this.svgaView = svgaView;
        this.tabFollow = tabFollow;
    }
}
