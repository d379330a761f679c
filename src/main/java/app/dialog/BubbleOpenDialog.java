/*
 * Builds a payment sheet for one ChatPriceBean, anchored to the bottom of the screen, and shows
 * the current wallet coin balance on it. The pay button sends the payment through
 * HabityApi.payNobility, with a BubbleOpenCallback as observer. buildDialog must run before
 * getDialog, which only shows what was built. Inside buildDialog, setupRecyclerView has to come
 * before fillPriceList, because it creates the adapter the list is written into. The pay button
 * shows loading on the top activity, and the callback hides it again through closeHostActivity.
 * The callback reads the listener and activity back through the static getters. The balance area
 * opens a PayBubbleDialog whose result reloads the wallet.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.baselib.bean.ChatPriceBean;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.noble.bean.NobleBean;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;

import app.api.BaseActivity;
import app.api.WalletManager;
import app.bubble.wallet.adapter.ChatPriceAdapter;
import app.databinding.PayMethodBindingBase;
import app.lantaren.manager.LantaRenManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 气泡支付窗口
 */
public class BubbleOpenDialog {
    /**
     * Used to inflate the layout and to open the recharge dialog; the callback reaches it through
     * getActivity.
     */
    public BaseActivity activity;
    public PayMethodBindingBase binding;
    public BaseDialog dialog;
    public ChatPriceAdapter adapter;
    /**
     * The only option listed and paid for; when null the list stays empty and the pay button does
     * nothing.
     */
    public ChatPriceBean chatPrice;
    /**
     * May be null; BubbleOpenCallback checks it and calls it only after a successful payment.
     */
    public PayResultListener listener;
    // 贵族支付类型，直播间类型时附带房间号
    public int roomType = 0;

    public interface PayResultListener {
        void onPayResult(boolean isSuccess);
    }
    public BubbleOpenDialog(BaseActivity activity, ChatPriceBean chatPrice, PayResultListener listener,int roomType) {
        this.activity = activity;
        this.chatPrice = chatPrice;
        this.listener = listener;
        this.roomType =roomType;
    }

    public BubbleOpenDialog buildDialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_paly_bubble_open, null, false);
        this.dialog = new BaseDialog(activity, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        // 获取DialogWindow，并进行相关配置
        setupWindow();

        // 获取用户钱包信息
        MyWalletBean wallet = WalletManager.getInstance().getWalletOrDefault();
        // The balance text is written once per build; later wallet reloads do not update it in
        // this class.
        binding.priceText.setText(wallet.getCoinAmountActive() + "");

        setupRecyclerView();
        fillPriceList();
        bindClickListeners();

        return this;
    }

    /**
     * 配置DialogWindow属性
     */
    public final void setupWindow() {
        // Full width, content height, pinned to the bottom; attributes are applied only when both
        // the window and its params exist.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
        // setLayerInsetTop needs API 23, so on older devices the window keeps the style's
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyTransparentBackground(dialog);
        }
    }

    /**
     * Does nothing before buildDialog, and any exception thrown while dismissing is swallowed.
     */
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 隐藏宿主Activity的加载框
     */
    public static void closeHostActivity(BubbleOpenDialog dialog) {
        // Only hides the loading indicator of the activity currently on top; neither the dialog
        // nor any activity is finished.
        dialog.finishHostActivity();
    }

    public final void finishHostActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }

    /**
     * 充值弹窗回调：刷新钱包信息
     */
    public static void refreshWalletOnResult(int code) {
        // The int result is ignored; every report from the recharge dialog triggers a wallet
        // reload.
        WalletManager.getInstance().loadWalletInfo();
    }

    /**
     * 获取监听器
     */
    public static PayResultListener getListener(BubbleOpenDialog dialog) {
        return dialog.listener;
    }

    /**
     * 获取Activity
     */
    public static BaseActivity getActivity(BubbleOpenDialog dialog) {
        return dialog.activity;
    }

    /**
     * 填充充值选项列表
     */
    public final void fillPriceList() {
        // Example: a set chatPrice gives a one-row list, a null chatPrice gives an empty list.
        List<ChatPriceBean> list = new ArrayList<>();
        if (chatPrice != null) {
            list.add(chatPrice);
        }
        adapter.setList(list);

    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        binding.payButton.setOnClickListener(this::onPayClick);
        binding.contentLayout.setOnClickListener(this::onRechargeClick);
    }

    private void onPayClick(View v) {
        // 处理支付逻辑
        if (chatPrice != null) {
         requestNobilityPayment();
        }
    }

    private void onRechargeClick(View v) {
        // A new recharge dialog is created on each tap.
        final PayBubbleDialog dialog = new PayBubbleDialog(activity);
        dialog.createDialog(BubbleOpenDialog::refreshWalletOnResult);
        dialog.showDialog();
    }

    /**
     * 配置RecyclerView
     */
    public final void setupRecyclerView() {
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        // Rows use the bubble-open item layout; fillPriceList supplies the data afterwards.
        adapter = new ChatPriceAdapter(R.layout.item_rv_pay_bubble_open);       binding.list.setAdapter(adapter);
    }

    /**
     * 为Dialog应用透明背景
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void applyTransparentBackground(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            GradientDrawable background = new GradientDrawable();
            GradientDrawable shadow = new GradientDrawable();
            shadow.setShape(GradientDrawable.RECTANGLE);
            shadow.setColor(0xFFFFFFFF);
            // Layer 0 is an empty GradientDrawable that draws nothing; layer 1 is an opaque white
            // rectangle.
            Drawable[] layers = {background, shadow};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // Layer 1 is pushed down by the full screen height. Example: on a 2400 px tall screen
            // it starts 2400 px below the window top, so in a window no taller than the screen it
            // has no visible area and the background shows through.
            layerDrawable.setLayerInsetTop(1, metrics.heightPixels);
            window.setBackgroundDrawable(layerDrawable);
        }
    }

    public Dialog getDialog() {
        // Shows the built dialog if it is not already visible and returns it; returns null if
        // buildDialog was never called.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 显示加载框并返回栈顶Activity
     */
    public final Activity getHostActivity() {
        // Shows loading only when the top activity is a BaseActivity; finishHostActivity, called
        // from the callback, hides it again.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
        return activity;
    }


    /**
     * 发起支付请求
     */
    public final void requestNobilityPayment() {
        // The returned activity is not used; only the loading side effect matters here.
        getHostActivity();
        // The room id from LantaRenManager is sent only when roomType equals
        // NobleBean.TYPE_LIVE_ROOM; otherwise an empty string is sent. Results are observed on the
        // main thread because the callback updates dialogs and toasts. The callback gets no view
        // model and showLoading false, since getHostActivity and closeHostActivity handle the
        // loading.
        HabityApi.payNobility("6", this.chatPrice.getId(),roomType, roomType == NobleBean.TYPE_LIVE_ROOM ? LantaRenManager.getInstance().getRoomId() : "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BubbleOpenCallback(this, null, false));
    }
}
