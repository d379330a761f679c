package com.lanrorex.basebiz.account.bean;

/**
 * The data of the new-member gift answer. No caller reads its content.
 */
public class NewPrizeBean {
}
