// Stand-in for StarrySky (com.lzx.starrysky), not served by the registry: hears every change of
// the play stage.
package com.lzx.starrysky;

import com.lzx.starrysky.playback.PlaybackStage;

public interface OnPlayerEventListener {
    void onPlaybackStageChange(PlaybackStage stage);
}
