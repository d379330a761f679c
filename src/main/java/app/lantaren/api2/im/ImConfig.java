package app.lantaren.api2.im;

/**
 * Settings of the IM client. With debug on, the IM SDK logs at debug level.
 */
public class ImConfig {

    private boolean debug;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
