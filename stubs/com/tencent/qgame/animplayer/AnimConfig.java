// Stand-in for VAP (com.tencent.qgame.animplayer), not served by the registry: the configuration
// of a VAP file, read from its "vapc" box (a JSON object whose "info" holds the frame count, fps
// and sizes). A plain MP4 without the box gets the default configuration, timed from its movie
// header.
package com.tencent.qgame.animplayer;

import org.json.JSONObject;

public class AnimConfig {
    int version;
    int totalFrames;
    int width;
    int height;
    int videoWidth;
    int videoHeight;
    int fps;
    boolean isDefaultConfig;
    JSONObject jsonConfig;

    public int getVersion() {
        return version;
    }

    public int getTotalFrames() {
        return totalFrames;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getFps() {
        return fps;
    }

    public boolean isDefaultConfig() {
        return isDefaultConfig;
    }

    public JSONObject getJsonConfig() {
        return jsonConfig;
    }
}
