/*
 * Finds 21 views by id under a NestedScrollView root and passes them, cast to their widget types,
 * into the FragmentHostMyBinding constructor, so callers reach them as typed fields. Construction
 * runs mapBindings with 22 slots, tags the root and calls invalidateAll. After that,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the shared dirty
 * flag under the binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_host_me. The layout has no variables or expressions, so binding work only
 * sets and clears the dirty flags.
 */
public class FragmentUserInfoBinding extends app.shared.main.databinding.FragmentHostMyBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The entries run in alphabetical order of id name, numbered 1 to 21 in that order, so
        // each view's slot number follows its place in the alphabet.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.avatar_view, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.bottom_menu_list, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.coin_amount_text, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.fans_count_text, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.fans_entry, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.follow_entry, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.home_page_button, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.home_page_entry, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.level_view, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.nickname_text, 10);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.noble_tag_image, 11);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.profile_entry, 12);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.receive_amount_text, 13);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.sex_icon, 14);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.subscribe_count_text, 15);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tag_list, 16);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.top_menu_list, 17);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.trace_count_text, 18);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.trace_entry, 19);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.user_id_text, 20);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.wallet_entry, 21);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots hold the root at 0 and the 21 ids above; the constructor casts every slot from
        // 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public FragmentUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of the 21 view parameters receives a found slot with no null placeholders, slot k
        // going to the k-th parameter; for example, slot 9 (level_view) is cast to UserLevelView.
        super(bindingComponent, root, 0
                , (com.lanrorex.bubble.core.view.UserAvatarView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (com.lanrorex.bubble.core.view.UserLevelView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                );
        // The root is cast to NestedScrollView, so this fails if the layout's top view changes
        // type.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first pass, so the binding counts as pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 stands for the whole layout; there are no per-variable bits to
            // combine.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the -1 from field initialization, though
            // invalidateAll overwrites it before the constructor returns.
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
        // Returns false because the superclass was given 0 observed fields, so no field change can
        // call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view; each view keeps whatever the layout or
            // other code set on it.
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
