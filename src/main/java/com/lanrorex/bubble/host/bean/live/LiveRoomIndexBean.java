/*
 * A Serializable home-page payload made of a banner list and a room-tag list, with a getter and
 * setter for each. toString prints both lists through their own toString, so a null list shows as
 * 'null'.
 */
package com.lanrorex.bubble.host.bean.live;

import com.lanrorex.bubble.host.home.model.bean.HostBannersBean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 首页数据列表数据对象
 * </pre>
 */
public class LiveRoomIndexBean implements Serializable {

    private List<HostBannersBean> banners;

    private List<RoomTagsItem> roomTags;

    public List<HostBannersBean> getBanners() {
        return banners;
    }

    public List<RoomTagsItem> getRoomTags() {
        return roomTags;
    }

    public void setBanners(List<HostBannersBean> banners) {
        this.banners = banners;
    }

    public void setRoomTags(List<RoomTagsItem> roomTags) {
        this.roomTags = roomTags;
    }

    @Override
    public String toString() {
        return "Response{" +
                "banners = '" + banners + '\'' +
                ",roomTags = '" + roomTags + '\'' +
                "}";
    }
}
