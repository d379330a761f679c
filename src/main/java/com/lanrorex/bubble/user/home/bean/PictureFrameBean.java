/*
 * Describes one entry in a list that mixes title rows and frame items. The constructor that is
 * used sets itemType: title and bgId make a title, while no arguments or an img make an item.
 * getItemType reports itemType to the multi-item adapter interface, and getItemSzie turns it into
 * a size. All other fields are public and are filled directly by the code that builds the object.
 */
package com.lanrorex.bubble.user.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PictureFrameBean implements MultiItemEntity, Serializable {
    /**
     * The initializer gives TYPE_TITLE, but every constructor then assigns itemType again, so the
     * constructor decides the final value.
     */
    public int itemType = TYPE_TITLE;
    public static final int TYPE_TITLE = 0, TYPE_ITEM = 1;
    public String title;
    public int bgId;

    public PictureFrameBean(String title, int bgId) {
        this.title = title;
        this.bgId = bgId;
        this.itemType = TYPE_TITLE;
    }

    /**
     * A bare instance counts as an item rather than a title, even though the field initializer
     * says TYPE_TITLE.
     */
    public PictureFrameBean() {
        this.itemType = TYPE_ITEM;
    }

    public PictureFrameBean(int img) {
        this.img = img;
        this.itemType = TYPE_ITEM;
    }
    public int img;

    /**
     * Starts false on every construction path; nothing in this class changes it.
     */
    public boolean isSelector = false;

    public String bgColor; // 背景颜色
    public long closeDate; // 关闭时间
    public String id; // 头像框id
    public int isNobility; // 是否贵族头像框
    public int isOpen; // 是否开启
    public int isUse; // 是否使用
    public String lowerRightCornerPic; // 右下角图片
    public String name; // 名称
    public String nobilityId; // 贵族id
    public Integer nobilityLevel; // 贵族等级
    public String picture;
    public String price1;
    public String price2;
    public String price3;
    public String showPicture;
    public String tagId; // 标签id
    public String textColor; // 文字颜色
    public Integer type; // 头像框类型
    public String videoMd5;


    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns 3 for a title entry and 1 for any other entry. For example, new
     * PictureFrameBean("x", 0) gives 3 and new PictureFrameBean(5) gives 1.
     */
    public int getItemSzie() {
        return this.getItemType() == TYPE_TITLE ? 3 : 1;
    }


}
