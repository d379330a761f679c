/*
 * Recharge screen where the user picks either a preset product or a typed custom amount, picks a
 * payment type, and starts payment through PayManager. setCustomSelected keeps the two choices
 * exclusive: it sets isCustomSelected, clears or sets the grid selection, and swaps the input box
 * background. Products and the exchange rate arrive on walletModel.recData. The current balance
 * comes from the sticky wallet event bus. A text watcher limits the typed amount and shows how
 * many bubbles it buys at the current rate.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.bubble.core.bean.RechargeProductBean;
import com.lanrorex.bubble.dialog.bean.SkillServicePayBean;
import com.lanrorex.bubble.user.R;
import com.lanrorex.bubble.user.userorder.model.MyWalletModel;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;

import app.core.AppHelper;
import app.account.AccountManager;
import app.api.BaseActivity;
import app.api.WalletManager;
import app.bubble.wallet.adapter.BottomLeftSpaceDecoration;
import app.bubble.wallet.adapter.RechargeProductAdapter;
import app.lantaren.api2.util.ToastUtil;
import app.databinding2.BillBinding;
import app.route.Navigator;
import app.log.PayManager;
import app.skill.pay.adapter.SkillServiceAdapter;
import app.stats.event.AppActReporter;

import java.util.ArrayList;
import java.util.List;

public class MyRechargeActivity extends BaseActivity {

    public BillBinding binding;

    public MyWalletModel walletModel;

    //兑换比例
    public int rate = 100;

    /**
     * The custom amount parsed from the input. It is 0 when the input is empty or not a number,
     * and it is used only when isCustomSelected is true.
     */
    public int amount = 0;

    public String inputAmount = "";

    //自定义标记
    public boolean isCustomSelected = false;

    public RechargeProductAdapter productAdapter;
    public SkillServiceAdapter payTypeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_my_recharge);

        walletModel = new ViewModelProvider(this).get(MyWalletModel.class);

        initView();
        bindClickListeners();
        initData();

    }

    public final void initView() {
        binding.topbar.setTitle("");
        binding.edPrice.setHint("");
        // Preset products are shown in a 3-column grid with 11dp spacing.
        binding.rvNumber.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 3));


        int space = SizeUtils.dp2px(11f);
        binding.rvNumber.addItemDecoration(new BottomLeftSpaceDecoration(space));

        productAdapter = new RechargeProductAdapter(R.layout.item_rv_my_wallet_number);
        binding.rvNumber.setAdapter(productAdapter);
        binding.edPrice.setOnFocusChangeListener(this::onInputFocusChanged);


        // Tapping the input box focuses the field, and the focus listener then switches to custom
        // mode.
        binding.llMain.setOnClickListener(this::requestInputFocus);
        productAdapter.setListener(this::onProductSelected);

        binding.edPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Input longer than 4 characters is replaced with "9999". Because setText runs
                // this watcher again with 4 characters, the else branch then sets the amount to
                // 9999. The cursor is moved to the end.
                if (text.length() > 4){
                    inputAmount = "9999";
                    binding.edPrice.setText(inputAmount);
                    binding.edPrice.setSelection(inputAmount.length());
                } else {
                    binding.edPrice.measure(0,0);
                    inputAmount = text;
                    // The custom bubble row is shown only while some text is present.
                    updateAmount(text, text.length() > 0);
                }
            }
        });

        binding.rvPay.setLayoutManager(new LinearLayoutManager(hostActivity));
        List<SkillServicePayBean> list = new ArrayList<>();
        // Each payment option carries a type number, 1 or 2. The adapter's selectedType is what
        // gets passed to startPay.
        list.add(new SkillServicePayBean("", R.drawable.ic_drawer_service_wechat2, false, 1));
        list.add(new SkillServicePayBean("", R.drawable.ic_drawer_service_alipay2, false, 2));
        payTypeAdapter = new SkillServiceAdapter(com.lanrorex.bubble.R.layout.item_rv_new_skill_service_pay, list);
        binding.rvPay.setAdapter(payTypeAdapter);

    }

    public final void bindClickListeners() {

        binding.bntBill.setOnClickListener(v -> {
            Navigator.openBill();
        });
        binding.tvBnt.setOnClickListener(this::onRechargeClick);
        binding.tvAgreement.setOnClickListener(v -> {
            Navigator.openResetAgreement();
            AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified()? "" : "");
        });
    }

    private void onProductSelected(int position) {
        setCustomSelected(false, position);
    }

    public final void updateAmount(String text, boolean isVisiable) {
        binding.llCustomBubble.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        try {
            // For example, "12" at rate 100 shows 1200 bubbles and sets amount to 12. Empty or
            // non-numeric text throws, and the catch resets amount to 0 and clears the label.
            int bubble = Integer.parseInt(text) * rate;
            amount = Integer.parseInt(text);
            binding.tvEtPrice.setText(String.valueOf(bubble));
        } catch (Exception e) {
            amount = 0;
            binding.tvEtPrice.setText("");
        }
    }

    private void requestInputFocus(View v) {
        binding.edPrice.requestFocus();// 焦点
    }

    public final void setCustomSelected(boolean value, int index) {
        isCustomSelected = value;
        // Custom mode passes -1, so no preset item stays highlighted while the typed amount is
        // active.
        productAdapter.selectedPosition = index;
        productAdapter.notifyDataSetChanged();
        if (value) {
            binding.llMain.setBackgroundResource(R.drawable.shape_item_my_wallet_number_select_bg);
        } else {
            // Leaving custom mode hides the keyboard and clears focus, so focusing the field again
            // fires the focus listener and re-enters custom mode.
            KeyboardUtils.hideSoftInput(this);
            binding.llMain.setBackgroundResource(com.lanrorex.bubble.R.drawable.shape_my_wallet_edit_bg);
            binding.edPrice.clearFocus();
        }
    }

    private void onInputFocusChanged(View v, boolean hasfocus) {
        if (hasfocus) {
            // Only gaining focus is handled. Losing focus leaves custom mode on until a preset
            // item is chosen.
            setCustomSelected(true, -1);
            AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
        }
    }

    private void onRechargeClick(View v) {
        if (productAdapter == null || payTypeAdapter == null)
            return;
        // This local amount shadows the field, so this.amount below refers to the typed custom
        // value.
        int amount = 0;
        if (isCustomSelected) {//自定义
            // Custom mode with no valid typed amount shows a toast and starts no payment.
            if (this.amount <= 0) {
                ToastUtil.showToast("");
                return;
            }
            amount = this.amount;
        } else {
            //选中其中一个
            if (productAdapter.getData().size() == 0)
                return;
            amount = productAdapter.getData().get(productAdapter.selectedPosition).payAmount;
        }
        // Both branches pass the amount to pay, not the bubble count. For a custom entry this is
        // the typed number before it is multiplied by rate.
        PayManager.getInstance().startPay(this, amount, payTypeAdapter.selectedType);


        AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");

    }

    public final void initData() {
        WalletManager.getInstance().getWalletEventBus().observeSticky(this, new Observer<MyWalletBean>() {
            @Override
            public void onChanged(MyWalletBean myWalletBean) {
                // The header shows the active coin amount from each wallet update.
                binding.tvNumber.setText(myWalletBean.getCoinAmountActive() + "");
            }
        });

        walletModel.recData.observe(this, recData -> onProductsLoaded(recData));
        //加载产品价格
        walletModel.getRechargeProductList();

    }

    private void onProductsLoaded(RechargeProductBean recData) {
        if (recData != null) {
            // The rate from the server replaces the default of 100. A custom amount already typed
            // keeps its old bubble figure until the text changes.
            rate = recData.rate;
            List<RechargeProductBean.ListBean> list = recData.list;
            productAdapter.setList(list);
        }
    }


    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
