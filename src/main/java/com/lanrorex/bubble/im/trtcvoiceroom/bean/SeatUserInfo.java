package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import android.text.TextUtils;

import com.lanrorex.basebiz.account.bean.UserDetailInfo;

import java.io.Serializable;

public class SeatUserInfo extends UserDetailInfo implements Serializable {

    private String seatNo = "";

    /**
     * seatNo holds a decimal integer; an unset one gives -1, no seat. A non-numeric value makes
     * parseInt throw NumberFormatException.
     */
    public int getSeatNo() {
        return TextUtils.isEmpty(seatNo) ? -1 : Integer.parseInt(seatNo);
    }
}
