/*
 * Plain public fields for a matching price, an int allowPayMatching flag and whether matching is
 * free.
 */
package com.lanrorex.bubble.user.bean;

import java.io.Serializable;

/**
 * 付费付费匹配的金额
 *
 */

public class MatchingPriceBean implements Serializable {
    public int price;
    public int allowPayMatching;
    public boolean isFreeMatching;
}
