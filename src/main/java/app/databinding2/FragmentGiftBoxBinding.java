/*
 * Concrete binding for the gift-box layout that feeds eight identified views and its root into
 * FragmentGiftWallBinding. mapBindings fills a nine-slot array from viewIdMap. The constructor
 * then casts each slot to its view type, clears the root tag, registers itself on the root and
 * marks itself dirty. pendingFlags is the only state it keeps: invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reads it, each under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class FragmentGiftBoxBinding extends FragmentGiftWallBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.relativeLayout, 1);
        viewIdMap.put(R.id.iv_center_bg, 2);
        viewIdMap.put(R.id.fl_c, 3);
        viewIdMap.put(R.id.iv_back, 4);
        viewIdMap.put(R.id.iv_helper, 5);
        // Unlike the other seven IDs, this one comes from a separate module's R class.
        viewIdMap.put(com.lanrorex.bizlib.R.id.tv_title, 6);
        viewIdMap.put(R.id.iv_center, 7);
        viewIdMap.put(R.id.rv_gift_box, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long pendingFlags = -1L;

    public FragmentGiftBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    public FragmentGiftBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order. Slot 3 (fl_c) is passed as flTitle, slot
        // 4 (iv_back) as ivBack, which becomes imageStart, slot 5 (iv_helper) becomes imageEnd and
        // slot 8 (rv_gift_box) becomes giftList. A view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 under the lock keeps hasPendingBindings true until executeBindings
                // runs.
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
