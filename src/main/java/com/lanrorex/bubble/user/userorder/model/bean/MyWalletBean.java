/*
 * Carries a user's wallet balances as parsed from JSON, with getters and setters. Because it
 * implements LiveEvent, it can be sent through LiveEventBus. Recharge balances (active, frozen,
 * total) sit beside receive balances (active, delayed, total), and getReceiveAll combines two of
 * the receive figures.
 */
package com.lanrorex.bubble.user.userorder.model.bean;

import com.google.gson.annotations.SerializedName;
import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.io.Serializable;

public class MyWalletBean implements Serializable , LiveEvent {

    private int id;
    private String uid;
    /**
     * The JSON key differs from the field name, so renaming the field is harmless but changing
     * this key breaks parsing of the balance.
     */
    @SerializedName("coinAmountRechargeActive")
    private long coinAmountActive;//可用气泡

    private long coinAmountFrozen;

    @SerializedName("coinAmountRechargeTotal")
    private long coinAmountTotal; //充值总气泡


    private long coinAmountReceiveActive; //当前可领取的气泡

    private long coinAmountReceiveDelay;//待领取的气泡

    private long coinAmountReceiveTotal;//总气泡
    private long createTime;
    private long updateTime;





    public int getId() {
        return id;
    }

    public long getCoinAmountActive() {
        return coinAmountActive;
    }

    public long getCoinAmountFrozen() {
        return coinAmountFrozen;
    }

    public long getCoinAmountTotal() {
        return coinAmountTotal;
    }

    public long getCoinAmountReceiveActive() {
        return coinAmountReceiveActive;
    }

    public long getCoinAmountReceiveDelay() {
        return coinAmountReceiveDelay;
    }

    public long getCoinAmountReceiveTotal() {
        return coinAmountReceiveTotal;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setters take an int while the fields are long, so the value is widened, and amounts
     * above the int range cannot be set through them.
     */
    public void setCoinAmountActive(int coinAmountActive) {
        this.coinAmountActive = coinAmountActive;
    }

    public void setCoinAmountFrozen(int coinAmountFrozen) {
        this.coinAmountFrozen = coinAmountFrozen;
    }

    public void setCoinAmountTotal(int coinAmountTotal) {
        this.coinAmountTotal = coinAmountTotal;
    }

    public void setCoinAmountReceiveActive(int coinAmountReceiveActive) {
        this.coinAmountReceiveActive = coinAmountReceiveActive;
    }

    public void setCoinAmountReceiveDelay(int coinAmountReceiveDelay) {
        this.coinAmountReceiveDelay = coinAmountReceiveDelay;
    }

    public void setCoinAmountReceiveTotal(int coinAmountReceiveTotal) {
        this.coinAmountReceiveTotal = coinAmountReceiveTotal;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * Adds the amount receivable now to the delayed amount; for example, 30 and 20 give 50.
     * coinAmountReceiveTotal is not part of this sum.
     */
    public long  getReceiveAll(){
        return getCoinAmountReceiveActive() + getCoinAmountReceiveDelay();
    }
}
