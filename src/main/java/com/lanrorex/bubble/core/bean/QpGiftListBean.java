/*
 * Holds a list of QpGiftBean gift items. Each item can be parcelled and can be converted into a
 * LantaRenGiftListBean.PkgGiftBean through a Gson round trip. The parcel carries only icon,
 * iconDynamic, id, name, price, status and iconShow. The display fields (showSwitch,
 * showFullScreen, showPositionX/Y) and the nobility fields are left out of the parcel but are
 * included when Gson serializes the object. canShow decides from showSwitch and iconDynamic
 * whether the dynamic effect can be displayed.
 */
package com.lanrorex.bubble.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 速配现场礼物列表
 */
public class QpGiftListBean implements Serializable {

    /**
     * Gson reads and writes this field under the JSON key "list".
     */
    public ArrayList<QpGiftBean> list;

    public List<QpGiftListBean.QpGiftBean> getList() {
        return list;
    }

    public void setList(ArrayList<QpGiftListBean.QpGiftBean> list) {
        this.list = list;
    }

    public static class QpGiftBean implements Parcelable {

        public int showSwitch = 0;
        public static final int GIFT_SHOW_NO = 0;//不显示
        public static final int GIFT_SHOW_YES = 1;//动效礼物才有可能显示

        public int showFullScreen; //=1全屏，非1区域
        public float showPositionX;//礼物显示绝对左距离
        public float showPositionY;//礼物显示绝对上距离

        //语音房 下面的字段用于赠送回调 gson toJson,fromJson 需要
        private String icon;
        private String iconDynamic;
        private String iconShow;
        private String id;
        private String name;
        private int price;
        private int status;//0非动效,1动效
        /**
         * Declared as int here, while PkgGiftBean's nobilityId is a String; toPkgGiftBean carries
         * the value across as JSON, where Gson reads the number as text, so 3 becomes "3".
         */
        private int nobilityId;
        private String nobilityName;

        public QpGiftBean() {

        }

        /**
         * This constructor and CREATOR read the same seven-field order. CREATOR fills a new object
         * through setters instead of calling this constructor, so an order change must be made in
         * writeToParcel, here and in CREATOR together.
         */
        public QpGiftBean(Parcel p) {
            this.icon = p.readString();
            this.iconDynamic = p.readString();
            this.id = p.readString();
            this.name = p.readString();
            this.price = p.readInt();
            this.status = p.readInt();
            this.iconShow = p.readString();
        }

        /**
         * Used by LantaRenGiftBean's createTypedArrayList to rebuild each gift item in a tag
         * group.
         */
        public static final Creator<QpGiftListBean.QpGiftBean> CREATOR = new Creator<QpGiftListBean.QpGiftBean>() {
            @Override
            public QpGiftListBean.QpGiftBean createFromParcel(Parcel parcel) {
                QpGiftListBean.QpGiftBean roomGiftBean = new QpGiftListBean.QpGiftBean();
                roomGiftBean.setIcon(parcel.readString());
                roomGiftBean.setIconDynamic(parcel.readString());
                roomGiftBean.setId(parcel.readString());
                roomGiftBean.setName(parcel.readString());
                roomGiftBean.setPrice(parcel.readInt());
                roomGiftBean.setStatus(parcel.readInt());
                roomGiftBean.setIconShow(parcel.readString());
                return roomGiftBean;
            }

            @Override
            public QpGiftListBean.QpGiftBean[] newArray(int i) {
                return new QpGiftListBean.QpGiftBean[i];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same rule as PkgGiftBean.canShow: showSwitch must be 1 and iconDynamic must be
         * non-empty.
         */
        public boolean canShow() {
            return showSwitch == GIFT_SHOW_YES && ObjectUtils.isNotEmpty(getIconDynamic());
        }

        /**
         * Writes seven fields; iconShow goes last here, even though it is declared earlier, and
         * both readers expect it last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(iconDynamic);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(price);
            dest.writeInt(status);
            dest.writeString(iconShow);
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

        public int getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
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

        public void setPrice(int price) {
            this.price = price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Serializes this object with Gson and parses the JSON as PkgGiftBean, so fields carry
         * over by matching names, including the display fields that the parcel skips. Fields that
         * exist only in PkgGiftBean, such as expireTime and giftAmount, stay 0, and Gson leaves
         * out static fields such as CREATOR.
         */
        public LantaRenGiftListBean.PkgGiftBean toPkgGiftBean() {
            String json = GsonUtils.toJson(this);
            return GsonUtils.fromJson(json, LantaRenGiftListBean.PkgGiftBean.class);
        }
    }
}
