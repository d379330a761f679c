/*
 * Declares the callbacks a room session reports to the app: joining and closing, invites, room and
 * seat updates, kicks, errors, custom messages, and changes to a single user or seat. An
 * implementation is registered through LantaRenManager.setRoomListener, and it must implement
 * every method because none has a default body.
 */
package app.lantaren.api;

import java.util.List;

public interface LantaRenListener {
    // 房间连接成功
    void onRoomJoined(String roomId, String roomName, String ownerId, String ownerAvatarUrl);

    // 房间被关闭
    void onRoomClosed(String roomId, String reason);

    void onInviteReceived(String id, String content);

    /**
     * Delivers a whole RoomInfo object, while onRoomJoined passes the room's details as separate
     * arguments.
     */
    void onRoomInfoUpdated(RoomInfo roomInfo);

    void onSeatsUpdated(List<SeatInfo> seats);

    // 用户被踢出房间
    void onKicked(String reason);

    // 发生错误
    void onError(int errorCode, String errorMessage);

    // 收到自定义消息
    void onMessageReceived(String senderId, String message);

    void onUserKicked(String cmd, String message, UserInfo sender);

    void onUserJoined(UserInfo userInfo);

    void onUserLeft(UserInfo userInfo);

    void onAdminChanged(UserInfo userInfo);

    void onSeatChanged(String userId, int seatIndex);

    void onSeatTaken(int seatIndex, UserInfo userInfo);

    void onSeatLeft(int seatIndex, UserInfo userInfo);

    void onMicStatusChanged(int seatIndex, boolean isOpen);

    void onMuteChanged(int seatIndex, boolean isMute);

    void onUserInfoChanged(String userId, UserInfo userInfo);
}
