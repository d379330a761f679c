/*
 * Wraps a list of UserFollowBean entries under the JSON key "list". UserFollowModel uses it for
 * both the fans list and the subscribe list.
 */
package com.lanrorex.bubble.user.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserFollowListBean implements Serializable {


    /**
     * Holds the entries as received, with no copy or null check; it is null if the key is absent.
     */
    @SerializedName("list")
    private List<UserFollowBean> list;

    public List<UserFollowBean> getList() {
        return list;
    }

    public void setList(List<UserFollowBean> list) {
        this.list = list;
    }
}
