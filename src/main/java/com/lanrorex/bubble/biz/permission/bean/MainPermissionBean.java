/*
 * Public-field record of a title, icon int, text, type code and isStart flag; the constructor
 * fills all five, and the fields stay writable afterwards.
 */
package com.lanrorex.bubble.biz.permission.bean;

public class MainPermissionBean {
    public String title;
    public int icon;
    public String text;
    public int type;
    public boolean isStart;

    public MainPermissionBean(String title,int icon,String text,int type,boolean isStart){
        this.title = title;
        this.icon = icon;
        this.text = text;
        this.type = type;
        this.isStart = isStart;
    }
}
