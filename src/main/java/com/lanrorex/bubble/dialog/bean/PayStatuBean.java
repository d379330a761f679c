/*
 * Serializable BaseBean subclass carrying only an integer payment status.
 */
package com.lanrorex.bubble.dialog.bean;

import lib.common.data.bean.BaseBean;

import java.io.Serializable;

public class PayStatuBean extends BaseBean  implements Serializable {
    public int status;
}
