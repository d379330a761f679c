/*
 * Holds a list of users, each with a uid, nickname and profile photo URL.
 */
package com.lanrorex.bubble.dialog.bean;

import java.util.List;

public class MatchingBean {
    public List<ListBean> list;

    public class ListBean {

        public String uid;
        public String nickname;
        public String profilePhotoUrl;
    }
}
