package app.common.biz.core.im.uikit.session;

import android.media.MediaPlayer;

/**
 * Voice playback of the chat screens. A chat leaving the foreground releases it so nothing keeps
 * playing behind other screens.
 */
public class VoiceRoomSession {
    private static final VoiceRoomSession INSTANCE = new VoiceRoomSession();

    private MediaPlayer player;

    public static VoiceRoomSession getInstance() {
        return INSTANCE;
    }

    /**
     * Stops and frees the player, if one is playing.
     */
    public synchronized void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }
}
