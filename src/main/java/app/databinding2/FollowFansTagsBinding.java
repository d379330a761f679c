/*
 * Binds a layout that holds two included view_item_follow_fans_tag layouts inside a LinearLayout,
 * each with its own ConstraintTextBinding. Construction maps four slots (the root, the linear
 * container and the two includes), registers both children as contained bindings and invalidates
 * everything. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding's own state and then forward to rightTag and leftTag, so the three bindings move
 * together.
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

public class FollowFansTagsBinding extends ViewFollowFansTagBinding {

    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray viewIds = null;
    static {
        // Registers both includes under the view in slot 1, linearRoot, with their bindings placed
        // in slots 2 and 3.
        includes.setIncludes(1
            , new String[] {"view_item_follow_fans_tag", "view_item_follow_fans_tag"}
            , new int[] {2, 3}
            , new int[] {R.layout.view_item_follow_fans_tag, R.layout.view_item_follow_fans_tag});
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.LinearLayout linearRoot;

    public FollowFansTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public FollowFansTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observable slot per child, ids 0 and 1 as switched on in
        // onFieldChange. Slot 3 goes to the parent's first child parameter and slot 2 to the
        // second.
        super(bindingComponent, root, 2
            , (ConstraintTextBinding) bindings[3]
            , (ConstraintTextBinding) bindings[2]
            );
        // Makes this binding the container of each child, so a rebind request from a child is
        // passed up to this binding.
        setContainedBinding(leftTag);
        setContainedBinding(rightTag);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, kept apart from 0x1 and 0x2, which record changes
                // reported for rightTag and leftTag.
                dirtyFlags = 0x4L;
        }
        rightTag.invalidateAll();
        leftTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so the whole tree reads as dirty.
        if (rightTag.hasPendingBindings()) {
            return true;
        }
        if (leftTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRightTag((ConstraintTextBinding) object, fieldId);
            case 1 :
                return onChangeLeftTag((ConstraintTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole child binding changed. Only that case sets bit 0x1 and reports
     * the change as handled.
     */
    public final boolean onChangeRightTag(ConstraintTextBinding RightTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLeftTag(ConstraintTextBinding LeftTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        rightTag.setLifecycleOwner(lifecycleOwner);
        leftTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Own flags are cleared first, then each child runs its pending bindings, right before
        // left.
        executeBindingsOn(rightTag);
        executeBindingsOn(leftTag);
    }
}
