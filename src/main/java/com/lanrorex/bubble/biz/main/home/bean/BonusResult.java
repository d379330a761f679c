/*
 * Serializable holder for a gold amount and a list of GoalTask entries, filled through setters.
 * lists stays null and gold stays 0 until they are set.
 */
package com.lanrorex.bubble.biz.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class BonusResult implements Serializable {
    private List<GoalTask> lists;
    private int gold;

    public int getGold() {
        return gold;
    }

    public List<GoalTask> getLists() {
        return lists;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setLists(List<GoalTask> lists) {
        this.lists = lists;
    }
}
