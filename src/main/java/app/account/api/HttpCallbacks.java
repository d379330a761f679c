/*
 * Groups static methods that take a DownloadCallback; neither method does any work.
 */
package app.account.api;

public final class HttpCallbacks {
    public static void register(DownloadCallback cb) {
    }

    public static void reportProgress(DownloadCallback cb, int progress) {
    }
}
