/*
 * Casts the four views of a tab item into the superclass fields, then runs a dirty-flag cycle. The
 * constructor marks the binding dirty, and requestRebind leads to executeBindings. Because no
 * variables exist, that call only clears the flag.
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
 * Binds view_item_user_tab1: an icon, a corner marker and a title over a ConstraintLayout
 * root. There are no variables.
 */
public class CornerItemBinding extends ConstrainedItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow these entries and the root takes slot 0, which is why mapBindings is
        // asked for four.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.corner_marker, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public long mDirtyFlags = -1;

    public CornerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CornerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in a different order from the slots: the marker from slot
        // 2, then the icon from slot 1, the ConstraintLayout from slot 0 and finally the title
        // from slot 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
        );
        // Clears the view tag on container, the superclass field, before setRootTag attaches this
        // binding.
        this.container.setTag(null);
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
            // Any nonzero flag counts as pending; after construction it is 0x1 until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, since the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind; no view is written here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
