package com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base;

import com.tencent.trtc.TRTCCloudDef;

import java.io.Serializable;

/**
 * What the room screen needs to enter a voice room. It travels in the intent extra
 * "enter_voice_roominfo", so it is Serializable.
 */
public class EnterLantaRenInfo implements Serializable {

    private final String roomId;

    /**
     * TRTC audio quality the room is entered with.
     */
    private int audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;

    /**
     * The user's identity in the room: 1 owner, 2 admin, 3 everyone else (the value
     * LiveRoomInfo.getUserIdentity gives users not on the admin list).
     */
    private int identity = 3;

    public EnterLantaRenInfo(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getAudioQuality() {
        return audioQuality;
    }

    public int getIdentity() {
        return identity;
    }
}
