/*
 * Plain serializable holder for customer-service contact data: a nested QQ group record, two
 * string switch flags and a WeChat public address, each read and written only through getters and
 * setters with no checks.
 */
package com.lanrorex.bubble.biz.main.my.bean;

import java.io.Serializable;

public class CustomerSericeInfo implements Serializable {

    private QqGroupBean qq_group;
    /**
     * Switch values are kept as strings, not booleans; nothing here interprets them, and an unset
     * one is null.
     */
    private String qq_switch;
    private String wechat_public_address;
    private String wechat_switch;

    public QqGroupBean getQq_group() {
        return qq_group;
    }

    public String getQq_switch() {
        return qq_switch;
    }

    public String getWechat_public_address() {
        return wechat_public_address;
    }

    public String getWechat_switch() {
        return wechat_switch;
    }

    public void setQq_group(QqGroupBean qq_group) {
        this.qq_group = qq_group;
    }

    public void setQq_switch(String qq_switch) {
        this.qq_switch = qq_switch;
    }

    public void setWechat_public_address(String wechat_public_address) {
        this.wechat_public_address = wechat_public_address;
    }

    public void setWechat_switch(String wechat_switch) {
        this.wechat_switch = wechat_switch;
    }

    /**
     * Static nested record holding a group id and separate Android and iOS key strings; all three
     * stay null until set.
     */
    public static class QqGroupBean {

        private String uin;
        private String android_key;
        private String ios_key;

        public String getUin() {
            return uin;
        }

        public String getAndroid_key() {
            return android_key;
        }

        public String getIos_key() {
            return ios_key;
        }

        public void setUin(String uin) {
            this.uin = uin;
        }

        public void setAndroid_key(String android_key) {
            this.android_key = android_key;
        }

        public void setIos_key(String ios_key) {
            this.ios_key = ios_key;
        }
    }
}
