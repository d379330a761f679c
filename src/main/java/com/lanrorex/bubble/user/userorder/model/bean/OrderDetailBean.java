/*
 * Mutable record of one order's full detail, the value getOrderDetail posts, including how the
 * payment is split between anchor, platform and union.
 */
package com.lanrorex.bubble.user.userorder.model.bean;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {

    public String createtime;
    public int status;
    public String version;
    public String remark;
    public String updatetime;
    public String os;
    public String imei;
    public String username;
    public String uid;
    public String providerUid;
    public long skillId;
    public String skillName;
    public String providerName;
    public String memo;
    public String payAmount;
    public int qty;
    public String providerProfile;
    public String userProfile;
    public String ip;
    public String orderNo;
    public int payPlatform;
    public String anchorReceiveAmount;
    public String platformReceiveAmount;
    public String unionReceiveAmount;
    /**
     * Kept as a string here, while userRating sends the rating as an int.
     */
    public String orderRating;
    public int ratingStatus;


}
