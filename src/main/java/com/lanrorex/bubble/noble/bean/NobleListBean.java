package com.lanrorex.bubble.noble.bean;

/**
 * One noble rank: price per month, coin return ratio in percent, the ids of its privileges
 * ("1,3,5"), whether the user holds it (isOpen 1) until closeDate (Unix seconds), and the image
 * of its card (cardUrl).
 */
public class NobleListBean {
    private String id;
    private String name;
    private int price;
    private int returnRatio;
    private String privilege;
    private int isOpen;
    private long closeDate;
    private String cardUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getReturnRatio() {
        return returnRatio;
    }

    public String getPrivilege() {
        return privilege;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public long getCloseDate() {
        return closeDate;
    }

    public String getCardUrl() {
        return cardUrl;
    }
}
