// Stand-in for StarrySky (com.lzx.starrysky), not served by the registry: one song of the play list.
package com.lzx.starrysky;

public class SongInfo {
    private String songId = "";
    private String songUrl = "";
    private long duration = -1;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    /** Duration in milliseconds as given by the caller; -1 when unknown. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
