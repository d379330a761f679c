/*
 * Inflated rows are mapped into a four-slot array, the root RelativeLayout plus three views found
 * by id, and the constructor hands all four to ItemInfoBinding by position. Binding state is one
 * dirty-flag word: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, and no view is ever updated by a binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * Binds item_setting_vg: a settings row with its title, a hint text and the arrow. There are
 * no variables.
 */
public class ListItemHintBinding extends ItemInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number is an index into the array from mapBindings, so item_des_tv at slot 3
        // becomes the fourth view argument of the superclass constructor.
        sViewsWithIds.put(R.id.item_title_tv, 1);
        sViewsWithIds.put(R.id.item_next_iv, 2);
        sViewsWithIds.put(R.id.item_des_tv, 3);
    }

    /**
     * -1 has every bit set, so the binding reads as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public ListItemHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ListItemHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        // The root is kept in the superclass field rootLayout, not in a local mboundView0 field,
        // so its tag is cleared through that field.
        this.rootLayout.setTag(null);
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
        // Returns true for any variable id, even though nothing is stored.
        return true;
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
}
