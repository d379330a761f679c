/*
 * Concrete binding for a layout with a title bar, a head ImageView, several TextViews,
 * RelativeLayouts, a RecyclerView and a Button, extending TopBarBindingBase. mapBindings fills a
 * twelve-slot array from the ID table. The array constructor casts slots 1 to 11 into the parent's
 * parameters and keeps slot 0 as the root ConstraintLayout. With no layout variables, the
 * binding's state is a single dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.CommonTitleBar;

public class TopBarBinding extends TopBarBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are assigned in this table and read back by index in the array constructor.
        // Adding a view needs a new slot here, a larger count in the one-argument constructor and
        // a new cast.
        sViewsWithIds.put(R.id.top_white, 1);
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.iv_top_head, 4);
        sViewsWithIds.put(R.id.tv_number_total, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.tv_can_number, 7);
        sViewsWithIds.put(R.id.tv_text, 8);
        sViewsWithIds.put(R.id.rv_bubble, 9);
        sViewsWithIds.put(R.id.rl_rejected, 10);
        sViewsWithIds.put(R.id.tv_bnt, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public TopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order follows TopBarBindingBase's parameters rather than slot numbers. For
        // example, iv_top_head from slot 4 comes first and tv_text from slot 8 comes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[9]
            , (RelativeLayout) bindings[1]
            , (CommonTitleBar) bindings[2]
            , (Button) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            // Any set bit counts as pending. Once executeBindings resets the flag to 0, this
            // returns false until invalidateAll runs again.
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
