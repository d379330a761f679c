/*
 * Builds a bottom-sheet recharge dialog that shows the current coin balance, two payment methods
 * and a three-column grid of recharge products loaded from HabityApi. On pay, the selected
 * product's payAmount and the selected payment type go to PayManager.requestPayOrder. They are
 * sent with a PayListenerProxy holding this dialog and the caller's callback. onPayResult
 * dismisses, refreshes the wallet on success and forwards the code to the callback. createDialog
 * must run before showDialog.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.bean.RechargeProductBean;
import com.lanrorex.bubble.dialog.bean.SkillServicePayBean;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;

import app.core.AppHelper;
import app.account.api.ApiObserver;
import app.api.BaseActivity;
import app.api.WalletManager;
import app.bubble.wallet.adapter.BottomLeftSpaceDecoration;
import app.bubble.wallet.adapter.RechargeProductAdapter;
import app.databinding.RechargeBindingBase;
import app.dialog.banner.SkillServiceAdapter;
import app.log.PayManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class PayBubbleDialog {
    public RechargeBindingBase binding;
    public BaseActivity host;
    public Dialog dialog;
    public SkillServiceAdapter payAdapter;
    public RechargeProductAdapter walletAdapter;

    public PayBubbleDialog(BaseActivity host) {
        this.host = host;
    }

    public PayBubbleDialog createDialog(PayManager.PayCallback callback) {
        binding = (RechargeBindingBase) DataBindingUtil.inflate(LayoutInflater.from(host), R.layout.dialog_paly_bubble, null, false);
        dialog = new BottomSheetDialog(host);
        dialog.setContentView(binding.getRoot());
        // enable transparent background
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            applyTransparentBackground(dialog);
        }
        MyWalletBean mbean = WalletManager.getInstance().getWalletOrDefault();
        // Concatenating with an empty string turns the balance into text for setText.
        binding.priceText.setText(mbean.getCoinAmountActive() + "");
        // initList must come before loadDatas, because the product response fills walletAdapter.
        initList();
        loadDatas();
        initView();
        binding.payButton.setOnClickListener(view -> {
            onPayClick(callback, view);
        });
        return this;
    }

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
     * 提交支付
     */
    private void onPayClick(PayManager.PayCallback callback, View view) {
        // Nothing happens until products are loaded, since an empty list makes any
        // selectedPosition fail the size check. For example, with six products and
        // selectedPosition 2, the third product's payAmount is sent.
        if (payAdapter != null && walletAdapter != null && walletAdapter.selectedPosition < walletAdapter.getData().size()) {
            int payAmount = walletAdapter.getData().get(walletAdapter.selectedPosition).payAmount;
            PayManager.getInstance().requestPayOrder(host, payAmount, payAdapter.selectedType, new PayListenerProxy(this, callback));
        }
    }

    public final void loadDatas() {
        // The response is delivered on the main thread because it updates the adapter. Errors are
        // ignored and leave the grid as it was.
        HabityApi.getRechargeProductList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<RechargeProductBean>>(null) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<RechargeProductBean> resp) {
                        // Only a successful response replaces the product list.
                        if (resp.isSucceed()) {
                            walletAdapter.setList(resp.getData().list);
                        }
                    }
                });
    }

    private void onSuccess() {
        ToastUtils.showLong("支付成功");
        dialog.dismiss();
    }

    public void onPayResult(PayManager.PayCallback callback, int code) {
        // Dismisses for every result code, success or not, before notifying.
        dismiss();

        // Only the success code makes WalletManager refresh the current charge state.
        if (code == PayManager.successCode) {
            WalletManager.getInstance().preChargeCurrent();
        }

        if (callback != null) {
            callback.onResult2(code);
        }
    }


    public final void initView() {
        binding.payButton.setOnClickListener(view -> {
            onSuccess();
        });
    }

    public final void initList() {
        binding.payList.setLayoutManager(new LinearLayoutManager(host));

        ArrayList<SkillServicePayBean> skillServices = new ArrayList<>();
        // Two fixed payment methods, neither preselected. Their last arguments, 1 and 2, tell the
        // entries apart.
        skillServices.add(new SkillServicePayBean("微信支付", R.drawable.ic_drawer_service_wechat2, false, 1));
        skillServices.add(new SkillServicePayBean("支付宝支付", R.drawable.ic_drawer_service_alipay2, false, 2));
        payAdapter = new SkillServiceAdapter(R.layout.item_rv_skill_service_pay, skillServices);
        binding.payList.setAdapter(payAdapter);


        binding.payNumberList.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 3));
        // Product grid with three columns; the 11dp spacing is converted to pixels for the
        // decoration.
        binding.payNumberList.addItemDecoration(new BottomLeftSpaceDecoration(SizeUtils.dp2px(11f)));
        walletAdapter = new RechargeProductAdapter(R.layout.item_rv_my_wallet_number);
        binding.payNumberList.setAdapter(walletAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void applyTransparentBackground(@NonNull final Dialog dialog) {
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        final DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final GradientDrawable backDrawable = new GradientDrawable();
        final GradientDrawable frontDrawable = new GradientDrawable();
        frontDrawable.setShape(GradientDrawable.RECTANGLE);
        frontDrawable.setColor(Color.WHITE);

        final Drawable[] layers = new Drawable[2];
        layers[0] = backDrawable;
        layers[1] = frontDrawable;

        final LayerDrawable windowBackground = new LayerDrawable(layers);
        // The white layer is inset by the full display height, leaving only the colorless back
        // layer visible.
        windowBackground.setLayerInsetTop(1, metrics.heightPixels);

        window.setBackgroundDrawable(windowBackground);
    }

    public Dialog showDialog() {

        // Shows only if not already showing. Returns null before createDialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }
}
