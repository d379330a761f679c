/*
 * ChatActivity runs a one-to-one chat screen that works in two layouts chosen by the "chat_type"
 * intent extra. Values 1 and 3 give a text-chat layout with a call button, skill card and report
 * menu. Any other value gives a voice-chat layout with mute and hang-up controls, a call timer and
 * payment prompts. initChatData reads the intent and binds chatLayout and titleBar, which every
 * later step depends on. Sticky event-bus observers for call state, chat billing, wallet balance
 * and gift lists then keep the view in step. Gift sending goes through GiftSendListener,
 * payForGift and GiftPayCallback.
 */
package com.lanrorex.bubble.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chenenyu.router.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.core.bean.BubbleChatInfo;
import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;
import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.lanrorex.bubble.core.im.uikit.component.TitleBarLayout;
import com.lanrorex.bubble.core.im.uikit.modules.chat.ChatLayout;
import com.lanrorex.bubble.core.im.uikit.modules.chat.base.ChatInfo;
import com.lanrorex.bubble.core.im.uikit.modules.chat.layout.input.InputLayout;
import com.lanrorex.bubble.core.im.uikit.modules.chat.layout.message.MessageLayout;
import com.lanrorex.bubble.core.im.uikit.modules.group.info.GroupInfo;
import com.lanrorex.bubble.core.im.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.lanrorex.bubble.core.im.uikit.modules.message.MessageInfo;
import com.lanrorex.bubble.dialog.bean.PickerBean;
import com.lanrorex.bubble.user.bean.UserIdentityBean;
import com.lanrorex.bubble.user.home.HostDetailsModel;
import com.lanrorex.bubble.user.home.bean.SkillListBean;
import com.lanrorex.bubble.user.home.model.UserFollowModel;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.account.AccountManager;
import app.account.api.ApiObserver;
import app.image.ImageLoader;
import app.log.AppConfigProvider;
import app.route.Navigator;
import app.api.BaseActivity;
import app.api.WalletManager;
import app.api.call.CallLauncher;
import app.im.login.ImLoginManager;
import app.dravino.CallManager;
import app.chat.custommessage.CustomMessageHelper;
import app.common.biz.core.im.uikit.session.VoiceRoomSession;
import app.lantaren.api2.util.ToastUtil;
import app.dialog.PayBubbleDialog;
import app.dialog.PickerDialog;
import app.dialog.ServicePayPopup;
import app.room.gift.RoomGiftManager;
import app.stats.event.AppActReporter;
import app.ui.dialog.ChatFinishDialog;
import app.ui.dialog.VideoVoiceDialog;
import app.main.ui.click.ClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is reached through the router path below. It reads its input only from the intent
 * extras listed on initChatData.
 */
@Route("/app/chat")
public class ChatActivity extends BaseActivity {

    public static final String TAG = ChatActivity.class.getSimpleName();

    /**
     * This flag is flipped by the right title icon in the voice layout. The microphone is muted
     * whenever it is false.
     */
    public boolean voiceEnabled = true;
    public ChatLayout chatLayout;
    public TitleBarLayout titleBar;
    /**
     * Both fields are rebuilt from the intent on every call to initChatData, including the one
     * made from onNewIntent.
     */
    public ChatInfo chatInfo;
    public String chatUid;
    public UserFollowModel userFollowModel;
    public String skillId;
    public String otherAvatarUrl;
    public String chatTime;

    /**
     * This starts as the wallet manager's current-or-default wallet and is replaced by each sticky
     * wallet event.
     */
    public MyWalletBean myWallet;
    /**
     * giftList stays null until the first gift data arrives, while pkgGiftList starts as an empty
     * list. Both lists and coinAmount are always handed to the input layout together through
     * setGiftData.
     */
    public ArrayList<LantaRenGiftListBean.LantaRenGiftBean> giftList;
    public ArrayList<LantaRenGiftListBean.PkgGiftBean> pkgGiftList = new ArrayList<>();
    public long coinAmount;

    /**
     * false隐藏 true显示
     */
    public boolean showGift;
    /**
     * The default of 1 is overwritten in initChatData by the "chat_type" extra, which itself
     * defaults to 1 when absent.
     */
    public int chatType = 1;

    /**
     * The call dialog is created on the first call-button tap and reused after that. Its prices
     * are therefore fixed at the time it is first built.
     */
    public VideoVoiceDialog callDialog;
    public ChatFinishDialog tipDialog;
    public CallSendModel callSendModel;
    public HostDetailsModel hostDetailsModel;
    public SkillListBean.SkillList skillItem;
    /**
     * This mirrors the latest sticky call event. The call button treats values 1 and 3 as a call
     * already in progress.
     */
    public int callStatus;
    /**
     * This is taken from each BubbleChatInfo event and shown in the finish dialog once the chat
     * ends.
     */
    public int payAmount;
    //当前函身份 1-普通用户 2-陪聊师
    public int userIdentity;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the translucent-navigation flag lets the white bar colours take effect. OR-ing
        // the light-bar flags into the current visibility keeps any flags already set while
        // switching the bar icons to the light-bar style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            int vis = getWindow().getDecorView().getSystemUiVisibility();
            vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(vis);
        }
        // The order matters. initView calls initChatData, which finds chat_layout, so the content
        // view must be inflated first. setupListeners in turn uses chatLayout and titleBar, which
        // initView assigns.
        setContentView(com.lanrorex.bubble.R.layout.activity_chat);
        initView();
        setupListeners();
        observeGifts();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes initChatData read the new extras; without this,
        // getIntent would still return the first intent.
        setIntent(intent);
        initChatData();
    }

    public final void initView() {
        // The chat data, and with it chatLayout and titleBar, must exist before the SVGA view and
        // the layout switches below can touch them.
        initChatData();
        initSendSvga();
        // This provisional value comes from the local account's verification state.
        // loadUserIdentity then replaces it with the identity returned for chatUid, but only when
        // that request succeeds.
        userIdentity = AccountManager.getInstance().isIdentityVerified() ? 2 : 1;
        loadUserIdentity(chatUid);
        // The view models are created before the branch because loadAnchorSkill, which can run
        // inside it, uses hostDetailsModel.
        hostDetailsModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        userFollowModel = new ViewModelProvider(this).get(UserFollowModel.class);
        // Any chatType other than 1 or 3 selects the voice-chat layout. It hides ordering and the
        // call button, shows the voice status bar, puts the mute toggle on the right icon and
        // swaps the normal input for the voice-chat input.
        if (chatType != 1 && chatType != 3) {
            chatLayout.getChoosePlaceOrder().setVisibility(View.GONE);
            chatLayout.getLayout_voice_status().setVisibility(View.VISIBLE);
            chatLayout.getInputLayout().getCallType().setVisibility(View.GONE);
            titleBar.getRightIcon().setImageResource(com.lanrorex.bubble.R.drawable.icon_voice_open);
            titleBar.getLeftIcon().setImageResource(com.lanrorex.bubble.R.drawable.icon_chat_voice_close);
            // The hang-up icon on the left is shown only to verified accounts, matching
            // onLeftClick, which only hangs up for them.
            titleBar.getLeftIcon().setVisibility(AccountManager.getInstance().isIdentityVerified() ? View.VISIBLE : View.GONE);
            chatLayout.getInputLayout().setNormalInputVisibility(View.GONE);
            chatLayout.getInputLayout().setVoiceChatInputVisibility(View.VISIBLE);
            if (!AccountManager.getInstance().isIdentityVerified()) {
                chatLayout.getInputLayout().getContinue_chat_btn().setVisibility(View.GONE);
                chatLayout.getGiftLayout().setVisibility(View.VISIBLE);
            }
        } else {
            //显示通话
            chatLayout.getNoticeLayout().setVisibility(View.VISIBLE);
            chatLayout.getChoosePlaceOrder().setVisibility(View.VISIBLE);
            chatLayout.getLayout_voice_status().setVisibility(View.GONE);
            chatLayout.getInputLayout().getCallType().setVisibility(View.VISIBLE);
            titleBar.getLeftIcon().setImageResource(R.drawable.icon_black_back);
            chatLayout.getInputLayout().getContinue_chat_btn().setVisibility(View.GONE);
            titleBar.getRightIcon().setImageResource(com.lanrorex.bubble.R.drawable.icon_chat_room_right_more);
            chatLayout.getInputLayout().setVoiceChatInputVisibility(View.GONE);
            chatLayout.getInputLayout().setNormalInputVisibility(View.VISIBLE);
            // For verified accounts the gift bar is shown and the skill card is requested. The
            // skill id comes from "chat_skillId", or an empty string when that extra is absent.
            if (AccountManager.getInstance().isIdentityVerified()) {
                chatLayout.getGiftLayout().setVisibility(View.VISIBLE);
                chatLayout.getTimeInsufficient().setVisibility(View.GONE);
                skillId = getIntent().hasExtra("chat_skillId") ? getIntent().getStringExtra("chat_skillId") : "";
                loadAnchorSkill(chatUid, skillId);
            } else {
                chatLayout.getNoticeLayout().setVisibility(View.GONE);
                chatLayout.getInputLayout().getContinue_chat_btn().setVisibility(View.GONE);
                chatLayout.getGiftLayout().setVisibility(View.VISIBLE);
            }
        }
        // The observers are registered last. Sticky events replay the latest value, so their
        // handlers need chatLayout, titleBar and chatType already set.
        observeChatStatus();
    }


    public final void observeChatStatus() {
        // Call events are observed in every mode so that callStatus stays current for the call
        // button.
        CallManager.obtainInstance().getCallEventBus().observeSticky(this, event -> onCallInfoChanged(event));
        // Billing updates for the chat are not observed when chatType is 3.
        if (chatType != 3) {
            WalletManager.getInstance().getChatEventBus().observeSticky(this, bubbleChatInfo -> onChatInfoChanged(bubbleChatInfo));
        }
    }

    private void onCallInfoChanged(CallInfoBean event) {
        // The status is stored before the early return, so text modes still track it even though
        // they skip the UI updates.
        callStatus = event.callStatus;
        if (chatType == 1 || chatType == 3) {
            return;
        }
        // Any status other than 4 refreshes the timer and the two participants' info. It also
        // keeps chatTime and the partner's avatar URL for the finish dialog.
        if (event.callStatus != 4) {
            chatTime = event.strTime;
            otherAvatarUrl = event.otherPartInfo.userAvatar;
            Log.d(TAG, "chatTime = " + chatTime + " otherPhotoUrl = " + otherAvatarUrl);
            chatLayout.updateCallInfo(event.otherPartInfo, event.selfInfo, event.strTime);
            chatLayout.getNoticeLayout().setVisibility(View.VISIBLE);
        } else {
            // When the status is 4, unverified accounts leave the screen and post a refresh event.
            // Verified accounts are handled by onChatInfoChanged instead.
            if (!AccountManager.getInstance().isIdentityVerified()) {
                ToastUtil.showToast("");
                finish();
                LiveEventBus.get("chat_refresh_data").post(null);
            }
        }

    }

    /**
     * This reacts to billing events only when the nested call status is 3 or 4. In both branches
     * it acts only when chatType is 2.
     */
    private void onChatInfoChanged(BubbleChatInfo event) {
        Log.d(TAG, "BubbleChatInfo .payAmount = " + event.getPayAmount() + "  getChatStatus  = " + event.getChatStatus());
        if (event != null) {
            payAmount = event.getPayAmount();
        }
        if (event.getCallInfoBean().getCallstatus() == 3) {
            if (AccountManager.getInstance().isIdentityVerified() && chatType == 2) {
                // Chat status 1 switches to the time-insufficient state. It shows the banner and
                // the continue button, and opens a recharge dialog whose callback does nothing.
                if (event != null && 1 == event.getChatStatus()) {
                    chatLayout.getSendGiftTextLayout().setVisibility(View.GONE);
                    chatLayout.getTimeInsufficient().setVisibility(View.VISIBLE);
                    chatLayout.getInputLayout().getContinue_chat_btn().setVisibility(View.VISIBLE);
                    PayBubbleDialog dialog = new PayBubbleDialog(this);
                    dialog.createDialog(i -> {
                    });
                    dialog.showDialog();
                } else {
                    // The chat length decides the gift prompt. For example, 150 shows the
                    // send-gift text, while 90 or exactly 120 leaves both the prompt and the
                    // banner hidden.
                    if (event.getChatLength() > 120) {
                        chatLayout.getTimeInsufficient().setVisibility(View.GONE);
                        chatLayout.getSendGiftTextLayout().setVisibility(View.VISIBLE);
                    } else {
                        chatLayout.getTimeInsufficient().setVisibility(View.GONE);
                    }
                    chatLayout.getInputLayout().getContinue_chat_btn().setVisibility(View.GONE);
                }
            }
        } else if (event.getCallInfoBean().getCallstatus() == 4) {
            // Status 4 ends a chatType 2 session. Dismissing the loading here closes the spinner
            // started by onLeftClick's hang-up.
            if (chatType == 2) {
                dismissLoading();
                if (AccountManager.getInstance().isIdentityVerified()) {
                    tipDialog = new ChatFinishDialog(ChatActivity.this);
                    // The finish dialog shows the last call time and the pay amount as text, along
                    // with the partner's avatar and the "chat_uname" extra.
                    tipDialog.fillContent(chatTime, payAmount + "", otherAvatarUrl, getIntent().getStringExtra("chat_uname"));
                    tipDialog.setListener(new ChatFinishDialog.ChatFinishListener() {
                        @Override
                        public void onConfirm() {
                            // Following the partner finishes the screen only when the follow
                            // request succeeds; see followUser.
                            followUser(chatUid);
                        }

                        @Override
                        public void onCancel() {
                            LiveEventBus.get("chat_refresh_data").post(null);
                            tipDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onClose() {
                            LiveEventBus.get("chat_refresh_data").post(null);
                            tipDialog.dismiss();
                            finish();
                        }
                    });
                    tipDialog.show();
                }
                // The wallet is reloaded for every chatType 2 ending, including when no dialog is
                // shown.
                WalletManager.getInstance().loadWalletInfo();
            }
        }
    }

    /**
     * 显示聊天礼物的SVGA
     */
    public final void initSendSvga() {
        SVGAImageView svgaView = chatLayout.getSendSVGAImageView();
        // The SVGA animation is drawn at 120% of the view's size.
        svgaView.setScaleX(1.2f);
        svgaView.setScaleY(1.2f);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Each run rewinds to frame 0 and restarts after 2000 ms. The animation therefore
                // loops with a two-second pause between runs.
                svgaView.stepToFrame(0, false);
                svgaView.postDelayed(() -> svgaView.startAnimation(), 2000);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        ImageLoader.loadSvga(svgaView, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both steps run on every resume, so the custom message setup and the chat bubble are
        // reapplied each time the screen returns.
        new CustomMessageHelper(this).setupChatLayout(chatLayout);
        loadUserBubble();
    }

    /**
     * This fetches the partner's IM profile and applies its chat bubble background and text
     * colour. When the list is empty or the parsed profile has no bubble, the bubble is reset with
     * empty strings. onError leaves the current bubble untouched.
     */
    public final void loadUserBubble() {
        ArrayList<String> idList = new ArrayList<>();
        idList.add(chatUid);
        V2TIMManager.getInstance().getUsersInfo(idList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                    UserDetailInfo userDetailInfo = ImLoginManager.parseUserDetail(v2TIMUserFullInfos.get(0));
                    if (userDetailInfo != null && userDetailInfo.getChatBubble() != null) {
                        chatLayout.setChatBubble(userDetailInfo.getChatBubbleBgUrl(), userDetailInfo.getChatBubbleTextColor());
                    } else {
                        chatLayout.setChatBubble("", "");
                    }
                } else {
                    chatLayout.setChatBubble("", "");
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The voice room session is released on every pause, not only when the screen finishes.
        VoiceRoomSession.getInstance().release();
    }

    /**
     * 陪聊 传参
     * 1    chat_uid
     * 2    chat_uname
     * 3    chat_avatar
     * 4    chat_type
     * 5    chat_is_show_gift
     */
    public final void initChatData() {
        // The partner id also becomes the gift manager's room id, so gift data is scoped to this
        // chat.
        chatUid = getIntent().getStringExtra("chat_uid");
        RoomGiftManager.getInstance().setRoomId(chatUid);
        chatInfo = new ChatInfo();
        chatType = getIntent().getIntExtra("chat_type", 1);
        chatInfo.setId(chatUid);
        // The avatar is set only when the extra is present and not empty. The name, by contrast,
        // is always set and falls back to an empty string.
        if (getIntent().hasExtra("chat_avatar") && !getIntent().getStringExtra("chat_avatar").equals("")) {
            chatInfo.setChatAvatar(getIntent().getStringExtra("chat_avatar"));
        }
        if (getIntent().hasExtra("chat_uname") && !getIntent().getStringExtra("chat_uname").equals("")) {
            chatInfo.setChatName(getIntent().getStringExtra("chat_uname"));
        } else {
            chatInfo.setChatName("");
        }
        showGift = getIntent().getBooleanExtra("chat_is_show_gift", false);
        // chatLayout and titleBar are bound here and not in onCreate, so each new intent also
        // reinitialises the layout with the new ChatInfo.
        chatLayout = findViewById(com.lanrorex.bubble.R.id.chat_layout);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        titleBar = chatLayout.getTitleBar();
        myWallet = WalletManager.getInstance().getWalletOrDefault();
        // Each sticky wallet event pushes the active coin balance into the input's gift balance
        // display.
        WalletManager.getInstance().getWalletEventBus().observeSticky(this, new Observer<MyWalletBean>() {
            @Override
            public void onChanged(MyWalletBean myWalletBean) {
                myWallet = myWalletBean;
                Log.d(TAG, "myWalletBean . getCoinAmountActive = " + myWallet.getCoinAmountActive());
                if (myWallet != null) {
                    chatLayout.getInputLayout().setGiftBalance(myWallet.getCoinAmountActive());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // For chatType 2 the back press is swallowed, so the screen stays open; the left title
        // icon is the way out there.
        if (chatType != 2) {
            finish();
            LiveEventBus.get("chat_refresh_data").post(null);
        }
    }

    /**
     * Loading is shown until the follow request answers. The observer removes itself on the first
     * emission, so it runs once. Only a successful response with data posts the refresh event,
     * closes the finish dialog and leaves. Any other response just clears the loading and keeps
     * the dialog open.
     */
    public final void followUser(String chat_uid) {
        showLoading();
        // This depends on tipDialog being set, which holds because the only caller is that
        // dialog's confirm button.
        LiveData<ApiResponse<Object>> liveData = userFollowModel.fansAttention(chat_uid);
        liveData.observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {
                liveData.removeObserver(this);
                dismissLoading();
                if (objectApiResponse != null) {
                    if (objectApiResponse.isSucceedWithData()) {
                        LiveEventBus.get("chat_refresh_data").post(null);
                        ToastUtil.showToast("");
                        tipDialog.dismiss();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * This is a one-shot request for one skill of the partner. A skill counts as valid only when
     * the response succeeded with data and a non-zero id. A valid skill fills the skill card and
     * is stored in skillItem for the pay button; otherwise the order area is hidden.
     */
    public final void loadAnchorSkill(String uid, String skillId) {
        LiveData<ApiResponse<SkillListBean.SkillList>> liveData = hostDetailsModel.getAnchorSkillOne(uid, skillId);
        liveData.observe(this, new Observer<ApiResponse<SkillListBean.SkillList>>() {
            @Override
            public void onChanged(ApiResponse<SkillListBean.SkillList> apiResponse) {
                liveData.removeObserver(this);
                if (apiResponse != null && apiResponse.isSucceedWithData() && apiResponse.getData() != null && apiResponse.getData().getId() != 0) {
                    chatLayout.showSkillInfo(apiResponse.getData().getIcon3(), apiResponse.getData().name, apiResponse.getData().price, apiResponse.getData().getId());
                    skillItem = apiResponse.getData();
                } else {
                    chatLayout.getLayout_choose_place_to_order().setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used to start the member picker in setupListeners. Only result
        // code 3 inserts the chosen name card and id into the input.
        if (requestCode == 1 && resultCode == 3) {
            String id = data.getStringExtra("user_id_select");
            String namecard = data.getStringExtra("user_namecard_select");
            chatLayout.getInputLayout().updateInputText(namecard, id);
        }
    }

    /**
     * In text modes this posts a refresh and finishes. In the voice layout, verified accounts hang
     * up, reload the wallet and show a loading spinner, which stays until a status-4 billing event
     * dismisses it. Unverified accounts get no action.
     */
    private void onLeftClick(View v) {
        Log.d(TAG, "chatType  =" + chatType);
        if (chatType == 1 || chatType == 3) {
            LiveEventBus.get("chat_refresh_data").post(null);
            finish();
        } else {
            if (AccountManager.getInstance().isIdentityVerified()) {
                CallManager.obtainInstance().hangUp();
                WalletManager.getInstance().loadWalletInfo();
                showLoading();
            }
        }
    }

    //改变余额
    private void updateWallet(MyWalletBean event) {
        Log.d(TAG, "myWalletBean . getCoinAmountActive = " + event.getCoinAmountActive());
        if (event != null) {
            // The gift panel is refilled with the current lists and the new balance. giftList may
            // still be null if no gift data has arrived yet.
            coinAmount = event.getCoinAmountActive();
            //继续加载下弹窗礼物列表
            chatLayout.getInputLayout().setGiftData(giftList, pkgGiftList, coinAmount);
        }
    }

    public final void setupListeners() {
        // Listeners assume initView has run, since they capture chatLayout and titleBar as they
        // are now.
        titleBar.setOnLeftClickListener(this::onLeftClick);
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                ChatInfo info = new ChatInfo();
                info.setId(messageInfo.getFromUser());
                // A tap on the user's own avatar opens one of two own-profile pages, chosen by
                // verification state. A tap on any other avatar opens chatUid's page, using host
                // details when userIdentity is 2 and the user index page otherwise.
                if (messageInfo.getFromUser().equals(AccountManager.getInstance().getUid())) {
                    if (AccountManager.getInstance().isIdentityVerified()) {
                        Navigator.openUserMeInfo();
                    } else {
                        Navigator.openHostMeInfo();
                    }
                } else {
                    if (userIdentity == 2) {
                        Navigator.openHostDetailsWithType(chatUid, "", 1);
                    } else {
                        Navigator.openUserIndexWithType(chatUid, 1);
                    }
                }
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
        });
        //点艾特
        chatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            @Override
            public boolean handleStartGroupLiveActivity() {
                return true;
            }

            @Override
            public void onStartGroupMemberSelectActivity() {
                // The one-to-one chat is wrapped as GroupInfo for the member picker. Request code
                // 1 routes the result back to onActivityResult.
                Intent intent = new Intent(ChatActivity.this, StartGroupMemberSelectActivity.class);
                ChatInfo info = new GroupInfo();
                info.setId(chatInfo.getId());
                info.setChatName(chatInfo.getChatName());
                intent.putExtra("groupInfo", info);
                startActivityForResult(intent, 1);
            }
        });
        chatLayout.getInputLayout().getCallType().setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                LogUtils.e(TAG, "" + callStatus);
                // When a call is in progress, the call screen is reopened only if that call is
                // with this chat's partner; otherwise a toast is shown. When no call is in
                // progress, the price dialog is shown.
                if (callStatus == 1 || callStatus == 3) {
                    if (chatUid.equals(CallManager.obtainInstance().callInfo.otherPartInfo.userId)) {
                        CallLauncher.openCallActivity(ChatActivity.this);
                    } else {
                        ToastUtil.showToast("");
                    }
                } else {
                    // videoPrice is read from getVoicePrice and callPrice from getVideoPrice, and
                    // they are passed to the dialog in that order. An empty config value shows as
                    // "-".
                    String videoPrice = ObjectUtils.isEmpty(AppConfigProvider.getInstance().getConfig().getVoicePrice()) ? "-" : AppConfigProvider.getInstance().getConfig().getVoicePrice();
                    String callPrice = ObjectUtils.isEmpty(AppConfigProvider.getInstance().getConfig().getVideoPrice()) ? "-" : AppConfigProvider.getInstance().getConfig().getVideoPrice();
                    if (callDialog == null) {
                        callDialog = new VideoVoiceDialog(ChatActivity.this, videoPrice, callPrice);
                    }
                    // The listener is replaced on every tap. Confirm starts a video call with a
                    // model of (chatType, 2), and cancel starts an audio call with (chatType, 1).
                    // Both are set only when chatType is 1 or 3.
                    callDialog.setListener(new VideoVoiceDialog.VideoVoiceListener() {
                        @Override
                        public void onConfirm() {
                            AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
                            if (chatType == 1) {
                                callSendModel = new CallSendModel(1, 2);
                            } else if (chatType == 3) {
                                callSendModel = new CallSendModel(3, 2);
                            }
                            chatLayout.getInputLayout().startVideoCall(callSendModel);
                        }

                        @Override
                        public void onCancel() {
                            AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
                            if (chatType == 1) {
                                callSendModel = new CallSendModel(1, 1);
                            } else if (chatType == 3) {
                                callSendModel = new CallSendModel(3, 1);
                            }
                            chatLayout.getInputLayout().startAudioCall(callSendModel);
                        }
                    });
                    if (!callDialog.isShowing()) {
                        callDialog.show();
                    }
                }
            }
        });
        chatLayout.getInputLayout().setOnContinueChatClickListener(() -> showContinueDialog());
        titleBar.getRightIcon().setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // In text modes the right icon opens a one-entry picker, whose pick opens the
                // report page for chatUid with type 2. In the voice layout it toggles the
                // microphone instead.
                if (chatType == 1 || chatType == 3) {
                    PickerDialog pickerDialog = new PickerDialog(ChatActivity.this);
                    pickerDialog.build(Arrays.asList(new PickerBean("", 0)), new PickerDialog.PickerListener() {
                        @Override
                        public void onDismiss() {
                            ToastUtil.showMessage("");
                        }

                        @Override
                        public void onPick(PickerBean bean) {
                            Navigator.openReport(2, chatUid);
                        }
                    });
                    pickerDialog.show();
                } else {
                    // The flag flips and the mute state is set to its inverse. For example,
                    // starting from true, the first tap gives false, mutes the microphone and
                    // shows the voice-closed icon.
                    voiceEnabled = !voiceEnabled;
                    CallManager.obtainInstance().setMicMuted(!voiceEnabled);
                    titleBar.getRightIcon().setImageResource(voiceEnabled ? com.lanrorex.bubble.R.drawable.icon_voice_open : com.lanrorex.bubble.R.drawable.icon_voice_close);
                    ToastUtil.showMessage(!voiceEnabled ? "" : "");
                }
            }
        });
        chatLayout.getTvPay().setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
                // The pay popup needs skillItem, which is only set after loadAnchorSkill succeeds.
                if (skillItem != null) {
                    ServicePayPopup servicePayPopup = new ServicePayPopup(ChatActivity.this);
                    servicePayPopup.setupWithSkill(skillItem);
                    servicePayPopup.showDialog();
                } else {
                    ToastUtil.showToast("未获取到技能信息");
                }
            }
        });
        // Gift clicks go to GiftSendListener. It either opens recharge or calls payForGift on this
        // activity.
        chatLayout.getInputLayout().setOnGiftClickListener(new GiftSendListener(this));
        // Both the static send icon and the animated SVGA view open or close the same gift panel.
        chatLayout.getSendImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatLayout.getInputLayout().toggleGiftPanel();
                AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
            }
        });
        chatLayout.getSendSVGAImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatLayout.getInputLayout().toggleGiftPanel();
                AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
            }
        });
        chatLayout.getSendSVGAImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatLayout.getInputLayout().toggleGiftPanel();
                AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
            }
        });
        // Any post on this bus key closes the screen, whatever its payload.
        LiveEventBus.get("eventbus_speed").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                finish();
            }
        });
    }

    private void showContinueDialog() {
        PayBubbleDialog dialog = new PayBubbleDialog(ChatActivity.this);
        // 支付结束后刷新钱包余额
        dialog.createDialog(i -> WalletManager.getInstance().loadWalletInfo());
        dialog.showDialog();
    }

    /**
     * The count is sent as a string with a fixed type "3". The response is handled on the main
     * thread by GiftPayCallback, created with no view model and its own loading turned off,
     * because this method already shows the loading that the callback dismisses.
     */
    public final void payForGift(GiftInfo gift, int num) {
        showLoading();
        HabityApi.payBubble(chatUid, "" + num, "3", gift.getGiftId(), "").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GiftPayCallback(this, null, false, gift, num));
    }

    public final void observeGifts() {
        // This observer is not tied to the activity lifecycle, so it removes itself after the
        // first gift list. It fills the panel with that list and the active wallet balance.
        RoomGiftManager.getInstance().getOrLoadRoomGifts().observeForever(new Observer<LantaRenGiftListBean>() {
            @Override
            public void onChanged(LantaRenGiftListBean giftListBean) {
                giftList = giftListBean.getList();//普通礼物
                pkgGiftList = giftListBean.getPkgGiftList();//背包礼物
                coinAmount = WalletManager.getInstance().getWalletOrDefault().getCoinAmountActive();//余额
                chatLayout.getInputLayout().setGiftData(giftList, pkgGiftList, coinAmount);
                RoomGiftManager.getInstance().getOrLoadRoomGifts().removeObserver(this);
                // When the "chat_is_show_gift" extra was true, the gift panel opens automatically
                // once gift data is present.
                if (showGift) {
                    if (myWallet != null) {
                        chatLayout.getInputLayout().setGiftBalance(myWallet.getCoinAmountActive());
                    }
                    AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
                    chatLayout.getInputLayout().toggleGiftPanel();
                }
            }
        });
        // Later gift-list events replace both lists and reuse the last known coinAmount. Wallet
        // events, in turn, update coinAmount and reuse the last lists.
        RoomGiftManager.getInstance().getRoomGiftEvents().observeSticky(this, giftListBean -> updateGiftList(giftListBean));
        //余额是独立的需要拿出来这里监听
        WalletManager.getInstance().getWalletEventBus().observeSticky(this, myWalletBean -> updateWallet(myWalletBean));
    }

    private void updateGiftList(LantaRenGiftListBean giftListBean) {
        // Unlike observeGifts, this reads the lists directly from the bean's fields rather than
        // through its getters.
        pkgGiftList = giftListBean.pkgGiftList;
        giftList = giftListBean.giftList;
        chatLayout.getInputLayout().setGiftData(giftList, pkgGiftList, coinAmount);
    }

    public final void loadUserIdentity(String uid) {
        // The response is delivered on the main thread. Only a successful response with data
        // changes userIdentity; errors leave the provisional value from initView in place.
        HabityApi.getUserInfoIdentity(uid).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<UserIdentityBean>>(null) {
            @Override
            public void onResult(@NonNull ApiResponse<UserIdentityBean> response) {
                if (response.isSucceed() && response.getData() != null) {
                    userIdentity = response.getData().getIdentity();
                }
            }

            @Override
            public void onError(@NonNull ApiException e) {

            }

        });
    }
}
