/*
 * Binds a dialog with a title, a message, two further texts and two divider lines under a
 * relative-layout root. A seven-slot scan finds the six id-mapped views, which go to the
 * superclass, and the root is kept here. With no expressions, executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.bizlib.R;

public class TwoButtonDialogBinding extends InfoPanelBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * The title id comes from one resource class and the other five from another; each maps to a
     * fixed slot from 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_msg, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.v_line, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_left, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.v_line2, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_right, 6);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // runtime
    public long mDirtyFlags = -1;

    public TwoButtonDialogBinding(@Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // Seven slots: root at 0, ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TwoButtonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is slots 4, 2, 6, 1, 3, 5: the three texts and the title first, then
        // both dividers.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the scan's marker tag on the root after it is captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 0;
        }
    }
}
