/*
 * Concrete binding for the host-details layout that collects 25 identified views plus the root
 * LinearLayout and passes them to HostDetailsBindingBase. mapBindings fills a 26-slot array using
 * viewIdMap. The constructor casts each slot to its expected type in the base's argument order,
 * clears the root tag, registers itself on the root and marks itself dirty. A single pendingFlags
 * value tracks whether a rebind is owed: invalidateAll sets it and schedules one, executeBindings
 * clears it without touching any view, and hasPendingBindings reads it under the same lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.bubble.R;

public class FragmentHostDetailsBinding extends HostDetailsBindingBase  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appbarlayout, 1);
        viewIdMap.put(R.id.toolbar_layout, 2);
        viewIdMap.put(R.id.layout_top, 3);
        viewIdMap.put(R.id.banner, 4);
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.text_medal_title_bar, 6);
        viewIdMap.put(R.id.image_back, 7);
        viewIdMap.put(R.id.image_edit, 8);
        viewIdMap.put(R.id.view_line_bottom, 9);
        viewIdMap.put(R.id.text_uer_online, 10);
        viewIdMap.put(R.id.nick_name_tv, 11);
        viewIdMap.put(R.id.tv_host_id, 12);
        viewIdMap.put(R.id.voice_play_wgt, 13);
        viewIdMap.put(R.id.recycle_tags, 14);
        viewIdMap.put(R.id.text_me_info_sign, 15);
        viewIdMap.put(R.id.tv_rqz_num, 16);
        viewIdMap.put(R.id.tv_fs_num, 17);
        viewIdMap.put(R.id.tv_yjd_num, 18);
        viewIdMap.put(R.id.tv_intimate_gift, 19);
        viewIdMap.put(R.id.tv_intimate_gift_num, 20);
        viewIdMap.put(R.id.gift_recyclerview, 21);
        viewIdMap.put(R.id.con_gift_wall, 22);
        viewIdMap.put(R.id.tab_layout, 23);
        viewIdMap.put(R.id.viewPager, 24);
        viewIdMap.put(R.id.user_head_iv, 25);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long pendingFlags = -1L;

    public FragmentHostDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 is the root slot plus the 25 mapped IDs, so this count must track viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }
    public FragmentHostDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base's parameter order, which differs from slot order. The AppBarLayout
        // in slot 1 comes first, then the banner in slot 4, con_gift_wall (slot 22) as a plain
        // View, and the avatar from slot 25 near the end. Reordering these arguments would hand
        // views to the wrong base parameters or fail a cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.lanrorex.bubble.user.view.HostDetailsBannerView) bindings[4]
            , (android.view.View) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.lanrorex.bubble.core.view.UserAvatarView) bindings[25]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            , (com.lanrorex.bubble.core.view.VoicePlayWidget) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
