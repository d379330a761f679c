/*
 * Builds a bottom sheet that shows one price twice and a single preselected bubble payment row. It
 * pays through HabityApi.payBubble, with a WeChatPayCallback that reports back to an optional
 * PayManager.PayCallback. buildWithListener attaches that listener, while build alone leaves it
 * unset; either must run before getDialog, which shows the sheet. Tapping the title text starts
 * the payment, and tapping the icon closes the sheet. Loading is shown on the top activity before
 * the request, and the callback hides it through closeHostActivity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.SkillServicePayBean;

import app.api.BaseActivity;
import app.databinding2.ServiceListBinding;
import app.dialog.banner.SkillServiceAdapter;
import app.log.PayManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信支付窗口
 */
public class WeChatPayDialog {
    public Context context;
    public ServiceListBinding binding;
    public Dialog dialog;
    public SkillServiceAdapter adapter;
    /**
     * Optional; every use in WeChatPayCallback checks it for null first.
     */
    public PayManager.PayCallback listener;
    /**
     * Sent as the first argument of payBubble.
     */
    public String bubbleId;
    /**
     * Written into both the price and total text fields.
     */
    public String priceText;

    public WeChatPayDialog(Context context) {
        this.context = context;
    }

    public WeChatPayDialog build(String bubbleId,String priceText) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_pay_wx, null, false);
        dialog = new ThemedBottomSheetDialog(this.context);
        dialog.setContentView(binding.getRoot());
        // setLayerInsetTop needs API 23, so older devices keep the bottom sheet's default
        // background.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyTransparentBackground(dialog);
        }

        // Must be assigned before setupRecyclerView, which calls fillPriceText and reads
        // priceText.
        this.bubbleId = bubbleId;
        this.priceText = priceText;
        // 配置RecyclerView
        setupRecyclerView();
        // 绑定点击事件
        bindClickListeners();
        return this;
    }

    public WeChatPayDialog buildWithListener(String id,String priceText, PayManager.PayCallback listener) {
        // Stored before build; build neither reads nor clears it.
        this.listener = listener;
        this.build(id,priceText);
        return this;
    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 隐藏宿主Activity的加载框
     */
    public static void closeHostActivity(WeChatPayDialog dialog) {
        // Only hides the loading indicator on the top activity.
        dialog.finishHostActivity();
    }

    public final void finishHostActivity() {
        Activity hostActivity = ActivityUtils.getTopActivity();
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).dismissLoading();
        }
    }

    /**
     * 获取支付回调监听器
     */
    public static PayManager.PayCallback getListener(WeChatPayDialog dialog) {
        return dialog.listener;
    }

    /**
     * 获取当前Context
     */
    public static Context getContext(WeChatPayDialog dialog) {
        // WeChatPayCallback checks this against BaseActivity before it opens the recharge dialog.
        return dialog.context;
    }
    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        binding.iconImage.setOnClickListener(this::onConfirmClick);
        binding.titleText.setOnClickListener(this::onRechargeClick);
    }
    /**
     * 关闭按钮点击处理
     */
    private void onConfirmClick(View view) {
        // Calls the dialog directly, so unlike dismiss() no exception is swallowed here.
        dialog.dismiss();
    }
    /**
     * 支付按钮点击处理
     */
    private void onRechargeClick(View view) {

        requestBubblePayment();
    }
    /**
     * 配置RecyclerView
     */
    public final void setupRecyclerView() {
        fillPriceText();
        binding.itemList.setLayoutManager(new LinearLayoutManager(this.context));
        List<SkillServicePayBean> skillServicePayList = new ArrayList<>();
        // The single row is marked selected with type 0, and adapter.selectedType is set to the
        // same 0 below.
        skillServicePayList.add(new SkillServicePayBean("气泡支付", com.lanrorex.bizlib.R.drawable.ic_drawer_service_bubble, true, 0));
        adapter = new SkillServiceAdapter(R.layout.item_rv_skill_service_pay, skillServicePayList);
        adapter.selectedType = 0;
        binding.itemList.setAdapter(adapter);
    }

    public final void fillPriceText() {
        binding.priceText.setText(priceText);
        binding.totalText.setText(priceText);
    }
    /**
     * 为Dialog应用透明背景
     * @param dialog 需要设置的Dialog
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void applyTransparentBackground(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            GradientDrawable topLayer = new GradientDrawable();
            GradientDrawable backgroundLayer = new GradientDrawable();
            backgroundLayer.setShape(GradientDrawable.RECTANGLE);
            backgroundLayer.setColor(0xFFFFFFFF);
            Drawable[] drawables = {topLayer, backgroundLayer};
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            // The white layer starts a full screen height below the top, so in a window no taller
            // than the screen it has no visible area.
            layerDrawable.setLayerInsetTop(1, metrics.heightPixels);
            window.setBackgroundDrawable(layerDrawable);
        }
    }

    /**
     * 显示对话框
     */
    public Dialog getDialog() {
        // Shows the built dialog if hidden and returns it; returns null before build.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }
    /**
     * 获取主Activity并显示加载对话框
     */
    public final Activity getHostActivity() {
        // Shows loading only when the top activity is a BaseActivity; the returned activity is not
        // used by requestBubblePayment.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
        return activity;
    }
    /**
     * 调用气泡支付API
     */
    public final void requestBubblePayment() {
        new PayStateDialog().build(ActivityUtils.getTopActivity());

        // The loading shown here is hidden by WeChatPayCallback on every outcome, error included.
        getHostActivity();
        // Only bubbleId varies; the other arguments are fixed. Results are observed on the main
        // thread because the callback updates dialogs and toasts.
        HabityApi.payBubble(this.bubbleId, "", "1", "", "").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatPayCallback(this, null, false));
    }
}
