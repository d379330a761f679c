/*
 * Carries the fields of a custom room message and turns them into JSON with Gson.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.msg;

import com.google.gson.Gson;

import java.io.Serializable;

public class RoomBaseCustomMsg implements Serializable{

    public String oname;
    public String oid;
    public String oType;

    public String title ;
    public String duration ;
    public String url ;
    public int num;

    public String name;
    public String id;

    /**
     * Builds a new Gson on each call; by Gson's default, null fields are left out, while the int
     * num always appears.
     */
    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
