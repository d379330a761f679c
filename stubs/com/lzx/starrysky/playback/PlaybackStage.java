// Stand-in for StarrySky (com.lzx.starrysky.playback), not served by the registry: a play stage.
// "IDEA" (sic, the library's spelling) is the idle stage that follows a finished song.
package com.lzx.starrysky.playback;

public class PlaybackStage {
    public static final String IDEA = "IDEA";
    public static final String PLAYING = "PLAYING";
    public static final String STOP = "STOP";
    public static final String BUFFERING = "BUFFERING";
    public static final String ERROR = "ERROR";

    private final String stage;

    public PlaybackStage(String stage) {
        this.stage = stage;
    }

    public String getStage() {
        return stage;
    }
}
