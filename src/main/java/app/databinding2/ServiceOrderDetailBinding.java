/*
 * Finds the root and 27 id-tagged views of the layout into a 28-slot array, casts each slot to the
 * type the superclass constructor expects, and hands them up in slot order. Dirty flags stand for
 * pending binding work. Construction and invalidateAll set one bit and request a rebind,
 * hasPendingBindings reports any set bit, and executeBindings clears the flags without touching a
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_user_order_detail. The layout has no variables or expressions, so binding
 * work only sets and clears the dirty flags.
 */
public class ServiceOrderDetailBinding extends AbstractServiceOrderDetailBinding {
    /**
     * Null tells mapBindings that no included layouts need nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot; mapBindings puts the view carrying that id into that slot of
     * the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_bar, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.status_text, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.avatar_image, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_text, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.skill_text, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.qty_text, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.pay_amount_text, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.pay_platform_text, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.create_time_text, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.order_no_text, 10);
        // Slot 11 is cast to TextView in the constructor, so the element with this id must be a
        // TextView or a subclass, or construction throws ClassCastException.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.copy_order_no_button, 11);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.memo_text, 12);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.rating_text, 13);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.remark_text, 14);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.left_button, 15);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.middle_button, 16);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.chat_button, 17);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.call_button, 18);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.detail_button, 19);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.share_button, 20);
        // Slots 21 and 25 are cast to LinearLayout; every other slot from 2 to 27 except 3 is cast
        // to TextView.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.primary_action_layout, 21);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.chat_primary_button, 22);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.call_primary_button, 23);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.finish_button, 24);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.secondary_action_layout, 25);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.chat_secondary_button, 26);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.call_secondary_button, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ServiceOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root slot plus 27 id slots; the count must reach index 27, the highest slot in
        // the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public ServiceOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass parameter order, and each cast depends on the
        // slot number in the static map, so a change to one needs the same change to the other. A
        // local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.lanrorex.baselib.view.ShapedImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                );
        // mapBindings stores the root in slot 0, so the layout's root element must be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        // Runs after every field is assigned, so the binding tagged on the root is fully built.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduling never runs while holding this
        // binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every write of the flags takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only binding work; no view is changed.
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
