package com.lanrorex.bubble.user.userorder.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserOrderListBean implements Serializable {


    /**
     * "list":[
     * {
     * "createtime": "2020-01-01",
     * "status": 0,
     * "remark": "string",
     * "username": "string",//用户名
     * "uid": "string",//用户Id
     * "providerUid": "string",//陪护师Id
     * "skillId": 0,
     * "skillName": "string",//技能呢称
     * "providerName": "string",//陪护师呢称
     * "memo": "string",
     * "payAmount": "string",//支付金额
     * "qty": 0,
     * "providerProfile": "string",//陪护师头像
     * "userProfile": "string",//用户头像
     * "orderNo": "string",//订单编号
     * "anchorReceiveAmount": "string",//陪护师收入金额
     * "platformReceiveAmount": "string",//平台收入金额
     * "unionReceiveAmount": "string"//技能公会收入金额
     * }
     * ]
     * }
     */
    public List<ListBean> list;

    /**
     * Unlike OrderDetailBean, skillId and qty are Strings here, and there are no payPlatform or
     * rating fields.
     */
    public class ListBean implements Serializable{
        public String createtime;
        public int status;
        public String remark;
        public String username;
        public String uid;
        public String providerUid;
        public String skillId;
        public String skillName;
        public String providerName;
        public String memo;
        public String payAmount;
        public String qty;
        public String providerProfile;
        public String userProfile;
        public String orderNo;
        public String anchorReceiveAmount;
        public String platformReceiveAmount;
        public String unionReceiveAmount;
        /**
         * type does not appear in the sample above; it is an int, while most fields here are
         * Strings.
         */
        public int type; //订单类型

    }
}
