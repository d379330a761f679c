/*
 * Describes one banner item that Gson fills from a JSON object, with each field read from the key
 * named in its annotation. It has plain getters and setters with no checks or derived values.
 */
package com.lanrorex.bubble.host.home.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * banner实体
 */

public class HostBannersBean implements Serializable {

    /**
     * A key missing from the JSON leaves its field at the Java default: null for the String fields
     * and 0 for the int fields.
     */
    @SerializedName("bannerInfo")
    private String bannerInfo;

    @SerializedName("bannerType")
    private int bannerType;

    @SerializedName("bannerUrl")
    private String bannerUrl;

    @SerializedName("id")
    private int id;

    /**
     * orderNum is only stored. Nothing here sorts banners by it.
     */
    @SerializedName("orderNum")
    private int orderNum;

    @SerializedName("showPlace")
    private int showPlace;

    /**
     * status is kept as a raw int with no meaning attached in this class.
     */
    @SerializedName("status")
    private int status;

    public String getBannerInfo() {
        return bannerInfo;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getId() {
        return id;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getShowPlace() {
        return showPlace;
    }

    public int getStatus() {
        return status;
    }

    public void setBannerInfo(String bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setShowPlace(int showPlace) {
        this.showPlace = showPlace;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
