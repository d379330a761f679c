/*
 * Callback contract for call room events: room creation, users joining, leaving, rejecting, timing
 * out or going offline, camera, mic and volume changes, network quality and errors. An
 * implementation is attached to a CallRoomController through setListener.
 */
package app.call.callback;

import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.util.List;
import java.util.Map;

public interface CallRoomListener {
    void onRoomCreated();

    void onUserJoined(String userId);

    void onUserLeft(String userId);

    /**
     * Delivers a user's profile data together with the hello message received from that user.
     */
    void onUserInfoReceived(String userId, V2TIMUserInfo userData, CustomHelloMessage customMsg);
    void onCallFinished();

    void onCameraStateChanged(String userId, boolean enabled);

    void onMicStateChanged(String userId, boolean enabled);

    void onError(int errCode, String errMsg);

    void onVolumeChanged(Map<String, Integer> volumeMap);

    /**
     * Reports the room, the invitees, the call kind and the timeout of an invitation that was
     * sent.
     */
    void onInvitationSent(String roomId, List<String> userIds, boolean isAudio, int timeout, CallSendModel senderInfo);

    void onUserRejected(String userId);

    void onUsersOffline(List<String> userIds);

    void onUserBusy(String userId);

    void onUserTimeout(String userId);

    void onCallTimeout();

    void onGroupInvited(String sponsorId, List<String> userIdList, boolean isAudio, int timeout);

    void onUserCancelled(String userId);

    void onNetworkQualityChanged(String userId, int txQuality, int rxQuality, String remark);
}
