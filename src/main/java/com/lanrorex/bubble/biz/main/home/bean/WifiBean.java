/*
 * Holds three measurements as text: a download speed, an upload speed and a newwordLatency value,
 * each paired with its own unit string and read and written through plain accessors. Because the
 * values are strings, callers must format or parse them themselves. Every field stays null until
 * its setter runs.
 */
package com.lanrorex.bubble.biz.main.home.bean;

public class WifiBean {
    /**
     * Each value and its unit are separate fields, so updating downloadSpeed alone leaves
     * downloadSpeedUnit unchanged.
     */
    private String downloadSpeed;
    private String downloadSpeedUnit;
    private String newwordLatency;
    private String newwordLatencyUnit;
    private String uploadSpeed;
    private String uploadSpeedUnit;

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getDownloadSpeedUnit() {
        return downloadSpeedUnit;
    }

    public String getNewwordLatency() {
        return newwordLatency;
    }

    public String getNewwordLatencyUnit() {
        return newwordLatencyUnit;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public String getUploadSpeedUnit() {
        return uploadSpeedUnit;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setDownloadSpeedUnit(String downloadSpeedUnit) {
        this.downloadSpeedUnit = downloadSpeedUnit;
    }

    public void setNewwordLatency(String newwordLatency) {
        this.newwordLatency = newwordLatency;
    }

    public void setNewwordLatencyUnit(String newwordLatencyUnit) {
        this.newwordLatencyUnit = newwordLatencyUnit;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public void setUploadSpeedUnit(String uploadSpeedUnit) {
        this.uploadSpeedUnit = uploadSpeedUnit;
    }
}
