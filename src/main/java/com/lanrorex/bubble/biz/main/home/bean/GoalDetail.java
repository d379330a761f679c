/*
 * Serializable bundle of a GoalTask list, a gold amount and a nested OtherBean with two int
 * fields, time and cutdown. It has the same shape as BonusResult plus the other field.
 */
package com.lanrorex.bubble.biz.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class GoalDetail  implements Serializable {
    private List<GoalTask> lists;
    private int gold;
    /**
     * Null until setOther runs, so a chained call such as getOther().getTime() needs a null check
     * first.
     */
    private OtherBean other;

    public int getGold() {
        return gold;
    }

    public List<GoalTask> getLists() {
        return lists;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setLists(List<GoalTask> lists) {
        this.lists = lists;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    /**
     * OtherBean is Serializable, so a GoalDetail whose other is non-null can be serialized.
     */
    public static class OtherBean implements Serializable {
        private int time;
        private int cutdown;

        public int getCutdown() {
            return cutdown;
        }

        public int getTime() {
            return time;
        }

        public void setCutdown(int cutdown) {
            this.cutdown = cutdown;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
