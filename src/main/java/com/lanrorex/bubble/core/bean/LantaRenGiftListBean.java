/*
 * Groups room gifts for display: giftList holds tag groups (LantaRenGiftBean), each with a name,
 * its own QpGiftBean items and a selected flag, while pkgGiftList holds PkgGiftBean items that
 * carry an amount and an expiry time. Both nested types implement Parcelable by writing fields in
 * a fixed order and reading them back in that same order in a constructor, so a new field has to
 * be added to both methods in step. The outer bean and both nested types are LiveEvents, so they
 * can be posted through LiveEventBus.
 */
package com.lanrorex.bubble.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音房礼物列表
 */
public class LantaRenGiftListBean implements Serializable, LiveEvent {

    /**
     * getList and setList read and write this field, but Gson uses the field name giftList as the
     * JSON key, not the accessor name.
     */
    public ArrayList<LantaRenGiftBean> giftList;
    public ArrayList<PkgGiftBean> pkgGiftList;

    public ArrayList<LantaRenGiftBean> getList() {
        return giftList;
    }

    public ArrayList<PkgGiftBean> getPkgGiftList() {
        return pkgGiftList;
    }

    public void setList(ArrayList<LantaRenGiftBean> list) {
        this.giftList = list;
    }

    public void setPkgGiftList(ArrayList<PkgGiftBean> packageList) {
        this.pkgGiftList = packageList;
    }

    /**
     * One tag group of gifts; RoomGiftTagAdapter shows its tagName as a row, and isSelect travels
     * with the object through a parcel as a single byte.
     */
    public static class LantaRenGiftBean implements Serializable, Parcelable, LiveEvent {
        public String tagName;
        public int tagId;
        public List<QpGiftListBean.QpGiftBean> giftList;
        public boolean isSelect;

        public LantaRenGiftBean() {

        }

        /**
         * Reads in exactly the order writeToParcel writes (tagId, tagName, the typed list, then
         * the isSelect byte); if either order changes alone, every later field is read from the
         * wrong position.
         */
        public LantaRenGiftBean(Parcel p) {
            this.tagId = p.readInt();
            this.tagName = p.readString();
            // Each item is rebuilt by QpGiftBean.CREATOR, which restores only the seven fields
            // that QpGiftBean writes. A null list is written as a -1 marker, and this call turns
            // that marker back into null.
            this.giftList = p.createTypedArrayList(QpGiftListBean.QpGiftBean.CREATOR);
            // A byte of 1 is written for true and 0 for false; any non-zero byte reads back as
            // true.
            this.isSelect = p.readByte() != 0;
        }

        /**
         * Android finds this public static CREATOR by name to rebuild instances from a parcel.
         */
        public static final Creator<LantaRenGiftBean> CREATOR = new Creator<LantaRenGiftBean>() {
            @Override
            public LantaRenGiftBean createFromParcel(Parcel parcel) {
                return new LantaRenGiftBean(parcel);
            }

            @Override
            public LantaRenGiftBean[] newArray(int i) {
                return new LantaRenGiftBean[i];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tagId);
            dest.writeString(tagName);
            dest.writeTypedList(giftList);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        public List<QpGiftListBean.QpGiftBean> getGiftList() {
            return giftList;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setGiftList(List<QpGiftListBean.QpGiftBean> giftList) {
            this.giftList = giftList;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

    }

    /**
     * A gift entry with a held amount and an expiry time, plus the same display fields as
     * QpGiftBean; QpGiftBean.toPkgGiftBean builds one of these through Gson.
     */
    public static class PkgGiftBean implements Serializable, Parcelable, LiveEvent {
        public long expireTime;
        public int giftAmount;
        public String icon;
        public String iconDynamic;
        public String iconShow;
        public String id;
        public String name;
        public int price;

        public int showSwitch = 0;
        public static final int GIFT_SHOW_NO = 0;//不显示
        public static final int GIFT_SHOW_YES = 1;//动效礼物才有可能显示
        private int status;

        public int showFullScreen; //=1全屏，非1区域
        public float showPositionX;//礼物显示绝对左距离
        public float showPositionY;//礼物显示绝对上距离
        private String nobilityId;
        private String nobilityName;

        public static final Creator<LantaRenGiftListBean.PkgGiftBean> CREATOR = new Creator<LantaRenGiftListBean.PkgGiftBean>() {
            @Override
            public LantaRenGiftListBean.PkgGiftBean createFromParcel(Parcel parcel) {
                return new LantaRenGiftListBean.PkgGiftBean(parcel);
            }

            @Override
            public LantaRenGiftListBean.PkgGiftBean[] newArray(int i) {
                return new LantaRenGiftListBean.PkgGiftBean[i];
            }
        };

        public PkgGiftBean() {
        }

        /**
         * Must follow writeToParcel's order exactly: showPositionX, showPositionY and
         * showFullScreen come after status here, matching the writer.
         */
        public PkgGiftBean(Parcel p) {
            this.expireTime = p.readLong();
            this.giftAmount = p.readInt();
            this.icon = p.readString();
            this.iconDynamic = p.readString();
            this.iconShow = p.readString();
            this.id = p.readString();
            this.name = p.readString();
            this.price = p.readInt();
            this.status = p.readInt();
            this.showPositionX = p.readFloat();
            this.showPositionY = p.readFloat();
            this.showFullScreen = p.readInt();
            this.nobilityId = p.readString();
            this.nobilityName = p.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * True only when showSwitch equals GIFT_SHOW_YES (1) and iconDynamic is non-null and
         * non-empty. For example, showSwitch 1 with iconDynamic "" gives false, and showSwitch 0
         * gives false whatever the icon is.
         */
        public boolean canShow() {
            return showSwitch == GIFT_SHOW_YES && ObjectUtils.isNotEmpty(getIconDynamic());
        }

        /**
         * Writes fourteen fields in this fixed order. showSwitch is not among them, so a copy
         * rebuilt from the parcel keeps its initializer value GIFT_SHOW_NO.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(expireTime);
            dest.writeInt(giftAmount);
            dest.writeString(icon);
            dest.writeString(iconDynamic);
            dest.writeString(iconShow);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(price);
            dest.writeInt(status);
            dest.writeFloat(showPositionX);
            dest.writeFloat(showPositionY);
            dest.writeInt(showFullScreen);
            dest.writeString(nobilityId);
            dest.writeString(nobilityName);
        }

        public long getExpireTime() {
            return expireTime;
        }

        public int getGiftAmount() {
            return giftAmount;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconDynamic() {
            return iconDynamic;
        }

        public String getIconShow() {
            return iconShow;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNobilityId() {
            return nobilityId;
        }

        public String getNobilityName() {
            return nobilityName;
        }

        public int getPrice() {
            return price;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setGiftAmount(int giftAmount) {
            this.giftAmount = giftAmount;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconDynamic(String iconDynamic) {
            this.iconDynamic = iconDynamic;
        }

        public void setIconShow(String iconShow) {
            this.iconShow = iconShow;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNobilityId(String nobilityId) {
            this.nobilityId = nobilityId;
        }

        public void setNobilityName(String nobilityName) {
            this.nobilityName = nobilityName;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
