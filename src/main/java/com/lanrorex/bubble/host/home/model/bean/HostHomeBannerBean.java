/*
 * Response body for the banner request in HostHomeModel. Gson fills it from the "banners" key into
 * a list of HostBannersBean.
 */
package com.lanrorex.bubble.host.home.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 主播首页轮播返回实体
 */

public class HostHomeBannerBean implements Serializable {

    /**
     * Stays null if the response has no "banners" key, so callers must check before iterating.
     */
    @SerializedName("banners")
    private List<HostBannersBean> banners;

    public List<HostBannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<HostBannersBean> banners) {
        this.banners = banners;
    }
}
