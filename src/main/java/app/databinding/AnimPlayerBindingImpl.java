/*
 * Concrete binding for the animation-player layout. The first constructor has mapBindings walk the
 * inflated tree into a two-slot array, and the second hands the RelativeLayout root at slot 0 and
 * the AnimView at slot 1 to the base class, then tags the root and asks for a first rebind. With
 * no variables or observed fields, a binding pass only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;

public class AnimPlayerBindingImpl extends AnimPlayerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new android.util.SparseIntArray();
        // Puts the av_img view at slot 1; slot 0 holds the root, so the array size passed to
        // mapBindings is 2.
        viewIdMap.put(R.id.av_img, 1);
    }
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 0x1; any
     * nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public AnimPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    public AnimPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tencent.qgame.animplayer.AnimView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.rl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards dirtyFlags, which hasPendingBindings and executeBindings also
                // read or write under it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            // Clearing the flag is the whole pass, so hasPendingBindings reports false until the
            // next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
