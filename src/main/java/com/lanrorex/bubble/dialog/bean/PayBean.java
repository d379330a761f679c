/*
 * Payment response extending BaseBean, with fields for two payment routes: aliPayInfo as a single
 * string, and noncestr, prepayid and package_ for the other, plus order_id. The fields are public
 * and also have getters and setters, so callers may use either.
 */
package com.lanrorex.bubble.dialog.bean;

import lib.common.data.bean.BaseBean;

import java.io.Serializable;

public class PayBean extends BaseBean implements Serializable {

    public String noncestr;
    public String aliPayInfo;
    public String prepayid;
    public String order_id;
    /**
     * Has a trailing underscore because package is a reserved word in Java and cannot be a field
     * name.
     */
    public String package_;

    public String getAliPayInfo() {
        return aliPayInfo;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPackage_() {
        return package_;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setAliPayInfo(String aliPayInfo) {
        this.aliPayInfo = aliPayInfo;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPackage_(String package_) {
        this.package_ = package_;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }
}
