package com.lanrorex.bubble.user.bean;

/**
 * A user's identity: 1 a user, 2 a host.
 */
public class UserIdentityBean {
    private int identity;

    public int getIdentity() {
        return identity;
    }
}
