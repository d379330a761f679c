/*
 * Concrete binding for the user-order layout that hands the order tab view, refresh container, top
 * bars and ViewPager2 to UserOrderBinding and keeps the root LinearLayout. The constructor fills a
 * six-slot array through mapBindings, casts each slot, clears the root tag, stores itself on the
 * root and calls invalidateAll. After that, pendingFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class FragmentUserOrderBinding extends UserOrderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.top_white, 1);
        viewIdMap.put(R.id.topbar, 2);
        viewIdMap.put(R.id.order_tab, 3);
        viewIdMap.put(R.id.refresh, 4);
        viewIdMap.put(R.id.viewPager, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long pendingFlags = -1L;

    public FragmentUserOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, plus the five IDs from viewIdMap at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public FragmentUserOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base's parameters: order_tab from slot 3 first, then refresh (4),
        // top_white (1), topbar (2) cast to the title bar type, and viewPager (5). A layout whose
        // views have other types fails the cast here.
        super(bindingComponent, root, 0
            , (com.lanrorex.bubble.user.view.UserOrderTabView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
