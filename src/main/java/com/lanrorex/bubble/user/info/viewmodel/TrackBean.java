/*
 * Holds one page of visit records from the track-list request; the list may be null, and the
 * activity treats null the same as empty.
 */
package com.lanrorex.bubble.user.info.viewmodel;

import java.io.Serializable;
import java.util.List;

public class TrackBean implements Serializable {

    private List<TrackListItem> list;

    @Override
    public String toString() {
        return "TrackBean{" +
                "list = '" + list + '\'' +
                '}';
    }

    public List<TrackListItem> getList() {
        return list;
    }

    public void setList(List<TrackListItem> list) {
        this.list = list;
    }

}
