/*
 * Builds the concrete binding for a home banner layout. It maps six views by id (a background
 * image, a frame, a title, the Banner and two arrow images) and passes them to the parent binding,
 * and it keeps the root ConstraintLayout here. There are no variables to bind, so the rebind cycle
 * only sets and clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;
import com.youth.banner.Banner;

public class HomeBannerBinding extends BannerLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_center_bg,1);
        viewIdMap.put(R.id.fl_c,2);
        // The title id comes from a library module's R class; ids are resolved to slots the same
        // way whichever R class declares them.
        viewIdMap.put(com.lanrorex.bizlib.R.id.tv_title,3);
        viewIdMap.put(R.id.banner,4);
        viewIdMap.put(R.id.iv_up,5);
        viewIdMap.put(R.id.iv_next,6);
    }

    public HomeBannerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size is 7 because slots 1 through 6 hold the mapped views and slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includedLayouts, viewIdMap));
    }
    public HomeBannerBinding(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: banner is slot 4, the
        // frame 2, the centre image 1, the next arrow 6, the up arrow 5 and the title 3.
        super(bindingComponent, root, 0
            , (Banner) bindings[4]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used on the root; setRootTag then links the root view
        // back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called from the constructor as well, so a new binding always starts with a rebind
        // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
