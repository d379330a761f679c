/*
 * A WebView subclass that exposes a single script-visible object and dispatches the page's calls
 * to Java objects kept in a namespace map. The call string is split at its last dot: the namespace
 * picks the target object, and reflection then looks for an annotated method, first with an
 * (Object, ApiCallback) signature and then with (Object). The map is shared by bridge calls,
 * registration and lifecycle callbacks, so every access locks on it. Releasing the map notifies
 * H5JsLifecycle objects and then empties it, whether the release comes from the owner's ON_DESTROY
 * or from destroy().
 */
package com.lanrorex.basebiz.hybird.dsbridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;

import core.lib.common.js.H5JsLifecycle;
import core.lib.hybrid.web.client.ApiCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView with a JavaScript bridge. Java objects are registered under a namespace with
 * addJavascriptObject; the page calls their @JavascriptInterface methods through
 * {@code _dsbridge.call("namespace.method", '{"data":..., "_dscbstub":"callbackName"}')}.
 * A method taking (Object) answers at once; a method taking (Object, ApiCallback) answers later by
 * calling the page's function named in _dscbstub with the result as JSON.
 * Load events go to the WebViewListener. Registered objects that implement H5JsLifecycle are told
 * when the page's lifecycle owner is destroyed, or when the view is destroyed.
 */
public class H5WebView extends WebView {

    private static final String TAG = "H5WebView";
    /**
     * The page sees the bridge under this global name, so renaming it breaks every page script
     * that calls _dsbridge.call.
     */
    private static final String BRIDGE_NAME = "_dsbridge";

    /**
     * Keyed by namespace; the empty key serves method names without a dot. Bridge calls run on a
     * WebView background thread, not the main thread, which is why every read and write
     * synchronizes on this map.
     */
    public final Map<String, Object> javascriptObjects = new HashMap<>();
    /**
     * Read on each load event; while it is null, urls load normally and no callbacks fire.
     */
    public WebViewListener webViewListener;

    /**
     * Load events of the page. Each method has a default, so a listener overrides only what it
     * needs; onReceivedError falls back to onLoadError.
     */
    public interface WebViewListener {

        default boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }

        default void onPageFinished(WebView view) {
        }

        default void onReceivedError(WebView view) {
            onLoadError(view);
        }

        default void onLoadError(WebView view) {
        }
    }

    public H5WebView(Context context) {
        this(context, null);
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Registered before any page loads, because registered objects are reachable from the page
        // only through this entry point.
        super.addJavascriptInterface(new BridgeInterface(), BRIDGE_NAME);
        super.setWebViewClient(new ListenerWebViewClient());
        // An observer is attached only when the context chain leads to a lifecycle owner;
        // otherwise only destroy() releases the objects.
        LifecycleOwner owner = getLifeCycleOwner();
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself so it does not stay attached to an owner
                        // that is already destroyed.
                        source.getLifecycle().removeObserver(this);
                        releaseJavascriptObjects();
                    }
                }
            });
        }
    }

    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }

    /**
     * The activity (or other lifecycle owner) this view lives in, or null when there is none.
     */
    public LifecycleOwner getLifeCycleOwner() {
        Context context = getContext();
        // A view's context may be a wrapper around the activity, so the loop walks base contexts.
        // It stops at the first context that is not a wrapper, and the final check covers an owner
        // that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
    }

    /**
     * Registers object under namespace; an object already under it is replaced.
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace is stored under the empty key, the same key the bridge uses for a bare
        // "method" name. A null object leaves any earlier registration in place.
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            synchronized (javascriptObjects) {
                javascriptObjects.put(namespace, object);
            }
        }
    }

    @Override
    public void destroy() {
        // Both this call and the owner's ON_DESTROY may run. Whichever comes second finds an empty
        // map, so no object is notified twice.
        releaseJavascriptObjects();
        super.destroy();
    }

    public final void releaseJavascriptObjects() {
        synchronized (javascriptObjects) {
            for (Object object : javascriptObjects.values()) {
                if (object instanceof H5JsLifecycle) {
                    ((H5JsLifecycle) object).onDestroy();
                }
            }
            // Because the map is empty after a release, any later page call finds no target and
            // gets code -1.
            javascriptObjects.clear();
        }
    }

    /**
     * Calls the page's function callbackName with the result as JSON, on the main thread.
     */
    public final void callJsFunction(final String callbackName, Object result) {
        final String json;
        // org.json objects already print as JSON and anything else goes through Gson, so a String
        // "ok" becomes the literal "\"ok\"" in the script and null becomes the JavaScript null.
        if (result == null) {
            json = "null";
        } else if (result instanceof JSONObject || result instanceof JSONArray) {
            json = result.toString();
        } else {
            json = GsonUtils.toJson(result);
        }
        // evaluateJavascript must run on the UI thread, and asynchronous results may arrive on any
        // thread, so the call is posted.
        post(new Runnable() {
            @Override
            public void run() {
                // The guard makes the call a no-op when the page has no such function:
                // "window.cb1&&window.cb1({...})".
                evaluateJavascript("window." + callbackName + "&&window." + callbackName + "(" + json + ")", null);
            }
        });
    }

    /**
     * The one interface the page sees; it routes each call to the registered objects.
     */
    public class BridgeInterface {

        @JavascriptInterface
        public String call(String method, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                // The answer starts as a failure, and code becomes 0 only after a method is
                // invoked, so every early return and every caught exception answers {"code":-1}.
                ret.put("code", -1);
                String namespace = "";
                String methodName = method;
                // "app.user.getInfo" gives namespace "app.user" and method "getInfo", while
                // "getInfo" alone uses namespace "".
                int dot = method.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = method.substring(0, dot);
                    methodName = method.substring(dot + 1);
                }
                Object target;
                synchronized (javascriptObjects) {
                    target = javascriptObjects.get(namespace);
                }
                if (target == null) {
                    Log.w(TAG, "no object for namespace " + namespace);
                    return ret.toString();
                }
                Object arg = null;
                String callbackName = null;
                if (argStr != null && !argStr.isEmpty()) {
                    JSONObject args = new JSONObject(argStr);
                    arg = args.opt("data");
                    // "data":null is mapped to Java null, so the method sees the same value as
                    // when data is missing.
                    if (arg == JSONObject.NULL) {
                        arg = null;
                    }
                    if (args.has("_dscbstub")) {
                        callbackName = args.getString("_dscbstub");
                    }
                }
                Class<?> cls = target.getClass();
                // The asynchronous form is tried first, so a class that has both signatures is
                // always called asynchronously. The answer is then {"code":0} with no data; the
                // result reaches the page only through the callback and is dropped when the call
                // named no _dscbstub.
                Method asyncMethod = findMethod(cls, methodName, Object.class, ApiCallback.class);
                if (asyncMethod != null) {
                    final String cb = callbackName;
                    asyncMethod.invoke(target, arg, new ApiCallback<Object>() {
                        @Override
                        public void onResult(Object result) {
                            if (cb != null) {
                                callJsFunction(cb, result);
                            }
                        }
                    });
                    ret.put("code", 0);
                    return ret.toString();
                }
                Method syncMethod = findMethod(cls, methodName, Object.class);
                if (syncMethod == null) {
                    Log.w(TAG, "no method " + method);
                    return ret.toString();
                }
                Object result = syncMethod.invoke(target, arg);
                ret.put("code", 0);
                // JSONObject.put with a null value removes the key, so a null result answers
                // {"code":0} without data.
                ret.put("data", result);
            } catch (JSONException e) {
                Log.e(TAG, "bad arguments of " + method, e);
            } catch (Exception e) {
                Log.e(TAG, "call of " + method + " failed", e);
            }
            return ret.toString();
        }

        private Method findMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
            try {
                Method method = cls.getMethod(name, parameterTypes);
                // getMethod finds only public methods with exactly these parameter types, so a
                // method declared as (String) instead of (Object) is never found. The method must
                // also carry @JavascriptInterface.
                return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }

    /**
     * Hands the load events to the listener.
     */
    public class ListenerWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // With no listener, false lets the WebView load the url itself.
            return webViewListener != null && webViewListener.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewListener != null) {
                webViewListener.onPageFinished(view);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures are reported, so a failed image or other subresource does
            // not mark the page as failed.
            if (request.isForMainFrame() && webViewListener != null) {
                webViewListener.onReceivedError(view);
            }
        }
    }
}
