/*
 * Hosts a routed web page under a configurable title bar, loading the url, title, right-hand text
 * and sub-link given in the launch intent. onCreate sets a per-process WebView data directory and
 * inflates the layout. It then registers the AppWebApi bridge as "webpage", styles the title bar,
 * wires its clicks and calls loadIntent, which onNewIntent calls again for later intents. Markers
 * in the url hide the bar or turn the right button into a close button. Page script can close the
 * activity or restyle the bar through setTitleBar, and activity results go to the web view for
 * file picking.
 */
package com.lanrorex.bubble.biz.h5;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.PageErrorView;

import app.databinding2.WebBinding;
import app.api.BaseActivity;
import core.lib.hybrid.web.client.WebUrlRouter;

import org.json.JSONObject;

@Route(value = "/app/webview")
public class WebPageActivity extends BaseActivity implements H5WebView.WebViewListener {

    public WebBinding binding;
    public String currentUrl = "";
    /**
     * Set from the current url in loadIntent; when true the right button closes the page instead
     * of opening subUrl.
     */
    public boolean isAd = false;
    public AppWebApi webApi;

    @Override
    public String getPageNameInternal() {
        return "WebPageActivity";
    }


    /**
     * Accepts only strings Color.parseColor understands, such as "#FF0000". Null or empty gives
     * false, and a parse failure is caught, so an unparsable colour is skipped rather than thrown.
     */
    private boolean isValidColor(String color) {
        if (ObjectUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Colours the title bar's left icon, both for the default back colour in onCreate and for a
     * page-supplied arrowColor.
     */
    public final void setLeftIconTint(@ColorInt int color) {
        Drawable drawable = binding.webTitleBar.getLeftIcon();
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * A null intent returns early. The marker checks run only for a non-empty url, so a missing
     * url extra never reaches contains. Example: a url containing titlebar=false&isAd=true hides
     * the bar and sets the close icon. The loading indicator started here is dismissed in
     * onPageFinished.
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
        binding.webTitleBar.setTitle(title);
        binding.webTitleBar.setRightTitle(subTitle);

        currentUrl = url;
        if (ObjectUtils.isNotEmpty(url)) {
            if (currentUrl.contains("titlebar=false")) {
                binding.webTitleBar.setVisibility(View.GONE);
            }
            isAd = currentUrl.contains("isAd=true");
            if (isAd) {
                binding.webTitleBar.setRightIcon(ResourceUtils.getDrawable(R.drawable.btn_close));
            }
        }


        showLoading();
        binding.webView.loadUrl(url);
        webApi.subUrl = subTitleUrl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passed to the web view first, so a pending file request from the page receives the
        // picked file or null.
        binding.webView.onFileChooserResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Android P a WebView data directory can't be shared between processes, so a non-main
        // process gets its own suffix. This must happen before any WebView exists in the process,
        // which is why it comes before setContentView inflates the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = ProcessUtils.getCurrentProcessName();
            boolean isMainProcess = ProcessUtils.isMainProcess();
            if (!isMainProcess) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);

        // Created before loadIntent writes its subUrl and before the right-click handler reads it.
        webApi = new AppWebApi();

        setLeftIconTint(ColorUtils.getColor(R.color.title_bar_back_dark));

        binding.webView.addJavascriptObject(webApi, "webpage");

        binding.webTitleBar.setLineVisible(false);

        binding.webTitleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        binding.webTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back walks the web view's history first and leaves the activity only when there
                // is no earlier page.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Ad pages use the right button as close. Otherwise it opens the sub-link last set
                // by the intent or by setTitleBar, and does nothing when that link is empty.
                if (isAd) {
                    finish();
                } else {
                    if (ObjectUtils.isNotEmpty(webApi.subUrl)) {
                        binding.webView.loadUrl(webApi.subUrl);
                    }
                }
            }
        });

        binding.webView.setWebViewListener(this);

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
        // The router's boolean is returned as is, so it alone decides whether the web view loads
        // the link.
        return WebUrlRouter.route(this, view, request);
    }

    @Override
    public void onReceivedError(WebView view) {
        // Shows the error view and sets its retry handler again. The handler reloads and hides the
        // view only when a url has been loaded.
        binding.errorView.show();
        binding.errorView.setOnResetClickListener(new PageErrorView.OnResetClickListener() {
            @Override
            public void onResetClick() {
                if (TextUtils.isEmpty(currentUrl)) {
                    return;
                }
                binding.webView.reload();
                binding.errorView.hide();
            }
        });
    }

    @Override
    public void onPageFinished(WebView view) {
        dismissLoading();
    }

    /**
     * Bridge object for page script: only closePage and setTitleBar are callable from the page,
     * and subUrl is shared with the title bar's right-click handler.
     */
    public class AppWebApi {
        public String subUrl;

        @JavascriptInterface
        @Keep
        public void closePage(Object obj) {
            WebPageActivity.this.finish();
        }

        /**
         * Returns null when key is missing or not an object. optString gives "" for absent fields,
         * so missing colours fail isValidColor, and a missing theme replaces the "dark" default
         * with "". Example: {"subTitle":{"text":"Help","url":"u","theme":"light"}} gives text
         * "Help", url "u" and theme "light".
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
            titleBarConfig.arrowColor = arrowColor;
            titleBarConfig.theme = titleObj.optString("theme");
            return titleBarConfig;
        }

        @JavascriptInterface
        @Keep
        public void setTitleBar(Object obj) {
            LogUtils.e("--AppWebApi---" + GsonUtils.toJson(obj));
            // Bridge calls arrive off the main thread, so every view change is posted to the UI
            // thread.
            WebPageActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = (JSONObject) obj;
                    boolean display = jsonObject.optBoolean("display", true);

                    // display defaults to true, so a call without it keeps the bar visible; false
                    // hides the bar and skips every other field.
                    binding.webTitleBar.setVisibility(display ? View.VISIBLE : View.GONE);
                    if (display) {
                        TitleBarConfig titleConfig = parseBarConfigFromJson(jsonObject, "title");
                        if (null != titleConfig) {
                            binding.webTitleBar.setTitle(titleConfig.text);
                            if (isValidColor(titleConfig.titleColor)) {
                                binding.webTitleBar.setTitleColor(
                                        Color.parseColor(titleConfig.titleColor));
                            }

                            if (isValidColor(titleConfig.backgroundColor)) {
                                binding.webTitleBar.setBackgroundColor(
                                        Color.parseColor(titleConfig.backgroundColor));
                            }
                        }

                        TitleBarConfig subTitleConfig =
                                parseBarConfigFromJson(jsonObject, "subTitle");
                        if (null != subTitleConfig) {
                            binding.webTitleBar.setRightTitle(subTitleConfig.text);
                            if (isValidColor(subTitleConfig.titleColor)) {
                                binding.webTitleBar.setRightColor(
                                        Color.parseColor(subTitleConfig.titleColor));
                            }

                            // Only the subTitle block's arrowColor tints the back icon.
                            if (isValidColor(subTitleConfig.arrowColor)) {

                                setLeftIconTint(Color.parseColor(subTitleConfig.arrowColor));
                            }

                            // Example: theme "light" passes false to setStatusBarLightMode, while
                            // an empty theme from an absent field skips the call.
                            if (ObjectUtils.isNotEmpty(subTitleConfig.theme)) {
                                boolean darkTheme = "dark".equals(subTitleConfig.theme);
                                // a "dark" theme asks for dark status bar icons
                                BarUtils.setStatusBarLightMode(WebPageActivity.this,
                                        darkTheme);

                            }
                            // Replaces the link the right button opens; with no url field this
                            // becomes "", which the right-click handler treats as nothing to open.
                            subUrl = subTitleConfig.url;
                        }else {
                            // Without a subTitle block the right text is cleared, but subUrl keeps
                            // its previous value.
                            binding.webTitleBar.setRightTitle("");
                        }


                    }
                }
            });
        }

        /**
         * Holder for one bar section; theme starts as "dark", but parseBarConfigFromJson
         * overwrites it for every config it returns.
         */
        public class TitleBarConfig {
            public String text;
            public String url;
            public String titleColor;
            public String backgroundColor;
            public String arrowColor;
            public String theme = "dark";

            public TitleBarConfig(String text, String url, String titleColor,
                    String backgroundColor) {
                this.text = text;
                this.url = url;
                this.titleColor = titleColor;
                this.backgroundColor = backgroundColor;
            }
        }
    }

}
