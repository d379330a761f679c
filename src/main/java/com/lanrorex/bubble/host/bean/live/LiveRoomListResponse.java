/*
 * A Serializable wrapper around a list of HomeLiveRoomBean rooms.
 */
package com.lanrorex.bubble.host.bean.live;

import java.io.Serializable;
import java.util.List;

public class LiveRoomListResponse implements Serializable {

    private List<HomeLiveRoomBean> list;

    public List<HomeLiveRoomBean> getList() {
        return list;
    }

    public void setList(List<HomeLiveRoomBean> list) {
        this.list = list;
    }
}
