/*
 * Response body for the recent-visitors request. It holds one page of HostUserVisitors entries.
 */
package com.lanrorex.bubble.host.home.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 访客用户信息集合
 */

public class HostHomeVisitorsBean implements Serializable {

    /**
     * Read from the JSON key "list" and null if that key is missing.
     */
    @SerializedName("list")
    private List<HostUserVisitors> visitors;

    public List<HostUserVisitors> getVisitors() {
        return visitors;
    }

    public void setVisitors(List<HostUserVisitors> visitors) {
        this.visitors = visitors;
    }
}
