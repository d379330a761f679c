/*
 * Concrete binding for a recharge layout with the same ten-slot view map as
 * RechargeAltBindingImpl, but built on PayMethodBindingBase. mapBindings places the RelativeLayout
 * root at slot 0 and nine id-mapped views at slots 1 to 9; the second constructor passes those
 * nine views to the base constructor by type, keeps the root as rootLayout, tags it and requests a
 * first rebind. With no variables, executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;

public class RechargeBindingImpl extends PayMethodBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ll_top, 1);
        viewIdMap.put(R.id.rv_pay_number, 2);
        viewIdMap.put(R.id.rl_to_be_confirm, 3);
        viewIdMap.put(R.id.bnt_pay, 4);
        viewIdMap.put(R.id.iv_ye, 5);
        viewIdMap.put(R.id.tv_ye, 6);
        viewIdMap.put(R.id.tv_price, 7);
        viewIdMap.put(R.id.ll_recharge, 8);
        viewIdMap.put(R.id.tv_cz, 9);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public RechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ids in viewIdMap, leaving room for slot 9; a smaller count
        // would index past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    public RechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by slot, not by map order: bnt_pay at slot 4 comes first and tv_ye at slot
        // 6 last, and a swap between same-typed views would still compile.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after rootLayout is set, so the first rebind is requested only once every view
        // field is assigned.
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
            // Resetting the flag is the whole binding pass, since the layout has no expressions to
            // evaluate.
            this.dirtyFlags = 0;
        }
    }
}
