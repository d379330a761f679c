/*
 * Concrete title-bar binding whose layout includes the common_recycler layout as a child binding.
 * mapBindings builds a four-slot array in which slot 1 holds the included binding, and the
 * constructor registers it with setContainedBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the child after handling this binding's
 * own state. Bit 0x1 marks a change on the included binding and bit 0x2 a full invalidation;
 * executeBindings clears both and then runs the child's bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonTitleBarBindingImpl extends CommonTitleBarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 is the slot count: the root, the include and the two ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Under the root view at index 0, the include tagged common_recycler goes to slot 1 and is
        // inflated from the common_recycler layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_recycler"},
            new int[] {1},
            new int[] {com.lanrorex.bubble.R.layout.common_recycler});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanrorex.bubble.R.id.top_white, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.topbar, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CommonTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CommonTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding2.CommonRefreshRecyclerBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[3]
            );
        // Registering the child makes this binding its container, so the child's rebinds are
        // driven from here.
        setContainedBinding(this.commonRecycler);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh of this binding also rebinds the
        // included layout.
        commonRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (commonRecycler.hasPendingBindings()) {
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
        commonRecycler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, as the flag mapping below records.
                return onChangeCommonRecycler((app.databinding2.CommonRefreshRecyclerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommonRecycler(app.databinding2.CommonRefreshRecyclerBinding CommonRecycler, int fieldId) {
        // field id 0 stands for the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Runs the child's bindings after this binding's flags are cleared, which finishes the
        // included layout in the same pass.
        executeBindingsOn(commonRecycler);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonRecycler
        flag 1 (0x2L): null
    flag mapping end*/
}
