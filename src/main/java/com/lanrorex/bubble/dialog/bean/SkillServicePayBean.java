/*
 * Row model with a title, an int icon, a selection flag and an integer type, all set through one
 * constructor.
 */
package com.lanrorex.bubble.dialog.bean;

public class SkillServicePayBean {
    public String title;
    public int icon;
    public boolean isSelector;
    public int type;

    public SkillServicePayBean(String title, int icon, boolean isSelector,int type) {
        this.title = title;
        this.icon = icon;
        this.isSelector = isSelector;
        this.type = type;
    }
}
