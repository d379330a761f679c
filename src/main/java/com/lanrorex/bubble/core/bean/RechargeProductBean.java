/*
 * Recharge options: an exchange rate plus entries, each pairing a payment amount with a coin
 * amount under an id and an os value.
 */
package com.lanrorex.bubble.core.bean;

import java.util.List;

public class RechargeProductBean {

    public int rate;//人民币兑换比例
    public List<ListBean> list;

    public static class ListBean{

        public int id;
        public int os;
        public int payAmount;
        public int coinAmount;

        public ListBean(int id, int os, int payAmount, int coinAmount) {
            this.id = id;
            this.os = os;
            this.payAmount = payAmount;
            this.coinAmount = coinAmount;
        }
    }
}
