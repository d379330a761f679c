/*
 * Wraps a bottom-anchored BaseDialog that shows the blind-box help page in a web view. create must
 * run first: it inflates the binding, builds and sizes the dialog, starts loading
 * ApiUrls.blindBoxPageUrl and wires the listeners. getDialog then shows and returns that dialog.
 * Web view callbacks show or hide the page and turn the title into a retry control when loading
 * fails. Every dismissal calls dismissLoading on the host activity.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.bubble.R;

import app.api.BaseActivity;
import app.config.ApiUrls;
import app.databinding2.H5WebBindingBase;
import app.web.WebViewListenerDefaults;

/**
 * 盲盒帮助弹窗
 */

public class BlindBoxHelpDialog {

    public H5WebBindingBase binding;
    public BaseDialog dialog;
    public BaseActivity activity;


    public BlindBoxHelpDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public BlindBoxHelpDialog create() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_blind_box_help, null, false);
        // As a BaseDialog, the dialog is not shown when the activity is finishing or destroyed,
        // and its dismiss cannot throw.
        dialog = new BaseDialog(activity, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        setWindowLayout();
        loadHelpUrl();
        initViews();
        bindListeners();
        return this;
    }

    /**
     * 窗口设置
     */
    public final void setWindowLayout() {
        Window wnd = dialog.getWindow();
        if (wnd != null) {
            WindowManager.LayoutParams lp = wnd.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                // The changed attributes only take effect once they are written back to the window
                // here.
                wnd.setAttributes(lp);
            }
        }
        // applyBackground calls LayerDrawable.setLayerInsetTop, which needs API 23, so older
        // devices keep the style's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyBackground(dialog);
        }
    }

    /**
     * 监听事件
     */
    public final void bindListeners() {
        dialog.setOnDismissListener(this::onDismiss);
        binding.backButton.setOnClickListener(this::onCloseClick);
        binding.webView.setWebViewListener(new H5WebView.WebViewListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest p4) {
                // The decision on overriding URL loads is handed to the shared defaults helper,
                // with this listener passed along.
                return WebViewListenerDefaults.shouldOverrideUrlLoading(this, view, p4);
            }

            @Override
            public void onPageFinished(WebView view) {
                // Reveals the page when loading finishes, including after a retry that onLoadError
                // had hidden.
                binding.webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadError(WebView view) {
                binding.webView.setVisibility(View.GONE);
                // On error the page is hidden, and the title becomes a retry prompt whose tap
                // reloads the same URL.
                binding.titleText.setText("加载失败，点击重试");
                binding.titleText.setOnClickListener(view1 -> {
                    binding.webView.loadUrl(ApiUrls.blindBoxPageUrl);
                });
            }
        });
    }

    /**
     * UI处理
     */
    public final void initViews() {
    }

    /**
     * 加载页面地址
     */
    public final void loadHelpUrl() {
        binding.webView.loadUrl(ApiUrls.blindBoxPageUrl);
    }

    /**
     * dialog消失回调
     */
    private void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, because it is installed as the dialog's dismiss listener.
        notifyDismiss();
    }

    /**
     * 通知宿主Activity
     */
    public final void notifyDismiss() {
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    /**
     * 设置窗口背景
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void applyBackground(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);

            GradientDrawable dim = new GradientDrawable();
            GradientDrawable dialogColor = new GradientDrawable();
            dialogColor.setShape(GradientDrawable.RECTANGLE);
            dialogColor.setColor(Color.WHITE);

            Drawable[] layers = {dim, dialogColor};

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // The white layer is inset from the top by the display height in pixels, for example
            // 2340 on a 2340-pixel-tall display, so its top edge starts that far below the
            // window's top. The other layer is an empty GradientDrawable.
            layerDrawable.setLayerInsetTop(1, dm.heightPixels);

            window.setBackgroundDrawable(layerDrawable);
        }
    }

    /**
     * 显示弹窗并返回
     *
     * @return Dialog
     */
    public Dialog getDialog() {
        // Shows the dialog only when it is not already showing, so repeated calls return the same
        // dialog. Returns null if create was never called.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }
}
