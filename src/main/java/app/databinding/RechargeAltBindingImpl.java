/*
 * Concrete binding for a recharge layout built on RechargeBinding2. mapBindings fills a ten-slot
 * array, the RelativeLayout root at slot 0 and nine id-mapped views at slots 1 to 9; the second
 * constructor hands the nine views to RechargeBinding2's constructor by type, keeps the root as
 * rootLayout, tags it and requests a first rebind. No variables or observed fields exist, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;

public class RechargeAltBindingImpl extends RechargeBinding2  {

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
        // Slot numbers follow this map, not the base constructor's parameter order: bnt_pay is
        // slot 4 but the first view passed, which is why the super call reads bindings[4],
        // bindings[5], bindings[8] and so on.
        viewIdMap.put(R.id.tv_cz, 9);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public RechargeAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ids above, enough room for the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    public RechargeAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two RelativeLayouts and three TextViews share a type, so swapping their slots still
        // compiles but wires the wrong view; for example tvPrice is the eighth parameter and gets
        // bindings[7], mapped from tv_price.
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
        // Called last so the first rebind is requested only after every view field is assigned.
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
        // Returns true for any id and ignores the value; no field stores it.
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
            this.dirtyFlags = 0;
        }
    }
}
