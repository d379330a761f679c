/*
 * Pairs a download callback with a timestamp fixed at construction: onSuccess calls the held
 * object's d method with that timestamp and the received string, while error and progress events
 * go to HttpCallbacks with this callback.
 */
package app.host.skill;

import com.lanrorex.bubble.host.HostInfoEditActivity$d;

import app.account.api.DownloadCallback;
import app.account.api.HttpCallbacks;

public final class TimedTextCallback implements DownloadCallback {
    public final HostInfoEditActivity$d activity;
    public final long timestamp;

    public TimedTextCallback(HostInfoEditActivity$d activity, long timestamp) {
        this.activity = activity;
        this.timestamp = timestamp;
    }

    @Override
    public void onError() {
        HttpCallbacks.register(this);
    }

    @Override
    public void onProgress(int progress) {
        HttpCallbacks.reportProgress(this, progress);
    }

    @Override
    public final void onSuccess(String str) {
        this.activity.d(this.timestamp, str);
    }
}
