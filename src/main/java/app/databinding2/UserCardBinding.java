/*
 * Binds a user card of a top image, a second constraint layout, an avatar view, a recycler and a
 * text under a constraint-layout root. A six-slot scan finds these, hands the five id-mapped views
 * to the superclass and keeps the root here. There are no expressions, so the dirty flag only
 * marks a requested rebind until executeBindings resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserAvatarView;

public class UserCardBinding extends PictureFrameBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.cl_c, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.rv_fpf, 4);
        sViewsWithIds.put(R.id.tv_bnt, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // runtime
    public long mDirtyFlags = -1;

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order starts with the constraint layout from slot 2, then the avatar from 3,
        // the top image from 1, the recycler from 4 and the text from 5.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (UserAvatarView) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Issued after setRootTag, so the binding is registered on its root before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
