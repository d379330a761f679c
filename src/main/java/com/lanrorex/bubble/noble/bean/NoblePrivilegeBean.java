package com.lanrorex.bubble.noble.bean;

/**
 * One noble privilege with its icon and card picture; open marks it as granted by the rank shown.
 */
public class NoblePrivilegeBean {
    private String id;
    private String name;
    private String profileUrl;
    private String cardUrl;
    private boolean open;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
