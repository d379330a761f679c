// Stand-in for StarrySky (com.lzx.starrysky), not served by the registry: the entry point that
// sets the player up and hands out its control.
package com.lzx.starrysky;

import android.app.Application;
import android.content.ServiceConnection;

import com.lzx.starrysky.control.PlayerControl;

public final class StarrySky {
    private static final PlayerControl PLAYER_CONTROL = new PlayerControl();

    private StarrySky() {
    }

    /**
     * connection would hear of the library's background service; this stand-in plays in-process
     * (as with isUserService(false)), so it is not used.
     */
    public static void init(Application application, StarrySkyConfig config, ServiceConnection connection) {
        PLAYER_CONTROL.attach(application);
    }

    public static PlayerControl with() {
        return PLAYER_CONTROL;
    }
}
