/*
 * Serializable pair of a title and an id, both set through the constructor.
 */
package com.lanrorex.bubble.dialog.bean;

import java.io.Serializable;

public class PickerBean implements Serializable {
    public String title;
    public int id;

    public PickerBean(String title, int id) {
        this.title = title;
        this.id = id;
    }
}
