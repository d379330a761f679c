package com.lanrorex.bubble.user.bean;

import com.lanrorex.basebiz.account.bean.UserTag;

import java.util.List;

/**
 * The dictionary of personal tags a user can choose from.
 */
public class UserTagResponse {
    private List<UserTag> list;

    public List<UserTag> getList() {
        return list;
    }
}
