package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import com.lanrorex.basebiz.account.bean.UserDetailInfo;

import java.io.Serializable;

public class SeatUserInfo extends UserDetailInfo implements Serializable {

    private String seatNo = "";

    /**
     * seatNo must hold a decimal integer. An unset or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    public int getSeatNo() {
        return Integer.parseInt(seatNo);
    }
}
