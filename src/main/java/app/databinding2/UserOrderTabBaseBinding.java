/*
 * Exposes parts of view_user_order_tab as typed fields and inflates the layout as a binding. The
 * fields are the spTab view and three nested ContentBinding objects: tabAll, tabPayed and
 * tabWaitingPay.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public abstract class UserOrderTabBaseBinding extends ViewDataBinding {
    @NonNull
    public final View spTab;
    /**
     * Each tab is the binding of an included layout, so its views are reached through it rather
     * than directly.
     */
    @NonNull
    public final ContentBinding tabAll;
    @NonNull
    public final ContentBinding tabPayed;
    @NonNull
    public final ContentBinding tabWaitingPay;

    public UserOrderTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View spTab
        , ContentBinding tabAll
        , ContentBinding tabPayed
        , ContentBinding tabWaitingPay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spTab = spTab;
        this.tabAll = tabAll;
        this.tabPayed = tabPayed;
        this.tabWaitingPay = tabWaitingPay;
    }

    @NonNull
    public static UserOrderTabBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserOrderTabBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root. False only borrows root's layout
        // params, and a null root gives none.
        return (UserOrderTabBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_user_order_tab, root, attachToRoot, component);
    }
}
