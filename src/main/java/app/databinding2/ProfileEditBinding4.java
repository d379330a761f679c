/*
 * Turns the inflated edit-profile view tree into typed view references and tracks whether a rebind
 * is pending. The short constructor calls mapBindings to walk the tree and fill a 36-slot array,
 * then hands it to the long constructor, which passes the slots by position to ProfileEditBinding3
 * and passes null where this layout has no matching view. The dirty flags start with all bits set,
 * become 0x1 in invalidateAll during construction, and drop to 0 in executeBindings;
 * hasPendingBindings reads them under the same lock. Nothing is ever written to the views, so a
 * rebind only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_host_info_edit. The layout has no variables or expressions, so binding work
 * only sets and clears the dirty flags.
 */
public class ProfileEditBinding4 extends ProfileEditBinding3 {
    /**
     * Null because this layout includes no other layouts, so mapBindings looks only for the ids
     * below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the index its view takes in the bindings array handed to the long
        // constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.group_empty, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.group_voice, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.group_input, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.avatar_image, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_cover, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_badge, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_send, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_close, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_more, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.divider, 10);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.recycler_tags, 11);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_title, 12);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_subtitle, 13);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_nick, 14);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_id_label, 15);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_sign, 16);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_age, 17);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.input_name, 18);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_gender, 19);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_city, 20);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_job, 21);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_birthday, 22);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.input_sign, 23);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_tag_hint, 24);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_count_hint, 25);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.input_extra, 26);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_save, 27);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_bar, 28);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.view_top, 29);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.view_middle, 30);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.view_bottom, 31);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.view_divider, 32);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.voice_player, 33);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_gender_arrow, 34);
        // Slot 35 is the highest, so the array needs 36 entries, which is the count passed to
        // mapBindings below.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_introduction_count, 35);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileEditBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the root slot plus the 35 id slots; adding an id means raising this count and
        // adding its index to the superclass call at the matching position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * Each bindings[i] is cast to the type the superclass expects at that position, so a layout
     * view of another class throws ClassCastException here; argument order follows the superclass
     * parameters, not the slot numbers.
     */
    public ProfileEditBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Group) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (com.lanrorex.baselib.view.ShapedImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) null
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) null
                , (android.widget.EditText) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.EditText) bindings[23]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.EditText) bindings[26]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[27]
                , (com.lanrorex.bubble.core.view.CommonTitleBar) bindings[28]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[32]
                , (com.lanrorex.bubble.core.view.VoicePlayWidget) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (android.widget.TextView) bindings[35]
                );
        // Slot 0 holds the root view, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        // Comes after the tag is cleared so the root then carries this binding, which lets the
        // binding be found from the root view later.
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses; it replaces the all-ones initial value rather
            // than adding to it.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, so both the initial all-ones value and 0x1 mean a rebind
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id while storing nothing, so a caller setting any variable is told it
     * was accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because the superclass was given a local field count of 0, so no observable field
        // is tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
