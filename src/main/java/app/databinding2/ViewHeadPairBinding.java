/*
 * Concrete binding for the head-pair layout that finds a success image and two shaped head images
 * by ID and passes them to ViewHeadPairBindingBase, while keeping the root RelativeLayout.
 * Construction fills a four-slot array, clears the root tag, stores the binding on the root and
 * marks it dirty. After that, pendingFlags records whether a rebind is still owed, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class ViewHeadPairBinding extends ViewHeadPairBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.img_success, 1);
        viewIdMap.put(R.id.user_head_iv_left, 2);
        viewIdMap.put(R.id.user_head_iv_right, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long pendingFlags = -1L;

    public ViewHeadPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public ViewHeadPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // To match the base constructor, slot 1 (img_success) must be an ImageView, and slots 2
        // and 3, the left and right heads, must be ShapedImageView instances, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lanrorex.baselib.view.ShapedImageView) bindings[2]
            , (com.lanrorex.baselib.view.ShapedImageView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending. The -1 from the field initializer
                // is replaced here before anything reads it.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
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
            pendingFlags = 0;
        }
    }
}
