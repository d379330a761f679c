/*
 * Serializable list that BlindBoxModel.getBoxGift posts to boxGift; each entry keeps giftAmount as
 * a String, not a number.
 */
package com.lanrorex.bubble.dialog.bean;

import java.io.Serializable;
import java.util.List;

public class BoxGiftBean implements Serializable {


    public List<ListBean> list;



    public class ListBean implements Serializable {

        public String icon;
        public String iconShow;
        public String iconDynamic;
        public String name;
        public String giftAmount;

    }
}
