// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk:imsdk, package com.tencent.imsdk.v2), served by Maven but
// unusable here: it loads libImSDK.so, which this JVM cannot load, and needs Tencent's servers.
package com.tencent.imsdk.v2;

/**
 * A profile. The setters also record which fields were set, so that setSelfInfo changes only those.
 */
public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    private String selfSignature;
    private int gender = V2TIM_GENDER_UNKNOWN;

    private boolean nickNameSet;
    private boolean faceUrlSet;
    private boolean selfSignatureSet;
    private boolean genderSet;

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

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
        selfSignatureSet = true;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        genderSet = true;
    }

    /** Copies the fields that were set on this object onto the stored profile. */
    void applyTo(V2TIMUserFullInfo stored) {
        if (nickNameSet) {
            stored.nickName = nickName;
        }
        if (faceUrlSet) {
            stored.faceUrl = faceUrl;
        }
        if (selfSignatureSet) {
            stored.selfSignature = selfSignature;
        }
        if (genderSet) {
            stored.gender = gender;
        }
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userID;
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        info.selfSignature = selfSignature;
        info.gender = gender;
        return info;
    }
}
