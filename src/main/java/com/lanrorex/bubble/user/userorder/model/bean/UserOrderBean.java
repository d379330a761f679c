/*
 * Empty class with no fields or methods.
 */
package com.lanrorex.bubble.user.userorder.model.bean;

public class UserOrderBean {
}
