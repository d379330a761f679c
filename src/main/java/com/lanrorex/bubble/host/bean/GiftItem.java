/*
 * A Serializable holder for one gift entry: gift id, uid, name, count, and static and animated
 * icon strings, with plain getters and setters. toString labels the output "ListItem" and wraps
 * every value in single quotes.
 */
package com.lanrorex.bubble.host.bean;

import java.io.Serializable;

public class GiftItem implements Serializable {
    /**
     * 礼物id
     */
    private int giftId;
    private String uid;
    /**
     * 礼物名称
     */
    private String giftName;
    /**
     * 礼物数量
     */
    private int giftNum;
    /**
     * 礼物静态图
     */
    private String icon;
    /**
     * 礼物动态图
     */
    private String iconDynamic;

    public int getGiftId() {
        return giftId;
    }

    public String getUid() {
        return uid;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconDynamic() {
        return iconDynamic;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconDynamic(String iconDynamic) {
        this.iconDynamic = iconDynamic;
    }

    @Override
    public String toString() {
        // Numbers are quoted as well, so giftNum 3 prints as giftNum = '3'. A null string field
        // prints as 'null'.
        return "ListItem{" +
                "giftId = '" + giftId + '\'' +
                ",uid = '" + uid + '\'' +
                ",giftName = '" + giftName + '\'' +
                ",giftNum = '" + giftNum + '\'' +
                ",icon = '" + icon + '\'' +
                ",iconDynamic = '" + iconDynamic + '\'' +
                "}";
    }
}
