/*
 * Adapts a DownloadCallback to RealNameActivity: a successful result string goes to onImageResult
 * together with the view this listener was created for, while errors and progress are passed to
 * HttpCallbacks with this listener as an argument.
 */
package app.dress;

import android.view.View;

import com.lanrorex.bubble.user.RealNameActivity;

import app.account.api.DownloadCallback;
import app.account.api.HttpCallbacks;

public final class RealNameResultListener implements DownloadCallback {
    public final RealNameActivity activity;
    public final View view;

    public RealNameResultListener(RealNameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onSuccess(String result) {
        this.activity.onImageResult(this.view, result);
    }

    @Override
    public void onError() {
        HttpCallbacks.register(this);
    }

    @Override
    public void onProgress(int progress) {
        HttpCallbacks.reportProgress(this, progress);
    }
}
