/*
 * Plain holder for an order number and a wxId string.
 */
package com.lanrorex.bubble.dialog.bean;

public class BubleOrderBean {

    public String orderNo;
    public String wxId;
}
