/*
 * Wraps a list of TagItemBean, which is null until setList is called. toString embeds the list's
 * own string form, which prints each item through TagItemBean.toString.
 */
package com.lanrorex.bubble.user.bean;

import java.io.Serializable;
import java.util.List;

public class TagListBean implements Serializable {

    private List<TagItemBean> list;

    @Override
    public String toString() {
        return "TagListBean{" +
                "list = '" + list + '\'' +
                '}';
    }

    public List<TagItemBean> getList() {
        return list;
    }

    public void setList(List<TagItemBean> list) {
        this.list = list;
    }
}
