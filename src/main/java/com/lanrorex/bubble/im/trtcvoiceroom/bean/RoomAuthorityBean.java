package com.lanrorex.bubble.im.trtcvoiceroom.bean;

/**
 * One action of the room's authority panel: its title and the action type (1 make admin,
 * 2 remove admin, 3 take off the seat, 4 put on a seat, 5 kick out, 6 block, 7 mute).
 */
public class RoomAuthorityBean {

    private final String title;

    private final int type;

    public RoomAuthorityBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
