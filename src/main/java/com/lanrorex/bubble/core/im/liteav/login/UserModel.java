/*
 * Holds one user's phone, id, signature, display name and avatar in public mutable fields, as a
 * Serializable value with a readable text dump.
 */
package com.lanrorex.bubble.core.im.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    /**
     * Name and avatar start as empty strings, while phone, userId and userSig start as null.
     */
    public String userName = "";
    public String userAvatar = "";

    @Override
    public String toString() {
        return "UserModel{" +
                "phone='" + phone + '\'' +
                ", userId='" + userId + '\'' +
                ", userSig='" + userSig + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
