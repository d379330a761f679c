/*
 * Wraps one list of GiftItem entries; the getter returns the stored reference as is, null until a
 * list is set.
 */
package com.lanrorex.bubble.user.home.bean;

import com.lanrorex.bubble.host.bean.GiftItem;

import java.util.List;

public class AnchorGiftBean {

    private List<GiftItem> list;

    public List<GiftItem> getList() {
        return list;
    }

    public void setList(List<GiftItem> list) {
        this.list = list;
    }
}
