/*
 * Runs the voice room screen. onCreate builds the views, reads the launch intent, wires the
 * listeners and then joins the room, or re-syncs with it if LantaRenManager is already in it. Seat
 * and message state are shared with LantaRenManager: seat updates arrive through RoomCallback and
 * are copied into the nine local seat entities, and the chat list adapter wraps the manager's
 * message history. Custom room messages come through onUserKicked and are dispatched by type into
 * effects, seat bubbles, refreshes or chat redraws. Room info, timed popularity data, gifts and
 * the wallet come from view models and event buses observed for this activity's lifetime.
 */
package app.room.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.bean.EntryEffectsNotifyBean;
import com.lanrorex.bubble.core.bean.GiftNotifyBean;
import com.lanrorex.bubble.core.bean.OpenMemberBean;
import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;
import com.lanrorex.bubble.core.im.IMSysMsg;
import com.lanrorex.bubble.core.im.audiosettingkit.BGMusicPanel;
import com.lanrorex.bubble.core.im.msg.GitRoomCustomMsg;
import com.lanrorex.bubble.im.trtcvoiceroom.msg.RoomBaseCustomMsg;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;
import com.lanrorex.bubble.core.im.trtcvoiceroom.ui.base.LantaRenSeatEntity;
import com.lanrorex.bubble.host.home.model.HostHomeModel;
import com.lanrorex.bubble.host.home.model.bean.UserIndexDetailsBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmojiBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomFunctionBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomOnlineBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomTimedInfoBean;
import com.lanrorex.bubble.im.trtcvoiceroom.model.LantaRenModel;
import com.lanrorex.bubble.noble.bean.NobleBean;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import app.api.BaseActivity;
import app.api.WalletManager;
import app.account.AccountManager;
import app.log.AppConfigProvider;
import app.log.PayManager;
import app.route.Navigator;
import app.image.ImageLoader;
import app.util.ToastUtils2;
import app.databinding.RoomBaseBinding;
import app.dialog.BlindBoxLotteryDialog;
import app.dialog.MessageDialog;
import app.dialog.PayBubbleDialog;
import app.room.gift.RoomGiftManager;
import app.room.seat.SeatListAdapter;
import app.lantaren.api.ResultCallback;
import app.lantaren.api.RoomInfo;
import app.lantaren.api.RoomUtils;
import app.lantaren.api.SeatInfo;
import app.lantaren.api.UserInfo;
import app.lantaren.api.UserListCallback;
import app.lantaren.manager.EmojiPanelFactory;
import app.lantaren.manager.RoomCallback;
import app.lantaren.manager.LantaRenManager;
import app.lantaren.msg.list.RoomMsgAdapter;
import app.lantaren.msg.list.RoomMsgItem;
import room.panel.AudioEffectFragment;
import room.panel.BgMusicFragment;
import room.panel.EarphoneMonitorFragment;
import room.panel.ExitRoomDialogFragment;
import room.panel.FollowDialogFragment;
import room.panel.GiftFragment;
import room.panel.RoomContributionFragment;
import room.panel.RoomFunctionFragment;
import room.panel.RoomGiftFragment;
import room.panel.RoomManageFragment;
import room.panel.RoomUserListFragment;
import room.panel.SeatModeFragment;
import room.panel.ShareDialogFragment;
import im.call.CallActivityMonitor;
import im.call.IMSystemPushHandler;
import app.result.ActivityResultHandler;
import app.main.ui.click.ClickListener;
import base.click.DebouncingClickListener;
import app.lantaren.ui.ChatInputDialog;
import app.lantaren.ui.MicHelper;
import app.lantaren.ui.LantaRenController;
import app.effect.GiftAnimator;
import app.base.core.feature.popup.PopupEffectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room screen: binds the seat grid and chat list to LantaRenManager's shared state and receives
 * room events through RoomCallback. Most panels are fragments added into R.id.fl_voice_dialog,
 * usually after popping whatever panel is on top, so only one panel shows at a time.
 */
public class LantaRenActivity extends BaseActivity implements SeatListAdapter.OnSeatClickListener, RoomCallback,
        ChatInputDialog.InputListener, RoomMsgAdapter.RoomMsgListener {
    /**
     * Log tag; ResultHandler also uses it for payment logs.
     */
    public static final String TAG = LantaRenActivity.class.getName();

    public ImageView closeBtn;

    public TextView printText;

    public ImageView emojiBtn;

    public EnterLantaRenInfo enterRoomInfo;
    public LantaRenModel lantaRenModel;
    public HostHomeModel hostHomeModel;

    /**
     * Seeded at construction, then overwritten by the launch intent in initData and re-read from
     * LantaRenManager whenever room info, admin status or the function panel changes.
     */
    public int identity = LantaRenManager.getInstance().getMyIdentity();
    public int roomRole;
    public int audioQuality;

    public MicHelper micPanelHelper;
    public String roomId;
    public boolean needRequest;
    public RoomBaseBinding binding;
    public LantaRenController lantaRenController;
    public String userId;
    public String userName;
    public RecyclerView seatRecycler;
    public RecyclerView messageRecycler;
    public View toolBarView;
    public BGMusicPanel audioEffectPanel;
    public ChatInputDialog inputDialog;
    public BgMusicFragment settingsDialog;
    public SeatListAdapter seatAdapter;
    public ChatFragment toolsDialog;
    public RoomGiftFragment emojiDialog;
    public GiftFragment giftDialog;
    public RoomManageFragment roomSettingsDialog;
    public RoomFunctionFragment functionDialog;
    public RoomMsgAdapter chatAdapter;
    public ArrayList<LantaRenSeatEntity> seatEntities;
    public ArrayList<LantaRenGiftListBean.LantaRenGiftBean> giftList;
    public ArrayList<LantaRenGiftListBean.PkgGiftBean> pkgGiftList = new ArrayList<>();
    /**
     * Spendable coin balance, passed to each new gift panel. It is updated by the wallet event bus
     * and by the one-shot gift list load.
     */
    public long coinAmount;
    /**
     * Last valid room info bound by bindRoomInfo. It is null until the first load, and the follow
     * and notice handlers check for that.
     */
    public LiveRoomInfo liveRoomInfo;
    /**
     * Tracks whether the notice popup is open, so each tap on the notice button toggles it.
     */
    public boolean noticeShowing = false;
    /**
     * Starts at 2 so the first bindRoomInfo can tell whether the seat mode changed. Mode 1 hides
     * the seat list button.
     */
    public int seatMode = 2;

    /**
     * If no room info or notice text is loaded yet, a toast is shown and the popup stays closed.
     * In that case noticeShowing stays false.
     */
    private void toggleNoticePopup(PopupWindow popWindow, TextView tvNotice, View v) {
        if (noticeShowing) {
            popWindow.dismiss();
            noticeShowing = false;
        } else {
            if (ObjectUtils.isEmpty(liveRoomInfo) || ObjectUtils.isEmpty(liveRoomInfo.getNoticeContent())) {
                ToastUtils2.showLongToast("暂无公告");
                return;
            }
            // Title and content go on separate lines of one text view.
            tvNotice.setText(liveRoomInfo.getNoticeTitle() + "\n" + liveRoomInfo.getNoticeContent());
            popWindow.showAsDropDown(v);
            noticeShowing = true;
        }
    }

    private void onEmojiClick(View view) {
        showInputDialogWindow();
    }

    private void onPrintClick(View view) {
        showInputDialogWindow();
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * Callback for the pay dialog. The int argument is ignored and the wallet is reloaded.
     */
    public static void releaseAudio(int width) {
        WalletManager.getInstance().loadWalletInfo();
    }

    /**
     * Handles the result of a payment started from the room: whatever the result, the wallet is
     * loaded again so the balance shown in the room is current.
     */
    public static final class ResultHandler {
        private ResultHandler() {
        }

        public static void handle(int result) {
            LogUtils.d(TAG, "pay result " + result);
            WalletManager.getInstance().loadWalletInfo();
        }
    }

    /**
     * The UI follows the requested direction (shouldFollow) only when the Boolean result reports
     * success. Colours and backgrounds must match the follow/unfollow branches in bindRoomInfo.
     */
    private void onFollowResult(boolean shouldFollow, Boolean isSucceed) {
        // A null or false result leaves both the UI and liveRoomInfo unchanged.
        if (!Boolean.TRUE.equals(isSucceed)) {
            return;
        }
        if (shouldFollow) {
            if (liveRoomInfo != null) {
                liveRoomInfo.setFollowStatus(1);
            }
            binding.tvFollow.setText("已关注");
            ToastUtils2.showLongToast("关注成功");
            binding.tvFollow.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvFollow.setBackgroundResource(com.lanrorex.bizlib.R.drawable.shape_c7c7c7_radius_13);
        } else {
            if (liveRoomInfo != null) {
                liveRoomInfo.setFollowStatus(0);
            }
            binding.tvFollow.setText("关注");
            ToastUtils2.showLongToast("取关成功");
            binding.tvFollow.setTextColor(ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_333333));
            binding.tvFollow.setBackgroundResource(com.lanrorex.bizlib.R.drawable.shape_yellow_jb_qian_radius_13);
        }
    }

    /**
     * On success the room gift list is refreshed and the gift panel hidden. On failure the
     * response code picks one of three paths: the pay code opens the recharge dialog, the gift
     * event code explains the required nobility rank, and any other code toasts the server
     * message. A null response does nothing.
     */
    private void onGiftSent(LantaRenGiftListBean.PkgGiftBean pkgGiftBean, ApiResponse apiResponse) {
        if (apiResponse != null) {
            if (apiResponse.isSucceed()) {
                // 礼物点击发送成功
                RoomGiftManager.getInstance().observeRoomGifts();
                FragmentUtils.hide(giftDialog);
            } else {
                if (PayManager.defaultCode == apiResponse.getCode()) {
                    PayBubbleDialog dialog = new PayBubbleDialog(this);
                    dialog.createDialog(positiveParams -> releaseAudio(positiveParams));
                    dialog.showDialog();
                } else if (RoomGiftManager.GIFT_EVENT_CODE == apiResponse.getCode()) {
                    String message = "";
                    // The HTML text is rendered with Html.fromHtml so the rank name shows in
                    // colour.
                    message = "该礼物需要贵族等级达到<font color='#FF9900''>" + pkgGiftBean.getNobilityName()
                            + "</font>才能赠送，快去升级爵位再来试试吧～";

                    MessageDialog messageDialog = new MessageDialog(this);
                    messageDialog.createView();
                    messageDialog.setTitle("提示");
                    messageDialog.setMessageSpanned(Html.fromHtml(message));

                    messageDialog.setFirstButtonColor(ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_666666));

                    messageDialog.setSecondButtonColor(ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_ff9900));
                    messageDialog.setSecondButton("开通爵位", new DebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            // Opens the noble centre at the rank the gift needs, then closes the
                            // prompt.
                            Navigator.openNobleCenter(
                                    new NobleBean(NobleBean.TYPE_LIVE_ROOM, pkgGiftBean.getNobilityId()));
                            messageDialog.dismiss();
                        }
                    });

                    messageDialog.setFirstButton("我知道了", null);
                    messageDialog.show();
                } else {
                    ToastUtils2.showShortToast(apiResponse.getMessage());
                }
            }
        }
    }

    /**
     * A null wallet keeps the previous coinAmount.
     */
    private void onWalletLoaded(MyWalletBean myWalletBean) {
        if (myWalletBean != null) {
            Log.d(TAG, "myWalletBean . getCoinAmountActive = " + myWalletBean.getCoinAmountActive());
            coinAmount = myWalletBean.getCoinAmountActive();
        }
    }

    /**
     * Replaces both lists with the ones from the sticky gift event. The lists are held, not
     * copied, so later changes to the bean show up here.
     */
    private void onGiftListLoaded(LantaRenGiftListBean lantaRenGiftListBean) {
        pkgGiftList = lantaRenGiftListBean.pkgGiftList;
        giftList = lantaRenGiftListBean.giftList;
    }

    /**
     * A null room info is treated as fatal: the activity leaves the room and finishes.
     */
    private void onRoomInfoLoaded(LiveRoomInfo roomInfo) {
        if (roomInfo != null) {
            bindRoomInfo(roomInfo, true);
        } else {
            leaveRoom();
        }
    }

    private void onSettingsClick(View view) {
        showFunctionDialog();
    }

    private void onGiftClick(View view) {
        showGiftPanel(-1);
    }

    private void onToolsClick(View view) {
        showToolsDialog();
    }

    /**
     * The emoji panel is created once and reused. Picking an emoji sends a "demoji" room message
     * whose JSON carries the sender id, name and emoji image. Receivers, including this activity
     * through onUserKicked, show it as a bubble on the sender's seat.
     */
    private void showEmojiPanel(View view) {
        if (emojiDialog == null) {
            emojiDialog = new RoomGiftFragment();
            emojiDialog.setListener(new EmojiPanelFactory.OnEmojiClickListener() {
                @Override
                public void onEmojiClick(int position, EmojiBean emojiBean) {
                    RoomBaseCustomMsg customMsg = new RoomBaseCustomMsg();
                    customMsg.oid = userId;
                    customMsg.oname = userName;
                    customMsg.url = emojiBean.icon2;
                    String json = customMsg.toJson();
                    LantaRenManager.getInstance().joinRoom("demoji", json, true, null);
                }
            });
        }
        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), emojiDialog, R.id.fl_voice_dialog);
    }

    /**
     * Shows the change as a plain chat line (item type 0) attributed to that user.
     */
    @Override
    public void onUserInfoChanged(String message, UserInfo userInfo) {
        RoomMsgItem item = new RoomMsgItem();
        item.userId = userInfo.userId;
        item.nickname = userInfo.userName;
        item.content = message;
        item.itemType = 0;
        sendLocalMessage(item);
    }

    @Override
    public String getPageNameInternal() {
        return "语音聊天室";
    }

    /**
     * Posts the minimize event before finishing. It does not call exitRoom, so LantaRenManager
     * stays in the room, and a later enterLantaRen for the same id takes the refreshRoomState
     * path.
     */
    public final void minimizeRoom() {
        LiveEventBus.get("CHAT_ROOM_MINIMIZE").post(Boolean.TRUE);
        finish();
    }

    /**
     * The gift button animation replays forever: when it finishes, it rewinds to frame 0 and
     * starts again after a delay.
     */
    public final void initSvga() {
        SVGAImageView giftImageView = binding.sendGiftIv;

        giftImageView.setScaleX(1.2f);
        giftImageView.setScaleY(1.2f);

        giftImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                giftImageView.stepToFrame(0, false);
                giftImageView.postDelayed(() -> {
                    giftImageView.startAnimation();
                }, 2000); // 延迟2秒后重新播放
            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        ImageLoader.loadSvga(giftImageView, "svga/svga_gift.svga");
    }

    /**
     * Scrolls to the last item after redrawing. With an empty list the target position is -1.
     */
    public final void refreshMessages() {
        chatAdapter.notifyDataSetChanged();
        messageRecycler.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Applies a timed room snapshot in three steps. First, the popularity (rh) and online count
     * (ro) are written into liveRoomInfo and the header is refreshed. Second, the top contributors
     * are resolved to avatars. Third, each seat's heat is set from the snapshot. The snapshot is
     * also cached in LantaRenManager so refreshRoomState can apply it again.
     */
    public void updateRoomTimedInfo(RoomTimedInfoBean timedInfo) {
        if (timedInfo == null) {
            return;
        }
        if (liveRoomInfo != null) {
            liveRoomInfo.setPopularity(timedInfo.getRh() + "");
            liveRoomInfo.setLiveRoomOnlineUserNum(timedInfo.getRo() + "");
            refreshRoomInfo(liveRoomInfo);

            LantaRenManager.getInstance().setTimedInfo(timedInfo);
        }
        List<RoomTimedInfoBean.RoomTimedItem> items = timedInfo.getRt();
        if (ObjectUtils.isNotEmpty(items)) {
            List<String> userIds = new ArrayList<>();
            for (RoomTimedInfoBean.RoomTimedItem item : items) {
                userIds.add(item.getUid());
            }
            LantaRenManager.getInstance().getUserInfoList(userIds, new UserListCallback() {
                @Override
                public void onUserListResult(int code, String message, List<UserInfo> users) {
                    // The user lookup is asynchronous, so the activity may be gone when it
                    // returns.
                    if(LantaRenActivity.this.isDestroyed()){
                         return;
                    }
                    Map<String, UserInfo> userMap = new HashMap<>();
                    for (UserInfo userInfo : users) {
                        userMap.put(userInfo.userId, userInfo);
                    }
                    // The contribution row is redrawn only when every requested user came back.
                    // For example, with 3 items and 2 users returned, the old row stays as it is.
                    if (ObjectUtils.isNotEmpty(users) && users.size() == items.size()) {
                        // 刷新贡献榜
                        binding.llContribution.removeAllViews();
                        // At most the first three items are drawn, with the gold, blue and pink
                        // badges in that order. Any items after the third are ignored.
                        int size = items.size();

                        UserInfo userInfo;
                        String userAvatar = "";
                        if (size > 0) {
                            // 贡献值第一的
                            userInfo = userMap.get(items.get(0).getUid());
                            userAvatar = userInfo != null ? userInfo.userAvatar : "";

                            addContributionView(
                                    CallActivityMonitor.formatCount(items.get(0).getH()),
                                    userAvatar,
                                    R.drawable.icon_contribution_1,
                                    R.drawable.shape_fe9101_radius_4);
                        }
                        if (items.size() > 1) {
                            // 贡献值第二的
                            userInfo = userMap.get(items.get(1).getUid());
                            userAvatar = userInfo != null ? userInfo.userAvatar : "";
                            addContributionView(
                                    CallActivityMonitor.formatCount(items.get(1).getH()),
                                    userAvatar,
                                    R.drawable.icon_contribution_2,
                                    R.drawable.shape_3b81f9_radius_4);
                        }
                        if (items.size() > 2) {
                            // 贡献值第三的
                            userInfo = userMap.get(items.get(2).getUid());
                            userAvatar = userInfo != null ? userInfo.userAvatar : "";
                            addContributionView(
                                    CallActivityMonitor.formatCount(items.get(2).getH()),
                                    userAvatar,
                                    R.drawable.icon_contribution_3,
                                    R.drawable.shape_ff4a71_radius_4);
                        }
                    }
                }
            });
        }
        // Seats with no matching item are reset to 0 heat, so a user who leaves the ranking does
        // not keep a stale value.
        if (ObjectUtils.isNotEmpty(seatEntities)) {
            // 更新每个麦位的贡献值信息
            for (LantaRenSeatEntity seat : seatEntities) {

                RoomTimedInfoBean.RoomTimedItem statusItem = timedInfo.findStatusItemForMai(seat.userId);
                if (statusItem != null) {
                    seat.heat = statusItem.getH();
                } else {
                    seat.setHeat(0L);
                }
            }
            seatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新表情可见性
     */
    public void updateEmojiVisibility() {
        // The seat emoji button is only offered while the current user holds a seat.
        if (LantaRenManager.getInstance().isSelfOnSeat()) {
            binding.imgSeatEmoji.setVisibility(View.VISIBLE);
        } else {
            binding.imgSeatEmoji.setVisibility(View.GONE);
        }
    }

    /**
     * Each call observes a new LiveData from the model. onFollowResult applies the UI change only
     * if the request succeeds.
     */
    public final void requestFollow(boolean shouldFollow) {
        LiveData<Boolean> liveData;
        if (shouldFollow) {
            liveData = lantaRenModel.roomFansAdd(roomId);
        } else {
            liveData = lantaRenModel.roomFansCancel(roomId);
        }
        liveData.observe(this, apiResponse -> onFollowResult(shouldFollow, apiResponse));
    }

    /**
     * An empty string sends nothing. The text goes out as a "msgNormal" room message, and the
     * callback turns two rejection codes into toasts: 10016 for content that breaks the rules and
     * 10017 for a muted sender.
     */
    public final void sendChatMessage(String message) {
        if (message.length() == 0) {
            return;
        }
        RoomMsgItem item = new RoomMsgItem();
        item.nickname = AccountManager.getInstance().getAccountInfo().getNickName();
        UserInfo userInfo = new UserInfo();
        userInfo.userName = AccountManager.getInstance().getAccountInfo().getNickName();
        userInfo.userAvatar = AccountManager.getInstance().getAccountInfo().getAvatar();
        userInfo.userDetail = AccountManager.getInstance().getUserDetail();
        item.member = userInfo;
        item.content = message;
        item.userId = userId;
        item.itemType = 0;
        LantaRenManager.getInstance().joinRoom("msgNormal", message, true, (code, desc) -> {
            if (code == 10016) {
                ToastUtils.showShort("你发送的信息存在违规内容");
            } else if (code == 10017) {
                ToastUtils.showShort("您已被禁言");
            }
        });
    }

    /**
     * Announces this user's arrival to the room with an "enterRoom" message and an empty body.
     */
    public final void enterRoom() {
        LantaRenManager.getInstance().joinRoom("enterRoom", "", true, null);
    }

    /**
     * Tapping one's own seat leaves it; tapping an open, empty seat takes it. The backend decides,
     * and the seats come back through the room's seat attributes.
     */
    @Override
    public void onSeatClick(int position) {
        // Seats that are used by someone else, or closed, ignore the tap.
        LantaRenSeatEntity seat = seatEntities.get(position);
        if (seat.isUsed && ObjectUtils.equals(seat.userId, userId)) {
            LantaRenManager.getInstance().leaveSeat(mapIndex(position), null);
        } else if (!seat.isUsed && !seat.isClose) {
            LantaRenManager.getInstance().pickUpSeat(mapIndex(position), null);
        }
    }

    /**
     * Adapter positions and seat indexes are the same, so the position is returned as is.
     */
    public int mapIndex(int pos) {
        return pos;
    }

    /**
     * The pkgGiftBean goes only to the result handler, which uses its nobility name and id when
     * the server answers with the gift event code.
     */
    public final void sendGift(String roomId, String uid, int coinType, String giftId, int num,
            LantaRenGiftListBean.PkgGiftBean pkgGiftBean) {
        lantaRenModel.roomSendGift(roomId, uid, coinType, giftId, num).observe(this,
                apiResponse -> onGiftSent(pkgGiftBean, apiResponse));
    }

    @Override
    public void onInviteReceived(String inviterId, String roomId) {

    }

    /**
     * If LantaRenManager is still in this room (for example after minimizeRoom), only local state
     * is rebuilt. Otherwise room info is requested and the room is joined. A join code of 0 means
     * success: the audio quality is applied, the arrival message is sent and timed info is loaded.
     * Any other code shows a toast and closes the screen.
     */
    public void enterLantaRen() {
        if (LantaRenManager.getInstance().isInRoom() && LantaRenManager.getInstance().isCurrentRoom(roomId)) {
            refreshRoomState();
        } else {
            loadRoomInfo();
            LantaRenManager.getInstance().enterRoom(roomId, new ResultCallback() {
                @Override
                public void onResult(int code, String message) {
                    if (code == 0) {
                        LantaRenManager.getInstance().setAudioQuality(audioQuality);
                        enterRoom();
                        lantaRenModel.getLiveRoomTimedInfo(roomId).observe(LantaRenActivity.this, timedInfo -> updateRoomTimedInfo(timedInfo));
                    } else {
                        LogUtils.e(TAG, "进房失败[" + code + "]:" + message);
                        ToastUtils.showShort("进房失败");
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Inflates one contributor badge with an avatar, a rank frame and a formatted count, and
     * appends it to the contribution row with a 6dp gap on its right.
     */
    public void addContributionView(String num, String url, int img, int cardImg) {
        View contributionView = View.inflate(this, R.layout.view_contribution_pic, null);
        Glide.with(contributionView.findViewById(R.id.img_contribution_first)).load(url)
                .into(((ImageView) contributionView.findViewById(R.id.img_contribution_first)));
        contributionView.findViewById(R.id.img_contribution_wall).setBackgroundResource(img);
        TextView numView = contributionView.findViewById(R.id.tv_contribution_first);

        numView.setText(num);
        numView.setBackgroundResource(cardImg);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, SizeUtils.dp2px(6), 0);
        contributionView.setLayoutParams(layoutParams);
        binding.llContribution.addView(contributionView);
    }

    @Override
    public void onRoomClosed(String roomId, String reason) {

    }

    /**
     * Unlike minimizeRoom, this leaves the room in LantaRenManager first. The screen finishes
     * whatever result code comes back.
     */
    public final void leaveRoom() {
        LantaRenManager.getInstance().exitRoom(new ResultCallback() {
            @Override
            public void onResult(int code, String message) {
                finish();
            }
        });
    }

    /**
     * Passes false so only header fields change. The seat map is not pushed to LantaRenManager.
     */
    public final void refreshRoomInfo(LiveRoomInfo roomInfo) {
        bindRoomInfo(roomInfo, false);
    }

    @Override
    public void onSeatClose(int index, boolean isClose) {

    }

    /**
     * 监听各种数据变化
     */
    public final void observeData() {
        // observeSticky delivers the last posted wallet and gift list at once, so values loaded
        // before this screen opened are applied immediately.
        WalletManager.getInstance().getWalletEventBus().observeSticky(this,
                myWalletBean -> onWalletLoaded(myWalletBean));

        RoomGiftManager.getInstance().getRoomGiftEvents().observeSticky(this,
                lantaRenGiftListBean -> onGiftListLoaded(lantaRenGiftListBean));

        // 只接收一次，收到后移除观察者
        RoomGiftManager.getInstance().getOrLoadRoomGifts().observeForever(new Observer<LantaRenGiftListBean>() {
            @Override
            public void onChanged(LantaRenGiftListBean lantaRenGiftListBean) {
                giftList = lantaRenGiftListBean.getList();
                pkgGiftList = lantaRenGiftListBean.getPkgGiftList();
                coinAmount = WalletManager.getInstance().getWalletOrDefault().getCoinAmountActive();
                RoomGiftManager.getInstance().getOrLoadRoomGifts().removeObserver(this);
            }
        });
    }

    /**
     * Null or invalid room info is ignored, so the header keeps its last values. When
     * onlySeatEntity is true, the seat map is also pushed to LantaRenManager, which leads back to
     * onSeatsUpdated.
     */
    public final void bindRoomInfo(LiveRoomInfo roomInfo, boolean onlySeatEntity) {
        if (roomInfo == null || !roomInfo.isValid()) {
            return;
        }

        this.liveRoomInfo = roomInfo;
        binding.tvRoomId.setText("ID: " + liveRoomInfo.getId());
        int oldSeatMode = this.seatMode;
        // The old mode is kept so a mode change can be detected below.
        this.seatMode = liveRoomInfo.getSeatMode();

        LantaRenManager.getInstance().setRoomInfo(liveRoomInfo);
        binding.tvRoomName.setText(liveRoomInfo.getRoomName());
        // Popularity is stored as a string and must parse as a long before formatting.
        binding.tvPopularity.setText(CallActivityMonitor.formatCount(Long.parseLong(liveRoomInfo.getPopularity())));
        binding.tvOnlineNum.setText(liveRoomInfo.getLiveRoomOnlineUserNum());
        identity = LantaRenManager.getInstance().getMyIdentity();
        if (liveRoomInfo.getFollowStatus()) {
            binding.tvFollow.setText("已关注");
            binding.tvFollow.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvFollow.setBackgroundResource(com.lanrorex.bizlib.R.drawable.shape_c7c7c7_radius_13);
        } else {
            binding.tvFollow.setText("关注");
            binding.tvFollow.setTextColor(ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_333333));
            binding.tvFollow.setBackgroundResource(com.lanrorex.bizlib.R.drawable.shape_yellow_jb_qian_radius_13);
        }
        binding.imgSeatList.setVisibility(seatMode == 1 ? View.GONE : View.VISIBLE);

        // When the seat mode changes, the cached user list is cleared. If the seat list panel is
        // open, it is popped, because its contents belong to the old mode.
        if (roomInfo.getSeatMode() != oldSeatMode) {
            LantaRenManager.getInstance().setUserList(null);
            if (seatListDialog != null && seatListDialog.isVisible()) {
                FragmentUtils.popTo(getSupportFragmentManager(), SeatModeFragment.class, true, true);
            }
        }
        if (onlySeatEntity && roomInfo.getSeatInfo() != null) {
            LantaRenManager.getInstance().updateSeatInfo(roomInfo.getSeatInfo().getMap());
        }
    }

    @Override
    public void onMessageReceived(String type, String data) {

    }

    /**
     * Matches by account uid, not the userId field. It returns null when the user holds no seat or
     * the seat list is not built yet.
     */
    public LantaRenSeatEntity findSelfSeat() {
        if (ObjectUtils.isNotEmpty(seatEntities)) {
            for (LantaRenSeatEntity seatEntity : seatEntities) {
                if (ObjectUtils.equals(seatEntity.userId, AccountManager.getInstance().getUid())) {
                    return seatEntity;
                }
            }
        }
        return null;
    }

    /**
     * Opens the blind box lottery for this room.
     */
    public void showRoomShareDialog() {
        BlindBoxLotteryDialog blindBoxLotteryDialog = new BlindBoxLotteryDialog(this);
        blindBoxLotteryDialog.setup(roomId);
        blindBoxLotteryDialog.showDialog();
    }

    /**
     * Seat index 0 is named as the host seat and index 8 as the boss seat; other seats use their
     * number. The notice is added as a local system line of type 7.
     */
    @Override
    public void onMuteChanged(int index, boolean muted) {
        String message = "";
        if (muted) {
            if (index == 0) {
                message = "主持位被禁音";
            } else if (index == 8) {
                message = "老板位被禁音";
            } else {
                message = index + "号位被禁音";
            }
        } else {
            if (index == 0) {
                message = "主持位解除禁音";
            } else if (index == 8) {
                message = "老板位解除禁音";
            } else {
                message = index + "号位解除禁音";
            }
        }
        sendSystemMessage(message, 7);

        if (seatEntities != null) {
            // indexOf(null) gives -1 when the user has no seat, so the function panel is only
            // refreshed when the user's own seat changed.
            int i = seatEntities.indexOf(findSelfSeat());
            if (i == index && functionDialog != null) {
                functionDialog.refreshFunctions();
            }
        }
    }

    public final void loadRoomInfo() {
        // Each call observes a new LiveData. A null result ends the session through
        // onRoomInfoLoaded.
        LiveData<LiveRoomInfo> roomInfoLiveData = lantaRenModel.getLiveRoomInfo(roomId);
        roomInfoLiveData.observe(this, roomInfo -> onRoomInfoLoaded(roomInfo));
    }

    /**
     * Vehicle animations are skipped when there is no picture or the screen is not resumed.
     */
    public void playVehicleEffect(String showPicture) {
        if(TextUtils.isEmpty(showPicture)){
            return;
        }
        if(!this.resumed){
            return;
        }

        GiftAnimator.getInstance().play(showPicture,binding.giftAnimLayout);
    }

    @Override
    public void onKicked(String userId) {

    }

    public void loadUserInfo(String uid, String nickname, int seatPosition) {
        LiveData<ApiResponse<UserIndexDetailsBean>> apiResponseLiveData = hostHomeModel.getUserInfoByUid(uid);
        // This is a one-shot observer: it removes itself on the first value, so a later repost
        // does not reopen the card. The loading indicator is dismissed whether or not the request
        // succeeded.
        apiResponseLiveData.observe(this, new Observer<ApiResponse<UserIndexDetailsBean>>() {
            @Override
            public void onChanged(ApiResponse<UserIndexDetailsBean> response) {
                apiResponseLiveData.removeObserver(this);
                dismissLoading();
                if (response != null && response.isSucceedWithData()) {
                    showUserCard(response.getData(), uid, nickname, seatPosition);
                }
            }
        });
    }

    public void showToolsDialog() {
        if (toolsDialog == null) {
            toolsDialog = new ChatFragment();
        }
        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), toolsDialog, R.id.fl_voice_dialog);
    }

    @Override
    public void onRoomJoined(String roomId, String roomName, String ownerId, String ownerName) {

    }

    /**
     * Closes the audio and function panels, which need a seat. Each matching fragment class is
     * popped along with everything above it. Any exception from the fragment walk is printed and
     * otherwise ignored, so leaving a seat never fails here.
     */
    public final void popDialogFragments() {
        try {
            List<FragmentUtils.FragmentNode> fragments = FragmentUtils.getAllFragments(getSupportFragmentManager());
            if (ObjectUtils.isNotEmpty(fragments)) {
                List<Class<?>> dialogClazzList = new ArrayList<>();
                dialogClazzList.add(BgMusicFragment.class);
                dialogClazzList.add(AudioEffectFragment.class);
                dialogClazzList.add(RoomFunctionFragment.class);
                dialogClazzList.add(EarphoneMonitorFragment.class);
                for (FragmentUtils.FragmentNode fragmentNode : fragments) {
                    Class<? extends androidx.fragment.app.Fragment> cls = fragmentNode.getFragment().getClass();
                    if (dialogClazzList.contains(cls)) {
                        FragmentUtils.popTo(getSupportFragmentManager(), cls, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops the current panel first, so only the contribution panel is shown.
     */
    public void showMenuDialog() {
        FragmentUtils.pop(getSupportFragmentManager());
        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(),
                RoomContributionFragment.newInstance(),
                R.id.fl_voice_dialog);
    }

    /**
     * 初始化点击监听
     */
    public void initListeners() {
        // 设置按钮
        binding.imgMore.setOnClickListener(this::onSettingsClick);
        // 礼物按钮
        binding.imgGift.setOnClickListener(this::onGiftClick);

        binding.imgContribution.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showMenuDialog();
            }
        });

        // 工具按钮
        binding.imgTools.setOnClickListener(this::onToolsClick);
        binding.imgSeatEmoji.setOnClickListener(this::showEmojiPanel);

        ImageLoader.loadApngResource(binding.imgBlindBox, R.drawable.ic_blind_box_lottery, true, false);

        binding.imgBlindBox.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showRoomShareDialog();
            }
        });

        // The notice popup is built once and reused by the toggle. Tapping outside it or on its
        // body closes it.
        View noticeView = View.inflate(this, R.layout.layout_live_room_notice, null);
        TextView tvNotice = noticeView.findViewById(R.id.tv_notice);

        PopupWindow popWindow = new PopupWindow(noticeView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);

        binding.roomNotice.setOnClickListener(v -> {
            toggleNoticePopup(popWindow, tvNotice, v);
        });

        noticeView.setOnClickListener(v -> {
            popWindow.dismiss();
        });

        binding.llContribution.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showMenuDialog();
            }
        });

        binding.tvFollow.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                if (liveRoomInfo != null) {
                    // The request asks for the opposite of the current follow status.
                    requestFollow(!liveRoomInfo.getFollowStatus());
                } else {
                    ToastUtils2.showLongToast("未获取到房间信息");
                }

            }
        });

        IMSystemPushHandler.getInstance().getMsgBus().observe(this, new Observer<IMSysMsg>() {
            @Override
            public void onChanged(IMSysMsg imSysMsg) {
                // Only system messages of type 6 carry a gift notice to show as a banner.
                if (imSysMsg != null && imSysMsg.msgType == 6) {
                    showGiftNotice(imSysMsg.giftNoticeMessage);
                }
            }
        });

        binding.sendGiftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftPanel(-1);
            }
        });


        binding.imgSeatList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSeatListDialog();
            }
        });
    }

    /**
     * Rebuilds local state from LantaRenManager's cache, for when the room is still joined.
     * roomRole is 20 when the user is seated and 21 otherwise, the same values onSeatsUpdated
     * uses.
     */
    public final void refreshRoomState() {
        identity = LantaRenManager.getInstance().getMyIdentity();
        roomRole = LantaRenManager.getInstance().isSelfOnSeat() ? 20 : 21;
        bindRoomInfo(LantaRenManager.getInstance().getRoomInfo(), true);
        updateRoomTimedInfo(LantaRenManager.getInstance().getTimedInfo());
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Must run after initView, because it hands the manager's audio effect manager to
     * audioEffectPanel. Intent values override the identity field's initial value. Registering
     * this activity as the room listener comes before observeData and enterLantaRen, so room
     * callbacks reach this screen.
     */
    public void initData() {
        lantaRenModel = new ViewModelProvider(this).get(LantaRenModel.class);
        hostHomeModel = new ViewModelProvider(this).get(HostHomeModel.class);
        Intent intent = getIntent();
        needRequest = intent.getBooleanExtra("need_request", false);
        enterRoomInfo = (EnterLantaRenInfo) intent.getSerializableExtra("enter_voice_roominfo");

        userId = AccountManager.getInstance().getUid();
        if (enterRoomInfo != null) {
            roomId = enterRoomInfo.getRoomId();
            audioQuality = enterRoomInfo.getAudioQuality();
            identity = enterRoomInfo.getIdentity();
        }
        LantaRenManager.getInstance().getEngine();
        LantaRenManager.getInstance().setRoomListener(this);
        audioEffectPanel.setAudioEffectManager(LantaRenManager.getInstance().getAudioEffectManager());

        observeData();

        // A snapshot cached from an earlier visit is shown right away, before any new one arrives.
        RoomTimedInfoBean timedInfoBean = LantaRenManager.getInstance().getTimedInfo();
        if (timedInfoBean != null) {
            updateRoomTimedInfo(timedInfoBean);
        }
    }

    /**
     * Must run after binding is set in onCreate, because initSvga and the seat emoji button read
     * it. Creates the nine seat entities that onSeatsUpdated later fills by index.
     */
    public void initView() {
        setStatusBarLight(false);

        // 缓存header区域view：ToolBar
        ConstraintLayout toolBar = findViewById(R.id.toolbar);
        TextView roomNameView = findViewById(R.id.toolbar_title);
        Group toolGroup = findViewById(R.id.group_bottom_tool);

        // 缓存body区域view：麦位列表(SeatRecycler)、消息列表(MessageRecycler)
        seatRecycler = findViewById(R.id.rv_seat);
        messageRecycler = findViewById(R.id.rv_im_msg);

        toolBarView = findViewById(R.id.tool_bar_view);

        // 音效面板(AudioPanel)
        audioEffectPanel = findViewById(R.id.anchor_audio_panel);
        // 设置音效面板背景
        audioEffectPanel.setBackground(
                getResources().getDrawable(R.drawable.trtcvoiceroom_audio_effect_setting_bg_gradient));

        micPanelHelper = new MicHelper(this);

        lantaRenController = new LantaRenController();
        TextView roomNumber = ((TextView) findViewById(R.id.tv_room_id));

        closeBtn = (ImageView) findViewById(R.id.img_close);
        printText = (TextView) findViewById(R.id.tv_print);
        emojiBtn = (ImageView) findViewById(R.id.img_emoj);
        SVGAImageView giftImageView = findViewById(R.id.send_gift_iv);
        initSvga();
        emojiBtn.setOnClickListener(this::onEmojiClick);
        printText.setOnClickListener(this::onPrintClick);
        audioEffectPanel.setOnAudioEffectPanelHideListener(new BGMusicPanel.OnAudioEffectPanelHideListener() {
            @Override
            public void onHide() {
                LantaRenActivity.this.audioEffectPanel.setVisibility(View.GONE);
                LantaRenActivity.this.audioEffectPanel.reset();
            }
        });

        // A four-column grid whose first item spans the full width. With nine seats, seat 0 sits
        // alone on the first row and seats 1 to 8 fill two rows of four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                }
                return 1;
            }
        });

        inputDialog = new ChatInputDialog(this, R.style.TRTCLantaRenInputDialog);
        inputDialog.setListener(this);

        closeBtn.setOnClickListener(this::onCloseClick);
        // A long press on close opens the host menu with report, exit and minimize actions.
        closeBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showHostMenu();
                return true;
            }
        });
        // The adapter wraps the manager's message history, so messages added through
        // LantaRenManager.addMessage show up after a notifyDataSetChanged.
        chatAdapter = new RoomMsgAdapter(LantaRenManager.getInstance().getMessageHistory());
        chatAdapter.setListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        messageRecycler.setLayoutManager(mLayoutManager);
        // Stacking from the end keeps the newest messages at the bottom when the list is short.
        mLayoutManager.setStackFromEnd(true);
        messageRecycler.setAdapter(chatAdapter);

        seatEntities = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            LantaRenSeatEntity seatEntity = new LantaRenSeatEntity();
            seatEntities.add(seatEntity);
        }

        seatAdapter = new SeatListAdapter(this, seatEntities, this);
        seatAdapter.setHasStableIds(true);
        seatRecycler.setLayoutManager(gridLayoutManager);
        seatRecycler.setAdapter(seatAdapter);
        seatRecycler.setHasFixedSize(true);
        // 没有历史消息时添加房间公告
        if (!ObjectUtils.isEmpty(AppConfigProvider.getInstance().getConfig().getRoomNotice())
                && ObjectUtils.isEmpty(LantaRenManager.getInstance().getMessageHistory())) {
            // The configured room notice is added as a local type 5 message, and only when there
            // is no history, so returning to a joined room does not add it twice.
            addLocalMessage(AppConfigProvider.getInstance().getConfig().getRoomNotice(), "", 5);
        }
        binding.imgSeatEmoji.setVisibility(View.GONE);
    }


    public SeatModeFragment seatListDialog;

    public boolean isModeOne() {
        return identity == 1;
    }

    /**
     * Shows the emoji on the sender's seat. Nothing happens if the sender holds no seat or the
     * seat's view is not bound (for example, scrolled off).
     */
    public void showSeatBubble(@NonNull final RoomMsgItem msgItem) {
        int position = LantaRenManager.getInstance().findSeatIndexOfUser(msgItem.userId);
        if (position >= 0) {
            SeatListAdapter.SeatViewHolder viewHolder =
                    (SeatListAdapter.SeatViewHolder) seatRecycler.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                viewHolder.loadEmoji(msgItem.content);
            }
        }
    }

    @Override
    public void onSendMessage(String message) {
        sendChatMessage(message);
    }

    public boolean isModeTwo() {
        return identity == 2;
    }

    /**
     * Entry effects are dropped while the screen is not resumed.
     */
    public void showEntryEffect(EntryEffectsNotifyBean notifyBean) {
        if (notifyBean == null) {
            return;
        }
        if (!this.resumed) {
            return;
        }
        binding.entryEffectsView.showEffect(notifyBean);
    }

    /**
     * A level of 40 or more marks the seat as talking. Only that seat's view is refreshed, and
     * only when the talking state flips. For example, a level going from 35 to 50 turns the wave
     * on, while 50 to 60 changes nothing on screen.
     */
    @Override
    public void onSeatChanged(String userId, int level) {
        if (ObjectUtils.isNotEmpty(seatEntities) && seatAdapter != null) {
            for (int i = 0; i < seatEntities.size(); i++) {
                LantaRenSeatEntity seatEntity = seatEntities.get(i);
                if (ObjectUtils.equals(seatEntity.userId, userId)) {
                    boolean oldSpeaking = seatEntity.isTalk;
                    seatEntity.isTalk = level >= 40;
                    boolean speaking = seatEntity.isTalk;
                    if (speaking != oldSpeaking) {
                        SeatListAdapter.SeatViewHolder holder =
                                (SeatListAdapter.SeatViewHolder) seatRecycler.findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            holder.setWaveActive(seatEntity.isShowWave());
                        }
                    }
                    break;
                }
            }
        }
    }

    public boolean isModeThree() {
        return identity == 3;
    }

    /**
     * Builds a new panel each time from the current gift lists, balance and seats. seatNo is -1
     * from the toolbar buttons, and from a user card it is the user's seat index.
     */
    public void showGiftPanel(int seatNo) {
        giftDialog = GiftFragment.newInstance(giftList, coinAmount, seatEntities, pkgGiftList, seatNo);
        giftDialog.setListener(new GiftPanelCallback(this));

        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), giftDialog, R.id.fl_voice_dialog);
    }

    @Override
    public void onUserJoined(UserInfo userInfo) {
        RoomUtils.applySeatUser(this, userInfo);
    }

    public final void sendLocalMessage(RoomMsgItem item) {
        LantaRenManager.getInstance().addMessage(item);
        refreshMessages();
    }

    @Override
    public void onSeatTaken(int index, UserInfo userInfo) {
        // Reacts only when the seat was taken by the current user.
        if (ObjectUtils.equals(userInfo.userId, AccountManager.getInstance().getUid())) {
            ActivityResultHandler.dispatch(null);
        }
    }

    /**
     * Stretches the input dialog to the display width and opens it from the bottom with the
     * keyboard shown.
     */
    public final void showInputDialogWindow() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = inputDialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        inputDialog.getWindow().setAttributes(attributes);
        inputDialog.setCancelable(true);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.getWindow().setWindowAnimations(R.style.dialogFromBottomAnim);
        inputDialog.show();
    }

    /**
     * Closing the room's dialog finishes the activity.
     */
    @Override
    public void onDismiss() {
        finish();
    }

    /**
     * Local only: the line is added to the shared history, with no sender name, but is not sent to
     * the room.
     */
    public void sendSystemMessage(String message, int code) {
        addLocalMessage(message, "", code);
    }

    /**
     * Back is handled in order: a fragment may handle it itself, then the back stack is popped,
     * and only then is the room minimized. Back never leaves the room.
     */
    @Override
    public void onBackPressed() {
        if (FragmentUtils.dispatchBackPress(getSupportFragmentManager())) {
            // handled
            return;
        }
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }
        minimizeRoom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole room session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.trtcvoiceroom_activity_main);

        // Clears leftover gift animations before any are queued on this screen.
        GiftAnimator.getInstance().clear();

        // The order matters. Views come first because initData uses audioEffectPanel. Data comes
        // before listeners, and the room is entered last because it needs roomId from initData and
        // the adapters from initView.
        initView();
        initData();
        initListeners();
        enterLantaRen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioEffectPanel != null) {
            audioEffectPanel.release();
            audioEffectPanel = null;
        }
        // The listener is cleared only if it is still this instance, so a newer room screen that
        // has registered itself keeps receiving callbacks.
        if (LantaRenManager.getInstance().roomListener == this) {
            LantaRenManager.getInstance().clearRoomListener();
        }
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Queued gift and popup effects are dropped whenever the screen resumes or stops, so
        // effects from the background are never replayed.
        GiftAnimator.getInstance().clear();
        PopupEffectManager.getInstance().clear();

    }


    @Override
    public void onStop() {
        super.onStop();
        GiftAnimator.getInstance().clear();
        PopupEffectManager.getInstance().clear();

    }

    @Override
    public void onWelcomeClick(RoomMsgItem item) {
        RoomMsgItem itemIm = new RoomMsgItem();
        itemIm.content = "@" + item.nickname + "  欢迎~";
        itemIm.userId = userId;
        itemIm.itemType = 4;
        itemIm.nickname = AccountManager.getInstance().getAccountInfo().getNickName();
        UserInfo userInfo = new UserInfo();
        userInfo.userName = AccountManager.getInstance().getAccountInfo().getNickName();
        userInfo.userAvatar = AccountManager.getInstance().getAccountInfo().getAvatar();
        userInfo.userDetail = AccountManager.getInstance().getUserDetail();
        itemIm.member = userInfo;
        LantaRenManager.getInstance().joinRoom("welcome", itemIm.content, true, (code, desc) -> {
        });
    }

    /**
     * The code parameter becomes the item type that picks the row layout. For example,
     * sendSystemMessage uses 7 and the initial notice uses 5.
     */
    public void addLocalMessage(String content, String nickname, int code) {
        RoomMsgItem item = new RoomMsgItem();
        item.itemType = code;
        item.content = content;
        item.nickname = nickname;
        LantaRenManager.getInstance().addMessage(item);
        chatAdapter.notifyDataSetChanged();
        messageRecycler.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Tapping the banner opens the room named in the bean, if it names one.
     */
    public void showOpenMemberWelcome(OpenMemberBean openMemberBean) {
        PopupEffectManager.getInstance().showOpenMember(openMemberBean, binding.openMemberLayout, view -> {
            String roomId = openMemberBean.openRoomId;
            if (!TextUtils.isEmpty(roomId)) {
                Navigator.observeLantaRen(new EnterLantaRenInfo(roomId));
            }
        });
    }

    @Override
    public void onUserLeft(UserInfo userInfo) {

    }

    /**
     * Tapping the banner opens the room the gift was sent in, if one is given.
     */
    public void showGiftNotice(GiftNotifyBean data) {
        PopupEffectManager.getInstance().showGiftNotice(data, binding.giftNoticeLayout, view -> {
            String roomId = data.roomId;
            if (!TextUtils.isEmpty(roomId)) {
                Navigator.observeLantaRen(new EnterLantaRenInfo(roomId));
            }
        });
    }

    @Override
    public void onSeatLeft(int index, UserInfo userInfo) {
        // When the current user leaves a seat, panels that need a seat are closed.
        if (ObjectUtils.equals(userInfo.userId, AccountManager.getInstance().getUid())) {
            popDialogFragments();
        }
    }

    /**
     * Pops the current panel and builds a new function panel from the latest identity and
     * roomRole. Every option except the mic toggle (type 7) pops the function panel before opening
     * its own screen.
     */
    public void showFunctionDialog() {
        FragmentUtils.pop(getSupportFragmentManager());
        identity = LantaRenManager.getInstance().getMyIdentity();
        functionDialog = RoomFunctionFragment.newInstance(identity, roomRole);
        functionDialog.setListener(new RoomFunctionFragment.FunctionClickListener() {
            @Override
            public void onFunctionClick(RoomFunctionBean bean) {
                switch (bean.getType()) {
                    case 2:
                        FragmentUtils.pop(getSupportFragmentManager());
                        Navigator.openRoomSetting(liveRoomInfo);
                        break;
                    case 3:
                        FragmentUtils.pop(getSupportFragmentManager());
                        showRoomSettings();
                        break;
                    case 4:
                        FragmentUtils.pop(getSupportFragmentManager());
                        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), new EarphoneMonitorFragment(),
                                R.id.fl_voice_dialog);
                        break;
                    case 5:
                        FragmentUtils.pop(getSupportFragmentManager());
                        if (settingsDialog == null) {
                            settingsDialog = new BgMusicFragment();
                        }
                        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), settingsDialog,
                                R.id.fl_voice_dialog);
                        break;
                    case 6:
                        FragmentUtils.pop(getSupportFragmentManager());
                        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), new AudioEffectFragment(),
                                R.id.fl_voice_dialog);
                        break;
                    case 7:
                        if (LantaRenManager.getInstance().isSelfOnSeat()) {
                            LantaRenSeatEntity seatEntity = findSelfSeat();
                            String msg;
                            if (seatEntity != null && !seatEntity.isMuted()) {
                                // The engine-ready flag is read as the mic's current state and
                                // inverted. A seat muted by others keeps the mic untouched and
                                // shows a toast instead.
                                boolean isOpen = LantaRenManager.getInstance().isEngineReady();
                                LantaRenManager.getInstance().setMicOn(!isOpen, true);
                                msg = isOpen ? "您已静音" : "您已取消静音";
                            } else {
                                msg = "您已被禁音";
                            }
                            ToastUtils2.showShortToast(msg);
                        }
                        break;
                    case 8:
                        FragmentUtils.pop(getSupportFragmentManager());
                        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), ShareDialogFragment.newInstance(liveRoomInfo), R.id.fl_voice_dialog);
                        break;
                }
            }
        });
        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), functionDialog, R.id.fl_voice_dialog);
    }

    /**
     * Mode 1 is passed only when identity is 1, and 0 for every other identity.
     */
    public void showRoomSettings() {
        int mode = isModeOne() ? 1 : 0;
        roomSettingsDialog = RoomManageFragment.newInstance(mode, roomId);
        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), roomSettingsDialog, R.id.fl_voice_dialog);
    }

    /**
     * Copies the seat list into the local seat entities by index, so seatList must not have more
     * entries than the nine entities. Status 0 is open and empty, 1 is closed, and 2 is taken.
     * Other status values leave both flags as they were. roomRole is recomputed: 20 if the current
     * user appears in the list, otherwise 21.
     */
    @Override
    public void onSeatsUpdated(List<SeatInfo> seatList) {
        List<String> uIdList = new ArrayList<>();
        roomRole = 21;
        for (int i = 0; i < seatList.size(); i++) {
            SeatInfo seatInfo = seatList.get(i);
            if (ObjectUtils.equals(seatInfo.userId, userId)) {
                roomRole = 20;
            }
            LantaRenSeatEntity seatEntity = seatEntities.get(i);
            // Only users new to a seat are looked up. For example, if seat 3 keeps the same user,
            // that user's profile is not fetched again.
            if (ObjectUtils.isNotEmpty(seatInfo.userId) && !seatInfo.userId.equals(seatEntity.userId)) {
                uIdList.add(seatInfo.userId);
            }
            seatEntity.userId = seatInfo.userId;
            switch (seatInfo.status) {
                case 0:
                    seatEntity.isClose = false;
                    seatEntity.isUsed = false;
                    break;
                case 1:
                    seatEntity.isClose = true;
                    seatEntity.isUsed = false;
                    break;
                case 2:
                    seatEntity.isClose = false;
                    seatEntity.isUsed = true;
                    break;
                default:
                    break;
            }
            seatEntity.isMute = seatInfo.mute;
            seatEntity.micro = seatInfo.micro;
        }
        seatAdapter.notifyDataSetChanged();

        // Profiles return asynchronously. They are applied only if the seat still holds that user,
        // so seats reassigned during the lookup keep their newer occupant.
        LantaRenManager.getInstance().getUserInfoList(uIdList, new UserListCallback() {
            @Override
            public void onUserListResult(int code, String message, List<UserInfo> userList) {
                Map<String, UserInfo> userInfoMap = new HashMap<>();
                for (UserInfo userInfo : userList) {
                    userInfoMap.put(userInfo.userId, userInfo);
                }
                for (int i = 0; i < seatList.size(); i++) {
                    SeatInfo seatInfo = seatList.get(i);
                    UserInfo userInfo = userInfoMap.get(seatInfo.userId);
                    if (userInfo != null) {
                        LantaRenSeatEntity seatEntity = seatEntities.get(i);
                        if (ObjectUtils.equals(userInfo.userId, seatEntity.userId)) {
                            seatEntity.userName = userInfo.userName;
                            seatEntity.userAvatar = userInfo.userAvatar;
                            seatEntity.userDetail = userInfo.userDetail;
                        }
                    }
                }
                seatAdapter.notifyDataSetChanged();
            }
        });

        updateEmojiVisibility();
        // The seat list panel is updated only while the user is seated.
        if (seatListDialog != null && LantaRenManager.getInstance().isSelfOnSeat()) {
            seatListDialog.setUserList(LantaRenManager.getInstance().getUserList());
        }
    }

    public void showOnlineUsers(RoomOnlineBean data) {
        FragmentUtils.pop(getSupportFragmentManager());
        RoomUserListFragment userListFragment = RoomUserListFragment.newInstance(
                identity, roomId, 2, data);
        userListFragment.handleOperation(new RoomUserListFragment.RoomOperationCallback() {
        });
        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), userListFragment, R.id.fl_voice_dialog);
    }

    /**
     * Dispatches custom room messages by type. Types that break out of the switch also redraw the
     * chat list. Types that return, and any unknown type, skip that redraw.
     */
    @Override
    public void onUserKicked(String msgType, String data, UserInfo fromUser) {
        switch (msgType) {
            case "nobilityOpen":
                // 贵族开通
                OpenMemberBean openMemberBean = GsonUtils.fromJson(data, OpenMemberBean.class);
                showOpenMemberWelcome(openMemberBean);
                return;
            case "msgNormal":
            case "kickMember":
            case "unmuteMember":
            case "unBlackMember":
            case "blackMember":
            case "muteMember":
            case "welcome":
                break;
            case "demoji":
                RoomMsgItem item = new RoomMsgItem();
                item.userId = fromUser.userId;
                item.nickname = fromUser.userName;
                item.content = data;
                item.member = fromUser;
                // The data is JSON. The bubble shows the emoji image from url, not the raw text.
                RoomBaseCustomMsg roomBaseCustomMsg = GsonUtils.fromJson(data, RoomBaseCustomMsg.class);
                item.itemType = 6;
                item.content = roomBaseCustomMsg.url;
                String message = roomBaseCustomMsg.title;
                showSeatBubble(item);
                return;
            case "unSetAdmin":
            case "setAdmin":
                // Admin changes can alter this user's identity and what the seats show, so both
                // are refreshed.
                identity = LantaRenManager.getInstance().getMyIdentity();
                seatAdapter.notifyDataSetChanged();
                break;
            case "roomClose":
                // 房间关闭
                LantaRenManager.getInstance().exitRoom(null);
                return;
            case "enterRoom":
                EntryEffectsNotifyBean entryEffectsNotifyBean = new EntryEffectsNotifyBean();
                String enterAnimationFilePath = "";

                // A configured entry show takes precedence. Otherwise, users above level 10 get a
                // level-based entry effect, and everyone else gets none.
                if (fromUser.userDetail != null && fromUser.userDetail.getEnterShow() != null) {
                    enterAnimationFilePath = fromUser.userDetail.getEnterShow().getShowPicture();
                }
                if (ObjectUtils.isNotEmpty(enterAnimationFilePath)) {
                    entryEffectsNotifyBean.user = fromUser.userName;
                    entryEffectsNotifyBean.entryEffectsBg = enterAnimationFilePath;
                    showEntryEffect(entryEffectsNotifyBean);
                } else if (fromUser.userDetail != null && fromUser.userDetail.getUserLevel() > 10) {
                    entryEffectsNotifyBean.user = fromUser.userName;
                    entryEffectsNotifyBean.level = fromUser.userDetail.getUserLevel();
                    showEntryEffect(entryEffectsNotifyBean);
                }

                // 播放坐骑
                if (fromUser.userDetail != null && fromUser.userDetail.getVehicle() != null) {
                    playVehicleEffect(fromUser.userDetail.getVehicle().getShowPicture());
                }

                break;
            case "groupInfoChange":
                refreshRoomInfo(LantaRenManager.getInstance().getRoomInfo());
                return;
            case "giftmsg":
                // 礼物特效
                GitRoomCustomMsg customMsg = GsonUtils.fromJson(data, GitRoomCustomMsg.class);
                // Animations are played only when the message allows it, at the position and size
                // it carries.
                if (customMsg.canShow()) {
                    GiftAnimator.getInstance()
                            .showGift(customMsg.url, binding.giftAnimLayout, customMsg.showFullScreen,
                                    customMsg.showPositionX, customMsg.showPositionY);
                }
                break;
            case "seatList":
                if (seatListDialog != null) {
                    seatListDialog.setUserList(LantaRenManager.getInstance().getUserList());
                }
                return;
            case "hotRefresh":
                updateRoomTimedInfo(LantaRenManager.getInstance().getTimedInfo());
                return;
            default:
                return;
        }
        refreshMessages();
    }

    /**
     * The seat list panel is created once and reused, so user lists pushed to it persist between
     * openings.
     */
    public void showSeatListDialog() {
        FragmentUtils.pop(getSupportFragmentManager());
        if (seatListDialog == null) {
            seatListDialog = new SeatModeFragment();
        }
        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), seatListDialog, R.id.fl_voice_dialog);
    }

    @Override
    public void onAdminChanged(UserInfo userInfo) {

    }

    /**
     * 显示用户卡片
     */
    public void showUserCard(UserIndexDetailsBean responseData, String uid, String nickname, int position) {
        // Replaces any open panel with the user card. Its action swaps the card for the gift
        // panel, aimed at that user's seat position.
        FragmentUtils.pop(getSupportFragmentManager());
        FollowDialogFragment userFragment = FollowDialogFragment.newInstance(
                responseData, uid, nickname);
        userFragment.setListener(new FollowDialogFragment.ActionListener() {
            @Override
            public void onActionClick() {
                FragmentUtils.pop(getSupportFragmentManager());
                showGiftPanel(position);
            }
        });
        ImageLoader.addFragmentWithAnimation(getSupportFragmentManager(), userFragment, R.id.fl_voice_dialog);
    }

    public void showHostMenu() {
        FragmentUtils.pop(getSupportFragmentManager());
        ExitRoomDialogFragment exitRoomDialogFragment = new ExitRoomDialogFragment();
        exitRoomDialogFragment.setListener(new ExitRoomDialogFragment.ExitListener() {
            @Override
            public void onFirstAction() {
                // 房间举报
                Navigator.openReport(3, roomId);
            }

            @Override
            public void onSecondAction() {
                // 退出房间
                leaveRoom();
            }

            @Override
            public void onThirdAction() {
                // 最小化房间
                minimizeRoom();
            }
        });
        // Added without the enter animation that other panels use.
        ImageLoader.addFragment(getSupportFragmentManager(), exitRoomDialogFragment,
                R.id.fl_voice_dialog);
    }

    @Override
    public void onRoomInfoChanged(RoomInfo roomInfo) {

    }

    @Override
    public void onUserClick(String uid, String nickname) {
        // The seat index comes from LantaRenManager and is passed on to the user card so a gift
        // can be aimed at that seat.
        loadUserInfo(uid, nickname, LantaRenManager.getInstance().findSeatIndexOfUser(uid));
    }

}
