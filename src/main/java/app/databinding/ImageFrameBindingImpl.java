/*
 * Concrete binding for the image-frame layout. mapBindings fills a three-slot array with the
 * RelativeLayout root at slot 0 and clb and fl_img at slots 1 and 2, and the second constructor
 * passes them to the base class by type before tagging the root and requesting a first rebind.
 * With no variables, binding just clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;

public class ImageFrameBindingImpl extends ImageFrameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.clb, 1);
        viewIdMap.put(R.id.fl_img, 2);
    }
    public long dirtyFlags = -1L;

    public ImageFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two ids in viewIdMap; it must exceed the highest mapped slot,
        // here 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public ImageFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // rl is bindings[0], the root, so this clears the tag that marked it as the layout root.
        this.rl.setTag(null);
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
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll sets 0x1
            // again.
            this.dirtyFlags = 0;
        }
    }
}
