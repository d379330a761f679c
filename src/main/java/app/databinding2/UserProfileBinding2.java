/*
 * Concrete data binding over a NestedScrollView root that holds 27 id-mapped views. The
 * constructor collects them into 28 slots, passes 27 to the FragmentUserMeBinding constructor in
 * that constructor's parameter order, keeps the scroll view and marks the binding dirty. With no
 * variables or observed fields, executeBindings only clears the single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserAvatarView;
import com.lanrorex.bubble.core.view.UserLevelView;

public class UserProfileBinding2 extends FragmentUserMeBinding {

    /**
     * There are no included layouts, so every non-root view comes from the id table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each resource id to its slot: mapBindings fills slot n with the view that carries
        // that id, so R.id.img_bubble_icon lands in bindings[18]. A layout without one of these
        // ids leaves that slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_photo, 1);
        sViewsWithIds.put(R.id.user_head_iv, 2);
        sViewsWithIds.put(R.id.nick_name_tv, 3);
        sViewsWithIds.put(R.id.img_gender, 4);
        sViewsWithIds.put(R.id.img_noble, 5);
        sViewsWithIds.put(R.id.ulv, 6);
        sViewsWithIds.put(R.id.text_uer_id, 7);
        sViewsWithIds.put(R.id.recycle_tags, 8);
        sViewsWithIds.put(R.id.img_head_arrow, 9);
        sViewsWithIds.put(R.id.liner_follow_btn, 10);
        sViewsWithIds.put(R.id.text_watch_num, 11);
        sViewsWithIds.put(R.id.liner_fans_btn, 12);
        sViewsWithIds.put(R.id.text_fans_num, 13);
        sViewsWithIds.put(R.id.liner_track_btn, 14);
        sViewsWithIds.put(R.id.text_track_num, 15);
        sViewsWithIds.put(R.id.rl_item1, 16);
        sViewsWithIds.put(R.id.text_bubble_num, 17);
        sViewsWithIds.put(R.id.img_bubble_icon, 18);
        sViewsWithIds.put(R.id.text_bubble_title, 19);
        sViewsWithIds.put(R.id.text_user_money_charge, 20);
        sViewsWithIds.put(R.id.rl_item2, 21);
        sViewsWithIds.put(R.id.text_qipao_num, 22);
        sViewsWithIds.put(R.id.img_bubble_icon_right, 23);
        sViewsWithIds.put(R.id.text_bubble_title_right, 24);
        sViewsWithIds.put(R.id.text_user_money_charge_right, 25);
        sViewsWithIds.put(R.id.recycle_menus_horizontal, 26);
        sViewsWithIds.put(R.id.recycle_menus_vertical, 27);
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 0x1, the only bit used.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final NestedScrollView scrollView;


    public UserProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 equals the root slot plus the 27 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: its first
        // parameter gets bindings[18] from R.id.img_bubble_icon, and its last two get the
        // UserLevelView and UserAvatarView from slots 6 and 2. Adding a view needs a new id, a
        // slot, a higher count and a parameter here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[26]
            , (RecyclerView) bindings[27]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[24]
            , (TextView) bindings[13]
            , (TextView) bindings[22]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[25]
            , (TextView) bindings[11]
            , (UserLevelView) bindings[6]
            , (UserAvatarView) bindings[2]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // Only the root carries a binding tag to clear; every other view was found by id.
        this.scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
        }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the mask and applies nothing to the views.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change report is handled.
        return false;
    }
}
