/*
 * Maps the inflated error view into typed references and keeps a pending-rebind flag. mapBindings
 * fills a four-slot array that the long constructor passes by position to PageErrorViewBinding,
 * with the root from slot 0 going in as the second argument. mDirtyFlags starts as -1, becomes 0x1
 * in invalidateAll during construction and 0 after executeBindings; no view is ever updated.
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
 * Binds page_error_view: its LinearLayout root is the error view itself and holds the icon,
 * the title and the retry text. There are no variables.
 */
public class ResetBinding extends PageErrorViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root, slot 0, needs no entry; changing a slot here means changing the matching
        // bindings index in the constructor.
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.retry_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }

    /**
     * -1 has all 64 bits set, so the binding counts as pending from the moment this initialiser
     * runs, which is after the superclass constructor returns.
     */
    public long mDirtyFlags = -1;

    public ResetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, icon_view at 1, retry_text at 2 and title_text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing it, as there are no variables.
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
