/*
 * An item for a multi-type list adapter. getItemType returns the type given at construction, which
 * selects among the TYPE_IMG, TYPE_TITLE and TYPE_SKILL layouts, while the other fields carry a
 * skill's name, description and a local or remote image.
 */
package com.lanrorex.bubble.user.bean;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ApplyHostBean implements MultiItemEntity, Serializable {
    public static final int TYPE_IMG = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_SKILL = 2 ;

    /**
     * Fixed at construction, since there is no setter, so an item cannot move to another view type
     * after it is created.
     */
    private int type ;
    private String skillImg;
    @DrawableRes
    private int skillImgLocal ;
    private String skillName ;
    private String skillDesc ;

    /**
     * The remote image skillImg is not set here and stays null until setSkillImg is called.
     */
    public ApplyHostBean(int type , String skillName , String skillDesc ,int skillImgLocal){
        this.type = type ;
        this.skillName = skillName;
        this.skillDesc = skillDesc;
        this.skillImgLocal = skillImgLocal;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public String getSkillImg() {
        return skillImg;
    }

    public int getSkillImgLocal() {
        return skillImgLocal;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillDesc(String skillDesc) {
        this.skillDesc = skillDesc;
    }

    public void setSkillImg(String skillImg) {
        this.skillImg = skillImg;
    }

    public void setSkillImgLocal(int skillImgLocal) {
        this.skillImgLocal = skillImgLocal;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
}
