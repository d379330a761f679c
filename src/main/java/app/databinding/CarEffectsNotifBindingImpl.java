/*
 * Concrete binding for the car-effects layout, whose root is itself the AnimView. With viewIdMap
 * null, mapBindings fills a one-slot array holding only the root, which becomes carAnimView. No
 * variables are declared, so dirtyFlags is the only state and executeBindings just resets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CarEffectsNotifBindingImpl extends CarEffectsNotifBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        // No id lookup is needed because the single bound view is the root, which mapBindings
        // places at slot 0.
        viewIdMap = null;
    }
    public long dirtyFlags = -1L;

    public CarEffectsNotifBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    public CarEffectsNotifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tencent.qgame.animplayer.AnimView) bindings[0]
        );
        // Clears the tag that marked this view as the layout root while mapBindings placed it.
        this.carAnimView.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after carAnimView is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the lock; it has the binding framework run executeBindings later rather
        // than here.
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
            this.dirtyFlags = 0;
        }
    }
}
