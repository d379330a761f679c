/*
 * Gson data holder for the update check reply, mapping the snake_case JSON keys onto fields.
 * hasUpdate and getUpType drive whether, and which kind of, update dialog is built.
 */
package com.lanrorex.bubble.biz.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    @SerializedName("desc")
    private String desc;

    @SerializedName("down_address")
    private String downAddress;

    /**
     * Gson uses the implicit no-arg constructor, so this -1 stays when the JSON has no up_type
     * key, which makes hasUpdate false.
     */
    @SerializedName("up_type")
    private int upType = -1;

    @SerializedName("up_version")
    private String upVersion;

    public String getDesc() {
        return desc;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public int getUpType() {
        return upType;
    }

    public String getUpVersion() {
        return upVersion;
    }

    /**
     * Example: up_type 0 gives true, while a missing key (-1) gives false.
     */
    public boolean hasUpdate(){
        return upType >= 0;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    public void setUpVersion(String upVersion) {
        this.upVersion = upVersion;
    }
}
