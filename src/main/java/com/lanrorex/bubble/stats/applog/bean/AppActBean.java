/*
 * Mutable data holder for one activity-related app log record. It is made of string identifiers
 * and tags plus one int count, with a getter and setter per field. Nothing is validated: unset
 * strings stay null, and any value passed to a setter is stored as given.
 */
package com.lanrorex.bubble.stats.applog.bean;

public class AppActBean {
    private String actid;
    private String actentryid;
    /**
     * Kept as a String, so the timestamp format is whatever the caller writes.
     */
    private String batchts;
    private String entrytype;
    private String type;
    private String subactid;
    /**
     * The only primitive field; it reads 0 when never set, while the strings read null.
     */
    private int count;


    private String materialid;

    /**
     * A single String; any structure inside it comes from the code that fills it.
     */
    private String userinfo;
    private String visitplatform;

    public String getActentryid() {
        return actentryid;
    }

    public String getActid() {
        return actid;
    }

    public String getBatchts() {
        return batchts;
    }

    public int getCount() {
        return count;
    }

    public String getEntrytype() {
        return entrytype;
    }

    public String getMaterialid() {
        return materialid;
    }

    public String getSubactid() {
        return subactid;
    }

    public String getType() {
        return type;
    }

    public String getUserinfo() {
        return userinfo;
    }

    public String getVisitplatform() {
        return visitplatform;
    }

    public void setActentryid(String actentryid) {
        this.actentryid = actentryid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public void setBatchts(String batchts) {
        this.batchts = batchts;
    }

    /**
     * No range check, so zero or negative counts are stored unchanged.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setEntrytype(String entrytype) {
        this.entrytype = entrytype;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public void setSubactid(String subactid) {
        this.subactid = subactid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    public void setVisitplatform(String visitplatform) {
        this.visitplatform = visitplatform;
    }
}
