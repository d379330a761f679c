/*
 * Holds the style strings of a chat bubble, mapped to and from JSON through Gson annotations.
 */
package com.lanrorex.basebiz.account.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatBubble implements Serializable {

    /**
     * On input Gson fills bgUrl from the key bgUrl or the key bgColor, so the value may come under
     * either name; on output it is always written as bgUrl.
     */
    @SerializedName(value = "bgUrl", alternate ={"bgColor"})
    private String bgUrl;
    @SerializedName("lowerRightCornerPic")
    private String lowerRightCornerPic;
    @SerializedName("textColor")
    private String textColor;

    public String getBgUrl() {
        return bgUrl;
    }

    public String getLowerRightCornerPic() {
        return lowerRightCornerPic;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setLowerRightCornerPic(String lowerRightCornerPic) {
        this.lowerRightCornerPic = lowerRightCornerPic;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
