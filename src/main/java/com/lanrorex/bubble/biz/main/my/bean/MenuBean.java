/*
 * Serializable tree of menu data: a MenuBean holds a list of CacheDataBean groups, each with a
 * name and a list of ActiveBean entries carrying a label, image, URL, an is_h5 int and an entry
 * id. Getters hand back the stored list objects themselves, so changes made through them alter the
 * bean.
 */
package com.lanrorex.bubble.biz.main.my.bean;

import java.io.Serializable;
import java.util.List;

public class MenuBean implements Serializable {

    /**
     * These are int codes, unlike the string ids below; this class never compares them with is_h5
     * or anything else.
     */
    public static final int H5 = 1;
    public static final int ACTIVITY = 2;

    /**
     * 消息中心
     */
    public final static String MENU_MSG = "mine_tool_msg";
    /**
     * 客服信息
     */
    public final static String MENU_SERVICE = "mine_tool_service";


    private List<CacheDataBean> cacheData;

    public List<CacheDataBean> getCacheData() {
        return cacheData;
    }

    public void setCacheData(List<CacheDataBean> cacheData) {
        this.cacheData = cacheData;
    }

    public static class CacheDataBean implements Serializable {

        private String mine_name;
        private List<ActiveBean> active;

        public String getMine_name() {
            return mine_name;
        }

        public void setMine_name(String mine_name) {
            this.mine_name = mine_name;
        }

        public List<ActiveBean> getActive() {
            return active;
        }

        public void setActive(List<ActiveBean> active) {
            this.active = active;
        }

        public static class ActiveBean implements Serializable {

            /**
             * Kept as strings to match actentryid's type, so a check has to be written as
             * MENU_PRICE_ID.equals(getActentryid()); == would compare references.
             */
            public static final String MENU_PRICE_ID = "3";
            public static final String MENU_EXTRACT_ID = "4";

            private String name;
            private String img;
            private String active_url;
            /**
             * Defaults to 0 when never set, a value that is neither H5 (1) nor ACTIVITY (2).
             */
            private int is_h5;
            private String actentryid;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getActive_url() {
                return active_url;
            }

            public void setActive_url(String active_url) {
                this.active_url = active_url;
            }

            public int getIs_h5() {
                return is_h5;
            }

            public void setIs_h5(int is_h5) {
                this.is_h5 = is_h5;
            }

            public String getActentryid() {
                return actentryid;
            }

            public void setActentryid(String actentryid) {
                this.actentryid = actentryid;
            }
        }
    }
}
