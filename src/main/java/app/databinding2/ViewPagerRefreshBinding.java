package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Constructor step between FragmentSearchBinding and ActivitySearchHostBinding for the host search
 * screen (activity_search_host). No caller reads its views, so it keeps none.
 */
public abstract class ViewPagerRefreshBinding extends app.lib.core.databinding.ActivitySearchHostBinding {
    protected ViewPagerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
            , android.widget.RelativeLayout topWhite
            , android.widget.RelativeLayout topbar
            , android.widget.TextView tvSearch
            , androidx.viewpager2.widget.ViewPager2 viewPager
            ) {
        super(_bindingComponent, _root, _localFieldCount
                );
    }
}
