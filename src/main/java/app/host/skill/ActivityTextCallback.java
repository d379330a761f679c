/*
 * Adapts a text download result for the held object: a successful string goes to its c method,
 * while error and progress events go to HttpCallbacks helpers with this callback as the argument.
 */
package app.host.skill;

import com.lanrorex.bubble.host.HostInfoEditActivity$a$a$a;

import app.account.api.DownloadCallback;
import app.account.api.HttpCallbacks;

public final class ActivityTextCallback implements DownloadCallback {
    public final HostInfoEditActivity$a$a$a activity;

    public ActivityTextCallback(HostInfoEditActivity$a$a$a activity) {
        this.activity = activity;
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
        this.activity.c(str);
    }
}
