/*
 * Holds the list that BlindBoxModel.getBlindBoxGift posts to blindBoxData; each ListBean entry
 * carries an id, tag fields, three icon strings, a name, status and price.
 */
package com.lanrorex.bubble.dialog.bean;

import java.io.Serializable;
import java.util.List;

public class BlindBoxGiftBean implements Serializable {
    public List<ListBean> list;

    public class ListBean implements Serializable{

            public int id;
            public String tagCode;
            public String icon;
            public String iconShow;
            public String iconDynamic;
            public String name;
            public int status;
            public int price;
            public int tagId;
            public int giftTag;
        }
}
