/*
 * Declares no fields or methods, so it contributes only a constructor, and an instance of any
 * subclass is usable wherever a UserHomeBinding is.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Constructor step between MainTabBinding and UserHomeBinding, the type UserIndexFragment keeps
 * for fragment_user_home. The views go on to UserHomeBinding in the same order.
 */
public abstract class MainTabBindingBase extends UserHomeBinding {
    /**
     * Protected on an abstract class, so it runs only from a subclass constructor, which must give
     * the seven views in this order.
     */
    protected MainTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.lanrorex.bubble.view.banner.BannerBntView bannerView
            , android.widget.ImageView appBarImage
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
            , com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout tabLayout
            , androidx.appcompat.widget.Toolbar toolbar
            , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
            , androidx.viewpager2.widget.ViewPager2 viewPager
            ) {
        // Forwards the binding component, root and field count untouched.
        super(_bindingComponent, _root, _localFieldCount
                , bannerView
                , appBarImage
                , refreshLayout
                , tabLayout
                , toolbar
                , collapsingToolbarLayout
                , viewPager
                );
    }
}
