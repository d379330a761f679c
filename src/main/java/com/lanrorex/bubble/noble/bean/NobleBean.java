/*
 * Holds a noble id together with a type code and an optional secondary type (qType). It is
 * Serializable, so it can be carried whole wherever Java serialization is accepted.
 */
package com.lanrorex.bubble.noble.bean;

import java.io.Serializable;

public class NobleBean implements Serializable {
    public static int TYPE_CHAT = 2;
    public static int TYPE_LIVE_ROOM = 1;

    public static int TYPE_MY = 3;
    private String nobleId;
    /*
    * 1直播间
    * 2私聊
    * 3我的
    *
    * */
    private int type;

    /**
     * Stays -1 unless the three-argument constructor or setqType sets it, so -1 means no qType was
     * given.
     */
    private int qType = -1;

    public NobleBean(int type) {
        this.type = type;
    }
    public NobleBean(int type, String nobleId) {
        this.type = type;
        this.nobleId = nobleId;
    }

    public NobleBean(int type, String nobleId, int qType) {
        this.type = type;
        this.nobleId = nobleId;
        this.qType = qType;
    }

    public String getNobleId() {
        return nobleId;
    }

    public int getType() {
        return type;
    }

    public int getqType() {
        return qType;
    }

    public void setNobleId(String nobleId) {
        this.nobleId = nobleId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setqType(int qType) {
        this.qType = qType;
    }
}
