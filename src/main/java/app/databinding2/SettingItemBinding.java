/*
 * Binds a setting-row layout onto ItemInfoBinding's fields: a title text, an image and a
 * description text under a RelativeLayout root. No variables exist, so its state is just
 * dirtyFlags. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class SettingItemBinding extends ItemInfoBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Slots 1 to 3 for mapBindings. item_des_tv lands in slot 3 and is passed as the first
     * TextView argument, ahead of the image at slot 2.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.item_title_tv, 1);
        viewIds.put(R.id.item_next_iv, 2);
        viewIds.put(R.id.item_des_tv, 3);
    }


    public SettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout, inherited from the parent, has its tag cleared, and setRootTag ties the root
        // view to this binding so it can be looked up later.
        this.rootLayout.setTag(null);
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
