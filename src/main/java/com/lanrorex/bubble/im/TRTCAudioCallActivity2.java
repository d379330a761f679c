/*
 * Voice call screen for both incoming and outgoing calls. `onCreate` runs `initView`, and only if
 * the layout was inflated then runs `initData` and `bindListeners` in that order. `initData` reads
 * the intent extras. If CallManager reports no elapsed time (-1), it creates the engine and then
 * either rings for an incoming call or sends an invitation; otherwise it reattaches to the running
 * engine and shows the in-call layout. Engine events arrive at `callListener`, which updates
 * `tipsText` and closes through `finishCall`. A `roomType` of 2 blocks back and minimize and ends
 * the call when the activity stops, unless `forceFinish` was set.
 */
package com.lanrorex.bubble.im;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.lanrorex.bubble.core.im.liteav.server.CallService;
import com.lanrorex.bubble.view.GiftView;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import app.result.ActivityResultHandler;
import app.api.BaseActivity;
import app.databinding.CallScreenBindingBase;
import app.dravino.CallManager;
import app.call.callback.CallRoomController;
import app.call.callback.CallRoomListener;
import app.call.callback.CallSessionUtils;
import app.call.callback.TrtcCallHelper;
import app.call.service.CallServiceStarter;
import app.dravino.model.ImUserModelStore;
import app.shared.main.core.im.utils.common.LogUtil;
import app.main.biz.common.im.ui.dialog.PermissionDialog;
import app.lantaren.api2.util.ToastUtil;
import app.media.AudioPlayManager;
import app.dialog.MessageDialog;
import app.room.gift.RoomGiftManager;
import app.lantaren.manager.LantaRenManager;
import base.click.DebouncingClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 语音通话
 */
public class TRTCAudioCallActivity2 extends BaseActivity {

    public static final String TAG = TRTCAudioCallActivity2.class.getName();
    /**
     * Stays null when `initView` ignores the launch; `onCreate` treats null as the signal to skip
     * the rest of initialisation.
     */
    public CallScreenBindingBase binding;

    /**
     * 来电时的对方用户
     */
    public UserModel callerUser;

    /**
     * 主动呼叫时的对方用户
     */
    public UserModel calleeUser;

    /**
     * 通话控制对象
     */
    public CallRoomController         callSession;

    /**
     * 1 代表来电（被叫）
     */
    public int                     callType;
    /**
     * From the "group_id" extra and passed unchanged to `sendCallInvitation`; it is null when the
     * extra is absent.
     */
    public String                  groupId;
    /**
     * From the "call_model" extra. It is the source of `roomType` and is also forwarded with the
     * outgoing invitation.
     */
    public CallSendModel callModel;
    /**
     * 扬声器，默认开启
     */
    public boolean speakerOn = true;

    /**
     * 是否静音
     */
    public boolean muted    = false;

    /**
     * Obtained at the end of `initView`. The incoming branch of `initData`, the hangup and answer
     * buttons, and `onStop` with `roomType` 2 all use it without a null check.
     */
    public Vibrator vibrator;

    // 是否在运行服务
    public boolean serviceRunning;
    /**
     * Taken from `callModel`, or 1 when there is none. The value 2 hides minimize, ignores back,
     * posts the speed event, answers through `returnToChat` and ends the call in `onStop`.
     */
    public int     roomType;
    /**
     * Set to true just before `returnToChat` when answering with `roomType` 2, so that the
     * `onStop` that follows does not force-end the call.
     */
    public boolean forceFinish = false;

    /**
     * Passes false to `startVoiceCall`, while `minimizeToBackground` passes true.
     */
    public void updateFloatWindow() {
        CallServiceStarter.getInstance().startVoiceCall(this, false);
    }

    /**
     * Reads `CallService.isRunning` once so that both branches agree. If the service runs, the
     * float window is refreshed and then the screen finishes; if not, the screen finishes and then
     * the app is relaunched to the front.
     */
    public final void finishCall(){
        serviceRunning = CallService.isRunning;
        if(serviceRunning){
            updateFloatWindow();
        }
        finish();
        if(!serviceRunning){
            AppUtils.launchApp(AppUtils.getAppPackageName());
        }
    }

    /**
     * Asynchronous lookup used when the user model carries no avatar URL. On failure nothing is
     * loaded, and Glide shows the default icon only when the loaded URL fails.
     */
    public void loadAvatar(ImageView imageView,String userId) {
        ImUserModelStore.getInstance().loadUserInfo(userId, new ImUserModelStore.UserInfoCallback() {
            @Override
            public void onSuccess(UserModel user) {
                Glide.with(imageView)
                        .load(user.userAvatar)
                        .error(R.drawable.default_user_icon)
                        .into(imageView);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * 通话回调
     */
    public CallRoomListener callListener = new CallRoomListener() {

        // Shows the message that the other side hung up, then closes after 1000 ms; if the binding
        // has no `tipsText`, it closes at once.
        @Override
        public void onRoomCreated() {
            if (binding.tipsText != null) {
                binding.tipsText.setVisibility(View.VISIBLE);
                binding.tipsText.setText("对方已挂断，结束通话");
                binding.tipsText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeActivity(TRTCAudioCallActivity2.this);
                    }
                }, 1000);
            } else {
                closeActivity(TRTCAudioCallActivity2.this);
            }
        }

        @Override
        public void onUserRejected(String userId) {
            // Hands this listener and the user id to `CallSessionUtils.bindUser`; the screen stays
            // open.
            CallSessionUtils.bindUser(this, userId);
        }

        @Override
        public void onInvitationSent(String inviteID, List<String> groupedUser, boolean isTimeoutInvite,
                                     int requestId, CallSendModel model) {

        }

        @Override
        public void onUserInfoReceived(String userId, V2TIMUserInfo info, CustomHelloMessage customHelloInfo) {

        }

        // Only shows a tip; the call and the screen continue.
        @Override
        public void onUserTimeout(String userId) {
            if (binding.tipsText != null) {
                binding.tipsText.setVisibility(View.VISIBLE);
                binding.tipsText.setText("对方手机可能不在身边…");
            }
        }

        // Shows the line-busy tip without closing.
        @Override
        public void onUserJoined(String userId) {
            if (binding.tipsText != null) {
                binding.tipsText.setVisibility(View.VISIBLE);
                binding.tipsText.setText("对方忙线中，请稍后再试");
            }
        }

        // Shows the cancelled tip without closing; closing is left to other events.
        @Override
        public void onUserLeft(String userId) {
            if (binding.tipsText != null) {
                binding.tipsText.setVisibility(View.VISIBLE);
                binding.tipsText.setText("取消通话");
            }
        }

        @Override
        public void onUserBusy(String userId) {

        }

        // Switches to the ended layout, which leaves only the hangup and audio controls active.
        @Override
        public void onUserCancelled(String userId) {
            showEndedUi();
        }

        @Override
        public void onGroupInvited(String sponsor, List<String> userIdList, boolean isCalled, int isFromGroup) {

        }

        // Same 1000 ms show-then-close pattern as `onRoomCreated`, but with the timeout text.
        @Override
        public void onCallFinished() {
            if (binding.tipsText != null) {
                binding.tipsText.setVisibility(View.VISIBLE);
                binding.tipsText.setText("通话超时");
                binding.tipsText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeActivity(TRTCAudioCallActivity2.this);
                    }
                }, 1000);
            } else {
                closeActivity(TRTCAudioCallActivity2.this);
            }
        }

        @Override
        public void onUsersOffline(List<String> userIdList) {

        }

        @Override
        public void onError(int errorCode, String errMsg) {
            // For example, code -1 with message "x" shows "发生错误[-1]:x" before closing.
            ToastUtil.show("发生错误["+errorCode+"]:"+errMsg);
            closeActivity(TRTCAudioCallActivity2.this);
        }

        @Override
        public void onCallTimeout() {
            // Closes immediately with no tip.
            closeActivity(TRTCAudioCallActivity2.this);
        }

        @Override
        public void onCameraStateChanged(String userId, boolean state) {

        }

        @Override
        public void onMicStateChanged(String userId, boolean state) {

        }

        @Override
        public void onVolumeChanged(Map<String, Integer> volumeMap) {

        }

        @Override
        public void onNetworkQualityChanged(String userId, int quality, int level, String reason) {

        }
    };

    /**
     * 关闭 CallActivity
     */
    public static void closeActivity(TRTCAudioCallActivity2 activity) {
        // Every close path in this class goes through here, so the float-window or relaunch choice
        // in `finishCall` always applies.
        activity.finishCall();
    }

    /**
     * Minimising needs overlay permission. Without it, the permission is requested and the screen
     * stays; the user has to tap again after granting.
     */
    private void onMinimizeClick(View v) {
        if (!ActivityResultHandler.isGranted(this)) {
            ActivityResultHandler.requestOverlay();
            return;
        }
        minimizeToBackground();
    }

    @Override
    public String getPageNameInternal() {
        return "语音页面";
    }

    /**
     * 通话初始化
     */
    public final void initData() {
        // Runs only after `initView` has inflated `binding`, which `onCreate` checks.
        Intent intent = getIntent();
        // A missing "type" extra defaults to 1, so the launch is treated as incoming.
        callType = intent.getIntExtra("type", 1);
        groupId = intent.getStringExtra("group_id");
        callModel = (CallSendModel) intent.getSerializableExtra("call_model");
        if(callModel != null){
            roomType = callModel.getRoomType();
        }else{
            roomType = 1;
        }
        // 尚无进行中的通话
        if(CallManager.obtainInstance().getElapsedSeconds() == -1) {
            // 通话引擎初始化
            callSession = CallManager.obtainInstance().initCallEngine(this);
            // Both branches register this activity's listener, so engine events reach the screen
            // now showing even when it reattaches to a call already running.
            CallManager.obtainInstance().setCallListener(callListener);
            if (callType == 1) {
                // 通话对象
                callerUser = (UserModel) intent.getSerializableExtra("beingcall_user_model");

                showIncomingUi();
                // Android reads the pattern as off/on durations: 0 ms off, 1000 ms on, 1000 ms
                // off, repeating from index 0 until `vibrator.cancel()` is called by hangup,
                // answer, `onStop` or `onDestroy`.
                vibrator.vibrate(new long[]{0,1000,1000}, 0);
                AudioPlayManager.getInstance().playMusic("file:///android_asset/audio/av_passive_audio.mp3", true);

            } else {
                // 通话对象
                calleeUser = (UserModel) intent.getSerializableExtra("user_model");
                // Must run before any outgoing hangup, and needs `calleeUser` non-null because
                // `sendInvite` reads its `userId`.
                sendInvite();
                showOutgoingUi();
            }
        }else{
            // Reattach path: the peer comes from the running call's info rather than from the
            // intent.
            callSession = CallManager.obtainInstance().getCallEngine();
            CallManager.obtainInstance().setCallListener(callListener);
            callerUser = CallManager.obtainInstance().callInfo.otherPartInfo;
            showConnectedUi();
        }


        // Runs for every branch, so `callInfo.otherPartInfo` must already be filled after
        // `initCallEngine` as well as on reattach.
        RoomGiftManager.getInstance().setRoomId(CallManager.obtainInstance().callInfo.otherPartInfo.userId);
        // 礼物列表
        binding.giftLayout.setVisibility(View.GONE);

        // The gift view is added while its container is hidden; `showConnectedUi` and
        // `showEndedUi` make the container visible.
        GiftView giftView = new GiftView(this);
        giftView.setOtherId(CallManager.obtainInstance().callInfo.otherPartInfo.userId);
        binding.giftLayout.addView(giftView);
    }


    public final void initView() {
        Intent intent = getIntent();
        // Read here as well as in `initData` because the duplicate-launch check below needs it
        // before any layout exists.
        callType = intent.getIntExtra("type", 1);

        LogUtils.i(TAG, "mCallType: " + callType);
        // 若为被叫且已在通话中，则忽略本次启动
        if (callType == 1 && TrtcCallHelper.from(this).isInCall()) {
            LogUtils.w(TAG, "ignore activity launch");
            finishCall();
            // Returning before `setContentView` leaves `binding` null, which tells `onCreate` to
            // stop.
            return;
        }
        // Clears every notification this app has posted.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of `setContentView`.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.audiocall_activity_call_main2);

        // The call needs the microphone; the request is made before any engine work in `initData`.
        PermissionDialog.request(this, Manifest.permission.RECORD_AUDIO);
        // 振动器服务
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * 显示来电时的接听/拒绝
     */
    public void showIncomingUi() {
        if (callerUser != null) {
            if (ObjectUtils.isEmpty(callerUser.userAvatar)){
                loadAvatar(binding.userHeadImage,callerUser.userId);
            }else{
                Glide.with(binding.userHeadImage)
                        .load(callerUser.userAvatar)
                        .error(R.drawable.default_user_icon)
                        .into(binding.userHeadImage);
            }
            // `userName` must be non-null because `equals` is called on it. An empty name falls
            // back to the id, so a name "" with id "u1" displays "u1".
            binding.nameText.setText(!callerUser.userName.equals("") ? callerUser.userName : callerUser.userId);
        }
        //提示语
        binding.contentText.setText("向你发起语音通话");
        //挂断按钮
        binding.hangupImage.setVisibility(View.VISIBLE);
        // On an incoming call this is reject: it stops the alerts, force-ends the call and closes.
        binding.hangupImage.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                vibrator.cancel();
                AudioPlayManager.getInstance().stop();
                CallManager.obtainInstance().forceEnd();
                closeActivity(TRTCAudioCallActivity2.this);
            }
        });
        binding.dialingImage.setVisibility(View.VISIBLE);
        if(roomType == 2){
            // With `roomType` 2, a null event is posted on "eventbus_speed" as soon as the
            // incoming layout is shown.
            LiveEventBus.get("eventbus_speed").post(null);
        }
        // Answer button. If LantaRenManager reports the user is in a room, a confirm dialog is
        // shown and the call is not answered by this tap. Otherwise the alerts stop, the call is
        // resumed in the way that fits `roomType`, and the ended layout takes over.
        binding.dialingImage.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if(LantaRenManager.getInstance().isInRoom()){
                    showExitConfirmDialog();
                }else{
                    vibrator.cancel();
                    AudioPlayManager.getInstance().stop();
                    if(roomType == 2){
                        // Set before `returnToChat` so the `onStop` that may fire as this screen
                        // leaves does not force-end the call just answered.
                        forceFinish = true;
                        CallManager.obtainInstance().returnToChat(TRTCAudioCallActivity2.this);
                    }else{
                        CallManager.obtainInstance().resumeCallScreen();
                    }
                    showEndedUi();
                }
            }
        });
        //麦克风 免提不显示控件
        binding.muteImage.setVisibility(View.GONE);
        binding.handsfreeImage.setVisibility(View.GONE);

    }

    /**
     * 显示呼叫时的界面
     */
    public void showOutgoingUi() {
        if (calleeUser != null) {
            if (ObjectUtils.isEmpty(calleeUser.userAvatar)){
                loadAvatar(binding.userHeadImage,calleeUser.userId);
            }else{
                Glide.with(binding.userHeadImage)
                        .load(calleeUser.userAvatar)
                        .error(R.drawable.default_user_icon)
                        .into(binding.userHeadImage);
            }
            binding.nameText.setText(!calleeUser.userName.equals("") ? calleeUser.userName : calleeUser.userId);
        }
        // 提示信息
        binding.contentText.setText("正在呼叫...");
        //挂断
        binding.hangupImage.setVisibility(View.VISIBLE);
        // An outgoing call is ended with hangUp(), while rejecting an incoming one uses
        // forceEnd().
        binding.hangupImage.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                CallManager.obtainInstance().hangUp();
                closeActivity(TRTCAudioCallActivity2.this);
            }
        });

        binding.muteImage.setVisibility(View.GONE);
        binding.handsfreeImage.setVisibility(View.GONE);
        // The caller has nothing to answer, so only hangup remains.
        binding.dialingImage.setVisibility(View.GONE);
    }

    /**
     * 显示通话中的界面
     */
    public void showConnectedUi() {
        // On reattach, `callerUser` holds the running call's peer whatever the call direction was.
        if (callerUser != null) {
            if(ObjectUtils.isEmpty(callerUser.userAvatar)){
                loadAvatar(binding.userHeadImage,callerUser.userId);
            }else{
                Glide.with(binding.userHeadImage)
                        .load(callerUser.userAvatar)
                        .error(R.drawable.default_user_icon)
                        .into(binding.userHeadImage);
            }
            binding.nameText.setText(!callerUser.userName.equals("") ? callerUser.userName : callerUser.userId);
        }
        //挂断按钮
        binding.hangupImage.setVisibility(View.VISIBLE);
        binding.dialingImage.setVisibility(View.GONE);
        //麦克风/免提
        binding.handsfreeImage.setVisibility(View.VISIBLE);
        binding.muteImage.setVisibility(View.VISIBLE);
        //挂断按钮
        binding.hangupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallManager.obtainInstance().hangUp();
                closeActivity(TRTCAudioCallActivity2.this);
            }
        });

        binding.giftLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the same controls as `showConnectedUi` but leaves the avatar and name as they were.
     */
    public void showEndedUi() {
        //挂断按钮
        binding.hangupImage.setVisibility(View.VISIBLE);
        binding.dialingImage.setVisibility(View.GONE);
        //麦克风/免提
        binding.handsfreeImage.setVisibility(View.VISIBLE);
        binding.muteImage.setVisibility(View.VISIBLE);
        //挂断按钮
        binding.hangupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallManager.obtainInstance().hangUp();
                closeActivity(TRTCAudioCallActivity2.this);
            }
        });

        binding.giftLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Must follow `initData`: the toggles call `callSession`, and the minimize visibility depends
     * on `roomType`, both of which are set there.
     */
    public final void bindListeners() {

        binding.muteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muted = !muted;
                callSession.setSpeakerEnabled(muted);
                // The button's activated state mirrors the flag, so the icon always matches the
                // last toast.
                binding.muteImage.setActivated(muted);
                ToastUtil.show(muted ? "开启静音" : "关闭静音");
            }
        });

        binding.handsfreeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakerOn = !speakerOn;
                callSession.setCameraEnabled(speakerOn);
                binding.handsfreeImage.setActivated(speakerOn);
                ToastUtil.show(speakerOn ? "使用扬声器" : "使用听筒");
            }
        });

        // Starts the icons at the field defaults: mute off, speaker on.
        binding.muteImage.setActivated(muted);
        binding.handsfreeImage.setActivated(speakerOn);

        if (roomType == 2) {
            binding.minimizeImage.setVisibility(View.GONE);
        }

        binding.minimizeImage.setOnClickListener(v -> {
            onMinimizeClick(v);
        });

        // 通话计时
        CallManager.obtainInstance().getCallEventBus().observe(this, (Observer<CallInfoBean>) bean -> {
            if (binding.contentText != null && bean.time!=-1) {
                binding.contentText.setText(bean.strTime);
            }
        });
    }

    /**
     * Cancel passes a null listener. Confirm goes to ExitConfirmListener, which exits the room and
     * dismisses this dialog once the result comes back.
     */
    public void showExitConfirmDialog() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.createView();
        messageDialog.setMessage("是否退出当前直播间");
        messageDialog.setFirstButton("取消", null);
        messageDialog.setSecondButtonColor(Color.parseColor("#FF9900"));
        messageDialog.setSecondButton("确定", new ExitConfirmListener(this, messageDialog));
        messageDialog.show();

    }

    /**
     * Sends this task to the background, brings the app to the front, and starts the service with
     * true so the call keeps running outside this screen.
     */
    public void minimizeToBackground() {
        moveTaskToBack(true);
        AppUtils.launchApp(AppUtils.getAppPackageName());
        CallServiceStarter.getInstance().startVoiceCall(this, true);
    }

    public final void sendInvite() {
        List<String> userIdList = new ArrayList<String>();
        // A one-callee list; `calleeUser` must be set first.
        userIdList.add(calleeUser.userId);

        callSession.setMirrorEnabled(false);
        // Needs `callSession` from `initData`; the 1 and `callModel` are passed through to the
        // invitation as they are.
        callSession.sendCallInvitation(userIdList, 1, groupId,callModel);
    }

    @Override
    public void onBackPressed() {
        LogUtil.info(TAG, "onBackPressed");
        // With `roomType` 2, back is swallowed; otherwise it minimises behind the same
        // overlay-permission gate as the minimize button and never finishes the activity.
        if(roomType == 2){
            return;
        }
        if (!ActivityResultHandler.isGranted(this)) {
            ActivityResultHandler.requestOverlay();
            return;
        }
        minimizeToBackground();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // 本次启动已被忽略，页面未初始化
        if (binding == null) {
            return;
        }
        // `initData` precedes `bindListeners` because the listeners read `callSession` and
        // `roomType`, which `initData` sets.
        initData();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers ignored launches, where `initView` returns before the vibrator is
        // obtained.
        if (vibrator != null) {
            vibrator.cancel();
        }
        AudioPlayManager.getInstance().stop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the float window in step each time the screen returns while the call service is
        // active.
        if (CallService.isRunning) {
            updateFloatWindow();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With `roomType` 2, leaving the foreground ends the call unless the answer path set
        // `forceFinish`.
        if(roomType == 2 && !forceFinish){
            vibrator.cancel();
            AudioPlayManager.getInstance().stop();
            CallManager.obtainInstance().forceEnd();
            finishCall();
        }
    }
}
