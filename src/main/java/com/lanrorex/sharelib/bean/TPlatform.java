package com.lanrorex.sharelib.bean;

import com.lanrorex.basebiz.account.bean.AccountInfo;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * A third-party platform the user can sign in with or bind: its name in ShareSDK and the account
 * user type the backend knows it by.
 */
public enum TPlatform {
    WECHAT(Wechat.NAME, AccountInfo.TYPE_WEI_XIN);

    private final String platformName;
    private final int userType;

    TPlatform(String platformName, int userType) {
        this.platformName = platformName;
        this.userType = userType;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getUserType() {
        return userType;
    }
}
