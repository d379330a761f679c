/*
 * Response body that BlindBoxModel.getLuckyValue posts whole to luckyValueDate.
 */
package com.lanrorex.bubble.dialog.bean;

import java.io.Serializable;

public class LuckyValueBean implements Serializable {
    public int luckyVal;
    public int luckyValMax;
    public boolean isDouble;
    public int leftTime;
}
