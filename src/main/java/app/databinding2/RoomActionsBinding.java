package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_voice_room_back. The layout has no variables or expressions, so binding work
 * only sets and clears the dirty flags.
 */
public class RoomActionsBinding extends DialogLantaRenBackBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.first_icon, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.second_icon, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.third_icon, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.container, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_text, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.subtitle_text, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.confirm_text, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RoomActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RoomActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) null
                , (android.widget.LinearLayout) null
                , (android.widget.LinearLayout) null
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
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
