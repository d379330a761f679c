/*
 * Serializable holder for a gold coin count and manyCount, which starts at -1 until assigned.
 * RED_PACK is a static, non-final string shared by all instances.
 */
package com.lanrorex.bubble.biz.main.home.bean;

import java.io.Serializable;

public class RedPack implements Serializable {
    public static String RED_PACK = "RedPack";
    public int manyCount = -1;
    public int gold_coin_num;
}
