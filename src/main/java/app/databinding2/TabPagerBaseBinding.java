package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the dress-up screen (activity_personal_dress): the tab strip, the title bar and the
 * page pager. MyDressActivity calls the pager viewPager, PersonalDressActivity viewPager2; both
 * name the same view.
 */
public abstract class TabPagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout tabLayout;

    @NonNull
    public final com.lanrorex.bubble.core.view.CommonTitleBar titleBar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    protected TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout tabLayout
            , com.lanrorex.bubble.core.view.CommonTitleBar titleBar
            , androidx.viewpager2.widget.ViewPager2 viewPager
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
        this.viewPager2 = viewPager;
    }
}
