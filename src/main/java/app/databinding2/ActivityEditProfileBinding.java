/*
 * Binds the profile edit layout. A static table gives each view with an id a slot, mapBindings
 * fills a 22-slot array from the root, and the array constructor casts those slots into the typed
 * parameters of the superclass. After construction, setRootTag lets the root hand back this
 * binding, and invalidateAll marks the binding dirty and requests a pass. Every later pass only
 * clears mDirtyFlags. The flag word is read and written under the binding's own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_user_info_edit. The layout has no variables or expressions, so binding work
 * only sets and clears the dirty flags.
 */
public class ActivityEditProfileBinding extends ProfileEditBinding2 {
    /**
     * Null, so mapBindings gets no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. A view whose id is
     * missing here gets no slot and cannot reach the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.avatar_image, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.back_icon, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.more_icon, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.share_icon, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_text, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.subtitle_text, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.desc_text, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.nickname_input, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.limit_text, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.label_one, 10);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.label_two, 11);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.label_three, 12);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.signature_input, 13);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.counter_text, 14);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.submit_text, 15);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.toolbar_bar, 16);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.bottom_line, 17);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.address_label, 18);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.address_text, 19);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.address_arrow, 20);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.constellation_text, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityEditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root at slot 0 plus the 21 ids in sViewsWithIds. A new id with
        // slot 22 would not fit unless this count is raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must agree with sViewsWithIds. For example, slot 8 is nickname_input and is cast
     * to EditText, so a mismatched table fails with ClassCastException at construction.
     */
    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (com.lanrorex.baselib.view.ShapedImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.EditText) bindings[13]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[16]
                , (android.view.View) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (android.widget.TextView) bindings[21]
                );
        // Slot 0 holds the layout's root view, so this is the view that was passed in as root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag and schedules a binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses. Any non-zero value makes hasPendingBindings
            // report true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores every id and value, and returns true for each of them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * _localFieldCount is 0, so nothing is observed and no field change can dirty the binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole pass. After it, hasPendingBindings returns
     * false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
