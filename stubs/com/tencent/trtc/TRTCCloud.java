// Stand-in for the Tencent audio/video SDK (com.tencent.liteav:LiteAVSDK_Professional 9.1), served by Maven but
// unusable here: it loads libliteavsdk.so and other native libraries this JVM cannot load, and needs Tencent's servers.
// Here nothing is captured, sent or heard: entering and leaving rooms, roles, and the microphone, speaker, camera and
// volume settings are kept as state, and the listener hears onEnterRoom / onExitRoom / onSwitchRole on the main
// looper. Users of other devices come and go through TRTCStandInServer; the listener hears of them in its room.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.TextureView;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.renderer.TXCGLSurfaceView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TRTCCloud {
    private static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    private static final int ERR_ROOM_ID_INVALID = -3318;
    private static final int ERR_USER_ID_INVALID = -3319;
    private static final int ERR_USER_SIG_INVALID = -3320;

    private static TRTCCloud instance;

    private final Context context;
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private volatile TRTCCloudListener listener;

    private boolean inRoom;
    private String userId;
    private int roomId;
    private String strRoomId;
    private int scene;
    private int role = TRTCCloudDef.TRTCRoleAnchor;

    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private int audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private int volumeEvaluationInterval;
    private final Set<String> mutedRemoteAudio = new HashSet<>();

    private TXCloudVideoView localView;
    private boolean frontCamera = true;
    private int localViewMirror = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    protected TRTCCloud(Context context) {
        this.context = context;
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private interface ListenerCall {
        void call(TRTCCloudListener listener);
    }

    private void post(ListenerCall call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TRTCCloudListener current = listener;
            if (current != null) {
                call.call(current);
            }
        });
    }

    /**
     * Enters the room given by params.roomId (or params.strRoomId); a room this instance is in is left first. In the
     * live and voice-chatroom scenes the role is params.role, otherwise anchor.
     */
    public synchronized void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        int error = 0;
        String message = null;
        if (params == null) {
            error = ERR_ENTER_ROOM_PARAM_NULL;
            message = "enter room param is null";
        } else if (TextUtils.isEmpty(params.userId)) {
            error = ERR_USER_ID_INVALID;
            message = "invalid userId";
        } else if (TextUtils.isEmpty(params.userSig)) {
            error = ERR_USER_SIG_INVALID;
            message = "invalid userSig";
        } else if (params.roomId <= 0 && TextUtils.isEmpty(params.strRoomId)) {
            error = ERR_ROOM_ID_INVALID;
            message = "invalid roomId";
        }
        if (error != 0) {
            final int code = error;
            final String desc = message;
            post(current -> {
                current.onError(code, desc, new Bundle());
                current.onEnterRoom(code);
            });
            return;
        }
        if (inRoom) {
            leaveRoom();
        }
        inRoom = true;
        userId = params.userId;
        roomId = params.roomId;
        strRoomId = params.strRoomId;
        this.scene = scene;
        role = scene == TRTCCloudDef.TRTC_APP_SCENE_LIVE || scene == TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM
                ? params.role : TRTCCloudDef.TRTCRoleAnchor;
        post(current -> current.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
        for (String remote : TRTCStandInServer.usersIn(roomId)) {
            post(current -> {
                current.onRemoteUserEnterRoom(remote);
                current.onUserAudioAvailable(remote, true);
            });
        }
    }

    /** A user of another device entered or left a room (see TRTCStandInServer): told only while in that room. */
    static void remoteUserChanged(int roomId, String remote, boolean entered) {
        TRTCCloud cloud;
        synchronized (TRTCCloud.class) {
            cloud = instance;
        }
        if (cloud == null) {
            return;
        }
        synchronized (cloud) {
            if (!cloud.inRoom || cloud.roomId != roomId) {
                return;
            }
        }
        cloud.post(current -> {
            if (entered) {
                current.onRemoteUserEnterRoom(remote);
                current.onUserAudioAvailable(remote, true);
            } else {
                current.onRemoteUserLeaveRoom(remote, 0);
            }
        });
    }

    /** Leaves the room, stopping the microphone, the camera preview and the remote views. */
    public synchronized void exitRoom() {
        if (!inRoom) {
            return;
        }
        leaveRoom();
        post(current -> current.onExitRoom(0));
    }

    private void leaveRoom() {
        inRoom = false;
        localAudioStarted = false;
        stopLocalPreview();
        stopAllRemoteView();
        mutedRemoteAudio.clear();
    }

    /** Switches between anchor and audience in the live and voice-chatroom scenes. */
    public synchronized void switchRole(int role) {
        this.role = role;
        if (inRoom) {
            post(current -> current.onSwitchRole(0, ""));
        }
    }

    public synchronized void startLocalAudio() {
        localAudioStarted = true;
    }

    public synchronized void stopLocalAudio() {
        localAudioStarted = false;
    }

    public synchronized void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public synchronized void setAudioQuality(int quality) {
        audioQuality = quality;
    }

    public synchronized void muteRemoteAudio(String userId, boolean mute) {
        if (mute) {
            mutedRemoteAudio.add(userId);
        } else {
            mutedRemoteAudio.remove(userId);
        }
    }

    /** Sets how often onUserVoiceVolume would report; nothing is captured here, so it never reports. */
    public synchronized void enableAudioVolumeEvaluation(int intervalMs) {
        volumeEvaluationInterval = intervalMs;
    }

    public synchronized void setAudioRoute(int route) {
        audioRoute = route;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    /** Puts a render view for the local camera into view. */
    public synchronized void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        if (localView != null && localView != view) {
            localView.removeVideoView();
        }
        localView = view;
        if (view != null && view.getGLSurfaceView() == null) {
            view.addVideoView(new TXCGLSurfaceView(view.getContext()));
        }
    }

    public synchronized void stopLocalPreview() {
        if (localView != null) {
            localView.removeVideoView();
            localView = null;
        }
    }

    public synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    public synchronized void setLocalViewMirror(int mirrorType) {
        localViewMirror = mirrorType;
    }

    /** Puts a render view for the remote user's stream into view. */
    public synchronized void startRemoteView(String userId, TXCloudVideoView view) {
        TXCloudVideoView old = remoteViews.remove(userId);
        if (old != null && old != view) {
            old.removeVideoView();
        }
        if (view != null) {
            remoteViews.put(userId, view);
            if (view.getVideoView() == null) {
                view.addVideoView(new TextureView(view.getContext()));
            }
        }
    }

    public synchronized void stopRemoteView(String userId) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) {
            view.removeVideoView();
        }
    }

    public synchronized void stopAllRemoteView() {
        for (TXCloudVideoView view : remoteViews.values()) {
            view.removeVideoView();
        }
        remoteViews.clear();
    }
}
