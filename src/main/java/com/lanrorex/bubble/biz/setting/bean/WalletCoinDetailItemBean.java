/*
 * Holds one wallet coin record: the changed amount as text, a log type, two memo lines and a trade
 * time. Two derived getters shape it for display: getLogTypeStr turns the type into a sign and
 * getShowInfo picks which memo to show.
 */
package com.lanrorex.bubble.biz.setting.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

/**
 * 类目详情
 */
public class WalletCoinDetailItemBean implements Serializable {

    /**
     * 金额
     */
    private String chgbonus;
    /**
     * 1 增加
     */
    private int logtype;

    /**
     * Only 1 yields "+"; every other value, including the int default 0 when the field was never
     * set, yields "-".
     */
    public String getLogTypeStr(){
        if(logtype==1){
            return "+";
        }else{
            return "-";
        }
    }

    /**
     * 主信息
     */
    private String memo1;
    /**
     * 次要信息
     */
    private String memo2;

    public String getChgbonus() {
        return chgbonus;
    }

    public int getLogtype() {
        return logtype;
    }

    public String getMemo1() {
        return memo1;
    }

    public String getMemo2() {
        return memo2;
    }

    //memo1非空则取他的,否则取memo2的信息
    public String getShowInfo(){
        // Example: memo1 "" and memo2 "x" gives "x"; memo1 null and memo2 null gives null, so
        // callers may receive null.
        return ObjectUtils.isNotEmpty(memo1) ? memo1 : memo2;
    }

    public String getTradetime() {
        return tradetime;
    }

    public void setChgbonus(String chgbonus) {
        this.chgbonus = chgbonus;
    }

    public void setLogtype(int logtype) {
        this.logtype = logtype;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }

    public void setTradetime(String tradetime) {
        this.tradetime = tradetime;
    }

    private String tradetime;
}
