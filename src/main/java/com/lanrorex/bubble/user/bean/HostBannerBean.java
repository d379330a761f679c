/*
 * Describes one banner entry as an image or a video by its type, holding its url and, with the
 * three-argument constructor, a cover url.
 */
package com.lanrorex.bubble.user.bean;

import com.lanrorex.bubble.user.R;

import java.io.Serializable;

public class HostBannerBean implements Serializable {
    public static final int TYPE_IMG = 0;
    public static final int TYPE_VIDEO = 1;

    private int type ;
    private String url ;
    private String coverUrl ;

    /**
     * Leaves coverUrl null, so callers reading getCoverUrl must handle a missing cover.
     */
    public HostBannerBean(int type , String url){
        this.type = type ;
        this.url = url ;
    }

    public HostBannerBean(int type , String url , String coverUrl){
        this.type = type ;
        this.url = url ;
        this.coverUrl = coverUrl ;
    }


    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Returns the same drawable for every instance, whatever its type or url.
     */
    public int getDefaultImg() {
        return R.drawable.img_host_default_bg;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
