/*
 * Splits gifts into owned and not-owned lists. Each list has its own getter and setter and holds
 * the stored reference unchanged.
 */
package com.lanrorex.bubble.user.home.bean;

import com.lanrorex.bubble.host.bean.GiftItem;

import java.io.Serializable;
import java.util.List;

public class WallGiftBean implements Serializable {

    /**
     * The two lists are independent fields, and nothing here checks whether a gift appears in both
     * or in neither.
     */
    private List<GiftItem> notOwnList;
    private List<GiftItem> ownList;

    public List<GiftItem> getNotOwnList() {
        return notOwnList;
    }

    public List<GiftItem> getOwnList() {
        return ownList;
    }

    public void setNotOwnList(List<GiftItem> notOwnList) {
        this.notOwnList = notOwnList;
    }

    public void setOwnList(List<GiftItem> ownList) {
        this.ownList = ownList;
    }
}
