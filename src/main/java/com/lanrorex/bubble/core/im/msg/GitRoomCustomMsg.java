package com.lanrorex.bubble.core.im.msg;

import android.text.TextUtils;

import com.lanrorex.bubble.im.trtcvoiceroom.msg.RoomBaseCustomMsg;

/**
 * The "giftmsg" room message: who gave which gift (the RoomBaseCustomMsg part) and how its
 * animation at url is shown. Read from the message JSON with Gson.
 */
public class GitRoomCustomMsg extends RoomBaseCustomMsg {
    public static final int GIFT_SHOW_YES = 1;

    /**
     * 1 when the gift has an animation to play.
     */
    public int showSwitch;
    /**
     * 1 plays the animation over the whole screen, anything else in the area given by
     * showPositionX/Y.
     */
    public int showFullScreen;
    public float showPositionX;
    public float showPositionY;

    public boolean canShow() {
        return showSwitch == GIFT_SHOW_YES && !TextUtils.isEmpty(url);
    }
}
