package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_room_contribution_list. The layout has no variables or expressions, so
 * binding work only sets and clears the dirty flags.
 */
public class UserInfoBinding extends RoomContributionListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The included layouts sit directly under the root (slot 0).
        sIncludes.setIncludes(0
                , new String[] {"common_recycler"}
                , new int[] {4}
                , new int[] {com.lanrorex.bubble.R.layout.common_recycler});
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.avatar_view, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.badge_icon, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.level_icon, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.divider, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.rank_text, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.name_text, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.value_text, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.count_text, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.lanrorex.bubble.core.view.UserAvatarView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (app.databinding2.CommonRefreshRecyclerBinding) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                );
        setContainedBinding(this.ctRankItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        ctRankItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ctRankItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ctRankItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the i-th included binding; field id 0 stands for the whole include.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(ctRankItem);
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
