package core.lib.hybrid.web.client;

import app.callback.ResultCallback;

/**
 * The answer handle H5WebView passes to a bridge method called from the page: onResult sends the
 * result back to the page's callback.
 */
public interface ApiCallback<T> extends ResultCallback<T> {
}
