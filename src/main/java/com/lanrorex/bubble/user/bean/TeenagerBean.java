/*
 * Carries a single int isTeenage value, which reads 0 until setIsTeenage is called.
 */
package com.lanrorex.bubble.user.bean;

import java.io.Serializable;

public class TeenagerBean implements Serializable {
    private int isTeenage;

    public int getIsTeenage() {
        return isTeenage;
    }

    public void setIsTeenage(int isTeenage) {
        this.isTeenage = isTeenage;
    }
}
