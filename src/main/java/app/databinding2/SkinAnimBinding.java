/*
 * Binds a skin animation layout with a RelativeLayout root, a SkinLottieAnimationView and two
 * RelativeLayout controls, all handed to LottieContentBinding. Construction maps views into four
 * slots, casts them, clears the tag on llContent, registers the binding on the root and marks it
 * dirty. The dirty word is guarded by this object's lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.bubble.R;

public class SkinAnimBinding extends LottieContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three ids fill slots 1 to 3 behind the root in slot 0, giving the size of 4 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_anim_view, 1);
        sViewsWithIds.put(R.id.rl_up, 2);
        sViewsWithIds.put(R.id.rl_next, 3);
    }

    public SkinAnimBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SkinAnimBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is 3, 2, 0, then 1. Three arguments are RelativeLayout, so a slot mix-up among
        // them compiles and fails only by binding the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.lanrorex.bubble.skin.SkinLottieAnimationView) bindings[1]
        );
        // llContent is set from one of the arguments above. It must be non-null at this point, or
        // clearing its tag throws.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
