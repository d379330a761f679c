/*
 * Holds timed room status data: two long values, rh and ro, and two lists of RoomTimedItem. Each
 * item pairs a uid with a long h. findStatusItemForMai looks up a user's item in the mai list
 * only.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class RoomTimedInfoBean {



    private List<RoomTimedItem> mai;

    private long    rh;

    private long    ro;

    private List<RoomTimedItem> rt;

    /**
     * Scans mai in order and returns the first item whose uid equals uId. It returns null when mai
     * is null or empty or has no match, so callers must check for null. The rt list is never
     * searched here.
     */
    public RoomTimedItem findStatusItemForMai(String uId) {
        if (ObjectUtils.isNotEmpty(mai)) {
            for (RoomTimedItem item : mai) {
                if (ObjectUtils.equals(item.uid, uId)) {
                    return item;
                }
            }
        }
        return null;
    }

    public List<RoomTimedItem> getMai() {
        return mai;
    }

    public long getRh() {
        return rh;
    }

    public long getRo() {
        return ro;
    }

    public List<RoomTimedItem> getRt() {
        return rt;
    }

    public void setMai(List<RoomTimedItem> mai) {
        this.mai = mai;
    }

    public void setRh(long rh) {
        this.rh = rh;
    }

    public void setRo(long ro) {
        this.ro = ro;
    }

    public void setRt(List<RoomTimedItem> rt) {
        this.rt = rt;
    }

    public class RoomTimedItem {

        private long h;
        private String uid;

        public long getH() {
            return h;
        }

        public String getUid() {
            return uid;
        }

        public void setH(long h) {
            this.h = h;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
