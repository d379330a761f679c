/*
 * Response body for the online-list request. It wraps the page of HostUserInfosBean entries.
 */
package com.lanrorex.bubble.host.home.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 主播首页-用户信息返回实体
 */

public class HostHomeUserInfosBean implements Serializable {

    /**
     * The JSON key is "list", not the field name, so any rename must keep this annotation. The
     * field is null when the key is absent.
     */
    @SerializedName("list")
    private List<HostUserInfosBean> userInfos;

    public List<HostUserInfosBean> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<HostUserInfosBean> userInfos) {
        this.userInfos = userInfos;
    }

}
