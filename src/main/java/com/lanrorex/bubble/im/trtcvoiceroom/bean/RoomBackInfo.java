/*
 * Carries a room background choice: four image URLs for the big, small, left wing and right wing
 * variants, plus a numeric backId and a test value.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import java.io.Serializable;

public class RoomBackInfo implements Serializable {

    private String roomBackGroundLeftWing; // 左翼背景
    private String roomBackGroundRightWing; // 右翼背景
    private String roomBackGroundSmall; // 小图背景
    private String roomBackGroundBig; // 大图背景
    private int backId;
    /**
     * test is only stored and returned here; nothing in this class reads it for any other purpose.
     */
    private int test;


    /**
     * Sets only backId and test. The four image URL fields stay null until their setters run, so
     * anything reading them must allow for null.
     */
    public RoomBackInfo(int backId, int test) {
        this.backId = backId;
        this.test = test;
    }

    public int getBackId() {
        return backId;
    }

    public String getRoomBackGroundBig() {
        return roomBackGroundBig;
    }

    public String getRoomBackGroundLeftWing() {
        return roomBackGroundLeftWing;
    }

    public String getRoomBackGroundRightWing() {
        return roomBackGroundRightWing;
    }

    public String getRoomBackGroundSmall() {
        return roomBackGroundSmall;
    }

    public int getTest() {
        return test;
    }

    public void setBackId(int backId) {
        this.backId = backId;
    }

    public void setRoomBackGroundBig(String roomBackGroundBig) {
        this.roomBackGroundBig = roomBackGroundBig;
    }

    public void setRoomBackGroundLeftWing(String roomBackGroundLeftWing) {
        this.roomBackGroundLeftWing = roomBackGroundLeftWing;
    }

    public void setRoomBackGroundRightWing(String roomBackGroundRightWing) {
        this.roomBackGroundRightWing = roomBackGroundRightWing;
    }

    public void setRoomBackGroundSmall(String roomBackGroundSmall) {
        this.roomBackGroundSmall = roomBackGroundSmall;
    }

    public void setTest(int test) {
        this.test = test;
    }
}
