/*
 * Describes one goal with id, name, unit, 0/1 int flags and a type code, plus an optional
 * GoalItemLocalConfig holding display resources. Identity is the id alone: equals and hashCode
 * both use only id, so two items with the same id match in sets and maps even when other fields
 * differ. The type code is compared against the GOAL_ constants, and the helper predicates group
 * those types into auto-start, clock-in and manual-start sets. isChoose combines the selection
 * flag with the must flag.
 */
package com.lanrorex.bubble.biz.main.home.bean;

import java.io.Serializable;
import java.util.Objects;

public class GoalItem implements Serializable {
    /**
     * These are the type codes tested against getType(). isAutoStart compares with the literal 1,
     * which equals GOAL_WALK.
     */
    public static final int GOAL_WALK = 1;
    public static final int GOAL_WATER = 2;
    public static final int GOAL_BOOK = 3;
    public static final int GOAL_SLEEP = 4;
    public static final int GOAL_SQUAT = 5;
    public static final int GOAL_EYE = 6;
    /**
     * A separate public boolean that does not affect the int is_choose read by isChoose and
     * written by setChoose.
     */
    public boolean is_choose2;
    private int id;
    private String name;
    private String unit;
    private int is_choose;
    private int limit_day;
    private String pic;
    private int type;
    private int toplimit;
    private String ver;
    private int is_must;
    private int is_addr;
    private int is_require;
    private int cutdown;
    private GoalItemLocalConfig config;


    public GoalItem() {
    }

    public GoalItem(int id, String name, boolean is_choose) {
        this.id = id;
        this.name = name;
        // The boolean is stored as 1 or 0; every field not passed in keeps its default.
        this.is_choose = is_choose ? 1 : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GoalItem item = (GoalItem) o;
        // Only id is compared, which matches hashCode hashing id alone.
        return id == item.id;
    }

    public GoalItemLocalConfig getConfig() {
        return config;
    }

    public int getCutdown() {
        return cutdown;
    }

    public int getId() {
        return id;
    }

    public int getIs_addr() {
        return is_addr;
    }

    public int getIs_require() {
        return is_require;
    }

    public int getLimit_day() {
        return limit_day;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getToplimit() {
        return toplimit;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getVer() {
        return ver;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public boolean isAutoStart() {
        return getType() == 1;
    }

    /**
     * True when selected or mandatory, so after setChoose(false) an item with is_must 1 still
     * reports chosen.
     */
    public boolean isChoose() {
        return is_choose == 1 || isMust();
    }

    /**
     * Water and sleep, types 2 and 4. For these GoalTask.getShowTitle appends a time range.
     */
    public boolean isClockInTask() {
        return getType() == GOAL_WATER || getType() == GOAL_SLEEP;
    }

    public boolean isMust() {
        return is_must == 1;
    }

    public boolean needStartManually() {
        // Eye, book and squat, types 6, 3 and 5. Walk (1) is the auto-start type, and water and
        // sleep fall in neither group.
        return getType() == GOAL_EYE || getType() == GOAL_BOOK || getType() == GOAL_SQUAT;
    }

    public void setChoose(boolean choose) {
        this.is_choose = choose ? 1 : 0;
    }

    public void setConfig(GoalItemLocalConfig config) {
        this.config = config;
    }

    public void setCutdown(int cutdown) {
        this.cutdown = cutdown;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_addr(int is_addr) {
        this.is_addr = is_addr;
    }

    /**
     * Stored as given. isChoose counts only exactly 1 as selected, so a value of 2 reads as not
     * chosen unless is_must is 1.
     */
    public void setIs_choose(int is_choose) {
        this.is_choose = is_choose;
    }

    public void setIs_must(int is_must) {
        this.is_must = is_must;
    }

    public void setIs_require(int is_require) {
        this.is_require = is_require;
    }

    public void setLimit_day(int limit_day) {
        this.limit_day = limit_day;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setToplimit(int toplimit) {
        this.toplimit = toplimit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
