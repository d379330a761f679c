/*
 * Holds one payment option for a bubble dialog: its label, icon resource, whether it is selected,
 * and an integer type.
 */
package com.lanrorex.bubble.core.dialog.bean;

public class PayBubbleBean {
    public String title;
    public int icon;
    public boolean isSelector;
    public int type;//1微信  2支付宝
    public PayBubbleBean(String title,int icon,boolean isSelector,int type){
        this.title=title;
        this.icon=icon;
        this.isSelector=isSelector;
        this.type=type;
    }
}
