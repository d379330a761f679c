/*
 * mapBindings fills a seven-slot array from the inflated root, and the constructor hands the
 * indicator view and the four included tab bindings to the superclass. It then registers the four
 * tab bindings as contained bindings. Pending work lives in this binding's mDirtyFlags and in each
 * tab's own state. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass on to tabOne, tabTwo, tabThree and tabFour in that order.
 */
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
 * Binds view_user_tab_home: a row (slot 1) holding four view_item_user_tab tabs and the
 * indicator view under them. It has no variables of its own.
 */
public class UserTabBinding extends ViewUserTabHomeBinding {

    /**
     * Tells mapBindings which slots hold included layouts, and under which parent slot.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that are found by id rather than by a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the tab row at 1, the four includes at 2 to 5 (all inside
        // slot 1) and divider at 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Parent slot 1 gets the four includes. Their layout names, target slots 2 to 5 and layout
        // resources line up index by index, so the three arrays must keep equal length and order.
        sIncludes.setIncludes(1,
                new String[] {"view_item_user_tab", "view_item_user_tab", "view_item_user_tab", "view_item_user_tab"},
                new int[] {2, 3, 4, 5},
                new int[] {R.layout.view_item_user_tab,
                        R.layout.view_item_user_tab,
                        R.layout.view_item_user_tab,
                        R.layout.view_item_user_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
    }

    /**
     * Root view from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The tab row from slot 1 that contains the four includes.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 mark changes in the included bindings (local fields 0 to 3).
     * Bit 0x10 marks a full invalidation.
     */
    public long mDirtyFlags = -1;

    public UserTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must equal the IncludedLayouts size, or a slot index such as 6 would fall
        // outside the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Takes an already filled slot array: views at 0, 1 and 6, and child bindings at 2 to 5.
     */
    public UserTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field per included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            , (ConstrainedItemBinding) bindings[2]
            , (ConstrainedItemBinding) bindings[3]
            , (ConstrainedItemBinding) bindings[4]
            , (ConstrainedItemBinding) bindings[5]
        );
        // The tags of slots 0 and 1 are cleared once their views are taken.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // A contained tab sends its rebind requests through this binding rather than scheduling
        // its own.
        setContainedBinding(tabOne);
        setContainedBinding(tabTwo);
        setContainedBinding(tabThree);
        setContainedBinding(tabFour);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any pending per-tab bits are replaced by the single
            // full-invalidation bit.
            mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so the executeBindingsOn calls find them dirty.
        tabOne.invalidateAll();
        tabTwo.invalidateAll();
        tabThree.invalidateAll();
        tabFour.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, then each tab in turn, and stops at the first one
     * with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabOne.hasPendingBindings()) {
            return true;
        }
        if (tabTwo.hasPendingBindings()) {
            return true;
        }
        if (tabThree.hasPendingBindings()) {
            return true;
        }
        if (tabFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Every tab gets the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabOne.setLifecycleOwner(lifecycleOwner);
        tabTwo.setLifecycleOwner(lifecycleOwner);
        tabThree.setLifecycleOwner(lifecycleOwner);
        tabFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 on a child is the whole-object change; other ids are ignored.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == 0) {
            synchronized (this) {
                // Sets the bit for the tab that changed, e.g. localFieldId 2 gives 1L << 2 = 0x4.
                // Ids outside 0 to 3 leave the flags untouched and return false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change that arrives
        // during the child work marks a new pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each tab's pending bindings now, in the same order the tabs were registered.
        executeBindingsOn(tabOne);
        executeBindingsOn(tabTwo);
        executeBindingsOn(tabThree);
        executeBindingsOn(tabFour);
    }
}
