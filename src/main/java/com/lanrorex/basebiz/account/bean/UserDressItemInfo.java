/*
 * Describes one dress item as two picture strings, both null when absent. UserDetailInfo uses it
 * for its profile frame, entrance show and vehicle, and reads showPicture for the frame URL.
 */
package com.lanrorex.basebiz.account.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDressItemInfo implements Serializable {
    /**
     * 显示的图片
     */
    @SerializedName("showPicture")
    private String showPicture;

    @SerializedName("picture")
    private String picture;

    public String getShowPicture() {
        return showPicture;
    }

    public String getPicture() {
        return picture;
    }

    public void setShowPicture(String showPicture) {
        this.showPicture = showPicture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
