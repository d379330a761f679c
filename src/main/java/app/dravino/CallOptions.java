/*
 * Holds two process-wide flags, microphone and camera, in one shared instance reached through
 * getInstance. They are plain fields with getters and setters and no checks.
 */
package app.dravino;

public class CallOptions {
    public boolean micOn = false;
    public boolean cameraOn = false;

    public static CallOptions getInstance() {
        return SingletonHolder.getInstance();
    }

    public boolean isMicOn() {
        return micOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public void setMicOn(boolean microphoneOn) {
        this.micOn = microphoneOn;
    }

    public void setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
    }

    /**
     * INSTANCE is built once, when this holder is first used.
     */
    public static class SingletonHolder {
        public static final CallOptions INSTANCE = new CallOptions();

        public static CallOptions getInstance() {
            return INSTANCE;
        }
    }
}
