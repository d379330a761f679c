/*
 * Describes one song for the room: its id, length, file path, title, singer and a selection flag.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import java.io.Serializable;

public class RoomSongInfo implements Serializable {
    /**
     * id starts at -1 and duration at 0 until they are filled in.
     */
    public int     id       = -1;
    public long    duration = 0;
    public String  path;
    public String  title;
    public String  singer;
    public boolean isSelect;
}
