/*
 * Holds one selectable audio effect: a display title, a drawable resource id and the effect code
 * it applies.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import java.io.Serializable;

/**
 * TRTCLantaRen
 */
public class AudioItemEntity implements Serializable {

    public String    mTitle;
    public int       mIconId;
    public int       mType;

    public AudioItemEntity(String title, int iconId, int type) {
        mTitle = title;
        mIconId = iconId;
        mType = type;
    }

}
