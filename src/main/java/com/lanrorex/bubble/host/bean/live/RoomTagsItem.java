package com.lanrorex.bubble.host.bean.live;

import java.io.Serializable;

/**
 * A room category tag of the voice-room home page (liveRoomTagIndex): each tag gets a room list
 * tab.
 */
public class RoomTagsItem implements Serializable {

    private int id;

    private String name;

    public RoomTagsItem(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
