package com.lanrorex.bubble.host.bean;

/**
 * The address of an uploaded file.
 */
public class UploadFileResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
