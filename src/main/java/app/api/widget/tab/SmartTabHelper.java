/*
 * Makes the tab for a ViewPager page from SmartTabLayout's default text tab, showing the adapter's
 * title for that position. Each public overload, whatever provider type or name it has, reads only
 * the provider's title view id and hands the work to createTitleTab, so they all give the same
 * kind of tab. The container is used only for its Context.
 */
package app.api.widget.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;

/**
 * The default tab for a ViewPager page, for tab providers that make their own tabs only for
 * ViewPager2 pages: SmartTabLayout's default text tab holding the page title. The tab gets the
 * provider's title view id, so the provider's styling callback finds its title in it.
 */
public class SmartTabHelper {

    /**
     * The provider is read only for getTitleViewId. position must be a valid page of adapter,
     * because its title is read with getPageTitle.
     */
    public static View createTabView(SmartTabLayout.StyledTabProvider provider, ViewGroup container, int position, PagerAdapter adapter) {
        return createTitleTab(container, position, adapter, provider.getTitleViewId());
    }

    /**
     * Gives the same tab for a CustomTabViewCreator. None of these overloads adds the view to
     * container; the caller places it.
     */
    public static View createTabView(SmartTabLayout.CustomTabViewCreator provider, ViewGroup container, int position, PagerAdapter adapter) {
        return createTitleTab(container, position, adapter, provider.getTitleViewId());
    }

    public static View createDefaultTabView(SmartTabLayout.StyledTabProvider provider, ViewGroup container, int position, PagerAdapter adapter) {
        return createTitleTab(container, position, adapter, provider.getTitleViewId());
    }

    public static View createDefaultTabView(SmartTabLayout.CustomTabViewCreator provider, ViewGroup container, int position, PagerAdapter adapter) {
        return createTitleTab(container, position, adapter, provider.getTitleViewId());
    }

    public static View buildDefaultTabView(SmartTabLayout.StyledTabProvider provider, ViewGroup container, int position, PagerAdapter adapter) {
        return createTitleTab(container, position, adapter, provider.getTitleViewId());
    }

    public static View createPagerTabView(SmartTabLayout.StyledTabProvider provider, ViewGroup container, int position, PagerAdapter adapter) {
        return createTitleTab(container, position, adapter, provider.getTitleViewId());
    }

    public static View createPagerTabView(SmartTabLayout.CustomTabViewCreator provider, ViewGroup container, int position, PagerAdapter adapter) {
        return createTitleTab(container, position, adapter, provider.getTitleViewId());
    }

    /**
     * The TabProvider overloads take the same path and differ only in the provider type the caller
     * holds.
     */
    public static View createPagerTabView(SmartTabLayout.TabProvider provider, ViewGroup container, int position, PagerAdapter adapter) {
        return createTitleTab(container, position, adapter, provider.getTitleViewId());
    }

    public static View createDefaultPagerTabView(SmartTabLayout.TabProvider provider, ViewGroup container, int position, PagerAdapter adapter) {
        return createTitleTab(container, position, adapter, provider.getTitleViewId());
    }

    /**
     * adapter.getPageTitle may give null when the adapter names no title, and the default tab is
     * then built from that value.
     */
    public static View createTitleTab(ViewGroup container, int position, PagerAdapter adapter, int titleViewId) {
        TextView tab = SmartTabLayout.createDefaultTabView(container.getContext(), adapter.getPageTitle(position));
        // View.NO_ID means the provider names no title view, so the tab keeps the id it was made
        // with. Any other id replaces it, so a lookup by that id on the tab finds the TextView
        // itself.
        if (titleViewId != View.NO_ID) {
            tab.setId(titleViewId);
        }
        return tab;
    }
}
