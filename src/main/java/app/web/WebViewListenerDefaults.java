package app.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

/**
 * The default answers of H5WebView.WebViewListener, for listeners that hand a call back to them.
 */
public class WebViewListenerDefaults {

    /**
     * Lets the web view load the url itself.
     */
    public static boolean shouldOverrideUrlLoading(H5WebView.WebViewListener listener, WebView view,
            WebResourceRequest request) {
        return false;
    }
}
