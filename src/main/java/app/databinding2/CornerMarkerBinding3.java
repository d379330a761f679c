/*
 * Builds the concrete binding for an item with a corner marker. It finds the image, the marker
 * view and the title by id and passes them, with the root ConstraintLayout, to the parent binding
 * in the order that binding's constructor expects. The binding has no variables, so its rebind
 * cycle only sets and clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class CornerMarkerBinding3 extends ConstrainedItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.img,1);
        viewIdMap.put(R.id.corner_marker,2);
        // This id comes from the skin support library's R class rather than the app's. Slot 3
        // makes the array size 4, as passed below.
        viewIdMap.put(skin.support.R.id.title,3);
    }

    public CornerMarkerBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIdMap));
    }
    public CornerMarkerBinding3(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // The arguments are ordered by the parent constructor, not by slot: the marker at 2 comes
        // first, then the image at 1, the root at 0 and the title at 3.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
        );
        this.dirtyFlags = -1L;
        // container is an inherited field that holds the root passed in slot 0. Its mapping tag is
        // cleared before setRootTag stores this binding on the root.
        this.container.setTag(null);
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
            // This stays true from construction until the first executeBindings call sets the flag
            // to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
