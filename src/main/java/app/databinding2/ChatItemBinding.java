package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_chat_finish_close. The layout has no variables or expressions, so binding work
 * only sets and clears the dirty flags.
 */
public class ChatItemBinding extends UserInfoItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_icon, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_name, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_id, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_desc, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_time, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_count, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_avatar, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ChatItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) null
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.lanrorex.baselib.view.ShapedImageView) bindings[7]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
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

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
