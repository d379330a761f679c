/*
 * A serializable gift item used both in lists and in the gift popup. It carries the sender's name
 * and avatar, a display type, a selection flag, an amount and an expiry, and it wraps a
 * PkgGiftBean that canShow, getGiftId and getGiftName delegate to.
 */
package com.lanrorex.bubble.core.im.gift.imp;

import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;

import java.io.Serializable;

public class GiftInfo implements Serializable {
    public static final int GIFT_TYPE_NORMAL = 0;//列表内的普通礼物
    public static final int GIFT_TYPE_SHOW_ANIMATION_PLAY = 1;//礼物弹窗展示的礼物
    /**
     * 领取此礼物的用户名
     */
    public String sendUser;
    /**
     * 领取此礼物的用户头像
     */
    public String sendUserHeadIcon;
    /**
     * 应用于礼物显示
     */
    public int type = GIFT_TYPE_NORMAL;
    /**
     * 当前礼物是否被选择
     */
    public boolean isSelected;
    public LantaRenGiftListBean.PkgGiftBean giftBean;

    /**
     * 礼物数量
     */
    public int giftAmount;

    /**
     * 礼物过期时间
     */
    public long expireTime;

    /**
     * 是否可显示
     *
     * @return boolean
     */
    public boolean canShow() {
        // Without a giftBean the item is not shown, and the id and name getters return empty
        // strings rather than null.
        if (giftBean != null) {
            return giftBean.canShow();
        }
        return false;
    }

    /**
     * 获取ID
     *
     * @return String
     */
    public String getGiftId() {
        if (null != giftBean) {
            return giftBean.getId();
        }
        return "";
    }

    /**
     * 获取名称
     *
     * @return String
     */
    public String getGiftName() {
        if (null != giftBean) {
            return giftBean.getName();
        }
        return "";
    }
}
