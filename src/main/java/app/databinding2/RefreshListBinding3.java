/*
 * Builds the concrete binding for a pull-to-refresh list layout. It maps the refresh layout, its
 * header and footer, and the RecyclerView by id, passes them to the parent binding, and keeps the
 * root LinearLayout here. The binding has no variables, so invalidateAll and executeBindings only
 * set and clear dirtyFlags, and hasPendingBindings reports whether the flag is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.refresh.CommonFooter;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.RecyclerviewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding3 extends HostHomeVisitBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.refresh_layout,1);
        viewIdMap.put(R.id.refresh_header,2);
        viewIdMap.put(R.id.recyclerview,3);
        // Slots 1 to 4 plus root slot 0 require the array size 5 passed in the constructor below.
        viewIdMap.put(R.id.refresh_footer,4);
    }

    public RefreshListBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewIdMap));
    }
    public RefreshListBinding3(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // Arguments follow the parent constructor's order: the list at slot 3, the footer 4, the
        // header 2 and the refresh layout 1.
        super(bindingComponent, root, 0
            , (RecyclerviewAtViewPager2) bindings[3]
            , (CommonFooter) bindings[4]
            , (CommonHeader) bindings[2]
            , (SmartRefreshLayout) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag mapBindings matched on the root so setRootTag can store this binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag inside the lock and calling requestRebind outside it keeps the
                // lock short.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any nonzero flag means a rebind is still outstanding.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, since the layout has no expressions to
            // evaluate.
            this.dirtyFlags = 0;
        }
    }
}
