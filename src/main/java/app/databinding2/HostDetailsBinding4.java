/*
 * Binds a coordinator-rooted profile layout that has nineteen id-tagged views and no variables.
 * The two-argument constructor has mapBindings fill a 20-slot array from the static id table. The
 * three-argument constructor casts each slot into the matching superclass parameter. The remaining
 * methods only keep a dirty flag, so the framework knows whether a rebind is pending; after
 * construction nothing here changes a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_user_me_info2. The layout has no variables or expressions, so binding work
 * only sets and clears the dirty flags.
 */
public class HostDetailsBinding4 extends HostDetailsBinding3 {
    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 19; the slot number decides where mapBindings
        // stores the view, and the cast in the constructor must read that same slot.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.app_bar, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.banner_view, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.divider, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.recycler_top, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_cover, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_badge, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_title, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.recycler_tags, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tab_layout, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_follow, 10);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_fans, 11);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.iv_gift, 12);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_id_label, 13);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_signature, 14);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_level, 15);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tv_nickname, 16);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.avatar_view, 17);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.view_bottom, 18);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.view_pager, 19);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public HostDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root plus the nineteen ids; a smaller size would leave no room for slot 19,
        // the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are passed in rising order from 1 to 19, with nulls inserted at the superclass
     * positions this layout lacks: after slot 6, twice after slot 12, and after slot 14. Adding an
     * id means placing its slot both in the table and at the right argument position.
     */
    public HostDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.lanrorex.bubble.user.view.HostDetailsBannerView) bindings[2]
                , (android.view.View) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) null
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (androidx.appcompat.widget.Toolbar) null
                , (com.google.android.material.appbar.CollapsingToolbarLayout) null
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) null
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (com.lanrorex.bubble.core.view.UserAvatarView) bindings[17]
                , (android.view.View) bindings[18]
                , (androidx.viewpager2.widget.ViewPager2) bindings[19]
                );
        // The root is a CoordinatorLayout, so this cast throws if the layout's top view changes
        // type.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees a fully built binding; it sets the flag and asks
        // the framework to schedule executeBindings.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use when
        // writing them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * Zero observed fields are passed to the superclass, so no field change reaches this binding
     * and this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; with no expressions there is nothing to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
