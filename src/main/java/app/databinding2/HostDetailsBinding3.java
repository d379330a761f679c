/*
 * Holds typed references to the views of a detail screen: an AppBarLayout, a
 * HostDetailsBannerView, a SmartTabLayout, a ViewPager2, two RecyclerViews, a UserAvatarView and a
 * set of ImageViews, TextViews and plain Views. There is no inflate method, so an instance comes
 * from a subclass that passes 23 views by position. The base ViewDataBinding constructor runs
 * first, and each field is final and set once after it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Anchor details screen.
 */
public abstract class HostDetailsBinding3 extends ViewDataBinding{

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final com.lanrorex.bubble.user.view.HostDetailsBannerView bannerView;

    /**
     * Typed as a plain View, so any view compiles in this slot; the same holds for viewBottom.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerTop;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivBadge;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerTags;

    /**
     * The type is the SmartTabLayout from the core view package, not a Material TabLayout, so its
     * own API applies.
     */
    @NonNull
    public final com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout tabLayout;

    @NonNull
    public final android.widget.TextView tvFollow;

    @NonNull
    public final android.widget.TextView tvFans;

    @NonNull
    public final android.widget.ImageView ivGift;

    @NonNull
    public final android.widget.TextView tvIdLabel;

    @NonNull
    public final android.widget.TextView tvSignature;

    @NonNull
    public final android.widget.TextView tvLevel;

    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final com.lanrorex.bubble.core.view.UserAvatarView avatarView;

    @NonNull
    public final android.view.View viewBottom;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Order decides which view lands in which field. The TextView runs tvFollow and tvFans, then
     * tvIdLabel to tvNickname, can be swapped and still compile. tvFollow is the eleventh argument
     * and tvFans the twelfth.
     */
    public HostDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.lanrorex.bubble.user.view.HostDetailsBannerView bannerView
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerTop
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivBadge
        , android.widget.RelativeLayout releList
        , android.widget.TextView tvTitle
        , androidx.recyclerview.widget.RecyclerView recyclerTags
        , com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout tabLayout
        , android.widget.TextView tvFollow
        , android.widget.TextView tvFans
        , android.widget.ImageView ivGift
        , androidx.appcompat.widget.Toolbar rightItem_optional
        , com.google.android.material.appbar.CollapsingToolbarLayout contentScrim_optional
        , android.widget.TextView tvIdLabel
        , android.widget.TextView tvSignature
        , android.widget.TextView warning_optional
        , android.widget.TextView tvLevel
        , android.widget.TextView tvNickname
        , com.lanrorex.bubble.core.view.UserAvatarView avatarView
        , android.view.View viewBottom
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bannerView = bannerView;
        this.divider = divider;
        this.recyclerTop = recyclerTop;
        this.ivCover = ivCover;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.recyclerTags = recyclerTags;
        this.tabLayout = tabLayout;
        this.tvFollow = tvFollow;
        this.tvFans = tvFans;
        this.ivGift = ivGift;
        this.tvIdLabel = tvIdLabel;
        this.tvSignature = tvSignature;
        this.tvLevel = tvLevel;
        this.tvNickname = tvNickname;
        this.avatarView = avatarView;
        this.viewBottom = viewBottom;
        this.viewPager = viewPager;
    }
}
