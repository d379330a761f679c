package com.lanrorex.sharelib.bean;

/**
 * The user a third-party platform (e.g. WeChat) authorised: ids, the platform's user type and the
 * profile it shares.
 */
public class OAuthUserInfo {

    /**
     * The platform-wide id (unionid for WeChat).
     */
    private String userId;
    private String openId;
    /**
     * The account user type of the platform (AccountInfo.TYPE_WEI_XIN, TYPE_QQ).
     */
    private int userType;
    private String sex;
    private String headImgUrl;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
