/*
 * A LiveRoomInfo that also carries a publicShareSwitch string and is marked Serializable for
 * passing a room as a whole.
 */
package com.lanrorex.bubble.host.bean.live;

import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;

import java.io.Serializable;

public class HomeLiveRoomBean extends LiveRoomInfo implements Serializable  {

    private String publicShareSwitch;

    public String getPublicShareSwitch() {
        return publicShareSwitch;
    }

    public void setPublicShareSwitch(String publicShareSwitch) {
        this.publicShareSwitch = publicShareSwitch;
    }
}
