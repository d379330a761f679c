/*
 * Drives the video call screen and its three states: ringing for an incoming call, dialing for an
 * outgoing one, and connected. onCreate reads the call type from the intent (1, the default, is an
 * incoming call; anything else is dialing, and invitations go out as type 2). When CallManager
 * reports elapsed seconds of -1, it builds a new layout manager and call engine. Otherwise it
 * reuses the engine and the layout manager that CallService kept. Engine events arrive through
 * callListener, which keeps userList, userMap and the layouts in videoLayoutManager in step.
 * Minimising or pressing back hands the layouts to CallService so a later instance can reattach
 * the video views.
 */
package com.lanrorex.bubble.im;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.lanrorex.bubble.core.im.liteav.model.IntentParams;
import com.lanrorex.bubble.core.im.liteav.server.CallService;
import com.lanrorex.bubble.core.im.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.lanrorex.bubble.core.im.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.lanrorex.bubble.view.GiftView;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.liteav.renderer.TXCGLSurfaceView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.api.BaseActivity;
import app.media.AudioPlayManager;
import app.dravino.CallManager;
import app.call.callback.CallRoomController;
import app.call.callback.CallRoomListener;
import app.call.callback.CallSessionUtils;
import app.call.callback.TrtcCallHelper;
import app.dravino.model.ImUserModelStore;
import app.call.service.CallServiceStarter;
import app.lantaren.api.ResultCallback;
import app.shared.main.core.im.utils.common.LogUtil;
import app.main.biz.common.im.ui.dialog.PermissionDialog;
import app.lantaren.api2.util.ToastUtil;
import app.shared.main.core.im.utils.component.image.loader.impl.ImageLoader;
import app.dialog.MessageDialog;
import app.room.gift.RoomGiftManager;
import app.lantaren.manager.LantaRenManager;
import app.shared.platform.permission.FloatPermissionUtils;
import base.click.DebouncingClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 视频通话页面
 *
 */
public class TRTCVideoCallActivity extends BaseActivity {
    /**
     * Tag passed to LogUtil for this screen's log lines.
     */
    public static final String TAG = TRTCVideoCallActivity.class.getSimpleName();

    /**
     * userList and userMap hold the same UserModel objects keyed by userId. Every removal in the
     * listener takes the object from userMap and then removes that same object from userList, so
     * the two stay in step. The outgoing branch of initData replaces userList with the list from
     * the intent.
     */
    public List<UserModel> userList = new ArrayList<>();
    public Map<String, UserModel> userMap = new HashMap<>();

    /**
     * View references are filled by initView, which must run before initData and bindListeners
     * touch them.
     */
    public ImageView           ivDialing;
    public ImageView           ivHandsfree;
    public ImageView           ivMute;
    public ImageView           ivHangup;
    public ImageView           ivMinimize;  // 窗口最小化
    public ImageView           ivUserHead;
    public TextView            tvTips;
    public TextView            tvName;
    public TextView            tvContent;
    public TextView            tvTime;   // 通话时长
    public LinearLayout        llImgContainer;
    public LinearLayout        llGift;
    public Group               groupInviting;
    public Group               groupSponsor;
    public FrameLayout         trtcFragment;
    public CallRoomController trtcManager;
    /**
     * The signed-in user from ImUserModelStore, used as the owner of the local preview layout.
     */
    public UserModel           currentUser;
    /**
     * Set only on the incoming path of initData. Its null check in onRoomCreated and
     * onCallFinished decides between showing a tip before leaving and leaving at once.
     */
    public UserModel           callUser;
    /**
     * Set only by showInviteUi. showExitConfirm uses it to put the local preview back after the
     * live room is left.
     */
    public TRTCVideoLayout     selfVideoLayout;
    public TRTCVideoLayoutManager videoLayoutManager;
    /**
     * Toggled by the ivHandsfree button and passed to switchCamera; also drives that button's
     * activated state.
     */
    public boolean cameraEnabled = true;
    /**
     * Toggled by the ivMute button; the new value goes to setSpeakerEnabled.
     */
    public boolean muteAudio     = false;
    /**
     * 1 is incoming (the intent default). moveToBackground, checkCallService and endCallAndExit
     * compare against 2 for the outgoing side.
     */
    public int     callType;
    public String  groupId;
    /**
     * Obtained in onCreate before initData, because the incoming branch starts the vibration
     * pattern right away.
     */
    public Vibrator vibrator;

    /**
     * Other invitees of an incoming call, taken from the intent; showInvitingAvatars shows at most
     * four of them.
     */
    public List<UserModel> otherInvitingUsers;
    /**
     * Becomes true in showRemoteUserCall or showConnectedState. checkCallService, endCallAndExit
     * and moveToBackground use it to tell an answered call from one still ringing or dialing.
     */
    public boolean connected = false;
    /**
     * Read from the intent and forwarded unchanged to sendCallInvitation.
     */
    public CallSendModel callSendModel;
    // 切换回前台后离开页面销毁时需要恢复 RenderView
    public boolean needResume = false;

    /**
     * Registered with CallManager in both branches of initData. The callbacks that change userList
     * and userMap (onUserCancelled, onUserTimeout, onUserLeft, onUserBusy) wrap their work in
     * runOnUiThread.
     */
    public CallRoomListener callListener = new CallRoomListener() {

        @Override
        public void onCameraStateChanged(String userId, boolean available) {
            // Only users that already have a layout react. When the camera comes on, the remote
            // stream is bound to that layout's video view; when it goes off, the user is removed
            // from the engine.
            TRTCVideoLayout videoLayout = videoLayoutManager.findVideoLayout(userId);
            if (videoLayout != null) {
                videoLayout.setVideoAvailable(available);
                if (available) {
                    trtcManager.startRemoteView(userId, videoLayout.getVideoView());
                } else {
                    trtcManager.removeUser(userId);
                }
            }
            //从悬浮窗返回，重新显示视频，需要将renderView设置到videoView
            if (needResume) {
                // Cleared first so the render view is restored only once per return from the
                // background. The restore runs after 1000 ms: it posts null on "eventbus_video",
                // then moves the current user's GL surface view back into their video view,
                // creating their layout if it is missing.
                needResume = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LiveEventBus.get("eventbus_video").post(null);
                        TRTCVideoLayout videoLayout = videoLayoutManager.findVideoLayout(ImUserModelStore.getInstance().getCurrentUser().userId);
                        if (videoLayout == null) {
                            videoLayout = videoLayoutManager.createVideoLayout(ImUserModelStore.getInstance().getCurrentUser().userId);
                        }
                        TXCloudVideoView videoView = videoLayout.getVideoView();
                        TXCGLSurfaceView renderView = videoView.getGLSurfaceView();
                        if (renderView != null) {
                            videoView.addVideoView(renderView);
                        }
                    }
                }, 1000);
            }
        }

        @Override
        public void onNetworkQualityChanged(String userId, int audioQuality, int videoQuality, String extInfo) {
            // Empty branch; network quality changes have no effect here.
            if (callType == 1 && connected) {
                // 通话质量暂不处理
            }
        }

        @Override
        public void onUserCancelled(final String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Switches the screen to the connected state, then adds a placeholder user
                    // whose name is the userId and whose avatar and phone are empty. For example,
                    // userId "u1" first appears labelled "u1" until the profile load below
                    // replaces the name and avatar.
                    showRemoteUserCall(userId);
                    UserModel newUser = new UserModel();
                    newUser.userId = userId;
                    newUser.phone = "";
                    newUser.userName = userId;
                    newUser.userAvatar = "";
                    userList.add(newUser);
                    userMap.put(newUser.userId, newUser);
                    // Returns without loading the profile when the layout manager gives no layout,
                    // so the placeholder stays in both collections without a view.
                    TRTCVideoLayout videoLayout = updateUserLayout(newUser);
                    if (videoLayout == null) {
                        return;
                    }
                    // Video stays off until onCameraStateChanged reports it, so until then the
                    // layout shows the avatar and name.
                    videoLayout.setVideoAvailable(false);
                    ImUserModelStore.getInstance().loadUserInfo(userId, new ImUserModelStore.UserInfoCallback() {
                        @Override
                        public void onSuccess(UserModel userModel) {
                            // The lookup goes through userMap, so if onUserLeft or onUserTimeout
                            // removed the user before the profile arrived, the late result changes
                            // nothing.
                            UserModel user = userMap.get(userModel.userId);
                            if (user != null) {
                                user.userName = userModel.userName;
                                user.userAvatar = userModel.userAvatar;
                                user.phone = userModel.phone;
                                TRTCVideoLayout videoLayout = videoLayoutManager.findVideoLayout(userModel.userId);
                                if (videoLayout != null) {
                                    ImageLoader.loadRoundedImage(videoLayout.getHeadImg(), user.userAvatar, null, 30.0F);
                                    videoLayout.getUserNameTv().setText(user.userName);
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // On failure the placeholder keeps showing the userId as the name and
                            // only a toast is shown.
                            ToastUtil.show("获取用户" + userId + "的资料失败");
                        }
                    });
                }
            });

        }

        @Override
        public void onUserTimeout(final String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //对方手机可能不在身边
                    if (userMap.containsKey(userId)) {
                        videoLayoutManager.removeVideoLayout(userId);
                        UserModel remove = userMap.remove(userId);
                        if (remove != null) {
                            userList.remove(remove);
                            tvTips.setVisibility(View.VISIBLE);
                            tvTips.setText("对方手机可能不在身边…");
                        }
                    }
                }
            });
        }

        @Override
        public void onUserLeft(final String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same removal as onUserTimeout. The tip uses the stored name, which is still
                    // the userId if the profile load has not finished or failed.
                    if (userMap.containsKey(userId)) {
                        videoLayoutManager.removeVideoLayout(userId);
                        UserModel remove = userMap.remove(userId);
                        if (remove != null) {
                            userList.remove(remove);
                            tvTips.setVisibility(View.VISIBLE);
                            tvTips.setText(remove.userName + "取消通话");
                        }
                    }
                }
            });
        }

        @Override
        public void onCallTimeout() {
            // Leaves through endCallAndExit with no tip.
            exitCallSafely(TRTCVideoCallActivity.this);
        }

        @Override
        public void onRoomCreated() {
            // With callUser set (the incoming side), the tip stays visible for 1000 ms before
            // leaving; on the outgoing side it leaves at once.
            if (getCallUser(TRTCVideoCallActivity.this) != null) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("对方已挂断，结束通话");
                tvTips.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitCallSafely(TRTCVideoCallActivity.this);
                    }
                }, 1000);

            } else {
                exitCallSafely(TRTCVideoCallActivity.this);
            }
        }

        @Override
        public void onCallFinished() {
            // 通话超时，结束通话
            if (getCallUser(TRTCVideoCallActivity.this) != null) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("通话超时");
                tvTips.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitCallSafely(TRTCVideoCallActivity.this);
                    }
                }, 1000);

            } else {
                exitCallSafely(TRTCVideoCallActivity.this);
            }
        }

        @Override
        public void onUserJoined(String userId) {
            // 忙线
            if(userMap.containsKey(userId)){
                videoLayoutManager.removeVideoLayout(userId);
                UserModel remove = userMap.remove(userId);
                if (remove != null) {
                    userList.remove(remove);
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText("对方忙线中，请稍后再试");
                }
            }
        }

        @Override
        public void onMicStateChanged(String userId, boolean available){
            // Only logs; microphone state is not shown on any layout.
            LogUtils.e("onUserVideoAvailable", "2222");
        }

        @Override
        public void onUserRejected(String userId) {
            CallSessionUtils.bindUser(this, userId);
        }

        @Override
        public void onInvitationSent(String groupId, List<String> userIdList, boolean isFromGroup, int callType, CallSendModel model) {

        }

        @Override
        public void onGroupInvited(String groupId, List<String> userIdList, boolean isFromGroup, int callType) {

        }

        @Override
        public void onUsersOffline(List<String> userIdList) {

        }

        @Override
        public void onUserBusy(String userId){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No containsKey check here: removeVideoLayout runs for any id, and the
                    // collections change only if the id was tracked. No tip is shown.
                    videoLayoutManager.removeVideoLayout(userId);
                    UserModel remove = userMap.remove(userId);
                    if (remove != null) {
                        userList.remove(remove);
                    }
                }
            });
        }

        @Override
        public void onVolumeChanged(Map<String, Integer> volumeMap) {
            // Each volume entry is forwarded to the matching layout's volume bar. Ids with no
            // layout, such as users already removed, are skipped.
            Set<Map.Entry<String, Integer>> entrySet = volumeMap.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> next = iterator.next();
                String userId = next.getKey();
                TRTCVideoLayout videoLayout = videoLayoutManager.findVideoLayout(userId);
                if (videoLayout != null) {
                    Integer integer = next.getValue();
                    videoLayout.setAudioVolumeProgress(integer);
                }
            }
        }

        @Override
        public void onUserInfoReceived(String fromUserId, V2TIMUserInfo fromUserInfo, CustomHelloMessage userExtInfo) {
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            // Shows the code and message, then leaves the screen on any engine error.
            ToastUtil.show("发送错误[" + errorCode + "]:" + errorMsg);
            exitCallSafely(TRTCVideoCallActivity.this);
        }
    };

    @Override
    public String getPageNameInternal() {
        return "语音视频";
    }

    private void onMinimizeClick(View view) {
        // Without overlay permission the tap only starts the permission request. After granting,
        // the user must tap again to actually minimise.
        if (!FloatPermissionUtils.hasFloatPermission(this)) {
            FloatPermissionUtils.requestFloatPermission();
        } else {
            moveToBackground();
        }
    }

    public final void initData() {
        // Expects initView to have run (trtcFragment, llGift) and vibrator to be set, as onCreate
        // arranges.
        Intent intent = getIntent();

        currentUser = ImUserModelStore.getInstance().getCurrentUser();
        // A missing "type" extra counts as an incoming call.
        callType = intent.getIntExtra("type", 1);
        groupId = intent.getStringExtra("group_id");
        callSendModel = (CallSendModel) intent.getSerializableExtra("call_model");
        // -1 elapsed seconds takes the fresh-start path. Any other value means a call is already
        // running, and the screen rebuilds itself from CallManager and CallService state.
        if (CallManager.obtainInstance().getElapsedSeconds() == -1) {
            videoLayoutManager = new TRTCVideoLayoutManager(this);
            // The layout manager is attached before showInviteUi or showSelfVideoOnly create
            // layouts inside it.
            trtcFragment.addView(videoLayoutManager);
            //首次启动直播界面
            trtcManager = CallManager.obtainInstance().initCallEngine(this);
            CallManager.obtainInstance().setCallListener(callListener);
            if (callType == 1) {
                //被叫
                callUser = (UserModel) intent.getSerializableExtra("beingcall_user_model");
                IntentParams params = (IntentParams) intent.getSerializableExtra("other_inviting_user_model");
                if (params != null) {
                    otherInvitingUsers = params.mUserModels;
                }
                showInviteUi();
                // 显示呼叫震动特效
                vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
                // 播放提示音
                AudioPlayManager.getInstance().playMusic("file:///android_asset/audio/av_passive_audio.mp3", true);
            } else {
                IntentParams params = (IntentParams) intent.getSerializableExtra("user_model");
                // Without the "user_model" extra, no invitation is sent and no local preview is
                // shown.
                if (params != null) {
                    userList = params.mUserModels;
                    for (UserModel user : userList) {
                        userMap.put(user.userId, user);
                    }
                    // Invitations go out before the local preview is set up.
                    sendInviteMessage();
                    showSelfVideoOnly();
                }
            }
        } else {
            //从后台重启直播页面
            trtcManager = CallManager.obtainInstance().getCallEngine();
            CallManager.obtainInstance().setCallListener(callListener);
            videoLayoutManager = CallService.videoLayoutManager;
            trtcFragment.addView(videoLayoutManager);
            // Runs before reattachVideoView, so when the service is running and the call is
            // outgoing or connected, reattachVideoView runs twice here.
            if (CallService.isRunning) {
                checkCallService();
            }

            reattachVideoView();
            //重新标记已连接状态
            showConnectedState(CallManager.obtainInstance().callInfo.getOtherPartInfo().userId);
        }

        //礼物
        RoomGiftManager.getInstance().setRoomId(CallManager.obtainInstance().callInfo.getOtherPartInfo().userId);
        llGift.setVisibility(View.GONE);
        GiftView widget = new GiftView(this);
        widget.setOtherId(CallManager.obtainInstance().callInfo.otherPartInfo.userId);
        llGift.addView(widget);
    }

    public final void initView() {
        // Only looks up views; no listeners are set here, which is left to bindListeners and the
        // show methods.
        ivMute = findViewById(R.id.img_mute);
        ivHangup = findViewById(R.id.img_hangup);
        ivHandsfree = findViewById(R.id.img_handsfree);
        ivDialing = findViewById(R.id.img_dialing);
        trtcFragment = findViewById(R.id.trtc_fragment);
        groupInviting = findViewById(R.id.group_inviting);
        llImgContainer = findViewById(R.id.ll_img_container);
        tvTime = findViewById(R.id.tv_time);
        ImageView ivSponsorAvatar = findViewById(R.id.img_sponsor_avatar);
        TextView tvSponsorName = findViewById(R.id.tv_sponsor_user_name);
        groupSponsor = findViewById(R.id.group_sponsor);
        ivMinimize = findViewById(R.id.img_minimize);
        tvTips = findViewById(R.id.tv_tips);

        ivUserHead = findViewById(R.id.img_user_head_portrait);
        tvName = findViewById(R.id.tv_name);
        tvContent = findViewById(R.id.tv_content);
        llGift = findViewById(R.id.ll_gift);
    }

    public final TRTCVideoLayout updateUserLayout(UserModel user) {
        // Returns null when the layout manager gives no layout, and every caller then stops its
        // setup. The avatar is loaded only for a non-empty URL, so a placeholder user keeps the
        // layout's default head image.
        TRTCVideoLayout videoLayout = videoLayoutManager.createVideoLayout(user.userId);
        if (videoLayout == null) {
            return null;
        }
        videoLayout.getUserNameTv().setText(user.userName);
        if (!TextUtils.isEmpty(user.userAvatar)) {
            ImageLoader.loadRoundedImage(videoLayout.getHeadImg(), user.userAvatar, null, 30.0F);
        }
        return videoLayout;
    }

    public void checkCallService() {
        // Outgoing or answered calls get their video views moved back into this screen. An
        // incoming call that is still ringing is instead flagged incomingNotAnswered and the
        // service is restarted with false.
        if (callType == 2 || connected) {
            reattachVideoView();
        } else {
            CallService.incomingNotAnswered = true;
            CallServiceStarter.getInstance().startVideoCall(this, false);
        }
    }

    /**
     * Static accessors let the anonymous listeners read and write activity state. The setters
     * return the value they stored.
     */
    public static boolean isCameraEnabled(TRTCVideoCallActivity activity) {
        return activity.cameraEnabled;
    }

    public static boolean setCameraEnabled(TRTCVideoCallActivity activity, boolean enabled) {
        activity.cameraEnabled = enabled;
        return enabled;
    }

    public static CallRoomController getCallManager(TRTCVideoCallActivity activity) {
        return activity.trtcManager;
    }

    public static boolean isNeedResume(TRTCVideoCallActivity activity) {
        return activity.needResume;
    }

    public static boolean setNeedResume(TRTCVideoCallActivity activity, boolean needResume) {
        activity.needResume = needResume;
        return needResume;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup order matters: the incoming-call guard, the window flags, setContentView, then the
        // vibrator, initView, initData and bindListeners.
        super.onCreate(savedInstanceState);
        LogUtil.info(TAG, "onCreate");

        //防止拉起TRTCVideoCallActivity
        Intent intent = getIntent();
        callType = intent.getIntExtra("type", 1);
        LogUtil.info(TAG, "mCallType: " + callType);
        // An incoming launch while TrtcCallHelper reports a call in progress leaves at once,
        // before any view is inflated, so endCallAndExit runs with connected still false.
        if (callType == 1 && ((TrtcCallHelper) TrtcCallHelper.getInstance(this)).isCallInProgress()) {
            LogUtil.warn(TAG, "ignore activity launch");
            endCallAndExit();
            return;
        }

        //移除可能存在的来电通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Clears every notification this app has posted, including any pending incoming-call
            // notification.
            notificationManager.cancelAll();
        }

        //保持屏幕常亮
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                        , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.videocall_activity_online_call);
        //检测运行时权限
        PermissionDialog.requestPermission(this, Manifest.permission.CAMERA);
        PermissionDialog.requestPermission(this, Manifest.permission.RECORD_AUDIO);

        // Must come before initData, whose incoming branch calls vibrate on this field.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        initView();
        initData();
        bindListeners();
    }

    public final void endCallAndExit() {
        // When CallService is running, it is restarted with false, flagged incomingNotAnswered if
        // this is an unanswered incoming call. When it is not running, the app is launched again
        // after finish so the user lands back in it.
        serviceActive = CallService.isRunning;
        if (serviceActive) {
            if (callType != 2 && !connected) {
                CallService.incomingNotAnswered = true;
            }
            CallServiceStarter.getInstance().startVideoCall(this, false);
        }
        finish();
        if (!serviceActive) {
            AppUtils.launchApp(AppUtils.getAppPackageName());
        }
    }

    /**
     * Records whether CallService was running at the last endCallAndExit.
     */
    public boolean serviceActive;

    public void loadAvatar(final ImageView imageView, String userId) {
        // Fetches the profile only to load the avatar; on failure the image view keeps whatever it
        // showed.
        ImUserModelStore.getInstance().loadUserInfo(userId, new ImUserModelStore.UserInfoCallback() {
            @Override
            public void onSuccess(UserModel model) {
                ImageLoader.loadRoundedImage(imageView, model.userAvatar, null, 30.0F);
            }

            @Override
            public void onFailed(int code, String msg) {
                // 获取用户资料失败
            }
        });
    }

    public final void hideInvitingGroup() {
        groupInviting.setVisibility(View.GONE);
    }

    public final void bindListeners() {
        // Tapping flips muteAudio, passes the new value to setSpeakerEnabled, mirrors it in the
        // button's activated state and shows a toast.
        ivMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    muteAudio = !muteAudio;
                    trtcManager.setSpeakerEnabled(muteAudio);
                    getMuteButton(TRTCVideoCallActivity.this).setActivated(muteAudio);
                    ToastUtil.show(muteAudio ? "开启静音" : "关闭静音");
            }
        });
        ivHandsfree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Tapping flips cameraEnabled, and the same new value drives both the button
                    // state and switchCamera.
                    setCameraEnabled(TRTCVideoCallActivity.this, !isCameraEnabled(TRTCVideoCallActivity.this));
                    getHandsfreeButton(TRTCVideoCallActivity.this).setActivated(isCameraEnabled(TRTCVideoCallActivity.this));
                    getCallManager(TRTCVideoCallActivity.this).switchCamera(isCameraEnabled(TRTCVideoCallActivity.this));
            }
        });
        // The starting activated states match the defaults: not muted, camera on.
        ivMute.setActivated(muteAudio);
        ivHandsfree.setActivated(cameraEnabled);
        ivMinimize.setOnClickListener(v -> {
            onMinimizeClick(v);
        });
        // The observer is tied to this activity's lifecycle. Updates with time -1 are ignored, so
        // the duration label only shows real elapsed times.
        CallManager.obtainInstance().getCallEventBus().observe(this, new Observer<CallInfoBean>() {
            @Override
            public void onChanged(CallInfoBean callInfoBean) {
                if (getTimeView(TRTCVideoCallActivity.this) != null && callInfoBean.time != -1) {
                    getTimeView(TRTCVideoCallActivity.this).setText(callInfoBean.strTime);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        LogUtil.info(TAG, "onBackPressed");
        // Back never closes the call screen. It either asks for overlay permission or minimises,
        // exactly like the minimise button.
        if (!FloatPermissionUtils.hasFloatPermission(this)) {
            FloatPermissionUtils.requestFloatPermission();
        } else {
            moveToBackground();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes forward while CallService runs, its video views are
        // reattached or the unanswered flag is set, as checkCallService decides.
        if (CallService.isRunning) {
            checkCallService();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any ringing that is still going. Removing trtcFragment's children detaches
        // videoLayoutManager, which CallService.videoLayoutManager may still reference for a later
        // instance.
        if (vibrator != null) {
            vibrator.cancel();
        }
        AudioPlayManager.getInstance().stop();
        if (trtcFragment != null) {
            trtcFragment.removeAllViews();
        }
    }

    /**
     * Static getters used by the anonymous listeners; getUserList and getUserMap return the live
     * collections, not copies.
     */
    public static ImageView getMuteButton(TRTCVideoCallActivity activity) {
        return activity.ivMute;
    }

    public static ImageView getHandsfreeButton(TRTCVideoCallActivity activity) {
        return activity.ivHandsfree;
    }

    public static TextView getTimeView(final TRTCVideoCallActivity activity) {
        return activity.tvTime;
    }

    public static Vibrator getVibrator(final TRTCVideoCallActivity activity) {
        return activity.vibrator;
    }

    public static UserModel getCallUser(final TRTCVideoCallActivity activity) {
        return activity.callUser;
    }

    public static List getUserList(final TRTCVideoCallActivity activity) {
        return activity.userList;
    }

    public static Map getUserMap(final TRTCVideoCallActivity activity) {
        return activity.userMap;
    }

    public static TRTCVideoLayout getUserLayout(final TRTCVideoCallActivity activity, UserModel user) {
        return activity.updateUserLayout(user);
    }

    public static int getCallType(final TRTCVideoCallActivity activity) {
        return activity.callType;
    }

    public static boolean isMuteAudio(final TRTCVideoCallActivity activity) {
        return activity.muteAudio;
    }

    public static boolean setMuteAudio(final TRTCVideoCallActivity activity, boolean mute) {
        activity.muteAudio = mute;
        return mute;
    }

    /**
     * Used by all the listener callbacks to leave the screen through endCallAndExit.
     */
    public static void exitCallSafely(final TRTCVideoCallActivity activity) {
        activity.endCallAndExit();
    }

    public static TextView getTipsTextView(final TRTCVideoCallActivity activity) {
        return activity.tvTips;
    }

    public static ImageView getHangupButton(final TRTCVideoCallActivity activity) {
        return activity.ivHangup;
    }

    public static ImageView getMinimizeButton(final TRTCVideoCallActivity activity) {
        return activity.ivMinimize;
    }

    /**
     * 界面加载时，显示在视频通话界面
     */
    public void showSelfVideoOnly() {
        // Outgoing side while dialing: marks the current user as self, shows the local preview,
        // and leaves only the hang-up button visible.
        videoLayoutManager.setMySelfUserId(currentUser.userId);
        TRTCVideoLayout videoLayout = updateUserLayout(currentUser);
        if (videoLayout == null) {
            return;
        }
        videoLayout.setVideoAvailable(true);
        trtcManager.setLocalView(true, videoLayout.getVideoView());

        ivHangup.setVisibility(View.VISIBLE);
        ivHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hang-up while dialing asks CallManager to hang up, then leaves the screen.
                CallManager.obtainInstance().hangUp();
                exitCallSafely(TRTCVideoCallActivity.this);
            }
        });
        ivDialing.setVisibility(View.GONE);
        ivHandsfree.setVisibility(View.GONE);
        ivMute.setVisibility(View.GONE);
        hideInvitingGroup();
        groupSponsor.setVisibility(View.GONE);
    }

    // 被叫用户接到来电后界面显示
    public void showInviteUi() {
        // Incoming side while ringing: local preview, the caller's avatar and name, and only the
        // hang-up and answer buttons.
        videoLayoutManager.setMySelfUserId(currentUser.userId);
        selfVideoLayout = updateUserLayout(currentUser);
        if (selfVideoLayout == null) {
            return;
        }
        selfVideoLayout.setVideoAvailable(true);
        trtcManager.setLocalView(true, selfVideoLayout.getVideoView());
        ivUserHead.setVisibility(View.VISIBLE);

        // The caller's avatar URL from the intent is used when present; otherwise the profile is
        // fetched.
        if (ObjectUtils.isNotEmpty(callUser.userAvatar)) {
            ImageLoader.loadRoundedImage(ivUserHead, callUser.userAvatar, null, 30.0F);
        } else {
            loadAvatar(ivUserHead, callUser.userId);
        }

        // An empty caller name falls back to the caller's userId.
        tvName.setText(callUser.userName.equals("") ? callUser.userId : callUser.userName);
        tvContent.setText("向你发起视频通话");
        ivHangup.setVisibility(View.VISIBLE);
        ivDialing.setVisibility(View.VISIBLE);
        ivHandsfree.setVisibility(View.GONE);
        ivMute.setVisibility(View.GONE);
        ivHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting stops the vibration and ringtone, calls forceEnd and leaves.
                getVibrator(TRTCVideoCallActivity.this).cancel();
                AudioPlayManager.getInstance().stop();
                CallManager.obtainInstance().forceEnd();
                exitCallSafely(TRTCVideoCallActivity.this);
            }
        });
        ivDialing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*公聊中，显示退出对话框*/
                if (LantaRenManager.getInstance().isInRoom()) {
                    showExitConfirm();
                } else {
                    getVibrator(TRTCVideoCallActivity.this).cancel();
                    AudioPlayManager.getInstance().stop();
                    // Answering stops the ringing and the camera, then switches to the connected
                    // layout with the caller's id.
                    getCallManager(TRTCVideoCallActivity.this).stopCamera();
                    showRemoteUserCall(getCallUser(TRTCVideoCallActivity.this).userId);
                }
            }
        });
        showInvitingAvatars();
    }

    public final void showInvitingAvatars() {
        // With six invitees, only the first four avatars are added. Every avatar but the first
        // gets the left margin.
        if (otherInvitingUsers == null || otherInvitingUsers.size() == 0) {
            return;
        }
        groupInviting.setVisibility(View.VISIBLE);
        int imageSize = getResources().getDimensionPixelOffset(R.dimen.small_image_size);
        int margin = getResources().getDimensionPixelOffset(R.dimen.small_image_left_margin);
        for (int i = 0; i < otherInvitingUsers.size() && i < 4; i++) {
            UserModel userModel = otherInvitingUsers.get(i);
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
            if (i != 0) {
                params.leftMargin = margin;
            }
            imageView.setLayoutParams(params);
            ImageLoader.loadRoundedImage(imageView, userModel.userAvatar, null, 30.0F);
            llImgContainer.addView(imageView);
        }
    }

    // 对方接通后界面显示
    public void showRemoteUserCall(String userId) {
        // connected is set and the remote id is stored in CallService.videoUserId, which
        // reattachVideoView later uses to pick the view to restore.
        connected = true;
        CallService.videoUserId = userId;
        groupSponsor.setVisibility(View.GONE);
        ivUserHead.setVisibility(View.GONE);
        tvName.setText("");
        tvContent.setText("");
        ivHangup.setVisibility(View.VISIBLE);
        ivDialing.setVisibility(View.GONE);
        ivHandsfree.setVisibility(View.VISIBLE);
        ivMute.setVisibility(View.VISIBLE);

        // From here on, hang-up uses CallManager.hangUp instead of the forceEnd used while
        // ringing.
        ivHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallManager.obtainInstance().hangUp();
                exitCallSafely(TRTCVideoCallActivity.this);
            }
        });
        hideInvitingGroup();

        llGift.setVisibility(View.VISIBLE);
        // Tapping the main video view flips each of the four buttons against its own current
        // visibility. If hang-up is visible and minimise is hidden, one tap hides hang-up and
        // shows minimise.
        videoLayoutManager.setOnZeroViewClick(new TRTCVideoLayoutManager.OnZeroViewClickListener() {
            @Override
            public void onClick() {
                getHangupButton(TRTCVideoCallActivity.this).setVisibility(getHangupButton(TRTCVideoCallActivity.this).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                getHandsfreeButton(TRTCVideoCallActivity.this).setVisibility(getHandsfreeButton(TRTCVideoCallActivity.this).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                getMuteButton(TRTCVideoCallActivity.this).setVisibility(getMuteButton(TRTCVideoCallActivity.this).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                getMinimizeButton(TRTCVideoCallActivity.this).setVisibility(getMinimizeButton(TRTCVideoCallActivity.this).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void showConnectedState(String userId){
        // Used when the screen is restored from the background. Unlike showRemoteUserCall, it
        // leaves the caller header views alone and sets no tap listener on the main video view.
        connected = true;
        CallService.videoUserId = userId;
        groupSponsor.setVisibility(View.GONE);
        ivHangup.setVisibility(View.VISIBLE);
        ivDialing.setVisibility(View.GONE);
        ivHandsfree.setVisibility(View.VISIBLE);
        ivMute.setVisibility(View.VISIBLE);
        ivHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallManager.obtainInstance().hangUp();
                exitCallSafely(TRTCVideoCallActivity.this);
            }
        });

        llGift.setVisibility(View.VISIBLE);

    }

    public void showExitConfirm() {

        // Asks whether to leave the current live room; the cancel button has no action.
        MessageDialog dialog = new MessageDialog(this);
        dialog.createView();
        dialog.setMessage("是否退出当前直播间");
        dialog.setFirstButton("取消", null);
        dialog.setSecondButtonColor(Color.parseColor("#FF9900"));
        dialog.setSecondButton("确定", new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Once the exit attempt returns with any result code, the dialog closes and the
                // local preview is bound to selfVideoLayout again.
                LantaRenManager.getInstance().exitRoom(new ResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        dialog.dismiss();
                        if (selfVideoLayout != null) {
                            getCallManager(TRTCVideoCallActivity.this).setLocalView(true, selfVideoLayout.getVideoView());
                        }
                    }
                });
            }
        });
        dialog.show();

    }

    /**
     * Type 2 is the outgoing side. Its layout manager is always handed to CallService, and
     * needResume is set only while the call is unanswered. That way the first onCameraStateChanged
     * after returning puts the local render view back. An incoming call hands over its layouts
     * only once connected; while still ringing it just flags incomingNotAnswered.
     */
    public void moveToBackground() {
        // The task goes to the back and the app is launched, so the user continues in the app
        // while CallService keeps the call.
        moveTaskToBack(true);
        AppUtils.launchApp(AppUtils.getAppPackageName());
        if (callType == 2) {
            // Outgoing side: the layouts always go to CallService. needResume is true only while
            // the call is unanswered, so the next onCameraStateChanged restores the local render
            // view.
            CallService.videoLayoutManager = videoLayoutManager;
            if (connected) {
                needResume = false;
            } else {
                needResume = true;
            }
        } else if (connected) {
            CallService.videoLayoutManager = videoLayoutManager;
        } else {
            // An incoming call that is still ringing hands over no layouts and is only flagged as
            // unanswered.
            CallService.incomingNotAnswered = true;
        }
        CallServiceStarter.getInstance().startVideoCall(this, true);
    }

    public final void sendInviteMessage() {
        // Every tracked user's id is invited at once, as a type 2 invitation in groupId with the
        // model from the intent. Mirroring is turned off first.
        List<String> userIds = new ArrayList<>();
        for (UserModel user : userList) {
            userIds.add(user.userId);
        }
        trtcManager.setMirrorEnabled(false);
        trtcManager.sendCallInvitation(userIds, 2, groupId, callSendModel);
    }

    public void reattachVideoView(){
        // Restarts the service with false, then finds the layout for CallService.videoUserId,
        // creating one if it is missing.
        CallServiceStarter.getInstance().startVideoCall(this, false);

        TRTCVideoLayout videoLayout = videoLayoutManager.findVideoLayout(CallService.videoUserId);
        if (videoLayout == null) {
            videoLayout = videoLayoutManager.createVideoLayout(CallService.videoUserId);
        }
        TXCloudVideoView videoView = videoLayout.getVideoView();
        // The current user's stream draws into a GL surface view and anyone else's into a texture
        // view. Either one moves into this layout only if it is currently attached to some parent;
        // an unattached view is left alone.
        if(ImUserModelStore.getInstance().getCurrentUser().userId.equals(CallService.videoUserId)){
            TXCGLSurfaceView renderView = videoView.getGLSurfaceView();
            if (renderView != null && renderView.getParent() != null) {
                ((ViewGroup) renderView.getParent()).removeView(renderView);
                videoView.addVideoView(renderView);
            }
        }else{
            TextureView textureView = videoView.getVideoView();
            if (textureView != null && textureView.getParent() != null) {
                ((ViewGroup) textureView.getParent()).removeView(textureView);
                videoView.addVideoView(textureView);
            }
        }
    }
}
