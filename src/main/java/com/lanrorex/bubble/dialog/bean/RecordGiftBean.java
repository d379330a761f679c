/*
 * Serializable page of records that BlindBoxModel.getRecordGift posts to recordGift, requested 20
 * per page; times and giftAmount arrive as strings.
 */
package com.lanrorex.bubble.dialog.bean;

import java.io.Serializable;
import java.util.List;

public class RecordGiftBean implements Serializable {

    public List<ListBean> list;
    public class ListBean implements Serializable{

        public String id;
        public int giftId;
        public String createTime;
        public String expireTime;
        public int drawType;
        public String giftAmount;
        public String giftIcon;
        public int status;
        public String giftName;
        public int tagId;
    }
}
