/*
 * Serializable record for one visit entry of the track list, with plain getters and setters and a
 * toString that prints all twelve fields. TrackFootActivity reads identity to choose which page a
 * click opens and passes uid as the key to that page.
 */
package com.lanrorex.bubble.user.info.viewmodel;

import java.io.Serializable;

public class TrackListItem implements Serializable {

    private String birthday;
    /**
     * Passed to the navigator when the row is clicked; it is a separate field from visitorUid.
     */
    private String uid;
    /**
     * Kept as a long; toString prints it raw, with no formatting.
     */
    private long visitTime;
    private String visitorName;
    private String address;
    /**
     * Read by TrackFootActivity: 1 opens the user index page, 2 opens host details, and other
     * values make the row ignore clicks.
     */
    private int identity;
    private String visitorUid;
    private int onlineStatus;
    private int sex;
    private int visitNum;
    private int age;
    private String profilePhotoUrl;

    @Override
    public String toString() {
        // The label reads ListItem rather than the class name, and every value, numbers included,
        // is wrapped in single quotes.
        return "ListItem{" +
                "birthday = '" + birthday + '\'' +
                ",uid = '" + uid + '\'' +
                ",visitTime = '" + visitTime + '\'' +
                ",visitorName = '" + visitorName + '\'' +
                ",address = '" + address + '\'' +
                ",identity = '" + identity + '\'' +
                ",visitorUid = '" + visitorUid + '\'' +
                ",onlineStatus = '" + onlineStatus + '\'' +
                ",sex = '" + sex + '\'' +
                ",visitNum = '" + visitNum + '\'' +
                ",age = '" + age + '\'' +
                ",profilePhotoUrl = '" + profilePhotoUrl + '\'' +
                "}";
    }

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getIdentity() {
        return identity;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorUid() {
        return visitorUid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public void setVisitorUid(String visitorUid) {
        this.visitorUid = visitorUid;
    }
}
