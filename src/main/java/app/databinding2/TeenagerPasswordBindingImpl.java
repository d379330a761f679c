/*
 * Concrete binding for the password screen, without bound variables. The static id table assigns
 * slots 1 to 7, mapBindings fills an eight-slot array from the root, and the constructor casts
 * each slot to the matching parent field, keeping the root RelativeLayout as mboundView0. The
 * dirty bit 0x1 is set by invalidateAll and cleared by executeBindings, which applies nothing
 * else. As a result, hasPendingBindings is true from construction or any invalidateAll until
 * executeBindings runs.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TeenagerPasswordBindingImpl extends TeenagerPasswordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot; for example, the view with id edit_teenager_pwd lands in
        // bindings[3] and becomes passwordView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_bar, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.text_teenager_title, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.edit_teenager_pwd, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.text_teenager_tips, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.text_teenager_btn, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.text_teenager_bottom1, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.text_teenager_bottom2, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TeenagerPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TeenagerPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanrorex.bubble.view.PasswordView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the all-ones start value.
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
