/*
 * Holds four counters as a serializable bean with a no-argument constructor and plain getters and
 * setters: a long total plus three int counts named continued_days, continued_times and
 * speed_times. It is filled field by field and can be passed between components.
 */
package com.lanrorex.bubble.biz.main.bean;

import java.io.Serializable;

public class MeInfo implements Serializable {
    /**
     * Only total is a long, so it alone can go past the int range; every counter reads 0 until its
     * setter runs.
     */
    private long total;
    private int continued_days;
    private int continued_times;
    private int speed_times;

    public MeInfo() {
    }

    public int getContinued_days() {
        return continued_days;
    }

    public int getContinued_times() {
        return continued_times;
    }

    public int getSpeed_times() {
        return speed_times;
    }

    public long getTotal() {
        return total;
    }

    public void setContinued_days(int continued_days) {
        this.continued_days = continued_days;
    }

    public void setContinued_times(int continued_times) {
        this.continued_times = continued_times;
    }

    public void setSpeed_times(int speed_times) {
        this.speed_times = speed_times;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
