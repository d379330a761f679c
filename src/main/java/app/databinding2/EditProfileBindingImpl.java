/*
 * Binds the profile-completion screen by finding 25 views by id, plus the root, and passing them
 * to the ProfileEditBinding constructor. The short constructor sizes the mapBindings array at 26.
 * The long one casts each slot in the superclass's parameter order, then tags the root and calls
 * invalidateAll. From then on the dirty flag, guarded by the binding's lock, is the only state.
 * requestRebind leads to executeBindings, which clears that flag and writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_user_completeinfo. The layout has no variables or expressions, so binding
 * work only sets and clears the dirty flags.
 */
public class EditProfileBindingImpl extends ProfileEditBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the bindings indices cast in the constructor; renumbering
        // an entry without changing its cast hands a view to the wrong superclass field, or fails
        // the cast.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.name_edit, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.avatar_image, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.icon_image, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.shaped_avatar, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.close_image, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.back_image, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.top_divider, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.bottom_divider, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_label, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.subtitle_label, 10);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.hint_label, 11);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.value_label, 12);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.count_label, 13);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.profile_title_bar, 14);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.avatar_layout, 15);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.birthday_label, 16);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.birthday_text, 17);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.birthday_arrow, 18);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.male_layout, 19);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.male_icon, 20);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.male_text, 21);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.female_layout, 22);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.female_icon, 23);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.female_text, 24);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.submit_button, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public EditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root in slot 0 plus the 25 ids above; a smaller size would make the
        // constructor index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass takes 31 arguments: the 25 found slots in rising order, with null at
     * parameter positions 3, 12, 14, 17, 18 and 19. Slot k is therefore the k-th non-null
     * argument; for example, slot 11 (hint_label) is parameter 13.
     */
    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.ImageView) null
                , (android.widget.ImageView) bindings[3]
                , (com.lanrorex.baselib.view.ShapedImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) null
                , (android.widget.TextView) null
                , (android.widget.TextView) null
                , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[14]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                );
        // Slot 0 is the root view itself, cast to LinearLayout; the cast fails if the layout's top
        // view has another type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and requests the first rebind, so hasPendingBindings reports true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flag instead of adding a bit; with one bit for the whole layout,
            // every invalidation ends in the same state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings, so a
            // caller on another thread sees the latest value.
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
        // The superclass was given 0 local fields, so no field is observed and there is no change
        // to apply.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
