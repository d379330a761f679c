/*
 * Holds one drawable resource id, preset to a fixed drawable.
 */
package com.lanrorex.bubble.dialog.bean;

import com.lanrorex.bubble.R;

public class BlindBoxLotteryBannerBean {

    public int img= R.drawable.home_nav_wei_pre;
}
