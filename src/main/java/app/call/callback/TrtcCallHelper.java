/*
 * Runs a one-to-one call as state held in the singleton's fields. sendCallInvitation, or an
 * incoming invite signal, sets callId and the call's data. CallSignal JSON sent as IM custom
 * messages moves the call forward, and TRTC room callbacks track who is in the room. Each path
 * that ends a call goes through clearCall: it removes pending timers, leaves the room and nulls
 * callId, so later events find no call and do nothing. Timers run on a main-looper Handler; the
 * fields are not synchronized.
 */
package app.call.callback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.lanrorex.bubble.core.route.ImRemoteMessage;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import app.account.AccountManager;
import app.core.AppHelper;
import app.im.login.ImLoginManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one-to-one call engine. Invitations and their answers travel as one-to-one IM custom
 * messages (businessID "av_call"); the audio and video go through a TRTC room whose id the
 * invitation carries. Both sides enter that room: the caller when inviting, the callee when
 * accepting. An invitation not answered within its timeout ends; one that arrives after its
 * timeout (a call missed while logged out) is ignored.
 *
 * <p>The controller's methods and the listener's events carry these call steps (the names used by
 * CallManager's log lines): stopCamera accepts the invitation received, muteAll rejects it,
 * closeCall hangs up (cancelling invitations not yet answered), setSpeakerEnabled and setMicMuted
 * mute the microphone, setCameraEnabled switches between speaker and earpiece.
 * onRoomCreated: the caller cancelled ("onCallingCancel"); onUserJoined: the callee is busy
 * ("onLineBusy"); onUserLeft: the callee rejected ("onReject"); onInvitationSent: an invitation was
 * received, with the inviter's id, the invited ids, whether it is a voice call, its timeout in
 * seconds and the caller's CallSendModel ("onInvited"); onUserRejected: the TRTC room of the call
 * was entered, with its id; onUserCancelled: a participant entered the room ("onUserEnter");
 * onUserBusy: a participant left ("onUserLeave"); onUserTimeout: an invited user did not answer
 * ("onNoResp"); onCallFinished: the invitation received timed out ("onCallingTimeout");
 * onCallTimeout: the call ended ("onCallEnd"); onUserInfoReceived: a custom hello message (a gift)
 * arrived.
 */
public class TrtcCallHelper implements CallRoomController {
    /**
     * Marks a custom message as a call signal. isSignal checks it both to route signals here and
     * to keep them out of the hello-message path.
     */
    public static final String BUSINESS_ID = "av_call";
    /**
     * Used both for the caller's timer on each invitee and as the timeout field of every signal
     * sent. A receiver falls back to it when that field is 0 or negative.
     */
    public static final int INVITE_TIMEOUT_SECONDS = 30;

    /**
     * Values of CallSignal.action. onSignal handles invite on its own and switches on the rest.
     */
    private static final String ACTION_INVITE = "invite";
    private static final String ACTION_CANCEL = "cancel";
    private static final String ACTION_ACCEPT = "accept";
    private static final String ACTION_REJECT = "reject";
    private static final String ACTION_LINE_BUSY = "lineBusy";
    private static final String ACTION_HANGUP = "hangup";

    /**
     * Created lazily under the class lock in getInstance and never reset, so the IM listeners
     * added in the constructor stay for the process.
     */
    private static TrtcCallHelper instance;

    /**
     * The TRTC instance from TRTCCloud.sharedInstance; enterRoom points its listener at
     * trtcListener.
     */
    private final TRTCCloud trtcCloud;
    /**
     * Main-looper handler for the invite timers, the incoming timer and the deferred endIfAlone
     * check.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final Random random = new Random();
    /**
     * Copy-on-write, so a listener may add or remove listeners during dispatch without breaking
     * the loop.
     */
    private final List<CallRoomListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Cleared when a call screen starts and set when a call is reset; while it is set, an incoming
     * call screen opened outside a call start drops itself.
     */
    private boolean busy;

    // The current call; callId is null when there is none.
    private String callId;
    /**
     * The TRTC room id the caller picks, from 1 to Integer.MAX_VALUE - 1; it is 0 when there is no
     * call.
     */
    private int roomId;
    /**
     * 1 means a voice call. Any other value is treated as video, both for the TRTC scene and for
     * the signal's description text.
     */
    private int callType;
    /**
     * The String roomId argument of sendCallInvitation. It is kept apart from the numeric TRTC
     * roomId and sent unchanged in every signal.
     */
    private String groupId;
    private CallSendModel callModel;
    /**
     * True on the side that sent the invitation. endIfAlone and the handling of reject and
     * lineBusy act only for the caller.
     */
    private boolean caller;
    private String inviter;
    private List<String> invitees = new ArrayList<>();
    /**
     * Set when the callee accepts. Before that, the callee's muteAll and closeCall send a reject
     * instead of a hangup.
     */
    private boolean accepted;
    /**
     * Guards exitRoom in clearCall, so a callee that never accepted does not leave a room it never
     * entered.
     */
    private boolean inRoom;
    /**
     * Users invited who have not yet answered, entered the room or timed out. For the caller, the
     * call ends once this set and remoteUsers are both empty.
     */
    private final Set<String> pendingInvitees = new HashSet<>();
    /**
     * Remote users now in the TRTC room; each is added on entering and removed on leaving or on a
     * hangup signal.
     */
    private final Set<String> remoteUsers = new HashSet<>();
    /**
     * Timer runnables by invitee, kept so each can be removed from the handler when that user
     * answers or the call is cleared.
     */
    private final Map<String, Runnable> inviteTimeouts = new HashMap<>();
    /**
     * The callee's timer for the invitation received; null when none is pending.
     */
    private Runnable incomingTimeout;

    /**
     * Tracked so that switchCamera toggles TRTC's camera only on a real change, and startCamera
     * restarts on the right side.
     */
    private boolean frontCamera = true;
    /**
     * Remembered so startCamera can restart the preview in the same view.
     */
    private TXCloudVideoView localView;
    private boolean beautyEnabled;

    /**
     * A call step as sent in the custom message.
     */
    private static class CallSignal {
        /**
         * Set by default, so every outgoing signal carries the marker isSignal looks for,
         * including the hand-built busy reply.
         */
        String businessID = BUSINESS_ID;
        String action;
        String callId;
        int roomId;
        int callType;
        String groupId;
        List<String> invitees;
        /**
         * In seconds. A receiver measures it from the message timestamp and drops stale
         * invitations.
         */
        int timeout;
        CallSendModel callModel;
    }

    /**
     * Registers both IM listeners once, when the singleton is made. The advanced listener takes
     * call signals; the simple listener takes the other one-to-one custom messages.
     */
    private TrtcCallHelper(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(signalListener);
        V2TIMManager.getInstance().addSimpleMsgListener(helloListener);
    }

    /**
     * The engine of this process, made on first use. context may be null once it exists.
     */
    public static synchronized CallRoomController getInstance(Context context) {
        // The first call needs a context, or a ready AppHelper application, because the TRTC
        // instance comes from it. Later calls ignore context.
        if (instance == null) {
            instance = new TrtcCallHelper(context != null ? context.getApplicationContext() : AppHelper.getApplication());
        }
        return instance;
    }

    /**
     * Casts because getInstance is typed as the interface; the instance it returns is always a
     * TrtcCallHelper.
     */
    public static TrtcCallHelper from(Context context) {
        return (TrtcCallHelper) getInstance(context);
    }

    /**
     * Only stores the flag; none of the call state below reads it.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Both queries return the busy flag, not whether callId is set, so they follow the call
     * screens rather than the signalling state.
     */
    public boolean isCallInProgress() {
        return busy;
    }

    public boolean isInCall() {
        return busy;
    }

    // ---- Listeners ----

    @Override
    public void setListener(CallRoomListener listener) {
        // Adds rather than replaces. Null and duplicates are ignored, so one listener never hears
        // the same event twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(CallRoomListener listener) {
        listeners.remove(listener);
    }

    /**
     * One listener call, so that dispatch can deliver any event the same way.
     */
    private interface Event {
        void send(CallRoomListener listener);
    }

    /**
     * Calls each listener in registration order, on the thread that raised the event.
     */
    private void dispatch(Event event) {
        for (CallRoomListener listener : listeners) {
            event.send(listener);
        }
    }

    // ---- Call steps ----

    private static String selfId() {
        // The IM login user. sendCallInvitation does nothing when it is empty, and onInvite does
        // nothing when it is null.
        return V2TIMManager.getInstance().getLoginUser();
    }

    @Override
    public void sendCallInvitation(List<String> userIds, int callType, String roomId, CallSendModel info) {
        // Nothing happens without anyone to invite or without an IM login.
        if (userIds == null || userIds.isEmpty() || TextUtils.isEmpty(selfId())) {
            return;
        }
        // A new call starts only when there is none. A caller already in a call adds invitees to
        // it, keeping its room and type; a callee cannot invite and returns.
        if (callId == null) {
            callId = UUID.randomUUID().toString();
            // 1 + nextInt(MAX_VALUE - 1) keeps the id from 1 to MAX_VALUE - 1, so it is never 0,
            // the value for no call.
            this.roomId = 1 + random.nextInt(Integer.MAX_VALUE - 1);
            this.callType = callType;
            this.groupId = roomId;
            this.callModel = info;
            caller = true;
            inviter = selfId();
            invitees = new ArrayList<>();
            // The caller enters the room before any invitation goes out.
            enterRoom();
        } else if (!caller) {
            return;
        }
        // invitees is updated before any invite is sent, so every signal in this batch already
        // names all users of the batch.
        for (String userId : userIds) {
            if (!invitees.contains(userId)) {
                invitees.add(userId);
            }
        }
        for (String userId : userIds) {
            // invite skips empty ids, this account, and users already pending or in the room.
            invite(userId, null);
        }
        // Nobody could be invited (only this account was named, say): the call ends.
        handler.post(this::endIfAlone);
    }

    /**
     * Sends one invitation and starts its timer of INVITE_TIMEOUT_SECONDS. When result is given,
     * it hears of the send's outcome, or of a refusal with code -1.
     */
    private void invite(String userId, Callback result) {
        // A refused user is not added to pendingInvitees, so a repeated invite neither starts a
        // second timer nor sends again.
        if (TextUtils.isEmpty(userId) || userId.equals(selfId()) || pendingInvitees.contains(userId) || remoteUsers.contains(userId)) {
            if (result != null) {
                result.onError(-1, "user already in the call");
            }
            return;
        }
        pendingInvitees.add(userId);
        // Captured so that a timer or a send error from an earlier call does nothing once callId
        // has changed or been cleared.
        String sentCallId = callId;
        Runnable timeout = () -> {
            // remove gives false when the invitee has already answered or joined, so a timer still
            // queued then does nothing.
            if (!TextUtils.equals(sentCallId, callId) || !pendingInvitees.remove(userId)) {
                return;
            }
            inviteTimeouts.remove(userId);
            dispatch(listener -> listener.onUserTimeout(userId));
            endIfAlone();
        };
        // Stored before it is posted, so stopInviteTimeout and clearCall can cancel it.
        inviteTimeouts.put(userId, timeout);
        handler.postDelayed(timeout, INVITE_TIMEOUT_SECONDS * 1000L);
        CallSignal signal = newSignal(ACTION_INVITE);
        sendSignal(userId, signal, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (result != null) {
                    result.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (result != null) {
                    result.onError(code, desc);
                }
                // A failed invitation ends the whole call, but only while it is still the same
                // call.
                if (!TextUtils.equals(sentCallId, callId)) {
                    return;
                }
                clearCall();
                dispatch(listener -> listener.onError(code, desc));
            }
        });
    }

    @Override
    public void callUser(int callType, String userId, String callId, Callback callback) {
        // Only the caller of the call with this id and type may add a user; anyone else gets error
        // -1 on the callback.
        if (this.callId == null || !caller || !TextUtils.equals(this.callId, callId) || this.callType != callType) {
            if (callback != null) {
                callback.onError(-1, "no such call");
            }
            return;
        }
        if (!invitees.contains(userId)) {
            invitees.add(userId);
        }
        invite(userId, callback);
    }

    /**
     * Accepts the invitation received: tells the caller and enters the call's room.
     */
    @Override
    public void stopCamera() {
        // Only a callee with an unanswered invitation can accept; a second accept is ignored.
        if (callId == null || caller || accepted) {
            return;
        }
        accepted = true;
        // The incoming timer is taken off the handler so it does not stay queued once the call is
        // accepted.
        if (incomingTimeout != null) {
            handler.removeCallbacks(incomingTimeout);
            incomingTimeout = null;
        }
        // The accept is sent without waiting for its result. The caller stops this user's timer on
        // the accept, or when the user enters the room.
        sendSignal(inviter, newSignal(ACTION_ACCEPT), null);
        enterRoom();
    }

    /**
     * Rejects the invitation received; on a call already going on it hangs up.
     */
    @Override
    public void muteAll() {
        if (callId == null) {
            return;
        }
        // Before accepting, a callee's reject tells only the inviter and clears the call here with
        // no listener event. After accepting, or on the caller's side, this hangs up.
        if (!caller && !accepted) {
            sendSignal(inviter, newSignal(ACTION_REJECT), null);
            clearCall();
        } else {
            closeCall();
        }
    }

    /**
     * Hangs up: invitations not yet answered are cancelled, the others in the call are told, and
     * the room is left.
     */
    @Override
    public void closeCall() {
        if (callId == null) {
            return;
        }
        // The same reject as muteAll, for a callee that has not accepted.
        if (!caller && !accepted) {
            sendSignal(inviter, newSignal(ACTION_REJECT), null);
        } else {
            // Each invitee still pending gets a cancel, which clears the call on their side if
            // they have not accepted.
            for (String userId : new ArrayList<>(pendingInvitees)) {
                sendSignal(userId, newSignal(ACTION_CANCEL), null);
            }
            // A callee also tells the inviter, who is not in remoteUsers unless seen entering the
            // room; the set keeps that user from getting a second hangup.
            Set<String> others = new HashSet<>(remoteUsers);
            if (!caller) {
                others.add(inviter);
            }
            for (String userId : others) {
                sendSignal(userId, newSignal(ACTION_HANGUP), null);
            }
        }
        // Local state is cleared at once, and no listener event is sent for a hangup made here.
        clearCall();
    }

    /**
     * The TRTC instance is shared with the voice rooms, so the call takes its events only from
     * entering the call's room on.
     */
    private void enterRoom() {
        // Set before entering, so onEnterRoom for this room reaches trtcListener.
        trtcCloud.setListener(trtcListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = ImLoginManager.sdkAppId;
        params.userId = selfId();
        params.userSig = AccountManager.getInstance().getUserSig();
        params.roomId = roomId;
        // Both sides join as anchors, so each can send its audio and video.
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        // callType 1 picks the audio-call scene; any other value picks the video-call scene.
        trtcCloud.enterRoom(params, callType == 1 ? TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL : TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // Local audio starts with the room; the camera preview starts only through setLocalView.
        trtcCloud.startLocalAudio();
        // Set right after the request rather than in onEnterRoom, so clearCall exits even when
        // entry has not finished.
        inRoom = true;
    }

    /**
     * Ends the call when nobody is left in it or still invited.
     */
    private void endIfAlone() {
        // Only the caller ends this way. A callee's call ends when the inviter hangs up or when
        // the room empties.
        if (callId != null && caller && pendingInvitees.isEmpty() && remoteUsers.isEmpty()) {
            clearCall();
            dispatch(CallRoomListener::onCallTimeout);
        }
    }

    private void clearCall() {
        // Each posted timer is removed before the fields it checks are reset.
        for (Runnable timeout : inviteTimeouts.values()) {
            handler.removeCallbacks(timeout);
        }
        inviteTimeouts.clear();
        if (incomingTimeout != null) {
            handler.removeCallbacks(incomingTimeout);
            incomingTimeout = null;
        }
        if (inRoom) {
            trtcCloud.exitRoom();
            inRoom = false;
        }
        // A null callId marks that there is no call, and most handlers test it first. callType is
        // left as it was; the next call sets it again.
        callId = null;
        roomId = 0;
        callModel = null;
        groupId = null;
        caller = false;
        accepted = false;
        inviter = null;
        invitees = new ArrayList<>();
        pendingInvitees.clear();
        remoteUsers.clear();
    }

    // ---- Signals ----

    private CallSignal newSignal(String action) {
        // Each signal is a snapshot of the current call. The invitee list is copied, so later
        // changes do not alter a signal already built.
        CallSignal signal = new CallSignal();
        signal.action = action;
        signal.callId = callId;
        signal.roomId = roomId;
        signal.callType = callType;
        signal.groupId = groupId;
        signal.invitees = new ArrayList<>(invitees);
        signal.timeout = INVITE_TIMEOUT_SECONDS;
        signal.callModel = callModel;
        return signal;
    }

    private void sendSignal(String userId, CallSignal signal, V2TIMValueCallback<V2TIMMessage> callback) {
        // With an empty recipient nothing is sent and callback is never called.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        byte[] data = gson.toJson(signal).getBytes(StandardCharsets.UTF_8);
        // The second argument is a description text picked by callType: 1 versus any other value.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data, signal.callType == 1 ? "[语音通话]" : "[视频通话]", null);
        // Sent one-to-one at high priority. The outcome is passed to callback when one is given.
        V2TIMManager.getMessageManager().sendMessage(message, userId, null, V2TIMMessage.V2TIM_PRIORITY_HIGH, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (callback != null) {
                            callback.onSuccess(sent);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    /**
     * Only one-to-one custom messages that carry data are considered; group messages give null.
     */
    private static String customData(V2TIMMessage message) {
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || message.getGroupID() != null
                || message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return null;
        }
        return new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
    }

    /**
     * Anything that does not parse as a JSON object, or whose businessID is missing or is not
     * BUSINESS_ID, is not a signal.
     */
    private static boolean isSignal(String data) {
        try {
            JsonObject json = JsonParser.parseString(data).getAsJsonObject();
            return json.has("businessID") && BUSINESS_ID.equals(json.get("businessID").getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private final V2TIMAdvancedMsgListener signalListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            String data = customData(msg);
            // Messages that are not signals are left to helloListener.
            if (data == null || !isSignal(data)) {
                return;
            }
            CallSignal signal;
            try {
                signal = gson.fromJson(data, CallSignal.class);
            } catch (RuntimeException e) {
                return;
            }
            if (signal != null && signal.action != null) {
                // The message timestamp is passed on in seconds; onInvite multiplies it by 1000.
                onSignal(msg.getSender(), signal, msg.getTimestamp());
            }
        }
    };

    private void onSignal(String sender, CallSignal signal, long sentAtSeconds) {
        // An invite is handled whatever its callId; every other action must match the current
        // call.
        if (signal.callId == null || sender == null) {
            return;
        }
        if (ACTION_INVITE.equals(signal.action)) {
            onInvite(sender, signal, sentAtSeconds);
            return;
        }
        if (callId == null || !callId.equals(signal.callId)) {
            return;
        }
        switch (signal.action) {
            case ACTION_CANCEL:
                // A cancel ends the call only for a callee that has not yet accepted; after
                // accepting, only a hangup ends it.
                if (!caller && !accepted) {
                    clearCall();
                    dispatch(CallRoomListener::onRoomCreated);
                }
                break;
            case ACTION_ACCEPT:
                if (caller) {
                    // An accept only stops the timer. The invitee counts as in the call once it
                    // enters the TRTC room.
                    stopInviteTimeout(sender);
                }
                break;
            case ACTION_REJECT:
            case ACTION_LINE_BUSY:
                // remove gives false for a user already answered or timed out, so a repeated reply
                // does nothing.
                if (caller && pendingInvitees.remove(sender)) {
                    stopInviteTimeout(sender);
                    if (ACTION_REJECT.equals(signal.action)) {
                        dispatch(listener -> listener.onUserLeft(sender));
                    } else {
                        // A lineBusy reply is reported through onUserJoined, and a reject through
                        // onUserLeft.
                        dispatch(listener -> listener.onUserJoined(sender));
                    }
                    endIfAlone();
                }
                break;
            case ACTION_HANGUP:
                remoteUsers.remove(sender);
                // && binds before ||, so the call ends when the inviter hangs up on a callee, or
                // when a caller has nobody left in the room or invited. Otherwise only this
                // participant's leaving is reported.
                if (!caller && TextUtils.equals(sender, inviter) || caller && remoteUsers.isEmpty() && pendingInvitees.isEmpty()) {
                    clearCall();
                    dispatch(CallRoomListener::onCallTimeout);
                } else {
                    dispatch(listener -> listener.onUserBusy(sender));
                }
                break;
            default:
                break;
        }
    }

    private void stopInviteTimeout(String userId) {
        // Also works for users with no timer: they are removed from pendingInvitees if present,
        // and nothing else happens.
        pendingInvitees.remove(userId);
        Runnable timeout = inviteTimeouts.remove(userId);
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
    }

    private void onInvite(String sender, CallSignal signal, long sentAtSeconds) {
        String self = selfId();
        // Invitations that do not name this account are ignored.
        if (self == null || signal.invitees == null || !signal.invitees.contains(self)) {
            return;
        }
        // Example: with timeout 30 and a message stamped 12 s ago, elapsedMs is 12000, so the
        // invitation is taken and its timer is set to 18000 ms. Stamped 30 s or more ago, it is
        // dropped.
        int timeout = signal.timeout > 0 ? signal.timeout : INVITE_TIMEOUT_SECONDS;
        long elapsedMs = System.currentTimeMillis() - sentAtSeconds * 1000L;
        if (elapsedMs >= timeout * 1000L) {
            // Missed while this account was away.
            return;
        }
        // While in another call this account replies lineBusy to the inviter; a repeat of the
        // current invitation is ignored.
        if (callId != null) {
            if (!signal.callId.equals(callId)) {
                // Built by hand because newSignal would copy this account's current call; the
                // reply must carry the incoming call's id to match on the caller's side.
                CallSignal busyReply = new CallSignal();
                busyReply.action = ACTION_LINE_BUSY;
                busyReply.callId = signal.callId;
                busyReply.roomId = signal.roomId;
                busyReply.callType = signal.callType;
                busyReply.timeout = signal.timeout;
                sendSignal(sender, busyReply, null);
            }
            return;
        }
        callId = signal.callId;
        roomId = signal.roomId;
        callType = signal.callType;
        groupId = signal.groupId;
        callModel = signal.callModel;
        caller = false;
        accepted = false;
        inviter = sender;
        invitees = new ArrayList<>(signal.invitees);
        // Captured so the timer does nothing once this invitation has been cleared or replaced.
        String invitedCallId = callId;
        incomingTimeout = () -> {
            if (invitedCallId.equals(callId) && !accepted) {
                incomingTimeout = null;
                clearCall();
                dispatch(CallRoomListener::onCallFinished);
            }
        };
        // The delay is the time left of the timeout. When the local clock is behind the message
        // timestamp, elapsedMs is negative and the delay runs longer than the timeout.
        handler.postDelayed(incomingTimeout, Math.max(0, timeout * 1000L - elapsedMs));
        // Listeners get a copy, not the call's own invitee list.
        List<String> invited = new ArrayList<>(signal.invitees);
        boolean audio = signal.callType == 1;
        CallSendModel model = signal.callModel;
        dispatch(listener -> listener.onInvitationSent(sender, invited, audio, timeout, model));
    }

    // ---- Custom hello messages ----

    @Override
    public void sendHelloMessage(CustomHelloMessage customMsg, String userId, V2TIMValueCallback<V2TIMMessage> callback) {
        // Serialized with the same Gson; the receiving side tells it from a signal only by its
        // businessID field.
        byte[] data = gson.toJson(customMsg).getBytes(StandardCharsets.UTF_8);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data);
        V2TIMManager.getMessageManager().sendMessage(message, userId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (callback != null) {
                            callback.onSuccess(sent);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    /**
     * A received one-to-one custom message that is not a call step is a hello message: the
     * listeners hear of it and it is posted as an ImRemoteMessage, which shows received gifts.
     */
    private final V2TIMSimpleMsgListener helloListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            if (customData == null) {
                return;
            }
            String data = new String(customData, StandardCharsets.UTF_8);
            // Signals are handled by signalListener, so they are skipped here.
            if (isSignal(data)) {
                return;
            }
            CustomHelloMessage hello;
            try {
                hello = gson.fromJson(data, CustomHelloMessage.class);
            } catch (RuntimeException e) {
                return;
            }
            if (hello == null) {
                return;
            }
            // Listeners hear of the message before it is posted on the event bus.
            dispatch(listener -> listener.onUserInfoReceived(sender.getUserID(), sender, hello));
            LiveEventBus.get(ImRemoteMessage.class).post(new ImRemoteMessage(msgID, sender, hello));
        }
    };

    // ---- Room events ----

    private final TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // With no current call, such as after clearCall, room events are ignored.
            if (callId == null) {
                return;
            }
            // A negative result is an error code and ends the call. Any other result counts as
            // success, and the call's room id is reported.
            if (result < 0) {
                int code = (int) result;
                clearCall();
                dispatch(listener -> listener.onError(code, "enter room failed"));
                return;
            }
            String room = String.valueOf(roomId);
            dispatch(listener -> listener.onUserRejected(room));
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (callId == null) {
                return;
            }
            // Any TRTC error during a call ends it.
            clearCall();
            dispatch(listener -> listener.onError(errCode, errMsg));
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (callId == null) {
                return;
            }
            // Entering counts as answering: the user's timer stops and the user moves from pending
            // to remoteUsers.
            stopInviteTimeout(userId);
            remoteUsers.add(userId);
            dispatch(listener -> listener.onUserCancelled(userId));
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // Users never seen entering, or already removed by a hangup signal, are ignored.
            if (callId == null || !remoteUsers.remove(userId)) {
                return;
            }
            dispatch(listener -> listener.onUserBusy(userId));
            if (remoteUsers.isEmpty() && pendingInvitees.isEmpty()) {
                clearCall();
                dispatch(CallRoomListener::onCallTimeout);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            // This event and the two below pass on without checking callId.
            dispatch(listener -> listener.onMicStateChanged(userId, available));
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            dispatch(listener -> listener.onCameraStateChanged(userId, available));
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            Map<String, Integer> volumes = new HashMap<>();
            String self = selfId();
            for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                // An empty userId in the volume list stands for the local user, so that entry is
                // keyed by selfId.
                volumes.put(TextUtils.isEmpty(info.userId) ? self : info.userId, info.volume);
            }
            dispatch(listener -> listener.onVolumeChanged(volumes));
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            // The local quality is reported as unknown when TRTC gives none, and each remote user
            // gets its own event.
            int local = localQuality == null ? TRTCCloudDef.TRTC_QUALITY_UNKNOWN : localQuality.quality;
            for (TRTCCloudDef.TRTCQuality quality : remoteQuality) {
                dispatch(listener -> listener.onNetworkQualityChanged(quality.userId, local, quality.quality, ""));
            }
        }
    };

    // ---- Devices and views ----

    /**
     * Starts the local camera preview again in the view last given to setLocalView.
     */
    @Override
    public void startCamera() {
        // Does nothing until setLocalView has given a view.
        if (localView != null) {
            trtcCloud.startLocalPreview(frontCamera, localView);
        }
    }

    /**
     * Speaker (true) or earpiece (false).
     */
    @Override
    public void setCameraEnabled(boolean enabled) {
        trtcCloud.setAudioRoute(enabled ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    /**
     * Callers pass whether the microphone is muted.
     */
    @Override
    public void setSpeakerEnabled(boolean enabled) {
        // The flag goes straight to muteLocalAudio, so true mutes, as it does in setMicMuted.
        trtcCloud.muteLocalAudio(enabled);
    }

    @Override
    public void setMirrorEnabled(boolean enabled) {
        trtcCloud.setLocalViewMirror(enabled ? TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE : TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE);
    }

    /**
     * Kept as a setting: the audio/video service here has no beauty filter to apply it to.
     */
    @Override
    public void setBeautyEnabled(boolean enabled) {
        // Only stored; no other method reads beautyEnabled.
        beautyEnabled = enabled;
    }

    @Override
    public void setMicMuted(boolean muted) {
        trtcCloud.muteLocalAudio(muted);
    }

    @Override
    public void switchCamera(boolean frontCamera) {
        // TRTC's switchCamera toggles between cameras, so it is called only when the wanted side
        // differs from the tracked one.
        if (this.frontCamera != frontCamera) {
            this.frontCamera = frontCamera;
            trtcCloud.switchCamera();
        }
    }

    @Override
    public void setLocalView(boolean isFirstPerson, TXCloudVideoView view) {
        // Records the side and the view, so startCamera and switchCamera stay in step with this
        // preview.
        frontCamera = isFirstPerson;
        localView = view;
        trtcCloud.startLocalPreview(isFirstPerson, view);
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView view) {
        trtcCloud.startRemoteView(userId, view);
    }

    @Override
    public void stopPreview() {
        // Stops the preview but keeps localView, so startCamera can start it again.
        trtcCloud.stopLocalPreview();
    }

    @Override
    public void removeUser(String userId) {
        // Stops only that user's video view; the user stays in the call and in remoteUsers.
        trtcCloud.stopRemoteView(userId);
    }
}
