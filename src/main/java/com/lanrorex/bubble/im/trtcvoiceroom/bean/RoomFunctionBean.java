/*
 * Describes one entry in the room's function menu: a title, an icon and a type code, plus a mute
 * flag and an alternate selected-state icon.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import java.io.Serializable;

public class RoomFunctionBean implements Serializable {

    private String title;
    private int    icon;
    private int    type;
    private boolean isMute;
    private int selectIcon;

    /**
     * The constructor leaves isMute false and selectIcon 0, so an entry that needs a
     * selected-state icon must call setSelectIcon after it is created.
     */
    public RoomFunctionBean(String title, int icon, int type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
