/*
 * Holds typed references to views of the voice room layout, so room code can reach them as fields
 * instead of finding each one by id. A subclass supplies every view to the constructor. The
 * constructor forwards the binding component, root and observable field count to ViewDataBinding,
 * then keeps a chosen subset in final fields. Because the fields are final and are set only in the
 * constructor, each one points at the same view object for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.im.audiosettingkit.BGMusicPanel;
import com.lanrorex.bubble.core.view.EntryEffectsNotifView;
import com.lanrorex.bubble.core.view.GiftNotifView;
import com.lanrorex.bubble.core.view.LayoutAnimatView;
import com.lanrorex.bubble.core.view.MemberNotifView;
import com.lanrorex.bubble.core.view.RoomMsgRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The voice room screen (trtcvoiceroom_activity_main). The constructor takes every mapped view of
 * the layout, ordered by id name; the fields keep the ones the room activity works with:
 * the header texts and follow button, the contribution strip and its button, the notice row, the
 * bottom tool buttons and the layers that play gift, entry and member effects.
 */
public abstract class RoomBaseBinding extends ViewDataBinding {
    /**
     * Layer that plays gift animations. Like every field here it is final and set once, so callers
     * can cache it but cannot swap it.
     */
    @NonNull
    public final LayoutAnimatView giftAnimLayout;

    @NonNull
    public final EntryEffectsNotifView entryEffectsView;

    @NonNull
    public final GiftNotifView giftNoticeLayout;

    @NonNull
    public final ImageView imgTools;

    @NonNull
    public final ImageView imgSeatEmoji;

    @NonNull
    public final ImageView imgGift;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgContribution;

    @NonNull
    public final ImageView imgSeatList;

    @NonNull
    public final ImageView imgBlindBox;

    @NonNull
    public final LinearLayout roomNotice;

    @NonNull
    public final LinearLayout llContribution;

    @NonNull
    public final MemberNotifView openMemberLayout;

    /**
     * SVGA player for the send-gift animation. This field and the other effect layers are typed to
     * the app's own view classes, so a subclass must pass views of exactly those types.
     */
    @NonNull
    public final SVGAImageView sendGiftIv;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvOnlineNum;

    @NonNull
    public final TextView tvRoomId;

    @NonNull
    public final TextView tvPopularity;

    /**
     * Parameters follow the layout's views in one fixed order. Neighbours often share a type, as
     * in the run of ImageViews from imgTools to imgBlindBox, so a subclass that swaps two of them
     * still compiles and attaches a field to the wrong view.
     */
    public RoomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BGMusicPanel anchorAudioPanel
            , LayoutAnimatView giftAnimLayout
            , EntryEffectsNotifView entryEffectsView
            , FrameLayout flVoiceDialog
            , GiftNotifView giftNoticeLayout
            , Guideline glV
            , Group groupBottomTool
            , ImageView imgTools
            , ImageView imgClose
            , ImageView imgEmoj
            , ImageView imgSeatEmoji
            , ImageView imgGift
            , ImageView imgMore
            , ImageView imgContribution
            , ImageView imgSeatList
            , ImageView imgBlindBox
            , LinearLayout layout2
            , LinearLayout layoutBottom
            , RelativeLayout layoutLeft
            , LinearLayout roomNotice
            , LinearLayout llContribution
            , MemberNotifView openMemberLayout
            , RelativeLayout rlRoom
            , RoomMsgRecyclerView rvImMsg
            , RecyclerView rvSeat
            , SVGAImageView sendGiftIv
            , View toolBarView
            , ConstraintLayout toolbar
            , TextView tvRoomName
            , TextView tvFollow
            , TextView tvHuatiContext
            , TextView tvOnlineNum
            , TextView tvPrint
            , TextView tvRoomId
            , TextView tvPopularity
            , View viewPersonNum
    ) {
        // ViewDataBinding has to be built before any field is assigned. It records the root and
        // how many observable fields (_localFieldCount) to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.giftAnimLayout = giftAnimLayout;
        this.entryEffectsView = entryEffectsView;
        this.giftNoticeLayout = giftNoticeLayout;
        this.imgTools = imgTools;
        this.imgSeatEmoji = imgSeatEmoji;
        this.imgGift = imgGift;
        this.imgMore = imgMore;
        this.imgContribution = imgContribution;
        this.imgSeatList = imgSeatList;
        this.imgBlindBox = imgBlindBox;
        this.roomNotice = roomNotice;
        this.llContribution = llContribution;
        this.openMemberLayout = openMemberLayout;
        this.sendGiftIv = sendGiftIv;
        // The header texts are stored in the same order as their parameters: room name, follow
        // button, online count, room id and popularity.
        this.tvRoomName = tvRoomName;
        this.tvFollow = tvFollow;
        this.tvOnlineNum = tvOnlineNum;
        this.tvRoomId = tvRoomId;
        this.tvPopularity = tvPopularity;
    }
}
