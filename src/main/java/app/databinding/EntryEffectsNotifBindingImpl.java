/*
 * Concrete binding for the entry-effects layout. mapBindings walks the inflated tree into a
 * four-slot array, the ConstraintLayout root at slot 0 and the views in viewIdMap at slots 1 to 3,
 * and the second constructor hands those slots to the base class by type. There are no variables,
 * so the dirty flag is the only state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;

public class EntryEffectsNotifBindingImpl extends EntryEffectsNotifBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.iv_bg, 1);
        viewIdMap.put(R.id.ulv, 2);
        // Slots do not follow constructor order: tv_name is slot 3 but the second view passed, so
        // the super call reads bindings[1], bindings[3], bindings[2].
        viewIdMap.put(R.id.tv_name, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long dirtyFlags = -1L;

    public EntryEffectsNotifBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public EntryEffectsNotifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.lanrorex.bubble.core.view.UserLevelView) bindings[2]
        );
        // The root is the only slot this class keeps itself instead of passing it to the base
        // constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Nonzero covers both the initial -1 and the 0x1 set by invalidateAll.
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
