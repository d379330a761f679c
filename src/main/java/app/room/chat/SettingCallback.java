/*
 * Download callback that passes a successful result string to the RoomSettingActivity handler
 * given at construction. On error it registers itself with HttpCallbacks, and it reports progress
 * through HttpCallbacks with itself as the source.
 */
package app.room.chat;

import com.lanrorex.bubble.im.trtcvoiceroom.activity.RoomSettingActivity.LoadTask.ResultHandler;

import app.account.api.DownloadCallback;
import app.account.api.HttpCallbacks;

/** 结果回调，把成功结果交给 RoomSettingActivity 中的处理器 */
public final class SettingCallback implements DownloadCallback {
    /**
     * Never null-checked; a null handler makes onSuccess throw.
     */
    public final ResultHandler activity;

    public SettingCallback(ResultHandler activity) {
        this.activity = activity;
    }

    @Override public final void onSuccess(String result) { activity.handleResult(result); }
    @Override public void onError() { HttpCallbacks.register(this); }
    @Override public void onProgress(int progress) { HttpCallbacks.reportProgress(this, progress); }
}
