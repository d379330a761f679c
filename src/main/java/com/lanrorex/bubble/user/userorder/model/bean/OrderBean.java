/*
 * Read-only order record filled by Gson. Each field is annotated with its own name as the JSON
 * key, so a Java field can be renamed without changing the mapping. With no setters, its values
 * come only from deserialization, and unlike the other beans it is not Serializable.
 */
package com.lanrorex.bubble.user.userorder.model.bean;

import com.google.gson.annotations.SerializedName;

public class OrderBean {

    /**
     * id : 0
     * projectId : 0
     * productId : 0
     * productName : string
     * payAmount : 0
     * status : 0
     * orderNo : string
     * uid : string
     * anchorId : string
     */

    @SerializedName("id")
    private int id;
    @SerializedName("projectId")
    private int projectId;
    @SerializedName("productId")
    private int productId;
    @SerializedName("productName")
    private String productName;
    /**
     * Held as an int, while most other order beans keep payAmount as a string.
     */
    @SerializedName("payAmount")
    private int payAmount;
    @SerializedName("status")
    private int status;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("uid")
    private String uid;
    @SerializedName("anchorId")
    private String anchorId;

    public int getId() {
        return id;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUid() {
        return uid;
    }

    public String getAnchorId() {
        return anchorId;
    }
}
