/*
 * Shows a web page in an activity, taking its url, title and sub-link from intent extras, with
 * back and close buttons in a bound layout. onCreate inflates the layout, creates the AppWebApi
 * bridge object and registers it with the web view as "webpage", wires the buttons and listener,
 * then passes the launch intent to loadIntent. onNewIntent runs loadIntent again for each later
 * intent. Web view callbacks close the loading dialog, show a retry view on error and hand link
 * clicks to WebUrlRouter, while page script can close the activity or change the title and status
 * bar.
 */
package com.lanrorex.bubble.biz.h5;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.bubble.R;

import app.databinding2.H5WebBinding;
import app.api.BaseActivity;
import app.main.ui.click.ClickListener;
import core.lib.hybrid.web.client.WebUrlRouter;

import org.json.JSONObject;

@Deprecated
public class AdvWebPageActivity extends BaseActivity implements H5WebView.WebViewListener {

    public H5WebBinding binding;
    /**
     * Last url given to loadIntent; reload only acts when it is non-empty, so a launch without a
     * url extra leaves the retry button with nothing to do.
     */
    public String currentUrl = "";
    public AppWebApi webApi;

    @Override
    public String getPageNameInternal() {
        return "WebPageActivity";
    }

    /**
     * A null intent returns early and leaves the current page as it is. Otherwise it shows the
     * loading dialog that onPageFinished dismisses, starts the load and stores the sub-link on the
     * bridge object, so binding and webApi must already exist.
     */
    public final void loadIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String url = intent.getStringExtra("url");
        String subTitle = intent.getStringExtra("subtitle");
        String subTitleUrl = intent.getStringExtra("suburl");
        String title = intent.getStringExtra("title");
        String pageName = intent.getStringExtra("pageName");
        ObjectUtils.isNotEmpty(pageName);
        binding.tvTitle.setText(title);

        currentUrl = url;
        showLoadingDialog(true);

        binding.h5Webview.loadUrl(url);

        webApi.subUrl = subTitleUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_adv_web);
        // Created before loadIntent runs at the end of onCreate, because loadIntent writes its
        // subUrl.
        webApi = new AppWebApi();
        binding.h5Webview.addJavascriptObject(webApi, "webpage");


        binding.imgBack.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Walks back through the web view's history first and leaves the activity only
                // when there is no earlier page.
                if (binding.h5Webview.canGoBack()) {
                    binding.h5Webview.goBack();
                } else {
                    finish();
                }
            }
        });


        binding.imgClose.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });


        binding.h5Webview.setWebViewListener(this);

        loadIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        loadIntent(intent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The boolean from WebUrlRouter is returned as is, so the router alone decides whether the
        // web view loads the link itself.
        return WebUrlRouter.route(this, view, request);
    }


    private void reload(View v) {
        if (!TextUtils.isEmpty(currentUrl)) {
            binding.h5Webview.reload();
            binding.llEmty.setVisibility(View.GONE);
        }

    }

    @Override
    public void onReceivedError(WebView view) {
        binding.llEmty.setVisibility(View.VISIBLE);
        // Reattached on every error; setOnClickListener replaces the previous listener, so
        // repeated errors still leave one retry handler.
        binding.tvReset.setOnClickListener(this::reload);
    }

    @Override
    public void onPageFinished(WebView view) {
        dismissLoading();
    }

    /**
     * Only methods marked JavascriptInterface can be called from the page, and Keep stops
     * shrinkers from removing them.
     */
    public class AppWebApi {
        public String subUrl;

        @JavascriptInterface
        @Keep
        public void closePage(Object obj) {
            AdvWebPageActivity.this.finish();
        }

        /**
         * Returns null when key is missing or not an object. optString gives "" for absent fields,
         * so a missing theme replaces the "dark" default with "" and setTitleBar's non-empty check
         * then leaves the status bar alone. Example: {"title":{"text":"Hi"}} with key "title"
         * gives text "Hi", url "" and theme "".
         */
        public final TitleBarConfig parseBarConfigFromJson(JSONObject jsonObject, String key) {
            JSONObject titleObj = jsonObject.optJSONObject(key);
            if (null == titleObj) {
                return null;
            }

            String text = titleObj.optString("text");
            String url = titleObj.optString("url");
            String titleColor = titleObj.optString("color");
            String backgroundColor = titleObj.optString("backgroundColor");
            String arrowColor = titleObj.optString("arrowColor");
            TitleBarConfig titleBarConfig =
                    new TitleBarConfig(text, url, titleColor, backgroundColor);

            titleBarConfig.theme = titleObj.optString("theme");
            return titleBarConfig;
        }

        @JavascriptInterface
        @Keep
        public void setTitleBar(Object obj) {
            LogUtils.e("--AppWebApi---" + GsonUtils.toJson(obj));
            // Bridge calls arrive off the main thread, so all view changes are posted to the UI
            // thread. When display is false nothing changes here. Otherwise the title text is set,
            // and the subTitle block sets the status bar mode and subUrl.
            AdvWebPageActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = (JSONObject) obj;
                    boolean display = jsonObject.optBoolean("display", true);
                    if (display) {
                        TitleBarConfig titleConfig = parseBarConfigFromJson(jsonObject, "title");
                        if (null != titleConfig) {
                            binding.tvTitle.setText(titleConfig.text);
                        }

                        TitleBarConfig subTitleConfig = parseBarConfigFromJson(jsonObject, "subTitle");
                        if (null != subTitleConfig) {
                            if (ObjectUtils.isNotEmpty(subTitleConfig.theme)) {
                                boolean darkTheme = "dark".equals(subTitleConfig.theme);
                                // a "dark" theme asks for dark status bar icons
                                BarUtils.setStatusBarLightMode(AdvWebPageActivity.this,
                                        darkTheme);

                            }
                            subUrl = subTitleConfig.url;
                        }


                    }
                }
            });
        }

        public class TitleBarConfig {
            public String text;
            public String url;
            public String theme = "dark";

            /**
             * Keeps only text and url; theme starts as "dark" until parseBarConfigFromJson assigns
             * it.
             */
            public TitleBarConfig(String text, String url, String titleColor,
                    String backgroundColor) {
                this.text = text;
                this.url = url;
            }
        }
    }
}
