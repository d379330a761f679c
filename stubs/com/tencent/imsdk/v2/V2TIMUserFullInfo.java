// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk:imsdk, package com.tencent.imsdk.v2), served by Maven but
// unusable here: it loads libImSDK.so, which this JVM cannot load, and needs Tencent's servers.
package com.tencent.imsdk.v2;

/**
 * A profile. The setters also record which fields were set, so that setSelfInfo changes only those.
 */
public class V2TIMUserFullInfo extends V2TIMUserInfo {
    private String selfSignature;

    private boolean nickNameSet;
    private boolean faceUrlSet;

    public void setNickname(String nickName) {
        this.nickName = nickName;
        nickNameSet = true;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        faceUrlSet = true;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    /** Copies the fields that were set on this object onto the stored profile. */
    void applyTo(V2TIMUserFullInfo stored) {
        if (nickNameSet) {
            stored.nickName = nickName;
        }
        if (faceUrlSet) {
            stored.faceUrl = faceUrl;
        }
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userID;
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        info.selfSignature = selfSignature;
        return info;
    }
}
