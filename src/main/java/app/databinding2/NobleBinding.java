/*
 * Concrete binding for the noble-privileges screen. It maps fifteen views of the layout into an
 * array, passes fourteen of them by cast to NobleBindingBase, and keeps the root ConstraintLayout
 * itself as mboundView0. The layout declares no variables, so the lifecycle reduces to one dirty
 * flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it without
 * touching any view. Creation goes through the one-argument constructor, which calls mapBindings
 * and then the array constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.bubble.R;

public class NobleBinding extends NobleBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view ID is paired with the array slot its view lands in, and these numbers must
        // agree with the indices read in the array constructor. The highest slot, 14, plus the
        // root at 0 gives the count of 15 passed to mapBindings.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_page, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.noble_bg, 5);
        sViewsWithIds.put(R.id.noble_center_bg, 6);
        sViewsWithIds.put(R.id.tv_privileges_num, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.view_buy, 9);
        sViewsWithIds.put(R.id.tv_bt_buy, 10);
        sViewsWithIds.put(R.id.tv_close_time, 11);
        sViewsWithIds.put(R.id.tv_open_bubble, 12);
        sViewsWithIds.put(R.id.tv_back_bubble, 13);
        sViewsWithIds.put(R.id.img_ask, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NobleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public NobleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of NobleBindingBase, not slot order: slot 4
        // (banner) comes first and slot 3 (view_page) last. If a layout change alters a view's
        // type, the matching cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout) bindings[2]
            , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag the layout left on the root. setRootTag then stores this binding
        // on the root view so DataBindingUtil can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
