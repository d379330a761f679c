/*
 * Pairs a page's internal name with its display name; both are set in the constructor and can be
 * replaced later through setters.
 */
package com.lanrorex.bubble.stats.applog.bean;

public class PageBean {
    private String name;
    private String showname;

    public PageBean(String name, String showname) {
        this.name = name;
        this.showname = showname;
    }

    public String getName() {
        return name;
    }

    public String getShowname() {
        return showname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }
}
