// Stand-in for VAP (com.tencent.qgame.animplayer), not served by the registry: the configuration
// of a VAP file, read from its "vapc" box (a JSON object whose "info" holds the frame count, fps
// and sizes). A plain MP4 without the box gets the default configuration, timed from its movie
// header.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    int totalFrames;
    int fps;
}
