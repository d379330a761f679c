/*
 * Plain data holder for a wallet summary with three integer totals: accumulated, current balance
 * and today's amount. It has no logic, and being Serializable lets the whole object be written by
 * Java serialization.
 */
package com.lanrorex.bubble.biz.setting.bean;

import java.io.Serializable;

public class WalletBean implements Serializable {

    /**
     * 累计
     */
    private int all;
    /**
     * 余额
     */
    private int balance;
    /**
     * 今日
     */
    private int today;

    public int getAll() {
        return all;
    }

    public int getBalance() {
        return balance;
    }

    public int getToday() {
        return today;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setToday(int today) {
        this.today = today;
    }
}
