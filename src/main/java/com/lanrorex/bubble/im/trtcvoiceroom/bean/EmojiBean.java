/*
 * Describes one emoji entry with two icon fields and an ordering number.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

public class EmojiBean {

    public int id;
    public String name;
    public String icon1;
    public String icon2;
    public int status;
    public int showOrder; //排序序号

    /**
     * A transient, local selection flag that is left out of serialization.
     */
    public transient boolean isSelected = false;

}
