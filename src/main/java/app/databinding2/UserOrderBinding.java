/*
 * Abstract base that keeps four views of the order list screen as public final fields, filled once
 * by the constructor from views its subclass supplies.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the user's order list screen (activity_user_order) that UserOrderActivity uses.
 */
public abstract class UserOrderBinding extends ViewDataBinding {
    @NonNull
    public final com.lanrorex.bubble.user.view.UserOrderTabView userOrderTabView;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final com.lanrorex.bubble.core.view.CommonTitleBar titleBar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The view parameters are positional, so a subclass must pass them in this declared order.
     * topWhite is accepted here but kept in no field.
     */
    protected UserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.lanrorex.bubble.user.view.UserOrderTabView userOrderTabView
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
            , android.widget.RelativeLayout topWhite
            , com.lanrorex.bubble.core.view.CommonTitleBar titleBar
            , androidx.viewpager2.widget.ViewPager2 viewPager
            ) {
        // Java requires the superclass call first. _localFieldCount tells ViewDataBinding how many
        // observed fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.userOrderTabView = userOrderTabView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
