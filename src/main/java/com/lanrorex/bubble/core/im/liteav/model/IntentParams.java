/*
 * Wraps a list of users in a Serializable holder so the list can be passed as one object, keeping
 * the given list reference.
 */
package com.lanrorex.bubble.core.im.liteav.model;

import com.lanrorex.bubble.core.im.liteav.login.UserModel;

import java.io.Serializable;
import java.util.List;

public class IntentParams implements Serializable {
    public List<UserModel> mUserModels;

    public IntentParams(List<UserModel> userModels) {
        this.mUserModels = userModels;
    }

}
