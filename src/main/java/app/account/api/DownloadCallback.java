/*
 * Receives a download's result as a file path or a failure, plus progress values.
 */
package app.account.api;

public interface DownloadCallback {
    void onSuccess(String filePath);
    void onError();
    void onProgress(int progress);
}
