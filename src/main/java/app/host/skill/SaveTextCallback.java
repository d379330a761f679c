/*
 * Bridges a text download to the held object: onSuccess passes the received string to its b
 * method, and error and progress events go to HttpCallbacks helpers, each given this callback
 * itself.
 */
package app.host.skill;

import com.lanrorex.bubble.host.HostInfoEditActivity$s$a;

import app.account.api.DownloadCallback;
import app.account.api.HttpCallbacks;

public final class SaveTextCallback implements DownloadCallback {
    public final HostInfoEditActivity$s$a activity;

    public SaveTextCallback(HostInfoEditActivity$s$a activity) {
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
        this.activity.b(str);
    }
}
