/*
 * Adapts a ProfileEditBase.UploadListener to DownloadCallback: a success string goes straight to
 * the listener, while errors and progress go to HttpCallbacks with this adapter passed along,
 * never to the listener.
 */
package app.profile.edit;

import app.account.api.DownloadCallback;
import app.account.api.HttpCallbacks;

/**
 * 上传文件回调转换适配器
 */
public final class UploadCallbackAdapter implements DownloadCallback {

    public final ProfileEditBase.UploadListener callback;

    public UploadCallbackAdapter(ProfileEditBase.UploadListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String filename) {
        callback.onSuccess(filename);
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
