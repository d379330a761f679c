/*
 * Concrete data binding for a layout whose container holds three included tag layouts, each with
 * its own child binding. The constructor maps five view slots, links the children as contained
 * bindings and marks everything dirty. mDirtyFlags keeps bits 0x1, 0x2 and 0x4 for local fields 0
 * to 2, plus 0x8 for a full refresh; executeBindings clears the mask and runs each child's pending
 * bindings.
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

public class ChatTagsBinding extends ViewChatTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the container, and slots 2 to 4 hold the included tag
        // layouts that setIncludes places inside the slot 1 view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"view_item_chat_tag", "view_item_chat_tag", "view_item_chat_tag"},
                new int[] {2, 3, 4},
                new int[] {R.layout.view_item_chat_tag,
                        R.layout.view_item_chat_tag,
                        R.layout.view_item_chat_tag});
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout tagsContainer;

    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll writes 0x8.
     */
    public long mDirtyFlags = -1;

    public ChatTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ChatTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4 and 3 reach the superclass in that order, so its parameter order decides
        // which tag field gets which included layout.
        super(bindingComponent, root, 3
            , (CornerTagBinding) bindings[2]
            , (CornerTagBinding) bindings[4]
            , (CornerTagBinding) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, which frees the tag for
        // app code.
        this.rootLayout.setTag(null);
        this.tagsContainer = (android.widget.LinearLayout) bindings[1];
        this.tagsContainer.setTag(null);

        // Makes the binding findable from its root view, then links each child so that the child's
        // rebind requests go through this parent.
        setRootTag(root);
        setContainedBinding(tagOne);
        setContainedBinding(tagTwo);
        setContainedBinding(tagThree);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        tagOne.invalidateAll();
        tagThree.invalidateAll();
        tagTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock, so any pending child keeps the parent pending
        // even when the parent's own mask is 0.
        if (tagOne.hasPendingBindings()) {
            return true;
        }
        if (tagThree.hasPendingBindings()) {
            return true;
        }
        if (tagTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
        }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the children run, so bits set during this pass survive
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tagOne);
        executeBindingsOn(tagThree);
        executeBindingsOn(tagTwo);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tagOne.setLifecycleOwner(lifecycleOwner);
        this.tagThree.setLifecycleOwner(lifecycleOwner);
        this.tagTwo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 sets bit 0x1 and counts as handled; any other id returns false and leaves
     * the mask unchanged.
     */
    public final boolean onChildZeroChanged(CornerTagBinding ChildView, int localFieldId) {
        switch (localFieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }     public final boolean onChildOneChanged(CornerTagBinding ChildView, int localFieldId) {
        switch (localFieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }     public final boolean onChildTwoChanged(CornerTagBinding ChildView, int localFieldId) {
        switch (localFieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildZeroChanged((CornerTagBinding) object, fieldId);
            case 1 :
                return onChildOneChanged((CornerTagBinding) object, fieldId);
            case 2 :
                return onChildTwoChanged((CornerTagBinding) object, fieldId);
        }
        return false;
    }

}
