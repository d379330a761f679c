/*
 * Tracks the int values current, last, start and total with a unit string, and derives a
 * whole-number percentage from current over total.
 */
package com.lanrorex.bubble.biz.main.home.bean;

public class GoalInfoData {
    /**
     * Volatile makes each single get or set visible across threads, but a read followed by a set
     * is not one atomic step.
     */
    private volatile int current;
    private volatile int last;
    private volatile int start;
    private volatile int total;
    private volatile String unit;

    public int getCurrent() {
        return current;
    }

    public int getLast() {
        return last;
    }

    /**
     * Float division followed by truncation: current 3 and total 8 give 0.375 * 100 = 37.5,
     * returned as 37. A total of 0 returns 0 before dividing, and nothing clamps the value, so
     * current 10 with total 8 gives 125.
     */
    public int getProgress() {
        if (total == 0) return 0;

        return (int) ((float) current / total * 100);
    }

    public int getStart() {
        return start;
    }

    public int getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
