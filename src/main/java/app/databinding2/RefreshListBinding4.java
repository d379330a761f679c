/*
 * Binds a pull-to-refresh list page whose root holds a refresh container, a header, a recycler and
 * a footer. A scan over the inflated tree fills five slots; the four id-mapped views go to the
 * superclass and the root is kept here. With no expressions, the binding tracks only whether a
 * rebind is pending. invalidateAll sets that flag word and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.baselib.view.refresh.CommonFooter;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.bubble.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding4 extends FollowFansBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4; slot 0 belongs to the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.refresh_header, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.refresh_footer, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // runtime
    public long mDirtyFlags = -1;

    public RefreshListBinding4(@Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RefreshListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: the list from slot 3 comes first and the
        // refresh container from slot 1 last.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (CommonFooter) bindings[4]
            , (CommonHeader) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag the scan used to find the root, once the root is captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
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
