/*
 * Builds a bottom sheet for renewing a decoration item. It shows the wallet coin balance and lists
 * three duration options priced from a PictureFrameBean. The pay button pays through
 * HabityApi.payEmbellish, with a RenewBubbleCallback as observer. build must be called before
 * getDialog. Inside build, the bean is stored before fillPriceList reads it, and setupRecyclerView
 * creates the adapter that fillPriceList writes to. The position given to build travels through
 * the click listener into the callback. The balance area opens a PayBubbleDialog whose result
 * reloads the wallet.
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
import androidx.recyclerview.widget.GridLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.baselib.bean.ChatPriceBean;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.home.bean.PictureFrameBean;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;

import app.core.AppHelper;
import app.api.BaseActivity;
import app.api.WalletManager;
import app.bubble.wallet.adapter.BottomLeftSpaceDecoration;
import app.bubble.wallet.adapter.ChatMinuteAdapter;
import app.databinding.RechargeBinding2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 续费气泡对话框
 */
public class RenewBubbleDialog {

    public BaseActivity activity;
    public RechargeBinding2 binding;
    public BaseDialog dialog;
    public ChatMinuteAdapter adapter;
    /**
     * Source of the three prices and of the id sent with the payment; assigned in build.
     */
    public PictureFrameBean pictureFrame;

    public RenewBubbleDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public RenewBubbleDialog build(PictureFrameBean pictureFrameBean, final int position) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_paly_bubble_renew, null, false);
        dialog = new BaseDialog(activity, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        // 获取DialogWindow，并进行相关配置
        this.pictureFrame = pictureFrameBean;
        setupWindow();
        // 获取用户钱包信息
        MyWalletBean wallet = WalletManager.getInstance().getWalletOrDefault();
        // The balance text is set once per build and is not refreshed by later wallet reloads in
        // this class.
        binding.tvPrice.setText(wallet.getCoinAmountActive() + "");

        setupRecyclerView();
        fillPriceList();
        bindClickListeners(position);

        return this;
    }

    /**
     * 配置DialogWindow属性
     */
    public final void setupWindow() {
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
        // setLayerInsetTop needs API 23, so older devices keep the style's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyTransparentBackground(dialog);
        }
    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // ignore dismissal errors
        }
    }



    /**
     * Static accessor used by RenewBubbleCallback to open the recharge dialog on the same host.
     */
    public static BaseActivity getActivity(RenewBubbleDialog renewBubbleDialog) {
        return renewBubbleDialog.activity;
    }

    /**
     * 填充充值选项列表
     */
    public final void fillPriceList() {
        List<ChatPriceBean> list = new ArrayList<>();
        // Each price string goes through Integer.parseInt, so a null or non-numeric price1, price2
        // or price3 makes build throw NumberFormatException. Example: prices "30", "60" and "200"
        // give three rows labelled 3, 7 and 30 days with those amounts.
        list.add(new ChatPriceBean(Integer.parseInt(pictureFrame.price1),"3天"));
        list.add(new ChatPriceBean(Integer.parseInt(pictureFrame.price2),"7天"));
        list.add(new ChatPriceBean(Integer.parseInt(pictureFrame.price3),"30天"));
        adapter.setList(list);
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners(final int position) {
        // The position is captured in the lambda, so every tap passes the same value on to
        // RenewBubbleCallback.
        binding.bntPay.setOnClickListener(item -> onPayClick(position,item));
        binding.llRecharge.setOnClickListener(item -> onRechargeClick(item));
    }

    private void onPayClick(final int position,View v) {
        // 处理支付逻辑
        if (pictureFrame != null) {
            requestEmbellishPayment(position);
        }
    }


    private void onRechargeClick(View v) {
        // A new recharge dialog per tap; its result reloads the wallet through
        // refreshWalletOnResult.
        final PayBubbleDialog dialog = new PayBubbleDialog(activity);
        dialog.createDialog(RenewBubbleDialog::refreshWalletOnResult);
        dialog.showDialog();
    }

    /**
     * 配置RecyclerView
     */
    public final void setupRecyclerView() {
        // Three columns, one for each duration option; the layout manager is given the application
        // context, not the activity.
        binding.rvPayNumber.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 3));
        // 添加间距分隔符
        binding.rvPayNumber.addItemDecoration(new BottomLeftSpaceDecoration((SizeUtils.dp2px(11))));
        // Adapter created here is the one fillPriceList fills and requestEmbellishPayment reads
        // selectedPosition from.
        adapter = new ChatMinuteAdapter(R.layout.item_rv_pay_bubble_renew);
        binding.rvPayNumber.setAdapter(adapter);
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
        Drawable[] layers = {background, shadow};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // The white layer starts a full screen height below the top, so in a window no taller than
        // the screen it has no visible area and only the transparent layer remains.
        layerDrawable.setLayerInsetTop(1, metrics.heightPixels);
        window.setBackgroundDrawable(layerDrawable);
        }}

    public Dialog getDialog() {
        // Shows the built dialog if hidden and returns it; returns null before build.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 显示加载框并返回栈顶Activity
     */
    public final Activity getHostActivity() {
        // Shows loading only when the top activity is a BaseActivity; RenewBubbleCallback hides it
        // on every outcome.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
        return activity;
    }






    /**
     * 充值弹窗回调：刷新钱包信息
     */
    public static void refreshWalletOnResult(int code) {
        // The int result is ignored; any recharge outcome reloads the wallet.
        WalletManager.getInstance().loadWalletInfo();
    }

    public final void finishHostActivity() {
        // Only hides loading on the top activity; nothing is finished.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }

    /**
     * 隐藏宿主Activity的加载框
     */
    public static void closeHostActivity(RenewBubbleDialog dialog) {
        dialog.finishHostActivity();
    }


    /**
     * 发起装修续费支付请求
     * @param position 装修项的位置
     */
    public final void requestEmbellishPayment(final int position) {
        getHostActivity();

        // The selected option comes from adapter.selectedPosition at request time, not from the
        // position argument, which only reaches the callback. Results are observed on the main
        // thread because the callback updates dialogs, toasts and the event bus.
        HabityApi.payEmbellish("7",pictureFrame.id,adapter.selectedPosition)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RenewBubbleCallback(this, null, false,position));
    }
}
