/*
 * Declares a binding base that exposes twenty-one views of a profile layout as public final
 * fields. A concrete subclass looks the views up and passes them by position to the protected
 * constructor. That constructor first hands the binding component, root and observed-field count
 * to ViewDataBinding, then stores the views, which stay fixed from then on. The class adds no
 * binding logic of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the host's own profile page (activity_host_me_info) that HostMeInfoActivity uses.
 */
public abstract class HostDetailsBindingBase extends ViewDataBinding {
    /**
     * Set once by the constructor below, like every field here.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout abl;

    @NonNull
    public final com.lanrorex.bubble.user.view.HostDetailsBannerView hostDetailsBanner;

    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final android.view.View ivAll;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView giftRecyclerView;

    @NonNull
    public final android.widget.ImageView leftImage;

    @NonNull
    public final android.widget.ImageView rightImage;

    @NonNull
    public final android.widget.TextView tvUserName;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView flowlayout;

    @NonNull
    public final com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout models;

    @NonNull
    public final android.widget.TextView tvDeclaration;

    @NonNull
    public final android.widget.TextView toolbarTitle;

    @NonNull
    public final android.widget.ImageView hostDetailsOnlineState;

    @NonNull
    public final android.widget.TextView tvFansCount;

    @NonNull
    public final android.widget.TextView tvUserId;

    @NonNull
    public final android.widget.TextView hostInfoGiftNum;

    @NonNull
    public final android.widget.TextView tvHotCount;

    @NonNull
    public final android.widget.TextView hostDetailsGiftNum;

    @NonNull
    public final com.lanrorex.bubble.core.view.UserAvatarView userAvatar;

    @NonNull
    public final android.view.View ivAttention;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager;

    /**
     * Placed last among the parameters, so a subclass must supply it as the final argument.
     */
    @NonNull
    public final com.lanrorex.bubble.core.view.VoicePlayWidget hostDetailsVoiceSongInfo;

    /**
     * Parameters are matched purely by position, and many share a type: swapping two TextView
     * arguments, such as tvFansCount and tvUserId, still compiles but wires each field to the
     * other's view.
     */
    protected HostDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout abl
            , com.lanrorex.bubble.user.view.HostDetailsBannerView hostDetailsBanner
            , android.view.View ivAll
            , androidx.recyclerview.widget.RecyclerView giftRecyclerView
            , android.widget.ImageView leftImage
            , android.widget.ImageView rightImage
            , android.widget.RelativeLayout layoutTop
            , android.widget.TextView tvUserName
            , androidx.recyclerview.widget.RecyclerView flowlayout
            , com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout models
            , android.widget.TextView tvDeclaration
            , android.widget.TextView toolbarTitle
            , android.widget.ImageView hostDetailsOnlineState
            , androidx.appcompat.widget.Toolbar toolbar
            , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
            , android.widget.TextView tvFansCount
            , android.widget.TextView tvUserId
            , android.widget.TextView giftTitleText
            , android.widget.TextView hostInfoGiftNum
            , android.widget.TextView tvHotCount
            , android.widget.TextView hostDetailsGiftNum
            , com.lanrorex.bubble.core.view.UserAvatarView userAvatar
            , android.view.View ivAttention
            , androidx.viewpager2.widget.ViewPager2 viewpager
            , com.lanrorex.bubble.core.view.VoicePlayWidget hostDetailsVoiceSongInfo
            ) {
        // Must come first in Java; _localFieldCount tells ViewDataBinding how many observable
        // fields the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored as given with no null check, so each non-null mark holds only if
        // the subclass passes a real view.
        this.abl = abl;
        this.hostDetailsBanner = hostDetailsBanner;
        this.ivAll = ivAll;
        this.giftRecyclerView = giftRecyclerView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.tvUserName = tvUserName;
        this.flowlayout = flowlayout;
        this.models = models;
        this.tvDeclaration = tvDeclaration;
        this.toolbarTitle = toolbarTitle;
        this.hostDetailsOnlineState = hostDetailsOnlineState;
        this.tvFansCount = tvFansCount;
        this.tvUserId = tvUserId;
        this.hostInfoGiftNum = hostInfoGiftNum;
        this.tvHotCount = tvHotCount;
        this.hostDetailsGiftNum = hostDetailsGiftNum;
        this.userAvatar = userAvatar;
        this.ivAttention = ivAttention;
        this.viewpager = viewpager;
        // The last assignment; once the constructor returns, every field is final and keeps this
        // view for the binding's life.
        this.hostDetailsVoiceSongInfo = hostDetailsVoiceSongInfo;
    }
}
