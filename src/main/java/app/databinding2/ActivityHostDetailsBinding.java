/*
 * Binds the host details layout, whose root is a CoordinatorLayout. The static table gives each of
 * 27 views with an id a slot, mapBindings fills a 28-slot array from the root, and the array
 * constructor casts slots 1 to 27 into the typed parameters of HostDetailsBinding, in order and
 * none as null. Construction then tags the root with this binding and calls invalidateAll, which
 * sets the dirty flag and asks for a pass. Each pass only clears the flag under the binding's
 * lock, so hasPendingBindings is true just between an invalidation and the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_host_details. The layout has no variables or expressions, so binding work
 * only sets and clears the dirty flags.
 */
public class ActivityHostDetailsBinding extends app.lib.main.databinding.HostDetailsBinding {
    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot. The numbers must stay in step with the casts in the
     * array constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.details_banner_view, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.close_image, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.name_text, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.bottom_divider, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.user_avatar, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.follow_text, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.cover_image, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.id_text, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.voice_player, 10);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.gift_list, 11);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.gift_text, 12);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.send_text, 13);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.level_text, 14);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.share_text, 15);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tab_gifts, 16);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.fans_text, 17);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.divider, 18);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.post_list, 19);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.smart_tab_layout, 20);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.pager, 21);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tab_friends, 22);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.avatar_image, 23);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.likes_text, 24);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tab_fans, 25);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.svga_view, 26);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.tab_follow, 27);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityHostDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at slot 0 plus the 27 ids in sViewsWithIds. An id given slot 28 or
        // higher would not fit unless this count is raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view stored in its slot. For example, slot 20 is smart_tab_layout
     * and is cast to SmartTabLayout, and slot 23 (avatar_image) is a plain ImageView while slot 6
     * (user_avatar) is a UserAvatarView. A wrong pairing throws ClassCastException here.
     */
    public ActivityHostDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.lanrorex.bubble.user.view.HostDetailsBannerView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
                , (com.lanrorex.bubble.core.view.UserAvatarView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.lanrorex.bubble.core.view.VoicePlayWidget) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout) bindings[20]
                , (androidx.viewpager2.widget.ViewPager2) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                );
        // Slot 0 is the root view of the layout, cast to its CoordinatorLayout type.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled pass finds the binding fully
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the lowest bit is used. The field's starting value of all ones also counts as
            // dirty until the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check happens under the same lock as the writes in invalidateAll and
            // executeBindings, so it cannot see a half-updated flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes any variable id and value without storing them, and reports true every time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * Nothing is observed here, so a field change never marks the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass does nothing but reset the flags to 0. Only invalidateAll can make the binding
     * pending again.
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
