/*
 * Holds one page of payment bill entries, the value getPayList posts; every field is public and
 * set directly.
 */
package com.lanrorex.bubble.user.userorder.model.bean;

import java.io.Serializable;
import java.util.List;

public class MyBillBean implements Serializable {


    public List<ListBean> list;

    /**
     * Amounts and times are strings; only payPlatform is numeric.
     */
    public class ListBean implements Serializable {
        public String uid;
        public String coinAmount;
        public String orderNo;
        public String payAmount;
        public int payPlatform;
        public String createtime;
        public String startTimeStr;
        public String prepayid;
    }


}
