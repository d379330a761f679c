/*
 * Binds the evaluation layout without variables or expressions. It finds views by id, hands them
 * to the base class, and then only tracks a dirty flag. The two-argument constructor maps the view
 * tree into an eleven-slot array and delegates to the array constructor. From then on,
 * invalidateAll, hasPendingBindings and executeBindings just set, test and clear dirtyFlags under
 * the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class EvaluateBinding extends EvaluateBaseBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots for mapBindings, leaving slot 0 for the root. For example, the
     * view with id et_evaluate lands in bindings[8] and is cast to the EditText argument.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.top_white, 1);
        viewIds.put(R.id.topbar, 2);
        viewIds.put(R.id.iv_head, 3);
        viewIds.put(R.id.tv_name, 4);
        viewIds.put(R.id.tv_service_name, 5);
        viewIds.put(R.id.tv_text, 6);
        viewIds.put(R.id.cbrb, 7);
        viewIds.put(R.id.et_evaluate, 8);
        viewIds.put(R.id.rl_rejected, 9);
        viewIds.put(R.id.tv_bnt, 10);
    }

    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public EvaluateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slot 0 for the root plus the ten mapped ids in slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    public EvaluateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cb.ratingbar.CBRatingBar) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (com.lanrorex.baselib.view.ShapedImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to find the root during mapping. setRootTag then ties the root view
        // to this binding so the binding can be looked up from the view.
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
