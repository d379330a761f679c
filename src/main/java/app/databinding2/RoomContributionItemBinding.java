/*
 * Exposes a divider, a SmartTabLayout and a ViewPager2 from fragment_room_contribution_item.
 * Callers usually use the one-argument inflate, which supplies the default binding component and
 * hands off to the deprecated two-argument version. That version inflates the layout through
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;

public abstract class RoomContributionItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    public RoomContributionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , SmartTabLayout tabLayout
            , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @NonNull
    public static RoomContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RoomContributionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached. The caller
        // attaches it and provides any layout params.
        return ViewDataBinding.<RoomContributionItemBinding>inflateInternal(inflater, R.layout.fragment_room_contribution_item, null, false, bindingComponent);
    }
}
