package app.modules.main.base.im.component.audio;

import android.media.MediaPlayer;

/**
 * Plays the voice clips of chat messages, one at a time.
 */
public class LantaRenHelper {

    private static final LantaRenHelper INSTANCE = new LantaRenHelper();

    private MediaPlayer player;

    private LantaRenHelper() {
    }

    public static LantaRenHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Stops the clip that is playing, if any, and frees the player.
     */
    public synchronized void stopPlay() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException ignored) {
                // The player was not prepared yet: releasing it is enough.
            }
            player.release();
            player = null;
        }
    }
}
