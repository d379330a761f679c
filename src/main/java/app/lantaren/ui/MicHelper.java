package app.lantaren.ui;

import app.room.chat.LantaRenActivity;

/**
 * Helper of the room screen's microphone panel, created with the screen's views
 * (LantaRenActivity.initView).
 */
public class MicHelper {

    public final LantaRenActivity activity;

    public MicHelper(LantaRenActivity activity) {
        this.activity = activity;
    }
}
