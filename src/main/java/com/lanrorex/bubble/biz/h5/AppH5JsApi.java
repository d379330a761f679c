/*
 * Forwards page-script calls to native helpers. Logging and phone or WeChat binding go to a
 * UserBridge built for the owning web view, and redirects go to a PageOpenBridge. Each method
 * casts its argument to a JSONObject and passes any callback through unchanged, and onDestroy
 * releases the UserBridge.
 */
package com.lanrorex.bubble.biz.h5;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.lanrorex.basebiz.api.ApiResponse;

import core.lib.hybrid.web.client.ApiCallback;
import core.lib.common.js.H5JsLifecycle;
import app.h5.bridge.PageOpenBridge;
import app.h5.bridge.UserBridge;

import org.json.JSONObject;

public class AppH5JsApi implements H5JsLifecycle {

    public UserBridge bridgeHandler;
    public PageOpenBridge navigator;

    public AppH5JsApi(AppH5WebView appH5WebView) {
        navigator = new PageOpenBridge();
        bridgeHandler = new UserBridge(appH5WebView);
    }

    @Override
    public void onDestroy() {
        // Releases the user bridge's own resources before the field is dropped.
        bridgeHandler.onDestroy();
        bridgeHandler = null;
    }

    @JavascriptInterface
    @Keep
    public void log(Object obj) {
        bridgeHandler.reportAction((JSONObject) obj);
    }

    @JavascriptInterface
    @Keep
    public void bindPhone(Object obj, ApiCallback<ApiResponse> jsCallback) {
        bridgeHandler.observeLogin((JSONObject) obj, jsCallback);
    }

    @JavascriptInterface
    @Keep
    public void bindWechat(Object obj, ApiCallback<ApiResponse> jsCallback) {
        bridgeHandler.bindThirdParty((JSONObject) obj, jsCallback);
    }


    @JavascriptInterface
    @Keep
    public void redirectTo(Object obj) {
        navigator.openPage((JSONObject) obj);
    }
}
