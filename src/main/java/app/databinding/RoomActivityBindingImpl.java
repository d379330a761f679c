/*
 * Concrete binding for a room screen layout built on RoomBaseBinding. mapBindings walks the
 * inflated tree into a 37-slot array, the ConstraintLayout root at slot 0 and 36 id-mapped views
 * at slots 1 to 36, and the second constructor casts each slot to its view type and passes the 36
 * views to the base constructor in that constructor's parameter order. The root is kept as
 * rootLayout and tagged, and a first rebind is requested; with no variables or observed fields,
 * binding only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bubble.core.R;

public class RoomActivityBindingImpl extends RoomBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new android.util.SparseIntArray();
        // Each id gets a fixed slot; a view added to the layout needs a new entry here, a larger
        // count in the mapBindings call and an argument in the super call.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.rl_room, 2);
        viewIdMap.put(R.id.layout_left, 3);
        viewIdMap.put(R.id.toolbar_title, 4);
        viewIdMap.put(R.id.tv_room_id, 5);
        viewIdMap.put(R.id.view_person_num, 6);
        viewIdMap.put(R.id.tv_person_num, 7);
        viewIdMap.put(R.id.img_pp, 8);
        viewIdMap.put(R.id.tv_room_popularity, 9);
        viewIdMap.put(R.id.tv_fans, 10);
        viewIdMap.put(R.id.ll_contribution, 11);
        viewIdMap.put(R.id.img_close, 12);
        viewIdMap.put(R.id.group_bottom_tool, 13);
        viewIdMap.put(R.id.gl_v, 14);
        viewIdMap.put(R.id.rv_seat, 15);
        viewIdMap.put(R.id.layout2, 16);
        viewIdMap.put(R.id.tv_huati_context, 17);
        viewIdMap.put(R.id.layout_notice, 18);
        viewIdMap.put(R.id.rv_im_msg, 19);
        viewIdMap.put(R.id.tool_bar_view, 20);
        viewIdMap.put(R.id.anchor_audio_panel, 21);
        viewIdMap.put(R.id.layout_bottom, 22);
        viewIdMap.put(R.id.tv_print, 23);
        viewIdMap.put(R.id.img_emoj, 24);
        viewIdMap.put(R.id.img_emoj_dynamic, 25);
        viewIdMap.put(R.id.img_chat, 26);
        viewIdMap.put(R.id.img_menu, 27);
        viewIdMap.put(R.id.img_seat, 28);
        viewIdMap.put(R.id.img_gift, 29);
        viewIdMap.put(R.id.send_gift_iv, 30);
        viewIdMap.put(R.id.iv_blind_box_lottery, 31);
        viewIdMap.put(R.id.fl_voice_dialog, 32);
        viewIdMap.put(R.id.animview, 33);
        viewIdMap.put(R.id.gift_notify_view, 34);
        viewIdMap.put(R.id.member_notify_view, 35);
        // een_view is slot 36, the highest, so the array needs 37 entries.
        viewIdMap.put(R.id.een_view, 36);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public RoomActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the root at slot 0 plus the 36 mapped views; an id absent from the inflated tree
        // leaves its slot null, and the casts below pass null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includes, viewIdMap));
    }

    public RoomActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: slot 21 anchor_audio_panel comes
        // first, slot 33 animview second, slot 36 een_view third; many ImageViews and TextViews
        // share a type, so a misplaced slot compiles but wires the wrong view.
        super(bindingComponent, root, 0
                , (com.lanrorex.bubble.core.im.audiosettingkit.BGMusicPanel) bindings[21]
                , (com.lanrorex.bubble.core.view.LayoutAnimatView) bindings[33]
                , (com.lanrorex.bubble.core.view.EntryEffectsNotifView) bindings[36]
                , (android.widget.FrameLayout) bindings[32]
                , (com.lanrorex.bubble.core.view.GiftNotifView) bindings[34]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[11]
                , (com.lanrorex.bubble.core.view.MemberNotifView) bindings[35]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.lanrorex.bubble.core.view.RoomMsgRecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[30]
                , (android.view.View) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[6]
        );
        // bindings[0] is the layout root, the only slot this class keeps rather than passing it to
        // the base constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit; the initial -1 also counts as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value; no field stores it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole binding pass and makes hasPendingBindings return
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
