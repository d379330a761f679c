/*
 * Binds a host tab row: a content layout holding two included item layouts, plus a corner marker,
 * under a constraint root. A five-slot scan places the items' own bindings in slots 2 and 3. This
 * binding adopts them as children and passes invalidation, pending checks, the lifecycle owner and
 * execution on to both. Its dirty-flag word keeps one bit per item and one for a full
 * invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lanrorex.bubble.R;

public class HostTabBinding extends HostTabHomeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the content layout, holds two includes of the same item layout, whose bindings
        // fill slots 2 and 3; the corner marker takes slot 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_item_host_tab", "view_item_host_tab"},
            new int[] {2, 3},
            new int[] { R.layout.view_item_host_tab,
                R.layout.view_item_host_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.corner_marker, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    // runtime
    public long mDirtyFlags = -1;

    public HostTabBinding(@Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HostTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local fields, matching the two ids that onFieldChange handles.
        super(bindingComponent, root, 2
            , (View) bindings[4]
            , (ItemBinding) bindings[3]
            , (ItemBinding) bindings[2]
            );
        // Sets this binding as parent of each child, so a rebind request from a child goes through
        // this one.
        setContainedBinding(this.itemLeft);
        setContainedBinding(this.itemRight);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is kept apart from 0x1 and 0x2, which record changes to the first and
                // second items.
                mDirtyFlags = 4;
        }
        // Children are invalidated as well, since setting this binding's flags does not mark them
        // dirty.
        itemRight.invalidateAll();
        itemLeft.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child's pending work keeps the whole binding pending even when its own flags are zero.
        if (itemRight.hasPendingBindings()) {
            return true;
        }
        if (itemLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemRight.setLifecycleOwner(lifecycleOwner);
        itemLeft.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // E.g. localFieldId 0 with fieldId 0 ORs in 0x1, turning flags 0 into 1 and
                // returning true; any other fieldId leaves the flags alone and returns false.
                return onChangeFirstItem((ItemBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((ItemBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    public final boolean onChangeFirstItem(ItemBinding FirstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondItem(ItemBinding SecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run their pending bindings within this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(itemRight);
        executeBindingsOn(itemLeft);
    }
}
