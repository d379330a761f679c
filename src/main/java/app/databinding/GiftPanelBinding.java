/*
 * Concrete binding for the gift panel layout, built on GiftBinding. The constructor maps the root,
 * slot 1 and twelve id-mapped views into a 14-slot array and passes them to the GiftBinding
 * constructor. It then clears two inherited views' tags and schedules a rebind. No variables or
 * expressions are bound, so executeBindings only resets the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.R;

public class GiftPanelBinding extends GiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 2 to 13. Slot 0 is the root, and slot 1 has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_layout, 2);
        sViewsWithIds.put(R.id.img_gift_arrow, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
        sViewsWithIds.put(R.id.tv_continue_chat, 5);
        sViewsWithIds.put(R.id.recyclerview_gift_tag, 6);
        sViewsWithIds.put(R.id.tv_package, 7);
        sViewsWithIds.put(R.id.giftBottomBar, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.tv_recharge, 10);
        sViewsWithIds.put(R.id.layout_choose_num, 11);
        sViewsWithIds.put(R.id.tv_send_num, 12);
        sViewsWithIds.put(R.id.tv_send, 13);
    }

    public GiftPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public GiftPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. Slot 8 (giftBottomBar) comes first, slot
        // 0 goes in as the CoordinatorLayout, and slot 1 is the sixth argument, a LinearLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            );
        // coordinatorLayout and costLayout are inherited fields assigned by the super call, so
        // their tags can only be cleared after it returns.
        this.coordinatorLayout.setTag(null);
        this.costLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and reports true.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
