package com.lanrorex.bubble.core.bean;

import java.io.Serializable;

/**
 * 开通贵族消息
 */
public class OpenMemberBean implements Serializable {

    public String user;//开通贵族的用户名
    public String noName;//贵族名称
    /**
     * This id is a String, unlike the int ids used in other beans.
     */
    public String noId;//贵族身份id
    public String noOpenPicture;//贵族开通消息背景
    public String openRoomId;//开通的房间id
}
