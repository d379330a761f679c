/*
 * Concrete binding for the refresh-and-list layout, with no bound variables. The static table
 * gives each view id a slot, mapBindings fills a six-slot array from the root, and the second
 * constructor casts the slots into the parent fields. Dirty tracking uses one bit, 0x1, which
 * invalidateAll sets and executeBindings clears. Because executeBindings has no expressions to
 * apply, hasPendingBindings only reports whether that bit is still set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonRefreshRecyclerBindingImpl extends CommonRefreshRecyclerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids start at 1. mapBindings stores the view carrying each id
        // at the listed index; for example, the view with id recycler lands in bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanrorex.bubble.R.id.refresh_layout, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.refresh_header, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.recycler, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.refresh_footer, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.loading_view, 5);
    }

    public CommonRefreshRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CommonRefreshRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.lanrorex.bubble.view.LoadingView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.lanrorex.baselib.view.refresh.CommonFooter) bindings[4]
            , (com.lanrorex.baselib.view.refresh.CommonHeader) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the tag that mapBindings read from the root container, then setRootTag attaches
        // this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with just bit 0x1, so one rebind is pending.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
