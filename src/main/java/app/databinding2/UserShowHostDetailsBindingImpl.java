/*
 * Concrete binding, extending TripleItemBinding, for a layout with a corner marker and a row of
 * three included tab layouts. mapBindings fills a six-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 the row LinearLayout, slots 2 to 4 the includes and slot 5 the marker.
 * Each included ContainerBinding2 is registered as a child, and invalidation, pending checks,
 * lifecycle and execution forward to all three in third, second, first order. Bits 0x1, 0x2 and
 * 0x4 track changes to the first, second and third item, and 0x8 marks a full invalidation.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserShowHostDetailsBindingImpl extends TripleItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six is the slot count. The three includes hang under slot 1, the LinearLayout, not under
        // the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // All three includes reuse view_user_show_host_details_tab. The tag and slot lists line up
        // by position, so the first include goes to slot 2 and the third to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"view_user_show_host_details_tab", "view_user_show_host_details_tab", "view_user_show_host_details_tab"},
            new int[] {2, 3, 4},
            new int[] {com.lanrorex.bubble.R.layout.view_user_show_host_details_tab,
                com.lanrorex.bubble.R.layout.view_user_show_host_details_tab,
                com.lanrorex.bubble.R.layout.view_user_show_host_details_tab});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanrorex.bubble.R.id.corner_marker, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public UserShowHostDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UserShowHostDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included item, matching localFieldId 0 to 2 in
        // onFieldChange. The slots are passed in the order 4, 3, 2, so which include becomes which
        // field depends on the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (app.databinding2.ContainerBinding2) bindings[4]
            , (app.databinding2.ContainerBinding2) bindings[3]
            , (app.databinding2.ContainerBinding2) bindings[2]
            );
        // Registering each child makes this binding its container.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x8. The item bits are not needed, because
                // each child is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        thirdItem.invalidateAll();
        secondItem.invalidateAll();
        firstItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding pending; the children are checked third
        // to first.
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping: 0 is the first item, 1 the second and 2 the
        // third. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((app.databinding2.ContainerBinding2) object, fieldId);
            case 1 :
                return onChangeSecondItem((app.databinding2.ContainerBinding2) object, fieldId);
            case 2 :
                return onChangeThirdItem((app.databinding2.ContainerBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstItem(app.databinding2.ContainerBinding2 ContainerBinding2, int fieldId) {
        // field id 0 stands for the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondItem(app.databinding2.ContainerBinding2 ContainerBinding2, int fieldId) {
        // Same rule as for the first item: only field id 0 counts, and it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdItem(app.databinding2.ContainerBinding2 ContainerBinding2, int fieldId) {
        // Sets bit 0x4 for the third item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // The children run after the flags are cleared, so a child change flagged while they
        // execute stays pending for the next pass.
        executeBindingsOn(thirdItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(firstItem);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstItem
        flag 1 (0x2L): secondItem
        flag 2 (0x4L): thirdItem
        flag 3 (0x8L): null
    flag mapping end*/
}
