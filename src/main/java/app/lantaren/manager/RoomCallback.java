package app.lantaren.manager;

import app.lantaren.api.RoomInfo;
import app.lantaren.msg.list.RoomMsgAdapter;

/**
 * What the room screen is told: the room events LantaRenManager passes on (as a PanelCallback)
 * and the taps on the users of the room's chat list. The screen receives the events under its
 * own names; the defaults below hand each room event on to the method of that name:
 * <ul>
 * <li>new room info (onRoomInfoUpdated) to onRoomInfoChanged,</li>
 * <li>a seat being opened or closed (onMicStatusChanged) to onSeatClose,</li>
 * <li>the room's panels being dismissed when the room is left (onPanelDismiss) to onDismiss,</li>
 * <li>a tap on a user's avatar in the chat list (onAvatarClick) to onUserClick.</li>
 * </ul>
 */
public interface RoomCallback extends PanelCallback, RoomMsgAdapter.RoomMsgListener {

    void onSeatClose(int index, boolean isClose);

    void onRoomInfoChanged(RoomInfo roomInfo);

    /**
     * The room was left: the screen closes.
     */
    void onDismiss();

    /**
     * A user of the room was tapped: the screen shows the user's card.
     */
    void onUserClick(String uid, String nickname);

    @Override
    default void onRoomInfoUpdated(RoomInfo roomInfo) {
        onRoomInfoChanged(roomInfo);
    }

    @Override
    default void onMicStatusChanged(int seatIndex, boolean isOpen) {
        onSeatClose(seatIndex, !isOpen);
    }

    @Override
    default void onPanelDismiss() {
        onDismiss();
    }

    @Override
    default void onAvatarClick(String userId, String nickName) {
        onUserClick(userId, nickName);
    }
}
