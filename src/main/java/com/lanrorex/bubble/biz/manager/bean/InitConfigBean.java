/*
 * Holds the lists returned for the initData config call, one list of dictionary items per setting,
 * and exposes each setting as a single string. Every public getter goes through getFirstValue, so
 * callers see only the first item's dictValue and never the list, while the setters take whole
 * lists.
 */
package com.lanrorex.bubble.biz.manager.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.List;

/**
 *  initData 接口的 bean
 */
public class InitConfigBean implements Serializable {

    /**
     * qq 群
     */
    private List<InitConfigItemBean> QQGroup;

    /**
     * qq key
     */
    private List<InitConfigItemBean> QQGroupKey;
    /**
     * 房间通知
     */
    private List<InitConfigItemBean> RoomNotice;

    /**
     * 客服qq 群
     */
    private List<InitConfigItemBean> ServiceQQGroup;

    /**
     * 客服qq key
     */
    private List<InitConfigItemBean> ServiceQQGroupKey;

    /**
     * 视频价格
     */
    private List<InitConfigItemBean> VideoPrice;

    /**
     * 语音价格
     */
    private List<InitConfigItemBean> VoicePrice;

    /**
     * 微信
     */
    private List<InitConfigItemBean> WXAccount;

    /**
     * 微信价格
     */
    private List<InitConfigItemBean> WXPrice;

    /**
     * Returns the first item's dictValue, or an empty string when the list is null, empty or
     * starts with a null item (ObjectUtils.isEmpty on an item bean amounts to a null check). For
     * example, items with values "30" and "50" yield "30", and the second is ignored. A first item
     * whose dictValue is unset still yields null, not an empty string.
     */
    private String getFirstValue(List<InitConfigItemBean> list) {
        if (list == null || list.size() <= 0 || ObjectUtils.isEmpty(list.get(0))) {
            return "";
        }
        return list.get(0).getDictValue();
    }


    /**
     * An empty string means the QQ group entry was missing; callers testing isEmpty() should still
     * allow for null.
     */
    public String getQQGroup() {
        return getFirstValue(QQGroup);
    }

    public String getQQGroupKey() {
        return getFirstValue(QQGroupKey);
    }

    public String getRoomNotice() {
        return getFirstValue(RoomNotice);
    }

    public String getServiceQQGroup() {
        return getFirstValue(ServiceQQGroup);
    }

    public String getServiceQQGroupKey() {
        return getFirstValue(ServiceQQGroupKey);
    }

    public String getVideoPrice() {
        return getFirstValue(VideoPrice);
    }

    public String getVoicePrice() {
        return getFirstValue(VoicePrice);
    }

    public String getWXAccount() {
        return getFirstValue(WXAccount);
    }

    public String getWXPrice() {
        return getFirstValue(WXPrice);
    }

    public void setQQGroup(List<InitConfigItemBean> QQGroup) {
        this.QQGroup = QQGroup;
    }

    public void setQQGroupKey(List<InitConfigItemBean> QQGroupKey) {
        this.QQGroupKey = QQGroupKey;
    }

    public void setRoomNotice(List<InitConfigItemBean> RoomNotice) {
        this.RoomNotice = RoomNotice;
    }

    public void setServiceQQGroup(List<InitConfigItemBean> ServiceQQGroup) {
        this.ServiceQQGroup = ServiceQQGroup;
    }

    public void setServiceQQGroupKey(List<InitConfigItemBean> ServiceQQGroupKey) {
        this.ServiceQQGroupKey = ServiceQQGroupKey;
    }

    public void setVideoPrice(List<InitConfigItemBean> VideoPrice) {
        this.VideoPrice = VideoPrice;
    }

    public void setVoicePrice(List<InitConfigItemBean> VoicePrice) {
        this.VoicePrice = VoicePrice;
    }

    public void setWXAccount(List<InitConfigItemBean> WXAccount) {
        this.WXAccount = WXAccount;
    }

    public void setWXPrice(List<InitConfigItemBean> WXPrice) {
        this.WXPrice = WXPrice;
    }
}
