/*
 * Describes one outgoing call by room type, call type, order number and mute flag. Gson converts
 * it to and from a JSON string so it can travel as text. getChatType folds room type and call type
 * into a single chat code.
 */
package com.lanrorex.bubble.core.im.liteav.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class CallSendModel implements Serializable {

    /**
     * When Gson builds an instance, field initializers are skipped because there is no no-argument
     * constructor, so a roomType missing from the JSON reads 0 rather than 1.
     */
    private int roomType = 1;
    /**
     * Has no setter, so only the constructor or parsed JSON sets it.
     */
    private int callType;
    private String orderNo;
    private boolean isMute;


    public CallSendModel(int roomType, int callType) {
        this.roomType = roomType;
        this.callType = callType;
    }
    public static CallSendModel getCallSendModel(String jsonString) {
        // Malformed JSON makes Gson throw instead of returning a model.
        return new Gson().fromJson(jsonString, CallSendModel.class);
    }

    public static String modelToJson(CallSendModel callSendModel) {
        return new Gson().toJson(callSendModel);
    }

    // Room type 2 maps to chat type 3; otherwise call type 1 or 2 is used as is, anything else gives -1
    public int getChatType() {
        // For example, roomType 2 with callType 1 gives 3, roomType 1 with callType 2 gives 2, and
        // roomType 1 with callType 0 gives -1.
        int chatType;
        if (roomType == 2) {
            chatType = 3;
        } else if (callType == 1) {
            chatType = 1;
        } else if (callType == 2) {
            chatType = 2;
        } else {
            chatType = -1;
        }
        return chatType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getRoomType() {
        return roomType;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
