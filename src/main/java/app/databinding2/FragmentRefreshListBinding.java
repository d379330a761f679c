/*
 * Concrete binding for a refresh-list layout whose root is the SmartRefreshLayout itself. That
 * root is passed to FragmentLiveRoomListBinding together with the header, list and footer found by
 * ID. mapBindings fills a four-slot array, and the constructor hands the views over, clears the
 * root's tag through the inherited refreshLayout field and registers itself. After that,
 * pendingFlags tracks a single pending rebind, which executeBindings clears.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

public class FragmentRefreshListBinding extends FragmentLiveRoomListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The three IDs take slots 1 to 3 and slot 0 holds the root, which gives the array size of 4
     * used below.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.common_header, 1);
        viewIdMap.put(R.id.recyclerview, 2);
        viewIdMap.put(R.id.refresh_footer, 3);
    }

    public long pendingFlags = -1L;

    public FragmentRefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public FragmentRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (recyclerview) is passed as rv and slot 0 as refresh. The root of the layout must
        // therefore be a SmartRefreshLayout, or this cast fails before refreshLayout can be used
        // below.
        super(bindingComponent, root, 0
            , (com.lanrorex.baselib.view.refresh.CommonHeader) bindings[1]
            , (com.lanrorex.bubble.view.RecyclerviewAtViewPager2) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.lanrorex.baselib.view.refresh.CommonFooter) bindings[3]
            );
        // the refresh layout is the root view
        refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
