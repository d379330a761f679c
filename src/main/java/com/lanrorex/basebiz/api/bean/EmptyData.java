package com.lanrorex.basebiz.api.bean;

/**
 * The data of an answer that carries nothing but its code and message.
 */
public class EmptyData {
}
