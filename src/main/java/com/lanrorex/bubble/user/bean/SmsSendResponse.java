/*
 * Wraps the smsSendInterval value of an SMS send response. It stays 0 until set, and toString
 * prints it in quotes.
 */
package com.lanrorex.bubble.user.bean;

public class SmsSendResponse {

    private int smsSendInterval;

    @Override
    public String toString() {
        return "SmsSendResponse{" +
                "smsSendInterval = '" + smsSendInterval + '\'' +
                '}';
    }

    public int getSmsSendInterval() {
        return smsSendInterval;
    }

    public void setSmsSendInterval(int smsSendInterval) {
        this.smsSendInterval = smsSendInterval;
    }
}
