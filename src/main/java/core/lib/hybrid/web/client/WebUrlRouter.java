package core.lib.hybrid.web.client;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Decides where a link clicked in a web page goes: http(s) pages stay in the web view; any other
 * scheme (tel:, mailto:, an app's own scheme ...) is handed to the app that handles it.
 */
public class WebUrlRouter {

    /**
     * @return true when the link was handled here and the web view must not load it
     */
    public static boolean route(Activity activity, WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles the scheme: the link is dropped rather than shown as an error page.
        }
        return true;
    }
}
