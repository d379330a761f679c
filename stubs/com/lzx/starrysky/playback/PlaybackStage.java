// Stand-in for StarrySky (com.lzx.starrysky.playback), not served by the registry: a play stage
// and the song it concerns. "IDEA" (sic, the library's spelling) is the idle stage that follows a
// finished song.
package com.lzx.starrysky.playback;

import com.lzx.starrysky.SongInfo;

public class PlaybackStage {
    public static final String IDEA = "IDEA";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String STOP = "STOP";
    public static final String BUFFERING = "BUFFERING";
    public static final String ERROR = "ERROR";

    private final String stage;
    private final SongInfo songInfo;
    private final String errorMsg;

    public PlaybackStage(String stage, SongInfo songInfo, String errorMsg) {
        this.stage = stage;
        this.songInfo = songInfo;
        this.errorMsg = errorMsg;
    }

    public String getStage() {
        return stage;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
