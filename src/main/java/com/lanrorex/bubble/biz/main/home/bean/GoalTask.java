/*
 * Describes one reward task: id, version, name, gold, max, a join count, a draw status, a run
 * status, start and end time strings and a cutdown value. The TYPE_, DRAW_STATUS_ and STATUS_
 * constants name the codes, and draw_status and status start at 0, their first constants.
 * getShowTitle builds a display title that adds the time window when the given GoalItem is a
 * clock-in goal. isFinishedByMe reads draw_status.
 */
package com.lanrorex.bubble.biz.main.home.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

public class GoalTask implements Serializable {
    /**
     * No field of this class stores a TYPE_ code; it only holds the constants.
     */
    public static final int TYPE_BONUS = 1;
    public static final int TYPE_ATTEND = 2;
    public static final int TYPE_INVITE = 3;
    public static final int TYPE_BIND_WX = 4;
    public static final int DRAW_STATUS_NOT_JOIN = 0;
    public static final int DRAW_STATUS_NOT_GET = 1;
    public static final int DRAW_STATUS_GOT = 2;
    public static final int STATUS_NOT_START = 0;
    public static final int STATUS_STARTED = 1;
    public static final int STATUS_ENDED = 2;
    private int id;
    private String ver;
    private String name;
    private int gold;
    private int max;
    private int user_join;
    /**
     * Starts as not joined (0), which is the only value isFinishedByMe treats as unfinished.
     */
    private int draw_status = DRAW_STATUS_NOT_JOIN;
    private String start_time;
    private String end_time;
    private int cutdown;
    private int status = STATUS_NOT_START;

    public int getCutdown() {
        return cutdown;
    }

    public int getDraw_status() {
        return draw_status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public int getMax() {
        return max;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns name alone unless ObjectUtils finds item not empty and it is a clock-in type. For
     * example, name "Drink", start "08:00" and end "09:00" give "Drink 08:00~09:00", and a null
     * time prints as "null".
     */
    public String getShowTitle(GoalItem item) {
        String title = name;
        if (ObjectUtils.isNotEmpty(item) && item.isClockInTask()) {
            title = String.format("%s %s~%s", name, start_time, end_time);
        }

        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_join() {
        return user_join;
    }

    public String getVer() {
        return ver;
    }

    /**
     * True for DRAW_STATUS_NOT_GET, DRAW_STATUS_GOT and any other nonzero code.
     */
    public boolean isFinishedByMe() {
        return draw_status != DRAW_STATUS_NOT_JOIN;
    }

    public void setCutdown(int cutdown) {
        this.cutdown = cutdown;
    }

    public void setDraw_status(int draw_status) {
        this.draw_status = draw_status;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_join(int user_join) {
        this.user_join = user_join;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
