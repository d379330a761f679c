/*
 * Mutable holder for one online-time log record: a page URL, a page id and the online time, all
 * kept as plain strings.
 */
package com.lanrorex.bubble.stats.applog.bean;

public class OnlineLogBean {
    private String pageurl;
    private String pageid;
    /**
     * A String, so its unit and format depend on whoever sets it.
     */
    private String onlinetime;

    public String getOnlinetime() {
        return onlinetime;
    }

    public String getPageid() {
        return pageid;
    }

    public String getPageurl() {
        return pageurl;
    }

    public void setOnlinetime(String onlinetime) {
        this.onlinetime = onlinetime;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public void setPageurl(String pageurl) {
        this.pageurl = pageurl;
    }
}
