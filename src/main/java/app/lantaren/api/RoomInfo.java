/*
 * Mutable room record with public fields, exposed by LantaRenListener.onRoomInfoUpdated and by
 * RoomListCallback results.
 */
package app.lantaren.api;

// 房间信息实体类
public class RoomInfo {
    public int roomId;
    public String roomName;
    public String coverUrl;
    public String ownerId;
    public String ownerName;
    public int memberCount;

    @Override
    public String toString() {
        // Joins every field into one line, with the string fields quoted.
        return "TXRoomInfo{" +
                "roomId=" + roomId +
                ", roomName='" + roomName + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", memberCount=" + memberCount +
                '}';
    }
}
