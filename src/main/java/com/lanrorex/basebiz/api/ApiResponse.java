package com.lanrorex.basebiz.api;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every backend answer: {"code":0,"msg":"...","data":{...}}. Code 0 is success;
 * any other code is a failure whose text is in msg. A new response has no code yet (-1), so it
 * only counts as a success once setCode(0) is called.
 */
public class ApiResponse<T> {

    public static final int CODE_SUCCESS = 0;

    @SerializedName("code")
    private int code = -1;

    @SerializedName(value = "msg", alternate = {"message"})
    private String message;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSucceed() {
        return code == CODE_SUCCESS;
    }

    /**
     * A success that also carries data.
     */
    public boolean isSucceedWithData() {
        return isSucceed() && data != null;
    }
}
