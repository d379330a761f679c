/*
 * Draw result whose list LuckyDrawCallback posts to luckyDrawData on success; every ListBean field
 * is a String.
 */
package com.lanrorex.bubble.dialog.bean;

import java.io.Serializable;
import java.util.List;

public class RecordResul implements Serializable {
    public List<ListBean> list;
    public class ListBean implements Serializable {

        public String createTime;
        public String expireTime;
        public String id;
        public String name;
        public String icon;
        public String giftAmount;
    }
}
