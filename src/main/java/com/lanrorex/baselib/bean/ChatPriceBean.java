package com.lanrorex.baselib.bean;

/**
 * One choice of a price list: an amount (minutes, days or coins, as the list uses it), its price
 * text and the id of the product it buys.
 */
public class ChatPriceBean {

    private int minutes;
    private String price;
    private String id;

    public ChatPriceBean(int minutes, String price) {
        this.minutes = minutes;
        this.price = price;
    }

    public ChatPriceBean(int minutes, String price, String id) {
        this(minutes, price);
        this.id = id;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }
}
