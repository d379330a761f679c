/*
 * Exposes the home screen's banner, refresh layout, tab strip and ViewPager2 from
 * fragment_host_home. The one-argument inflate adds the default binding component and defers to
 * the deprecated overload. That overload inflates the layout with no parent and returns the
 * binding typed as this class. The constructor keeps four of the views it receives as final
 * fields, and callers reach the rest of the layout through the binding root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.view.banner.BannerBntView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HostHomeBinding extends ViewDataBinding {
    @NonNull
    public final BannerBntView bannerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Arguments are positional. Their order must match the subclass call exactly, or a view of a
     * compatible type lands in the wrong field.
     */
    public HostHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BannerBntView bannerView
            , ImageView hostIv2
            , SmartRefreshLayout refreshLayout
            , SmartTabLayout tabLayout
            , Toolbar host_head_toolbar
            , CollapsingToolbarLayout toolBarLayout
            , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @NonNull
    public static HostHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HostHomeBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object bindingComponent) {
        // Passing a null parent and attachToRoot false returns an unattached view tree. The caller
        // must add getRoot() to a container itself, and layout params from a parent are not
        // applied.
        return ViewDataBinding.<HostHomeBinding>inflateInternal(inflater, R.layout.fragment_host_home, null, false, bindingComponent);
    }
}
