package com.lanrorex.basebiz.verify.bean;

/**
 * The answer to an SMS code request: how many seconds to wait before asking again.
 */
public class SmsInfo {

    private int need_seconds;

    public int getNeed_seconds() {
        return need_seconds;
    }
}
