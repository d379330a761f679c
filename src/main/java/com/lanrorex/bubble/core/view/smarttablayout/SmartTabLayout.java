/*
 * Lays out a scrollable row of tab views, one per page of an attached ViewPager2 or ViewPager, and
 * keeps a drawn indicator and the tabs' selected state in step with the pager. setViewPager2 or
 * setViewPager first detaches any previous pager, then registers listeners and calls populateTabs,
 * which rebuilds every tab through tabFactory or a default TextView. The three provider interfaces
 * reach populateTabs and updateSelection only through the TabFactory adapter built by a
 * setCustomTabView overload. Pager scroll events store the page and fraction in TabStrip's
 * selectedPosition and selectionOffset, which onDraw interpolates, while scrollToTab keeps the tab
 * centred. Tabs are built only in populateTabs, so a provider set after the pager applies from the
 * next resetTabs, updateTabs or setupTabs call, or the next ViewPager2 adapter change.
 */
package com.lanrorex.bubble.core.view.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.core.R;

/**
 * A horizontal strip of tabs bound to a ViewPager2 (tabs made by a custom tab provider) or a
 * ViewPager (tabs made from the page titles). It draws an indicator under the selected tab that
 * follows the pager while it scrolls; tapping a tab selects its page.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * Tab provider that styles its tabs: styleTab styles a tab, getTitleViewId gives the id of the
     * title view in a tab, createTabView makes a tab for a ViewPager2 page and createPagerTabView
     * one for a ViewPager page.
     */
    public interface StyledTabProvider {
        /**
         * Reached through the adapter from updateSelection, once for every tab, after each rebuild
         * and on each page selection, with selected true only for the current page.
         */
        void styleTab(View tab, boolean selected, int position);

        /**
         * Read by TabStrip.indicatorBounds when no fixed indicator width is set; View.NO_ID or 0
         * makes the indicator span the whole tab.
         */
        int getTitleViewId();

        /**
         * A null return makes populateTabs fall back to a styled default TextView with no title,
         * since a RecyclerView.Adapter has no page titles.
         */
        View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter);

        default View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
            // This default view keeps the fixed 14sp size, 12dp padding and default colours,
            // ignoring the stl_defaultTab* attributes, which apply only to populateTabs's own null
            // fallback.
            return createDefaultTabView(container.getContext(), adapter.getPageTitle(position));
        }
    }

    /**
     * Tab provider. Each method has alternative names, all optional but createTabView: the
     * names are chained, so overriding any one of them takes effect.
     */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter);

        default View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
            return createDefaultTabView(container.getContext(), adapter.getPageTitle(position));
        }

        /**
         * The chain means overriding only getTitleId still reaches indicatorBounds, while
         * overriding getTitleViewId bypasses getTitleId.
         */
        default int getTitleViewId() {
            return getTitleId();
        }

        default int getTitleId() {
            return View.NO_ID;
        }

        /**
         * The adapter calls updateTabStyle; without overrides the chain ends in the empty
         * onTabSelectedChanged, leaving styling to setSelected and the tab's state lists.
         */
        default void updateTabStyle(View tab, boolean selected, int position) {
            customizeTab(tab, selected, position);
        }

        default void customizeTab(View tab, boolean selected, int position) {
            onTabSelectedChanged(tab, selected, position);
        }

        default void onTabSelectedChanged(View tab, boolean selected, int position) {
        }
    }

    /**
     * Tab creator. As in TabProvider, the alternative names of each method are chained.
     */
    public interface CustomTabViewCreator {
        /**
         * The only method an implementation must supply.
         */
        int getTitleViewId();

        default View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
            return createDefaultTabView(container.getContext(), adapter.getPageTitle(position));
        }

        default View createRecyclerTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
            // The adapter enters at createRecyclerTabView, so overriding any of the three
            // ViewPager2 creation methods takes effect.
            return createPager2TabView(container, position, adapter);
        }

        default View createPager2TabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
            return createTabView(container, position, adapter);
        }

        default View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
            // Returns a view rather than null, so populateTabs's styled fallback never applies to
            // this creator: without overrides each ViewPager2 tab is an untitled 14sp TextView.
            return createDefaultTabView(container.getContext(), null);
        }

        default void updateTabView(View tab, boolean selected, int position) {
            // The adapter calls updateTabView; onStyleTab is empty by default.
            onStyleTab(tab, selected, position);
        }

        default void onStyleTab(View tab, boolean selected, int position) {
        }
    }

    /**
     * The three provider kinds seen through one interface.
     */
    public interface TabFactory {
        View createPager2Tab(ViewGroup container, int position, RecyclerView.Adapter adapter);

        View createPagerTab(ViewGroup container, int position, PagerAdapter adapter);

        int titleViewId();

        void styleTab(View tab, boolean selected, int position);
    }

    /**
     * The scroll view's only child; every tab is one of its children, indexed by page position.
     */
    public TabStrip tabStrip;
    /**
     * When null, tabs come from the default views, no styleTab calls are made, and the indicator
     * uses the tab width unless indicatorWidth is set.
     */
    public TabFactory tabFactory;
    public boolean distributeEvenly;
    public int defaultTabTextSize;
    public ColorStateList defaultTabTextColor;
    public int defaultTabPadding;

    /**
     * After either setViewPager call at most one of viewPager2 and viewPager is non-null, because
     * each call detaches both first.
     */
    public ViewPager2 viewPager2;
    /**
     * The adapter captured at attach time, kept so detachPagers unregisters the observer from the
     * same adapter it was registered on.
     */
    public RecyclerView.Adapter pager2Adapter;
    public ViewPager viewPager;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Shared by both pager listeners. ViewPager and ViewPager2 both use 0 for the idle state, so
     * the ViewPager2 constant in onPagerSelected fits either.
     */
    public int scrollState;

    /**
     * Each handler updates the strip first and then forwards to the caller's callback, so that
     * callback sees the indicator already moved.
     */
    public final ViewPager2.OnPageChangeCallback pager2Callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onPagerScrolled(position, positionOffset);
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            onPagerSelected(position);
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Recorded so onPagerSelected can tell a drag or settle from a direct jump.
            scrollState = state;
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * Same order as the ViewPager2 callback: own handling, then the caller's listener.
     */
    public final ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onPagerScrolled(position, positionOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            onPagerSelected(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * Rebuilds the tabs when the ViewPager2 adapter's page set changes.
     */
    public final RecyclerView.AdapterDataObserver pager2DataObserver = new RecyclerView.AdapterDataObserver() {
        // Every structural change rebuilds all tabs. Content-only changes such as
        // notifyItemChanged go to the base class's empty handlers and leave the tabs as they are.
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            populateTabs();
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without fillViewport the strip would only wrap its tabs, and distributeEvenly weights
        // would have no width to share.
        setHorizontalScrollBarEnabled(false);
        // Lets evenly distributed tabs stretch over the whole width.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartTabLayout, defStyleAttr, 0);
        tabStrip.indicatorColor = ta.getColor(R.styleable.SmartTabLayout_stl_indicatorColor, Color.parseColor("#FF333333"));
        tabStrip.indicatorThickness = ta.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_indicatorThickness, dp(3));
        // 0 means the indicator width comes from the title view or the tab, as in indicatorBounds.
        tabStrip.indicatorWidth = ta.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_indicatorWidth, 0);
        tabStrip.indicatorCornerRadius = ta.getDimension(R.styleable.SmartTabLayout_stl_indicatorCornerRadius, dp(2));
        tabStrip.indicatorBottomMargin = ta.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_indicatorBottomMargin, 0);
        // Both gradient colours default to indicatorColor, so a gradient mode without colours
        // still draws a solid bar.
        tabStrip.gradientStartColor = ta.getColor(R.styleable.SmartTabLayout_stl_indicatorGradientStartColor, tabStrip.indicatorColor);
        tabStrip.gradientEndColor = ta.getColor(R.styleable.SmartTabLayout_stl_indicatorGradientEndColor, tabStrip.indicatorColor);
        tabStrip.gradientMode = ta.getInt(R.styleable.SmartTabLayout_stl_indicatorGradient, GRADIENT_NONE);
        distributeEvenly = ta.getBoolean(R.styleable.SmartTabLayout_stl_distributeEvenly, false);
        defaultTabTextSize = ta.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_defaultTabTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // getColorStateList returns null when the attribute is unset, which the check after
        // recycle replaces with defaultTextColors.
        defaultTabTextColor = ta.getColorStateList(R.styleable.SmartTabLayout_stl_defaultTabTextColor);
        defaultTabPadding = ta.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_defaultTabTextHorizontalPadding, dp(12));
        // Attributes must be read before recycle; the TypedArray is unusable afterwards.
        ta.recycle();
        if (defaultTabTextColor == null) {
            defaultTabTextColor = defaultTextColors();
        }
        // Added last so the strip already holds every attribute value when first laid out.
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static final int GRADIENT_NONE = 0;
    public static final int GRADIENT_HORIZONTAL = 1;
    public static final int GRADIENT_VERTICAL = 2;

    public final int dp(float value) {
        // Truncates toward zero: 3dp at density 2.75 gives 8.25 and returns 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static ColorStateList defaultTextColors() {
        // The selected spec must come first: ColorStateList uses the first matching state set, and
        // the empty set matches every view, so the colour is dark when selected and grey
        // otherwise.
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#FF333333"), Color.parseColor("#FF999999")});
    }

    /**
     * The plain tab: a centered single-line TextView showing the title.
     */
    public static TextView createDefaultTabView(Context context, CharSequence title) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setAllCaps(false);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(defaultTextColors());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Applies the stl_defaultTab* attributes; populateTabs uses it only when no provider view is
     * returned.
     */
    public final TextView createStyledDefaultTab(CharSequence title) {
        TextView textView = createDefaultTabView(getContext(), title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTabTextSize);
        textView.setTextColor(defaultTabTextColor);
        textView.setPadding(defaultTabPadding, 0, defaultTabPadding, 0);
        return textView;
    }

    public void setCustomTabView(final StyledTabProvider provider) {
        // Passing null clears the factory so later rebuilds use default tabs; the current tabs
        // stay until the next populateTabs.
        tabFactory = provider == null ? null : new TabFactory() {
            @Override
            public View createPager2Tab(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                return provider.createTabView(container, position, adapter);
            }

            @Override
            public View createPagerTab(ViewGroup container, int position, PagerAdapter adapter) {
                return provider.createPagerTabView(container, position, adapter);
            }

            @Override
            public int titleViewId() {
                return provider.getTitleViewId();
            }

            @Override
            public void styleTab(View tab, boolean selected, int position) {
                provider.styleTab(tab, selected, position);
            }
        };
    }

    public void setCustomTabView(final TabProvider provider) {
        tabFactory = provider == null ? null : new TabFactory() {
            @Override
            public View createPager2Tab(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                return provider.createTabView(container, position, adapter);
            }

            @Override
            public View createPagerTab(ViewGroup container, int position, PagerAdapter adapter) {
                return provider.createPagerTabView(container, position, adapter);
            }

            @Override
            public int titleViewId() {
                return provider.getTitleViewId();
            }

            @Override
            public void styleTab(View tab, boolean selected, int position) {
                provider.updateTabStyle(tab, selected, position);
            }
        };
    }

    public void setCustomTabView(final CustomTabViewCreator creator) {
        tabFactory = creator == null ? null : new TabFactory() {
            @Override
            public View createPager2Tab(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                return creator.createRecyclerTabView(container, position, adapter);
            }

            @Override
            public View createPagerTab(ViewGroup container, int position, PagerAdapter adapter) {
                return creator.createPagerTabView(container, position, adapter);
            }

            @Override
            public int titleViewId() {
                return creator.getTitleViewId();
            }

            @Override
            public void styleTab(View tab, boolean selected, int position) {
                creator.updateTabView(tab, selected, position);
            }
        };
    }

    /**
     * With true every tab gets an equal share of the width.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
        // Existing tabs are updated here; tabs added later get the same rules in addTab.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            applyTabLayoutParams(tabStrip.getChildAt(i));
        }
        tabStrip.requestLayout();
    }

    /**
     * Indicator fill: GRADIENT_NONE (0) solid, GRADIENT_HORIZONTAL (1) or GRADIENT_VERTICAL (2)
     * a gradient from the start to the end color.
     */
    public void setLinearGradient(int mode) {
        // Any value other than 1 or 2 draws the solid indicatorColor.
        tabStrip.gradientMode = mode;
        tabStrip.invalidate();
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        // Read at each event, so it can be set or replaced before or after attaching.
        pageChangeCallback = callback;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager2(ViewPager2 pager) {
        // Stops the previous pager and adapter from driving this layout before the new one is
        // stored.
        detachPagers();
        viewPager2 = pager;
        if (pager != null) {
            // Captured only now: if the ViewPager2 gets its adapter later, no observer is
            // registered and the strip stays empty until resetTabs.
            pager2Adapter = pager.getAdapter();
            if (pager2Adapter != null) {
                pager2Adapter.registerAdapterDataObserver(pager2DataObserver);
            }
            pager.registerOnPageChangeCallback(pager2Callback);
        }
        // With a null pager this empties the strip.
        populateTabs();
    }

    public void setViewPager(ViewPager pager) {
        detachPagers();
        viewPager = pager;
        if (pager != null) {
            // No observer is registered on the PagerAdapter, so after its data changes resetTabs
            // must be called to rebuild the tabs.
            pager.addOnPageChangeListener(pagerListener);
        }
        populateTabs();
    }

    /**
     * Each field is nulled after unregistering, so a second call does nothing.
     */
    public final void detachPagers() {
        if (viewPager2 != null) {
            viewPager2.unregisterOnPageChangeCallback(pager2Callback);
            viewPager2 = null;
        }
        if (pager2Adapter != null) {
            pager2Adapter.unregisterAdapterDataObserver(pager2DataObserver);
            pager2Adapter = null;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pagerListener);
            viewPager = null;
        }
    }

    /**
     * Drops the current tabs and builds them again from the attached pager, if any.
     */
    public void resetTabs() {
        // resetTabs, updateTabs and setupTabs all do the same full rebuild.
        populateTabs();
    }

    public void updateTabs() {
        populateTabs();
    }

    public void setupTabs() {
        populateTabs();
    }

    /**
     * The tab view at a position, or null.
     */
    public View getTabView(int position) {
        // Returns null for a position outside the current tabs.
        return tabStrip.getChildAt(position);
    }

    public View getTabAt(int position) {
        return getTabView(position);
    }

    public final void populateTabs() {
        // Every rebuild discards the old tab views and their click listeners; nothing is reused.
        tabStrip.removeAllViews();
        int current = 0;
        if (viewPager2 != null && viewPager2.getAdapter() != null) {
            RecyclerView.Adapter adapter = viewPager2.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // A null from the factory falls back to a styled default tab, so every page always
                // gets a tab.
                View tab = tabFactory != null ? tabFactory.createPager2Tab(tabStrip, i, adapter) : null;
                addTab(tab != null ? tab : createStyledDefaultTab(null), i);
            }
            current = viewPager2.getCurrentItem();
        } else if (viewPager != null && viewPager.getAdapter() != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View tab = tabFactory != null ? tabFactory.createPagerTab(tabStrip, i, adapter) : null;
                addTab(tab != null ? tab : createStyledDefaultTab(adapter.getPageTitle(i)), i);
            }
            current = viewPager.getCurrentItem();
        }
        // Without a pager or adapter current stays 0 and the strip is empty, which onDraw's
        // child-count guard skips.
        tabStrip.selectedPosition = current;
        tabStrip.selectionOffset = 0f;
        // Applies selected state and provider styling to the new tabs, which start unselected.
        updateSelection(current);
        tabStrip.invalidate();
    }

    public final void addTab(View tab, final int position) {
        applyTabLayoutParams(tab);
        // The listener keeps this tab's position and uses whichever pager is attached when
        // clicked, so a rebuild is needed only when pages change.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(position);
                } else if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        tabStrip.addView(tab);
    }

    public final void applyTabLayoutParams(View tab) {
        // The layout params are converted to the strip's type; a non-LinearLayout type keeps only
        // its width and height.
        ViewGroup.LayoutParams params = tab.getLayoutParams();
        LinearLayout.LayoutParams lp;
        if (params instanceof LinearLayout.LayoutParams) {
            lp = (LinearLayout.LayoutParams) params;
        } else if (params != null) {
            lp = new LinearLayout.LayoutParams(params);
        } else {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        if (distributeEvenly) {
            lp.width = 0;
            lp.weight = 1;
        } else {
            // Undoes the even-distribution settings: after setDistributeEvenly(true) then false, a
            // tab with width 0 and weight 1 returns to WRAP_CONTENT instead of collapsing to zero
            // width. An explicit width is kept.
            if (lp.width == 0 && lp.weight > 0) {
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            lp.weight = 0;
        }
        tab.setLayoutParams(lp);
    }

    public final void onPagerScrolled(int position, float positionOffset) {
        // Drops events for pages with no tab yet, such as after an adapter change before the
        // rebuild has added tabs.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        // position is the page left of the scroll and positionOffset the fraction toward position
        // + 1, from 0 up to but not including 1.
        tabStrip.selectedPosition = position;
        tabStrip.selectionOffset = positionOffset;
        tabStrip.invalidate();
        scrollToTab(position, positionOffset);
    }

    public final void onPagerSelected(int position) {
        // While dragging or settling, onPagerScrolled already moves the indicator smoothly;
        // jumping here too would snap it to the target before the scroll reaches it.
        if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            // A page set without dragging (a tab tap or setCurrentItem) moves the indicator at
            // once.
            tabStrip.selectedPosition = position;
            tabStrip.selectionOffset = 0f;
            tabStrip.invalidate();
            scrollToTab(position, 0f);
        }
        // Selection styling changes at once in every scroll state.
        updateSelection(position);
    }

    public final void updateSelection(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            if (tabFactory != null) {
                tabFactory.styleTab(tab, selected, i);
            }
        }
    }

    /**
     * Keeps the tab at the position (plus the scroll offset toward the next one) centered.
     */
    public final void scrollToTab(int position, float positionOffset) {
        // For example, a tab with left 200 and width 100 centres at 250; the next one, left 300
        // and width 120, centres at 360; offset 0.5 gives 305, and in a 400px wide view the target
        // scroll is 105.
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabStrip.getChildAt(position + 1);
        if (next != null && positionOffset > 0f) {
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * positionOffset;
        }
        // HorizontalScrollView clamps the scroll to its content, so the first and last tabs stop
        // at the edges instead of centring.
        scrollTo((int) (center - getWidth() / 2f), 0);
    }

    /**
     * The row of tabs; it draws the indicator under the selected tab.
     */
    public class TabStrip extends LinearLayout {
        public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF indicatorRect = new RectF();
        public int indicatorColor;
        public int indicatorThickness;
        public int indicatorWidth;
        public float indicatorCornerRadius;
        public int indicatorBottomMargin;
        public int gradientStartColor;
        public int gradientEndColor;
        public int gradientMode;
        /**
         * Written by SmartTabLayout on scroll, selection and rebuild, then read by onDraw.
         */
        public int selectedPosition;
        public float selectionOffset;

        public TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // A LinearLayout without a background skips onDraw, so without this the indicator
            // would never be drawn.
            setWillNotDraw(false);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (getChildCount() == 0 || indicatorThickness <= 0 || selectedPosition >= getChildCount()) {
                return;
            }
            float[] current = indicatorBounds(getChildAt(selectedPosition));
            float left = current[0];
            float right = current[1];
            // Interpolates both edges toward the next tab: left 0 and right 100 moving to 120 and
            // 240 with offset 0.25 draws 30 to 135.
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                float[] next = indicatorBounds(getChildAt(selectedPosition + 1));
                left += (next[0] - left) * selectionOffset;
                right += (next[1] - right) * selectionOffset;
            }
            // The bar sits indicatorBottomMargin above the strip's bottom and grows upward by
            // indicatorThickness.
            float bottom = getHeight() - indicatorBottomMargin;
            float top = bottom - indicatorThickness;
            indicatorRect.set(left, top, right, bottom);
            if (gradientMode == GRADIENT_HORIZONTAL) {
                // The shader is rebuilt each draw with the bar's own coordinates, so the gradient
                // spans the indicator wherever it has moved.
                indicatorPaint.setShader(new LinearGradient(left, 0, right, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
            } else if (gradientMode == GRADIENT_VERTICAL) {
                indicatorPaint.setShader(new LinearGradient(0, top, 0, bottom, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
            } else {
                // Clearing the shader matters because an earlier gradient draw may have left one
                // on the shared paint.
                indicatorPaint.setShader(null);
                indicatorPaint.setColor(indicatorColor);
            }
            canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
        }

        /**
         * Horizontal bounds of the indicator under a tab: the fixed indicator width if set, else
         * the width of the tab's title view, else the tab's width.
         */
        public final float[] indicatorBounds(View tab) {
            // The indicator is always centred on the tab: a tab at left 0 with width 120 and a
            // 60px title gives bounds 30 to 90.
            float center = tab.getLeft() + tab.getWidth() / 2f;
            float width = tab.getWidth();
            if (indicatorWidth > 0) {
                width = indicatorWidth;
            } else if (tabFactory != null) {
                int titleId = tabFactory.titleViewId();
                // An id of 0 is treated like View.NO_ID, so no lookup happens.
                View title = titleId != View.NO_ID && titleId != 0 ? tab.findViewById(titleId) : null;
                // Before layout the title width is 0, which leaves the full tab width.
                if (title != null && title.getWidth() > 0) {
                    width = title.getWidth();
                }
            }
            return new float[]{center - width / 2f, center + width / 2f};
        }
    }
}
