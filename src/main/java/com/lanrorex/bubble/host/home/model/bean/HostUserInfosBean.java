/*
 * One user entry in the online list. Gson fills it from JSON, or code builds it through the
 * four-argument constructor. It only stores values and has no derived logic.
 */
package com.lanrorex.bubble.host.home.model.bean;

import com.google.gson.annotations.SerializedName;

import app.track.SongInfoUtils;

import java.io.Serializable;

public class HostUserInfosBean implements Serializable {

    /**
     * address, age and sex have no annotation, and Gson still maps them by their field names
     * "address", "age" and "sex".
     */
    private String address;

    private int age;

    @SerializedName("nickname")
    private String nickname;

    /**
     * An int, so a missing key gives 0 and a non-integer JSON value fails parsing.
     */
    @SerializedName("orderAmount")
    private int orderAmount;

    @SerializedName("profilePhotoUrl")
    private String profilePhotoUrl;

    private int sex;

    @SerializedName("uid")
    private String uid;

    /**
     * There is no no-argument constructor, so Gson creates parsed instances without running this
     * one. Built here, address stays null and age and sex stay 0 until their setters are called.
     */
    public HostUserInfosBean(String nickname, int orderAmount, String profilePhotoUrl, String uid) {
        this.nickname = nickname;
        this.orderAmount = orderAmount;
        this.profilePhotoUrl = profilePhotoUrl;
        this.uid = uid;
    }

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getProfilePhotoUrl() {
        // Returns the stored value as parsed or as passed to setProfilePhotoUrl.
        return profilePhotoUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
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
}
