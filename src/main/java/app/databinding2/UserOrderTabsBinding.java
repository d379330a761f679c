package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanrorex.bubble.R;

/**
 * Binds view_user_order_tab: a row (slot 1) holding three view_item_user_order_tab tabs and the
 * indicator view sp_tab that slides under the selected tab. It has no variables of its own.
 */
public class UserOrderTabsBinding extends UserOrderTabBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the tab row at 1, the three includes at 2 to 4 (all inside
        // slot 1) and sp_tab at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"view_item_user_order_tab", "view_item_user_order_tab", "view_item_user_order_tab"},
                new int[] {2, 3, 4},
                new int[] {R.layout.view_item_user_order_tab,
                        R.layout.view_item_user_order_tab,
                        R.layout.view_item_user_order_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sp_tab, 5);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Bits 0x1, 0x2, 0x4 mark changes in the included bindings (local fields 0 to 2).
     * Bit 0x8 marks a full invalidation.
     */
    public long mDirtyFlags = -1;

    public UserOrderTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UserOrderTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field per included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (ContentBinding) bindings[2]
            , (ContentBinding) bindings[4]
            , (ContentBinding) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        setContainedBinding(tabAll);
        setContainedBinding(tabWaitingPay);
        setContainedBinding(tabPayed);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        tabAll.invalidateAll();
        tabWaitingPay.invalidateAll();
        tabPayed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabAll.hasPendingBindings()) {
            return true;
        }
        if (tabWaitingPay.hasPendingBindings()) {
            return true;
        }
        if (tabPayed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabAll.setLifecycleOwner(lifecycleOwner);
        tabWaitingPay.setLifecycleOwner(lifecycleOwner);
        tabPayed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 on a child is the whole-object change; other ids are ignored.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabAll);
        executeBindingsOn(tabWaitingPay);
        executeBindingsOn(tabPayed);
    }
}
