package com.lanrorex.basebiz.api.bean;

import java.util.List;

/**
 * The data of an answer that is a plain list: {"list":[...]}.
 */
public class ListBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
