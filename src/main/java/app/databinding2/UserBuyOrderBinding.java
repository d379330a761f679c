/*
 * Exposes a nested refresh-recycler binding, a SmartTabLayout and a ViewPager from
 * fragment_user_buy_order. The one-argument inflate supplies the default component and calls the
 * deprecated overload, which inflates without a parent and returns this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;

public abstract class UserBuyOrderBinding extends ViewDataBinding {
    /**
     * headerBinding is another binding object rather than a view, so its views are reached through
     * its own fields. It shares this binding's lifetime.
     */
    @NonNull
    public final CommonRefreshRecyclerBinding headerBinding;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final ViewPager pager;

    public UserBuyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonRefreshRecyclerBinding headerBinding
            , SmartTabLayout tabLayout
            , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @NonNull
    public static UserBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // The result is detached, since the parent is null and attachToRoot is false. The caller
        // must attach getRoot() before the tab strip and pager are visible.
        return ViewDataBinding.<UserBuyOrderBinding>inflateInternal(inflater, R.layout.fragment_user_buy_order, null, false, bindingComponent);
    }
}
