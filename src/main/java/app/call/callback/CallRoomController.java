/*
 * Contract for driving a call room: sending invitations and hello messages, controlling local
 * camera, microphone, speaker and video views, and ending or trimming the call. Events flow back
 * through listeners registered with setListener and detached with removeListener.
 */
package app.call.callback;

import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public interface CallRoomController {

    void sendCallInvitation(List<String> userIds, int callType, String roomId, CallSendModel info);

    void closeCall();

    void sendHelloMessage(CustomHelloMessage customMsg, String userId, V2TIMValueCallback<V2TIMMessage> callback);

    void setListener(CallRoomListener listener);

    void removeListener(CallRoomListener listener);

    void startCamera();

    void stopCamera();

    void setCameraEnabled(boolean enabled);

    void setSpeakerEnabled(boolean enabled);

    void setMirrorEnabled(boolean enabled);

    void setBeautyEnabled(boolean enabled);

    void setMicMuted(boolean muted);

    void switchCamera(boolean frontCamera);

    void setLocalView(boolean isFirstPerson, TXCloudVideoView view);

    void startRemoteView(String userId, TXCloudVideoView view);

    void stopPreview();

    /**
     * The outcome is reported through the nested Callback, not through a return value.
     */
    void callUser(int callType, String userId, String callId, Callback callback);

    void muteAll();

    void removeUser(String userId);

    /**
     * Result hook for callUser: onSuccess, or onError with a code and a message.
     */
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }
}
