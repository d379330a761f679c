package com.lanrorex.bubble.biz.main.home.bean;

/**
 * The weather service's answer, read as it comes (no ApiResponse wrapper); nothing reads its fields.
 */
public class WeatherBean {
}
