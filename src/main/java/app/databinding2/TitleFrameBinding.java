/*
 * Binds a layout of a FrameLayout root and one TextView onto ViewFrameBinding's fields, taking the
 * title id from skin.support's resources. It has no variables, so it only tracks dirtyFlags
 * through invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import skin.support.R;

public class TitleFrameBinding extends ViewFrameBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Only one id is mapped, to slot 1. Slot 0 is the root, so mapBindings is asked for two slots.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * All bits are set at first. The constructor's invalidateAll then leaves only 0x1 until
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.title, 1);
    }


    public TitleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public TitleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inline.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    }
}
