/*
 * Holds one page of match orders as a public list of entries, each with chat, order, user and
 * amount fields.
 */
package com.lanrorex.bubble.user.userorder.model.bean;

import java.io.Serializable;
import java.util.List;

public class MatchListBean implements Serializable {
    /**
     * A non-static inner class, so each entry keeps a reference to an enclosing MatchListBean.
     */
    public class ListBean implements Serializable{
        /**
         * chatLength : 0
         * chatType : 0
         * orderNo : string
         * orderType : 0
         * uid : string
         * userName : string
         * userPortrait : string
         */

        public int chatLength;
        public int chatType;
        public String orderNo;
        public int orderType;
        public String uid;
        public String userName;
        public String userPortrait;

        public String startTimeStr; //开始时间
        public String startTime; //开始时间
        public String anchorReceiveAmount; //主播收到气泡
        /**
         * Held as a long, while anchorReceiveAmount is a string.
         */
        public long payAmount; //用户支付气泡
    }
    public List<ListBean> list;
}
