package com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base;

import com.blankj.utilcode.util.GsonUtils;

import java.io.Serializable;

/**
 * One seat of a room as the backend sends it (LiveRoomInfo.SeatInfo.seat0 ... seat8). toString
 * gives the seat as JSON: LiveRoomInfo.SeatInfo.getMap puts that text under "seat0" ... "seat8",
 * and the room engine reads it back into app.lantaren.api.SeatInfo, whose fields have the same
 * names.
 */
public class TXSeatInfo implements Serializable {

    /**
     * 0 open and empty, 1 closed, 2 occupied.
     */
    public int status;

    /**
     * The seat is muted by the room's managers.
     */
    public boolean mute;

    /**
     * The user on the seat, empty when nobody is.
     */
    public String userId;

    /**
     * The user on the seat has the microphone on.
     */
    public boolean micro;

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
