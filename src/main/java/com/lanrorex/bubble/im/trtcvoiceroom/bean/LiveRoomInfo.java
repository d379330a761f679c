/*
 * Holds a live room's details as plain fields with getters and setters, plus an admin list and a
 * nine-slot seat layout held in inner classes. Two methods work on the admin list together:
 * setUserIdentity inserts or updates a user's admin type, and getUserIdentity reads it back.
 * getUserIdentity returns 3 for anyone who is not listed. SeatInfo.getMap flattens the seats into
 * string values keyed seat0 to seat8. isValid treats a room as usable once it has a non-empty id.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.TXSeatInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRoomInfo implements Serializable {
    private String backgroundUrl;

    private String coverPic;

    private String createBy;

    private String createTime;

    private int  followStatus;

    private String id;

    private String liveRoomOnlineUserNum;

    private String liveRoomShareUrl;

    private String notice;

    private String noticeContent;

    private String noticeSwitch;

    private String noticeTitle;

    private String onlineStatus;

    private String pwdSwitch;

    private String popularity;

    private String roomName;

    private String roomPwd;

    private String uid;

    private String updateBy;

    private String updateTime;

    /**
     * May be null until it is set, or until setUserIdentity creates it; both identity methods
     * handle a null list.
     */
    private List<RoomAdmin> roomAdminList;

    private SeatInfo seatInfo;

    private int seatMode;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Only the value 1 yields true; 0 and any other number, such as 2, yield false.
     */
    public boolean getFollowStatus() {//是否关注0未关注1已关注
        return followStatus == 1;
    }

    public String getId() {
        return id;
    }

    public String getLiveRoomOnlineUserNum() {
        return liveRoomOnlineUserNum;
    }

    public String getLiveRoomShareUrl() {
        return liveRoomShareUrl;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeSwitch() {
        return noticeSwitch;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getPwdSwitch() {
        return pwdSwitch;
    }

    public List<RoomAdmin> getRoomAdminList() {
        return roomAdminList;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public SeatInfo getSeatInfo() {
        return seatInfo;
    }

    public int getSeatMode() {
        return seatMode;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Scans the admin list in order and returns the adminType of the first entry whose uid equals
     * userId. A null or empty list, or no match, yields 3. For example, with admins [{uid "a",
     * type 1}], asking for "b" gives 3 and asking for "a" gives 1.
     */
    public int getUserIdentity(String userId) {
        if (ObjectUtils.isNotEmpty(roomAdminList)) {
            for (RoomAdmin item : roomAdminList) {
                // ObjectUtils.equals tolerates nulls, so a null userId matches an entry whose uid
                // is also null instead of throwing.
                if (ObjectUtils.equals(item.getUid(), userId)) {
                    return item.getAdminType();
                }
            }
        }
        // not in the admin list
        return 3;
    }

    /**
     * Returns true only when id is non-null and non-empty.
     */
    public boolean isValid() {
        return ObjectUtils.isNotEmpty(id);
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveRoomOnlineUserNum(String liveRoomOnlineUserNum) {
        this.liveRoomOnlineUserNum = liveRoomOnlineUserNum;
    }

    public void setLiveRoomShareUrl(String liveRoomShareUrl) {
        this.liveRoomShareUrl = liveRoomShareUrl;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeSwitch(String noticeSwitch) {
        this.noticeSwitch = noticeSwitch;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setPwdSwitch(String pwdSwitch) {
        this.pwdSwitch = pwdSwitch;
    }

    public void setRoomAdminList(List<RoomAdmin> roomAdminList) {
        this.roomAdminList = roomAdminList;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public void setSeatInfo(SeatInfo seatInfo) {
        this.seatInfo = seatInfo;
    }

    public void setSeatMode(int seatMode) {
        this.seatMode = seatMode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Creates the admin list on first use, then either updates the first entry with this uid or
     * appends a new one. Repeated calls for the same user therefore never add a second entry:
     * setUserIdentity("a", 1) followed by setUserIdentity("a", 2) leaves one entry whose type is
     * 2. A list passed in through setRoomAdminList is changed in place, so anyone holding it sees
     * the update. Storing 3 keeps an entry, but getUserIdentity then reports that user the same as
     * an unlisted one.
     */
    public void setUserIdentity(String userId, int identity) {
        if (roomAdminList == null) {
            roomAdminList = new ArrayList<>();
        }
        RoomAdmin uItem = null;
        for (RoomAdmin item : roomAdminList) {
            // The outer class reads the inner class's private uid field directly, which Java
            // allows for nested classes.
            if (ObjectUtils.equals(item.uid, userId)) {
                uItem = item;
                break;
            }
        }
        if (uItem != null) {
            uItem.setAdminType(identity);
        } else {
            uItem = new RoomAdmin();
            uItem.setUid(userId);
            uItem.setAdminType(identity);
            roomAdminList.add(uItem);
        }
    }

    /**
     * Holds nine fixed seat slots, seat0 to seat8, plus a version string. The slots are separate
     * fields rather than an array, so a seat index has to be mapped to its field by name.
     */
    public class SeatInfo implements Serializable {
        private String version;
        private TXSeatInfo seat0;
        private TXSeatInfo seat1;
        private TXSeatInfo seat2;
        private TXSeatInfo seat3;
        private TXSeatInfo seat4;
        private TXSeatInfo seat5;
        private TXSeatInfo seat6;
        private TXSeatInfo seat7;
        private TXSeatInfo seat8;

        /**
         * Puts each slot's toString form under its field name, giving nine keys. Every slot must
         * be non-null before this runs, or the toString call throws NullPointerException. version
         * is not included, and the HashMap keeps no key order.
         */
        public Map<String, String> getMap() {
            Map<String, String> map = new HashMap<>();
            map.put("seat0", seat0.toString());
            map.put("seat1", seat1.toString());
            map.put("seat2", seat2.toString());
            map.put("seat3", seat3.toString());
            map.put("seat4", seat4.toString());
            map.put("seat5", seat5.toString());
            map.put("seat6", seat6.toString());
            map.put("seat7", seat7.toString());
            map.put("seat8", seat8.toString());
            return map;
        }

        public TXSeatInfo getSeat0() {
            return seat0;
        }

        public TXSeatInfo getSeat1() {
            return seat1;
        }

        public TXSeatInfo getSeat2() {
            return seat2;
        }

        public TXSeatInfo getSeat3() {
            return seat3;
        }

        public TXSeatInfo getSeat4() {
            return seat4;
        }

        public TXSeatInfo getSeat5() {
            return seat5;
        }

        public TXSeatInfo getSeat6() {
            return seat6;
        }

        public TXSeatInfo getSeat7() {
            return seat7;
        }

        public TXSeatInfo getSeat8() {
            return seat8;
        }

        public String getVersion() {
            return version;
        }

        public void setSeat0(TXSeatInfo seat0) {
            this.seat0 = seat0;
        }

        public void setSeat1(TXSeatInfo seat1) {
            this.seat1 = seat1;
        }

        public void setSeat2(TXSeatInfo seat2) {
            this.seat2 = seat2;
        }

        public void setSeat3(TXSeatInfo seat3) {
            this.seat3 = seat3;
        }

        public void setSeat4(TXSeatInfo seat4) {
            this.seat4 = seat4;
        }

        public void setSeat5(TXSeatInfo seat5) {
            this.seat5 = seat5;
        }

        public void setSeat6(TXSeatInfo seat6) {
            this.seat6 = seat6;
        }

        public void setSeat7(TXSeatInfo seat7) {
            this.seat7 = seat7;
        }

        public void setSeat8(TXSeatInfo seat8) {
            this.seat8 = seat8;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * One admin entry: a user id and the admin type number that getUserIdentity returns for that
     * id.
     */
    public class RoomAdmin implements Serializable {

        private int adminType;

        private String uid;

        public int getAdminType() {
            return adminType;
        }

        public String getUid() {
            return uid;
        }

        public void setAdminType(int adminType) {
            this.adminType = adminType;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
