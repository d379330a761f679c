/*
 * Holds typed references to one contribution-strip entry's root and three child views, found once
 * when the binding is built. The short constructor has mapBindings fill a four-slot array. The
 * long one casts each slot into a field, tags the root and marks the binding dirty. After that,
 * invalidateAll, hasPendingBindings and executeBindings share only mDirtyFlags, under the
 * binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * Binds view_contribution_pic: one entry of the room's contribution strip, an avatar under its
 * rank frame with the rank number. There are no variables.
 */
public class ContributionBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot mapBindings fills with that view; slot 0 holds the root, so
        // these ids take 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_contribution_first, 1);
        sViewsWithIds.put(R.id.img_contribution_wall, 2);
        sViewsWithIds.put(R.id.tv_contribution_first, 3);
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView imgContributionFirst;

    @NonNull
    public final ImageView imgContributionWall;

    @NonNull
    public final TextView tvContributionFirst;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1;

    public ContributionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ContributionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which leaves onFieldChange nothing to react
        // to.
        super(bindingComponent, root, 0);
        this.imgContributionFirst = (ImageView) bindings[1];
        this.imgContributionWall = (ImageView) bindings[2];
        this.tvContributionFirst = (TextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that let mapBindings recognise the root, before setRootTag records this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, as the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
