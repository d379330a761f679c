package com.lanrorex.bubble.core.im.liteav.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Observer;

import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.lanrorex.bubble.core.im.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.call.callback.CallRoomController;
import app.call.callback.CallRoomListener;
import app.call.callback.TrtcCallHelper;
import app.call.service.FloatingCallWindow;
import app.dravino.CallManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Foreground service that runs from the IM login on. It listens for call invitations and opens the
 * incoming call screen for each, and while a call goes on outside its screen (callOutsideScreen)
 * it shows the floating call window. Started through CallServiceStarter with the notification text
 * ("notificationcontentText") and whether the call is a video call ("IsVideo").
 */
public class CallService extends Service {
    private static final String CHANNEL_ID = "call_service";
    private static final int NOTIFICATION_ID = 0x2021;

    /**
     * Whether the service is running.
     */
    public static boolean isRunning;
    /**
     * Whether the call goes on outside its screen (the screen was minimised or left), so the
     * floating call window is shown; set by CallServiceStarter before each start.
     */
    public static boolean callOutsideScreen;
    /**
     * Whether the floating call window is on screen.
     */
    public static boolean floatingWindowShown;
    /**
     * Whether a video call has been switched to voice, so the floating window shows the voice
     * call.
     */
    public static boolean switchedToAudio;
    /**
     * Whether the incoming call being shown had not been answered when its screen was left; the
     * floating window then shows it as a voice call, with no video yet.
     */
    public static boolean incomingNotAnswered;
    /**
     * Whether the app was in the background when the floating window was made.
     */
    public static boolean inBackground;
    /**
     * The video layouts of the call handed over by the video call screen when it is left.
     */
    public static TRTCVideoLayoutManager videoLayoutManager;
    /**
     * The other side of the connected video call.
     */
    public static String videoUserId;
    /**
     * The participant whose video the floating window shows.
     */
    public static String floatUserId;
    /**
     * This account's id in the current video call.
     */
    public static String currentUserId;

    private CallRoomController callEngine;
    private FloatingCallWindow floatingWindow;

    private final Observer<CallInfoBean> callObserver = callInfo -> {
        // A call that ended or failed takes its floating window with it.
        if (callInfo != null && (callInfo.callStatus == 4 || callInfo.callStatus == 5)) {
            hideFloatingWindow();
        }
    };

    private final CallRoomListener invitationListener = new CallRoomListener() {
        @Override
        public void onInvitationSent(String inviterId, List<String> userIds, boolean isAudio, int timeout, CallSendModel callModel) {
            openIncomingCall(inviterId, userIds, isAudio, callModel);
        }

        @Override
        public void onRoomCreated() {
        }

        @Override
        public void onUserJoined(String userId) {
        }

        @Override
        public void onUserLeft(String userId) {
        }

        @Override
        public void onUserInfoReceived(String userId, V2TIMUserInfo userData, CustomHelloMessage customMsg) {
        }

        @Override
        public void onCallFinished() {
        }

        @Override
        public void onCameraStateChanged(String userId, boolean enabled) {
        }

        @Override
        public void onMicStateChanged(String userId, boolean enabled) {
        }

        @Override
        public void onError(int errCode, String errMsg) {
        }

        @Override
        public void onVolumeChanged(Map<String, Integer> volumeMap) {
        }

        @Override
        public void onUserRejected(String userId) {
        }

        @Override
        public void onUsersOffline(List<String> userIds) {
        }

        @Override
        public void onUserBusy(String userId) {
        }

        @Override
        public void onUserTimeout(String userId) {
        }

        @Override
        public void onCallTimeout() {
        }

        @Override
        public void onGroupInvited(String sponsorId, List<String> userIdList, boolean isAudio, int timeout) {
        }

        @Override
        public void onUserCancelled(String userId) {
        }

        @Override
        public void onNetworkQualityChanged(String userId, int txQuality, int rxQuality, String remark) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        callEngine = TrtcCallHelper.getInstance(this);
        callEngine.setListener(invitationListener);
        floatingWindow = new FloatingCallWindow(this);
        CallManager.obtainInstance().getCallEventBus().observeForever(callObserver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String text = intent == null ? null : intent.getStringExtra("notificationcontentText");
        boolean isVideo = intent != null && intent.getBooleanExtra("IsVideo", false);
        startForeground(NOTIFICATION_ID, buildNotification(text));
        if (callOutsideScreen) {
            showFloatingWindow(isVideo);
        } else {
            hideFloatingWindow();
        }
        return START_NOT_STICKY;
    }

    private Notification buildNotification(String text) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通话", NotificationManager.IMPORTANCE_LOW));
        }
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.sym_action_call;
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(text == null ? "" : text)
                .setOngoing(true)
                .build();
    }

    private void showFloatingWindow(boolean isVideo) {
        boolean showVideo = isVideo && !incomingNotAnswered && videoLayoutManager != null;
        if (showVideo) {
            String self = !TextUtils.isEmpty(currentUserId) ? currentUserId : V2TIMManager.getInstance().getLoginUser();
            floatUserId = !TextUtils.isEmpty(videoUserId) ? videoUserId : self;
        }
        floatingWindow.setShowVideo(showVideo);
        floatingWindowShown = floatingWindow.container != null;
    }

    private void hideFloatingWindow() {
        floatingWindow.dismiss();
        floatingWindowShown = false;
        incomingNotAnswered = false;
    }

    /**
     * Opens the incoming call screen for an invitation, with the inviter's profile once it is
     * known (or only its id when it can't be had).
     */
    private void openIncomingCall(String inviterId, List<String> userIds, boolean isAudio, CallSendModel callModel) {
        UserModel inviter = new UserModel();
        inviter.userId = inviterId;
        String self = V2TIMManager.getInstance().getLoginUser();
        List<UserModel> othersInvited = new ArrayList<>();
        for (String userId : userIds) {
            if (!TextUtils.equals(userId, self) && !TextUtils.equals(userId, inviterId)) {
                UserModel other = new UserModel();
                other.userId = userId;
                othersInvited.add(other);
            }
        }
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(inviterId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> profiles) {
                if (profiles != null && !profiles.isEmpty()) {
                    V2TIMUserFullInfo profile = profiles.get(0);
                    inviter.userName = profile.getNickName() == null ? "" : profile.getNickName();
                    inviter.userAvatar = profile.getFaceUrl() == null ? "" : profile.getFaceUrl();
                }
                startIncomingScreen(inviter, othersInvited, isAudio, callModel);
            }

            @Override
            public void onError(int code, String desc) {
                startIncomingScreen(inviter, othersInvited, isAudio, callModel);
            }
        });
    }

    private void startIncomingScreen(UserModel inviter, List<UserModel> othersInvited, boolean isAudio, CallSendModel callModel) {
        if (isAudio) {
            CallManager.obtainInstance().startGroupAudioCall(this, inviter, othersInvited, callModel);
        } else {
            CallManager.obtainInstance().startGroupVideoCall(this, inviter, othersInvited, callModel);
        }
    }

    @Override
    public void onDestroy() {
        CallManager.obtainInstance().getCallEventBus().removeObserver(callObserver);
        callEngine.removeListener(invitationListener);
        hideFloatingWindow();
        isRunning = false;
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
