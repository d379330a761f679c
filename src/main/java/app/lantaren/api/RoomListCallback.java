/*
 * Callback delivering a result code, a description and the fetched rooms.
 */
package app.lantaren.api;

import java.util.List;

public interface RoomListCallback {
    void onRoomListResult(int code, String desc, List<RoomInfo> roomInfos);
}
