/*
 * Abstract entry point for the room service. Callers get an instance from getInstance, which hands
 * back whatever ImAccountStore returns. They then register a LantaRenListener and issue room,
 * seat, invite, moderation and messaging requests. Outcomes come back through ResultCallback,
 * RoomListCallback or UserListCallback. Microphone, speaker, audio role and the
 * TXAudioEffectManager are controlled on the same object.
 */
package app.lantaren.api;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.List;
import java.util.Map;

import app.lantaren.api.ImAccountStore;

public abstract class LantaRenManager {
    // 工厂方法获取实例
    public static synchronized LantaRenManager getInstance(Context context) {
        // A static synchronized method locks LantaRenManager.class, so concurrent callers reach
        // ImAccountStore.getInstance one at a time.
        return ImAccountStore.getInstance(context);
    }

    // 核心方法
    public abstract void createRoom(int roomType, String roomName, String coverUrl, ResultCallback callback);

    /**
     * Room ids are Integers here, matching RoomInfo.roomId, while the other room methods take
     * String ids.
     */
    public abstract void fetchRoomInfos(List<Integer> roomIds, RoomListCallback callback);

    public abstract void fetchUserInfos(List<String> userIds, UserListCallback callback);

    public abstract void requestJoinSeat(String roomId, ResultCallback callback);

    public abstract void sendInvite(String roomId, String type, ResultCallback callback);

    public abstract void muteUser(String roomId, ResultCallback callback);

    public abstract void kickUser(String roomId, ResultCallback callback);

    public abstract void setMicEnabled(boolean enabled);

    public abstract TXAudioEffectManager getAudioEffectManager();

    public abstract void updateRoomExtras(String key, Map<String, String> extras);

    public abstract void setAudioRole(int role);

    public abstract void setSpeakerOn(boolean set);

    public abstract void setRoomListener(LantaRenListener roomListener);

    /**
     * Unlike the other requests, this one also returns a String to the caller right away,
     * alongside the callback result.
     */
    public abstract String sendCustomMessage(String roomId, String content, String extension, ResultCallback callback);

    public abstract boolean isConnected();

    public abstract boolean isInRoom(String roomId);

    public abstract void queryCurrentRoom(ResultCallback callback);
}
