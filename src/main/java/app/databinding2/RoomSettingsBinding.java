package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_room_setting. The layout has no variables or expressions, so binding work
 * only sets and clears the dirty flags.
 */
public class RoomSettingsBinding extends EditSettingsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.et_input, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.icon, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.ll_one, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.ll_two, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.rv_settings, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.sb_checkout, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.sb_male, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_view, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_content, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_title, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RoomSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public RoomSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) null
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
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
