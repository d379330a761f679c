/*
 * Pay callback given to the start control's pay dialog; it shows messages through PayMessages and
 * forwards each result to CallClickListener.stopPlaying.
 */
package app.dress;

import app.log.PayManager;
import app.log.PayMessages;

public final class PlayerStopListener implements PayManager.PayCallback {
    public static final PlayerStopListener INSTANCE = new PlayerStopListener();

    @Override
    public void onMessage(String str) {
        PayMessages.show(this, str);
    }

    @Override
    public final void onResult2(int result) {
        CallClickListener.stopPlaying(result);
    }
}
