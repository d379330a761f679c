/*
 * One page of wallet coin records: the record list plus the pagekey string that comes with that
 * page. Fields are set and read through plain accessors with no checks, so either may be null.
 */
package com.lanrorex.bubble.biz.setting.bean;

import java.io.Serializable;
import java.util.List;

public class WalletCoinDetailBean implements Serializable {

    private List<WalletCoinDetailItemBean> detail;
    private String pagekey;

    public List<WalletCoinDetailItemBean> getDetail() {
        return detail;
    }

    public String getPagekey() {
        return pagekey;
    }

    public void setDetail(List<WalletCoinDetailItemBean> detail) {
        this.detail = detail;
    }

    public void setPagekey(String pagekey) {
        this.pagekey = pagekey;
    }
}
