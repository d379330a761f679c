/*
 * Describes one home-screen list entry for a multi-type adapter: getItemType returns itemTtpe so
 * the adapter can choose a layout, and compareTo orders entries by weight. The two constructors
 * fill different subsets. The first sets bgResc and key but leaves itemTtpe at 0, and the second
 * sets itemTtpe and imgRescRed instead. The speed, size, handled and ad flags and wifiBean are
 * public fields set directly.
 */
package com.lanrorex.bubble.biz.main.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeItemBean implements MultiItemEntity ,Comparable<HomeItemBean>{
    public String name;
    public int imgResc;
    public int bgResc;
    public String desc;
    public String hint;
    public String key;
    public int weight;
    public int itemTtpe;
    public int imgRescRed;
    public String internetSpeed;
    public boolean is_handle;
    public long size;
    public boolean is_play_adv;

    public WifiBean wifiBean;

    public HomeItemBean(String name, int imgResc, int bgResc, String desc, String hint, String key, int weight) {
        this.name = name;
        this.imgResc = imgResc;
        this.bgResc = bgResc;
        this.desc = desc;
        this.hint = hint;
        this.key = key;
        this.weight = weight;
    }


    public HomeItemBean(String name, int imgResc, String desc, String hint, int itemTtpe, int weight, int imgRescRed) {
        this.name = name;
        this.imgResc = imgResc;
        this.desc = desc;
        this.hint = hint;
        this.itemTtpe = itemTtpe;
        this.weight = weight;
        this.imgRescRed = imgRescRed;
    }


    @Override
    public int getItemType() {
        return itemTtpe;
    }


    /**
     * 按照权值降序排序
     */
    @Override
    public int compareTo(HomeItemBean o) {
        // For example, a.weight 2 and o.weight 5 return 3, a positive result, so a sorts after o.
        return o.weight-this.weight;
    }

    public boolean isIs_play_adv() {
        return is_play_adv;
    }

    public void setIs_play_adv(boolean is_play_adv) {
        this.is_play_adv = is_play_adv;
    }
}
