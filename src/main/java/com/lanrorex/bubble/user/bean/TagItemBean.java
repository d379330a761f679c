/*
 * Holds one tag's name, tag type, display order and id. The constructor sets only the name, type
 * and id, so showOrder stays 0 until setShowOrder is called.
 */
package com.lanrorex.bubble.user.bean;

import java.io.Serializable;

public class TagItemBean implements Serializable {

    private String name;
    private int tagType;
    private int showOrder;
    private int id;

    @Override
    public String toString() {
        return "ListItem{" +
                "name = '" + name + '\'' +
                ",tagType = '" + tagType + '\'' +
                ",showOrder = '" + showOrder + "" + id + '\'' +
                '}';
    }

    /**
     * No no-argument constructor is declared, so creating an instance always needs a name, a tag
     * type and an id.
     */
    public TagItemBean(String name , int tagType , int id){
        this.name = name ;
        this.tagType = tagType ;
        this.id = id ;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public int getTagType() {
        return tagType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }
}
