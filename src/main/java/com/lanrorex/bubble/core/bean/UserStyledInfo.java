package com.lanrorex.bubble.core.bean;

/**
 * 我的页面的个性 样式
 */
public class UserStyledInfo {
}
