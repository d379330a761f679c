package com.lanrorex.basebiz.account.bean;

import java.io.Serializable;

/**
 * A label shown beside a user. From the server it is a personal tag (id and name); screens also
 * build local ones whose tag names the kind ("贵族", "userLevel", "身份", "性别", "地区" ...).
 */
public class UserTag implements Serializable {

    private int id;
    private String name;
    private String tag;
    private String nobilityTagPicture;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNobilityTagPicture() {
        return nobilityTagPicture;
    }

    public void setNobilityTagPicture(String nobilityTagPicture) {
        this.nobilityTagPicture = nobilityTagPicture;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
