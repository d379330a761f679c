package core.lib.hybrid.web.client;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that hands the page's file requests (input type=file) to a FileChooserCallback,
 * which picks the files and answers through the given ValueCallback.
 */
public class FileChooserChromeClient extends WebChromeClient {

    public interface FileChooserCallback {
        /**
         * A request of a WebView of Android 5.0 or later.
         */
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params);

        /**
         * A request of an older WebView, for one file.
         */
        void onOpenFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);
    }

    public FileChooserCallback fileChooserCallback;

    public void setFileChooserCallback(FileChooserCallback fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        if (fileChooserCallback == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        fileChooserCallback.onShowFileChooser(filePathCallback, fileChooserParams);
        return true;
    }

    /**
     * Called by WebViews older than Android 5.0 (not part of the public API there).
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (fileChooserCallback != null) {
            fileChooserCallback.onOpenFileChooser(uploadMsg, acceptType);
        } else {
            uploadMsg.onReceiveValue(null);
        }
    }
}
