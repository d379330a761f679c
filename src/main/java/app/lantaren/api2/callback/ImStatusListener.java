package app.lantaren.api2.callback;

/**
 * Told when the IM session of the signed-in user ends from the server side.
 */
public interface ImStatusListener {

    /**
     * The account logged in on another device.
     */
    void onForceOffline();

    /**
     * The user signature expired.
     */
    void onUserSigExpired();
}
