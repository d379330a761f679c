/*
 * Carries the level, name and entry background image of a user entering a room.
 */
package com.lanrorex.bubble.core.bean;

import java.io.Serializable;

/**
 * 入场特效消息
 */
public class EntryEffectsNotifyBean implements Serializable {

    public int level;//用户等级
    public String user;//进入房间的用户名
    public String entryEffectsBg;//入场特效背景图
}
