/*
 * Keeps one shared call session for the app. The start methods open a call screen by class name,
 * fill the shared CallInfoBean and post it on a LiveEventBus channel. eventListener receives the
 * engine's callbacks, forwards each one to the optional callListener and roomCallback, and updates
 * the same bean. startTimer then posts the bean every second with the elapsed time. resetCallState
 * ends a session: it clears both listeners, posts a status-4 copy, stops the timer and the
 * 15-second timeout, and restores the keyguard. initCallEngine creates the engine lazily and
 * attaches eventListener, so callbacks only arrive after setEndOnStart or inviteUser has run it.
 */
package app.dravino;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.lanrorex.bubble.core.im.liteav.model.IntentParams;
import com.lanrorex.bubble.core.im.liteav.server.CallService;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import app.dravino.model.ImUserModelStore;
import app.call.callback.CallRoomController;
import app.call.callback.CallRoomListener;
import app.call.callback.CallStateListener;
import app.call.callback.TrtcCallHelper;
import app.core.AppHelper;
import app.util.DurationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fields are public and mutable. They are shared between the Handlers, which run on the thread
 * that created them, and the background tasks started by inviteUser and onError.
 */
public class CallManager {
    public Context context;
    public CallRoomController callEngine;
    public CallStateListener roomCallback;
    /**
     * Set from model.isMute() in inviteUser. When it is true, onUserCancelled applies it to both
     * beauty and mic before the timer starts. resetCallState sets it back to false.
     */
    public boolean userEntered = false;
    /**
     * One bean is reused across calls. Start methods create it only when it is null and then
     * overwrite its fields, so bus observers receive the same instance each time, except where a
     * deep clone is posted (onError, resetCallState).
     */
    public CallInfoBean callInfo;
    public Handler timerHandler;
    /**
     * timerTask also acts as the running flag: startTimer returns early while it is non-null, and
     * resetTimer clears it.
     */
    public Runnable timerTask;
    public CallRoomListener callListener;
    /**
     * Holds the userID argument of onUserRejected. startTimer copies it into callInfo.roomId.
     */
    public String roomId;
    /**
     * initCallEngine installs this listener on the engine. Each callback forwards to callListener
     * first when one is set. Some callbacks also update callInfo, notify roomCallback, or end the
     * session through resetCallState, which nulls both listeners, so later callbacks only log.
     */
    public CallRoomListener eventListener = new CallRoomListener() {
        @Override
        public void onRoomCreated() {
            if (callListener != null) {
                callListener.onRoomCreated();
            }
            // The session ends only after forwarding, because resetCallState nulls callListener.
            // Reversing the order would drop this notification.
            resetCallState();
            LogUtils.e("DraviNoManager", "onCallingCancel");
        }

        @Override
        public void onUserJoined(String userID) {
            if (callListener != null) {
                callListener.onUserJoined(userID);
            }
            LogUtils.e("DraviNoManager", "onLineBusy");
        }

        @Override
        public void onUserLeft(String userID) {
            if (callListener != null) {
                callListener.onUserLeft(userID);
            }
            if (roomCallback != null) {
                // roomCallback receives onCallInvited with the current bean, which can still be
                // null here.
                roomCallback.onCallInvited(callInfo);
            }
            if (callInfo != null) {
                // Status 2 is posted without ending the session, so the timer and listeners stay
                // in place.
                callInfo.callStatus = 2;
                getCallEventBus().post(callInfo);
            }
            LogUtils.e("DraviNoManager", "onReject");
        }

        @Override
        public void onInvitationSent(String roomId, List<String> uids, boolean isGroup, int expireTime, CallSendModel model) {
            if (callListener != null) {
                callListener.onInvitationSent(roomId, uids, isGroup, expireTime, model);
            }
        }

        @Override
        public void onUserRejected(String userID) {
            // This is the one callback that is not forwarded to callListener; it only records the
            // value.
            roomId = userID;
            LogUtils.e("DraviNoManager", "roomId" + roomId);
        }

        @Override
        public void onUsersOffline(List<String> userIds) {
            if (callListener != null) {
                callListener.onUsersOffline(userIds);
            }
        }

        @Override
        public void onUserBusy(String userID) {
            if (callListener != null) {
                callListener.onUserBusy(userID);
            }
            LogUtils.e("DraviNoManager", "onUserLeave");
        }

        @Override
        public void onMicStateChanged(String userId, boolean isOpen) {
            if (callListener != null) {
                callListener.onMicStateChanged(userId, isOpen);
            }
        }

        @Override
        public void onNetworkQualityChanged(String userId, int upQuality, int downQuality, String arr) {
            if (callListener != null) {
                callListener.onNetworkQualityChanged(userId, upQuality, downQuality, arr);
            }
        }

        @Override
        public void onUserTimeout(String userID) {
            if (callListener != null) {
                callListener.onUserTimeout(userID);
            }
            LogUtils.e("DraviNoManager", "onNoResp");
        }

        @Override
        public void onCallTimeout() {
            LogUtils.e("DraviNoManager", "onCallEnd");
            if (callListener != null) {
                callListener.onCallTimeout();
            }
            if (roomCallback != null) {
                // roomCallback gets the bean before callHangupStatus is adjusted below, so it sees
                // the previous hangup value.
                roomCallback.onCallAccepted(callInfo);
            }
            if (callInfo != null) {
                // A hangup status of 1 (set by hangUp) or 3 (set by onError) is kept. Any other
                // value, for example 0 from a start method, becomes 2 before the reset posts its
                // clone.
                if (!(callInfo.callHangupStatus == 1 || callInfo.callHangupStatus == 3)) {
                    callInfo.callHangupStatus = 2;
                }
            }
            resetCallState();
        }

        @Override
        public void onGroupInvited(String userID, List<String> uids, boolean isGroup,int expireTime) {
            if (callListener != null) {
                callListener.onGroupInvited(userID, uids, isGroup,expireTime);
            }
        }

        @Override
        public void onUserCancelled(String userID) {
            if (callListener != null) {
                callListener.onUserCancelled(userID);
            }
            if (userEntered) {
                // applyCallStates receives the stored isMute flag as both arguments. When the flag
                // is true, this enables beauty and calls setMicMuted(true).
                applyCallStates(userEntered, userEntered);
            }
            if (roomCallback != null) {
                roomCallback.onCallEnded(callInfo);
            }
            // Starts the per-second timer, which sets status 3 and posts the bean. startTimer's
            // guard ignores a second call while the timer is running.
            startTimer();
            LogUtils.e("DraviNoManager", "onUserEnter");
        }

        @Override
        public void onVolumeChanged(Map<String, Integer> volumeMap) {
            if (callListener != null) {
                callListener.onVolumeChanged(volumeMap);
            }
        }

        @Override
        public void onUserInfoReceived(String userId, V2TIMUserInfo info, CustomHelloMessage roomCallModel) {
            if (callListener != null) {
                callListener.onUserInfoReceived(userId, info, roomCallModel);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            LogUtils.e("DraviNoManager", "onError--" + errorCode + errorMsg);
            // The work runs on a single background thread. ThreadUtils delivers onSuccess on the
            // main thread, so the listeners are notified and the error bean is posted before
            // resetCallState clears them.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() {
                    if (callListener != null) {
                        callListener.onError(errorCode, errorMsg);
                    }
                    if (roomCallback != null) {
                        roomCallback.onError(errorCode, errorMsg);
                    }
                    if (callInfo != null) {
                        callInfo.callStatus = 5;
                        callInfo.errorMessage = errorMsg;
                        // A deep clone is posted so observers get the error status and message as
                        // a snapshot. resetCallState overwrites the shared bean with status 4
                        // right after.
                        getCallEventBus().post(CloneUtils.deepClone(callInfo, CallInfoBean.class));
                    }
                    if (callInfo != null) {
                        // Hangup status 3 is set after the post, so the clone carries the old
                        // value. onCallTimeout later keeps the 3.
                        callInfo.callHangupStatus = 3;
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    resetCallState();
                }
            });
        }

        @Override
        public void onCallFinished() {
            LogUtils.e("DraviNoManager", "onCallingTimeout");
            if (callListener != null) {
                callListener.onCallFinished();
            }
            resetCallState();
        }

        @Override
        public void onCameraStateChanged(String userId, boolean isOpen) {
            if (callListener != null) {
                callListener.onCameraStateChanged(userId, isOpen);
            }
        }

    };
    /**
     * -1 means no timer is running. startTimer sets it to 0, each tick adds one, and resetTimer
     * restores -1.
     */
    public int elapsedSeconds = -1;
    /**
     * When true, startGroupAudioCall and startGroupVideoCall call forceEnd instead of opening a
     * screen. The one-to-one start methods ignore this flag.
     */
    public boolean endOnStart = false;
    /**
     * Used only for group audio calls with room type 2. It runs forceEnd after 15 seconds unless
     * resumeCallScreen, returnToChat or resetCallState removes the task first.
     */
    public Handler callTimeoutHandler;
    public Runnable callTimeoutTask;
    /**
     * Created in wakeScreen and kept until resetCallState re-enables the keyguard and drops it.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    public CallManager() {
    }

    /**
     * Returns the single instance held by ManagerHolder.
     */
    public static CallManager obtainInstance() {
        return ManagerHolder.getInstance();
    }

    public int getElapsedSeconds() {
        return elapsedSeconds;
    }

    /**
     * Mutes the engine, reports onCallTimeout to callListener, then resets. Unlike hangUp, it
     * neither closes the call on the engine nor sets a hangup status, and it still resets when no
     * engine exists.
     */
    public void forceEnd() {
        if (callEngine != null) {
            callEngine.muteAll();
        }
        if (callListener != null) {
            callListener.onCallTimeout();
        }
        resetCallState();
    }

    public void clearRoomCallback() {
        roomCallback = null;
    }

    public void setCallListener(CallRoomListener listener) {
        this.callListener = listener;
    }

    /**
     * Forwards the flag to callEngine.setSpeakerEnabled. It has no effect before initCallEngine
     * has run.
     */
    public void setMicMuted(boolean muted) {
        if (callEngine != null) {
            callEngine.setSpeakerEnabled(muted);
        }
    }

    /**
     * Creates the engine first if needed, which also attaches eventListener, then stores the flag
     * that the group start methods read.
     */
    public void setEndOnStart(boolean flag) {
        if (callEngine == null) {
            callEngine = initCallEngine(AppHelper.getApplication());
        }
        endOnStart = flag;
    }

    /**
     * callInfo must be non-null, because the bean is dereferenced without a check. new Handler()
     * binds to the calling thread's looper, so every tick runs on the first caller's thread. For
     * example, after three ticks elapsedSeconds is 3 and strTime is DurationUtils.format(3).
     */
    public void startTimer() {
        if (timerHandler == null) {
            timerHandler = new Handler();
        }

        // If the timer is already running, the current count is kept rather than restarted.
        if (timerTask != null) {
            return;
        }
        // Posts an immediate zero-time update with status 3; the first tick fires one second
        // later.
        elapsedSeconds = 0;
        callInfo.strTime = formatElapsed();
        callInfo.time = elapsedSeconds;
        callInfo.callStatus = 3;
        callInfo.roomId= roomId;
        getCallEventBus().post(callInfo);
        if (timerTask == null) {
            timerTask = new Runnable() {
                @Override
                public void run() {
                    elapsedSeconds++;
                    callInfo.strTime = formatElapsed();
                    callInfo.time = elapsedSeconds;
                    getCallEventBus().post(callInfo);
                    // Reschedules itself every second until resetTimer removes it.
                    timerHandler.postDelayed(timerTask, 1000);
                }
            };
        }
        timerHandler.postDelayed(timerTask, 1000);
    }

    /**
     * Removes the pending tick through the current timerTask reference, then clears the count and
     * the bean's time fields so the next startTimer begins at zero.
     */
    public final void resetTimer() {
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerTask);
        }
        timerTask = null;
        elapsedSeconds = -1;
        if (callInfo != null) {
            callInfo.time = -1;
            callInfo.strTime = "";
        }
    }

    /**
     * Opens the group audio screen with type 1 and the inviting list wrapped in IntentParams, and
     * wakes the screen if it is locked. It then fills the bean with callType 1 and callMode 2 and
     * posts it.
     */
    public void startGroupAudioCall(Context context, UserModel otherPartInfo, List<UserModel> invitingList, CallSendModel callModel) {
        if (endOnStart) {
            forceEnd();
            return;
        }
        TrtcCallHelper callHelper = ((TrtcCallHelper) TrtcCallHelper.getInstance(context));
        // Every start method calls setBusy(false); resetCallState sets it back to true when the
        // session ends.
        callHelper.setBusy(false);
        Intent intent = new Intent();
        intent.setClassName(context, "com.lanrorex.bubble.im.TRTCAudioCallActivity2");
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", otherPartInfo);
        intent.putExtra("call_model", callModel);
        intent.putExtra("other_inviting_user_model", new IntentParams(invitingList));
        // NEW_TASK is required because the context may not be an Activity, for example the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (ScreenUtils.isScreenLock()) {
            wakeScreen(context);
        }
        // Fields not set here, such as roomId, strTime and errorMessage, carry over from an
        // earlier call on the reused bean. roomType also carries over when callModel is null.
        if (callInfo == null) {
            callInfo = new CallInfoBean();
        }
        callInfo.selfInfo = ImUserModelStore.getInstance().getSelfInfo();
        callInfo.otherPartInfo = otherPartInfo;
        callInfo.callStatus = 1;
        callInfo.callType = 1;
        callInfo.callMode = 2;
        callInfo.callHangupStatus = 0;
        if (callModel != null) {
            callInfo.roomType = callModel.getRoomType();
            callInfo.callSendModel = callModel;
        }
        getCallEventBus().post(callInfo);

        //15秒内未接听则结束通话
        if (callModel != null && callModel.getRoomType() == 2) {
              // The Handler and Runnable are created once and reused, and each group audio start
              // with room type 2 posts the task again.
              if (callTimeoutHandler == null) {
                  callTimeoutHandler = new Handler();
              }
              if (callTimeoutTask == null) {
                  callTimeoutTask = new Runnable() {
                      @Override
                      public void run() {
                         forceEnd();
                      }
                  };
              }
              callTimeoutHandler.postDelayed(callTimeoutTask, 15000);
        }

    }

    /**
     * One-to-one audio with callMode 1. Unlike the group variant, it has no endOnStart check, no
     * screen wake and no timeout.
     */
    public void startAudioCall(Context context, UserModel otherPartInfo, CallSendModel callModel) {
        TrtcCallHelper callHelper = (TrtcCallHelper) TrtcCallHelper.getInstance(context);
        callHelper.setBusy(false);
        Intent intent = new Intent();
        intent.setClassName(context, "com.lanrorex.bubble.im.TRTCAudioCallActivity2");
        intent.putExtra("type", 2);
        intent.putExtra("user_model", otherPartInfo);
        intent.putExtra("call_model", callModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        if (callInfo == null) {
            callInfo = new CallInfoBean();
        }
        callInfo.selfInfo = ImUserModelStore.getInstance().getSelfInfo();
        callInfo.otherPartInfo = otherPartInfo;
        callInfo.callStatus = 1;
        callInfo.callType = 1;
        callInfo.callMode = 1;
        callInfo.callHangupStatus = 0;
        if (callModel != null) {
            callInfo.roomType = callModel.getRoomType();
            callInfo.callSendModel = callModel;
        }
        getCallEventBus().post(callInfo);
    }

    /**
     * Disables the keyguard, then holds a screen-dim wake lock with ACQUIRE_CAUSES_WAKEUP for an
     * instant. That wakes the display but does not keep it on.
     */
    public void wakeScreen(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // One KeyguardLock is reused so that resetCallState can re-enable the same lock that was
        // disabled here.
        if (keyguardLock == null) {
            keyguardLock = km.newKeyguardLock("unLock");
        }
        //解除锁屏
        keyguardLock.disableKeyguard();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        //点亮屏幕
        wakeLock.acquire();
        //释放
        wakeLock.release();
    }

    /**
     * Same flow as startGroupAudioCall, but for video with callType 2 and callMode 2. No 15-second
     * timeout is scheduled.
     */
    public void startGroupVideoCall(Context context, UserModel otherPartInfo, List<UserModel> invitingList, CallSendModel callModel) {
        if (endOnStart) {
            forceEnd();
            return;
        }
        TrtcCallHelper callHelper = (TrtcCallHelper) TrtcCallHelper.getInstance(context);
        callHelper.setBusy(false);
        Intent intent = new Intent();
        intent.setClassName(context, "com.lanrorex.bubble.im.TRTCVideoCallActivity");
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", otherPartInfo);
        intent.putExtra("other_inviting_user_model", new IntentParams(invitingList));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("call_model", callModel);
        context.startActivity(intent);

        if (ScreenUtils.isScreenLock()) {
            wakeScreen(context);
        }

        if (callInfo == null) {
               callInfo = new CallInfoBean();
        }
        callInfo.selfInfo = ImUserModelStore.getInstance().getSelfInfo();
        callInfo.otherPartInfo = otherPartInfo;
        callInfo.callStatus = 1;
        callInfo.callType = 2;
        callInfo.callMode = 2;
        callInfo.callHangupStatus = 0;
        if (callModel != null) {
            callInfo.roomType = callModel.getRoomType();
            callInfo.callSendModel = callModel;
        }
        getCallEventBus().post(callInfo);
    }

    /**
     * The first entry of userModels becomes the other party, so the list must be non-empty. The
     * self info must also be non-null, since its userId is copied into CallService.currentUserId
     * before the screen opens.
     */
    public void startVideoCall(Context context, List<UserModel> userModels, CallSendModel model) {
        CallService.currentUserId = ImUserModelStore.getInstance().getSelfInfo().userId;
        TrtcCallHelper callHelper = (TrtcCallHelper) TrtcCallHelper.getInstance(context);
        callHelper.setBusy(false);
        Intent intent = new Intent();
        intent.setClassName(context, "com.lanrorex.bubble.im.TRTCVideoCallActivity");
        intent.putExtra("type", 2);
        intent.putExtra("user_model", new IntentParams(userModels));
        intent.putExtra("call_model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (callInfo == null) {
            callInfo = new CallInfoBean();
        }
        callInfo.selfInfo = ImUserModelStore.getInstance().getSelfInfo();
        callInfo.otherPartInfo = userModels.get(0);
        callInfo.callStatus = 1;
        callInfo.callType = 2;
        callInfo.callMode = 1;
        callInfo.callHangupStatus = 0;
        if (model != null) {
            callInfo.roomType = model.getRoomType();
            callInfo.callSendModel = model;
        }
        getCallEventBus().post(callInfo);
    }

    /**
     * Every post goes to the channel keyed by CallInfoBean.class, so any observer of that class
     * sees all call updates, including the clones.
     */
    public Observable<CallInfoBean> getCallEventBus() {
        return LiveEventBus.get(CallInfoBean.class);
    }

    /**
     * Stops the camera and starts the timer only when an engine exists. Any pending 15-second
     * timeout is cancelled either way.
     */
    public void resumeCallScreen() {
        if (callEngine != null) {
            callEngine.stopCamera();
            startTimer();
        }
        if (callTimeoutHandler != null) {
            callTimeoutHandler.removeCallbacks(callTimeoutTask);
        }
    }

    /**
     * Handles the engine and timeout the same way as resumeCallScreen, then finishes the given
     * activity and opens chat for callInfo.otherPartInfo. Both callInfo and otherPartInfo must be
     * non-null.
     */
    public void returnToChat(Activity activity) {
        if (callEngine != null) {
            callEngine.stopCamera();
            startTimer();
        }
        if (callTimeoutHandler != null) {
            callTimeoutHandler.removeCallbacks(callTimeoutTask);
        }
        ActivityUtils.finishActivity(activity);

        Intent carIntent = new Intent();
        carIntent.setClassName(activity, "com.lanrorex.bubble.user.ChatActivity");
        carIntent.putExtra("chat_uid", callInfo.otherPartInfo.userId);
        carIntent.putExtra("chat_uname", callInfo.otherPartInfo.userName);
        carIntent.putExtra("chat_type", 2);
        List<Activity> activityList = ActivityUtils.getActivityList();
        Activity temp = null;
        // If a chat activity is already in the stack, finishToActivity(temp, true) finishes it
        // along with every activity above it, so the new chat intent does not stack on top of an
        // old one.
        if (ObjectUtils.isNotEmpty(activityList)) {
            for (Activity ac : activityList) {
                if (ObjectUtils.equals("com.lanrorex.bubble.user.ChatActivity", ac.getClass().getName())) {
                    temp = ac;
                    break;
                }
            }
        }
        if (temp != null) {
            ActivityUtils.finishToActivity(temp, true);
        }
        ActivityUtils.startActivity(carIntent);
    }

    /**
     * Runs on a single background thread. It stores listener as roomCallback, fills the bean for a
     * one-to-one audio call, creates the engine if needed, and invites the one user. model must be
     * non-null, because isMute and getRoomType are read without a check.
     */
    public void inviteUser(UserModel user, CallSendModel model, CallStateListener listener) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                // These two writes go through obtainInstance(), while callInfo and callEngine
                // below are this object's own fields. The two targets are the same only when this
                // method is called on the singleton.
                obtainInstance().roomCallback = listener;
                if (callInfo == null) {
                    callInfo = new CallInfoBean();
                }
                obtainInstance().userEntered = model.isMute();
                callInfo.selfInfo = ImUserModelStore.getInstance().getSelfInfo();
                callInfo.otherPartInfo = user;
                callInfo.callType = 1;
                callInfo.roomType = model.getRoomType();
                callInfo.callSendModel = model;
                callInfo.callMode = 1;
                callInfo.callHangupStatus = 0;
                if (callEngine == null) {
                    callEngine = initCallEngine(AppHelper.getApplication());
                }
                List<String> userIds = new ArrayList<>();
                userIds.add(user.userId);
                callEngine.setMirrorEnabled(true);
                // The bean is posted with status 1 only after sendCallInvitation returns.
                callEngine.sendCallInvitation(userIds, 1, "", model);
                callInfo.callStatus = 1;
                getCallEventBus().post(callInfo);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    public CallRoomController getCallEngine() {
        return callEngine;
    }

    /**
     * Callers update elapsedSeconds first, so strTime and time always describe the same count.
     */
    public final String formatElapsed() {
        return DurationUtils.format(elapsedSeconds);
    }

    /**
     * Does nothing when no engine exists. Otherwise it closes the call and marks hangup status 1,
     * which a later onCallTimeout keeps. It then notifies callListener and resets.
     */
    public void hangUp() {
        if (callEngine != null) {
            callEngine.closeCall();
            if (callInfo != null) {
                callInfo.callHangupStatus = 1;
            }
            if (callListener != null) {
                callListener.onCallTimeout();
            }
            resetCallState();
        }
    }

    /**
     * Only the first call stores the context, fetches the engine and attaches eventListener. Later
     * calls return the existing engine unchanged.
     */
    public CallRoomController initCallEngine(Context context) {
        if (callEngine == null) {
            this.context = context;
            callEngine = TrtcCallHelper.getInstance(context);
            callEngine.setListener(eventListener);
        }
        return callEngine;
    }

    /**
     * Status 1 (set by the start methods and inviteUser) and status 3 (set by startTimer) count as
     * active. Statuses 2, 4 and 5 do not, and neither does a missing bean.
     */
    public boolean isCallActive() {
        if (callInfo == null) {
            return false;
        }
        return callInfo.callStatus == 1 || callInfo.callStatus == 3;
    }

    /**
     * Sends cameraOn to the beauty setting and micOn to setMicMuted. Ignored while no engine
     * exists.
     */
    public void applyCallStates(boolean cameraOn, boolean micOn) {
        if (callEngine != null) {
            callEngine.setBeautyEnabled(cameraOn);
            callEngine.setMicMuted(micOn);
        }
    }

    /**
     * Marks the helper busy, using the top activity as context, and clears both listeners before
     * posting, so later engine callbacks are not forwarded. It posts a status-4 deep copy so
     * observers keep a snapshot even after the next start method rewrites the shared bean. Finally
     * it stops the timer and timeout and re-enables the keyguard.
     */
    public void resetCallState() {
        ((TrtcCallHelper) TrtcCallHelper.getInstance(ActivityUtils.getTopActivity())).setBusy(true);
        callListener = null;
        roomCallback = null;
        if (callInfo != null) {
            callInfo.callStatus = 4;
            getCallEventBus().post(CloneUtils.deepClone(callInfo, CallInfoBean.class));
        }
        userEntered = false;
        resetTimer();
        if (callTimeoutHandler != null) {
           callTimeoutHandler.removeCallbacks(callTimeoutTask);
        }
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }

    /**
     * INSTANCE is created when this holder class is first initialized, so construction happens
     * once and only on first use.
     */
    public static class ManagerHolder {
        public static final CallManager INSTANCE = new CallManager();

        public static CallManager getInstance() {
            return INSTANCE;
        }
    }
}
