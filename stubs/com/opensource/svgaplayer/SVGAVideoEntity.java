// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served by the registry: a decoded
// animation. It keeps the movie parameters (view box, fps, frame count) and the keys of its
// images and audios; the pictures themselves are not decoded (playback here is headless).
package com.opensource.svgaplayer;

import java.util.ArrayList;
import java.util.List;

public class SVGAVideoEntity {
    final float videoWidth;
    final float videoHeight;
    final int fps;
    final int frames;
    final List<String> imageKeys;
    /** Keys of the audios the animation plays; the app empties it (by reflection) to mute one. */
    private List<String> audioList;

    SVGAVideoEntity(float videoWidth, float videoHeight, int fps, int frames, List<String> imageKeys, List<String> audioList) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.fps = fps;
        this.frames = frames;
        this.imageKeys = new ArrayList<>(imageKeys);
        this.audioList = new ArrayList<>(audioList);
    }

    /** Releases what the animation holds: its images and audios. */
    public void clear() {
        imageKeys.clear();
        audioList = new ArrayList<>();
    }
}
