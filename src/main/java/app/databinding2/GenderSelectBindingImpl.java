/*
 * Gives code typed access to the views of a three-option choice popup whose layout binds no
 * variables. The two-argument constructor collects the root and twelve id-tagged views into a
 * 13-slot array using the static id table. The three-argument constructor casts those slots into
 * the superclass's view fields. After that, the dirty-flag methods only record whether a rebind is
 * still pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.R;

/**
 * Binds popu_speed_dating_choose: three rows (anyone, men, women), each with an icon, a label
 * and a check mark. There are no variables.
 */
public class GenderSelectBindingImpl extends SpeedDatingChooseBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so the ids use slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_one, 1);
        sViewsWithIds.put(R.id.image_two, 2);
        sViewsWithIds.put(R.id.label_one, 3);
        sViewsWithIds.put(R.id.image_one, 4);
        sViewsWithIds.put(R.id.layout_two, 5);
        sViewsWithIds.put(R.id.image_three, 6);
        sViewsWithIds.put(R.id.label_two, 7);
        sViewsWithIds.put(R.id.image_five, 8);
        sViewsWithIds.put(R.id.layout_three, 9);
        sViewsWithIds.put(R.id.image_four, 10);
        sViewsWithIds.put(R.id.label_three, 11);
        sViewsWithIds.put(R.id.image_six, 12);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's call to invalidateAll lowers it to 1 right
     * after.
     */
    public long mDirtyFlags = -1;

    public GenderSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and four views per row, row by row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public GenderSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order: image_one sits in slot
        // 4 but is passed first, and image_two from slot 2 is passed second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flags are written under the lock on this binding, while requestRebind runs outside
        // that lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll call until the next executeBindings clears the flags.
     */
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
