/*
 * A web view that registers AppH5JsApi for page script as "zz" and supports file inputs through a
 * FileChooserChromeClient. When the page asks for files, the client stores the page's callback in
 * filesCallback or fileCallback. It then opens a picker activity with request code 100 or 101, but
 * only when the view's context is an Activity. The hosting activity must forward its results to
 * onFileChooserResult, which delivers the chosen Uri, Uris or null and clears the stored callback,
 * so each request is answered once.
 */
package com.lanrorex.bubble.biz.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

import core.lib.hybrid.web.client.FileChooserChromeClient;

public class AppH5WebView extends H5WebView {

    public ValueCallback<Uri[]> filesCallback;
    public ValueCallback<Uri> fileCallback;

    public AppH5WebView(Context context) {
        this(context, null);
    }

    public AppH5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupWebView(context);
    }

    public final void setupWebView(Context context) {
        addJavascriptObject(new AppH5JsApi(this),
                "zz");
        FileChooserChromeClient client = new FileChooserChromeClient();
        client.setFileChooserCallback(new FileChooserChromeClient.FileChooserCallback() {
            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams params) {
                // A new request replaces any unanswered one; the old callback first receives null
                // so the page is not left waiting on it.
                if (null != filesCallback) {
                    filesCallback.onReceiveValue(null);
                }
                filesCallback = filePathCallback;
                if (context instanceof Activity) {
                    openFileChooser((Activity) context, 1, params);
                }
            }

            @Override
            public void onOpenFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                fileCallback = uploadMsg;
                if (context instanceof Activity) {
                    openFileChooser((Activity) context, 0, null);
                }
            }
        });
        setWebChromeClient(client);
    }

    /**
     * Code 0 answers whichever callback is pending with null, checking fileCallback first so that
     * only one is cleared per call. Code 101 delivers the picked Uri only for RESULT_OK with data,
     * otherwise null. Code 100 lets FileChooserParams.parseResult build the Uri array. Example: a
     * cancelled pick gives null. Other codes do nothing.
     */
    public void onFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Request code 0: release whichever callback is pending
        if (requestCode == 0 && (null != fileCallback || null != filesCallback)) {
            if (null != fileCallback) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            } else if (null != filesCallback) {
                filesCallback.onReceiveValue(null);
                filesCallback = null;
            }
        }
        // Single file selected
        else if (requestCode == 101) {
            if (null == fileCallback) {
                return;
            }

            Uri result = (data != null && resultCode == Activity.RESULT_OK) ?
                    data.getData() :
                    null;

            fileCallback.onReceiveValue(result);
            fileCallback = null;
        }
        // Result of the FileChooserParams intent
        else if (requestCode == 100) {
            // parseResult and the Uri-array callback exist only from Lollipop on, so older
            // versions skip this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (null == filesCallback) {
                    return;
                }
                filesCallback.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filesCallback = null;
            }
        }
    }


    // Mode 0 opens a plain GET_CONTENT chooser (result code 101), any other mode the
    // intent built from the FileChooserParams (result code 100)
    public final void openFileChooser(Activity activity, int chooserMode,
            WebChromeClient.FileChooserParams fileChooserParams) {
        if (chooserMode == 0) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(i, "File Browser"),
                    101);
        } else {
            try {
                // createIntent builds the picker intent from the page's accept settings. If no
                // activity can handle it, the pending multi-file callback gets null and is
                // cleared.
                Intent intent = fileChooserParams.createIntent();
                activity.startActivityForResult(intent,
                        100);
            } catch (ActivityNotFoundException e) {
                if (null != filesCallback) {
                    filesCallback.onReceiveValue(null);
                }
                filesCallback = null;
            }
        }
    }
}
