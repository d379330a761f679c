package app.lantaren.call;

import app.dravino.CallManager;

/**
 * The call engine that the call facade app.call.CallManager starts calls with. The engine is the
 * app's one call engine, app.dravino.CallManager; the facade can't name it directly because its own
 * class is called CallManager too.
 */
public final class CallController {

    private CallController() {
    }

    public static CallManager obtainInstance() {
        return CallManager.obtainInstance();
    }
}
