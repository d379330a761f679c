/*
 * Carries either a cache size or a speed string. Each one-argument constructor also sets is_handle
 * to true, while the no-argument one leaves it false.
 */
package com.lanrorex.bubble.biz.main.home.bean;

public class AppCacheBean {
    public long size;
    public String internetSpeed;
    public boolean is_handle = false;

    public AppCacheBean() {

    }

    public AppCacheBean(String netSpped) {
        this.internetSpeed = netSpped;
        is_handle = true;
    }

    public AppCacheBean(long cacheSize) {
        this.size = cacheSize;
        is_handle = true;
    }
}
