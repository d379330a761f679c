/*
 * Wraps a list of room manager records; each record holds a user's id, profile, nickname, sex,
 * online status, memo, and start and end time strings.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import java.io.Serializable;
import java.util.List;

public class RoomManagerPBean implements Serializable {


    public List<ListBean> list;

    public class ListBean  implements Serializable {
        public String uid;
        public String profile;
        public String nickname;
        public String endTime;
        public String startTime;
        public String memo;
        public int sex;
        public int onlineStatus;
    }
}
