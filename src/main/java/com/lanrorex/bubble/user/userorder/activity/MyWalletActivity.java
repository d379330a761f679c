/*
 * Shows the user's wallet balance and routes to the recharge, exchange, withdraw and bill screens.
 * onCreate inflates the layout. initView then hides the withdraw button for accounts whose
 * identity is not verified, initData subscribes to the wallet event bus, and bindClickListeners
 * wires the four entries. Each onResume asks WalletManager to reload, and the observer pushes the
 * result into the two text views, so the figures refresh whenever the page comes back to the
 * foreground.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.userorder.model.MyWalletModel;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;

import app.route.Navigator;
import app.api.BaseActivity;
import app.api.WalletManager;
import app.databinding2.OrderPayBinding;
import app.stats.event.AppActReporter;
import app.account.AccountManager;

public class MyWalletActivity extends BaseActivity {
    public OrderPayBinding mBinding;

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet);
        MyWalletModel myWalletModel = new ViewModelProvider(this).get(MyWalletModel.class);
        initView();
        initData();
        bindClickListeners();
    }

    public final void initView() {
        mBinding.titleBar.setTitle("");
        if (!AccountManager.getInstance().isIdentityVerified()) {
            // Unverified accounts never see the withdraw entry; its listener is still attached in
            // bindClickListeners, but the button is gone, so it cannot be tapped.
            mBinding.rightButton.setVisibility(View.GONE);
        }
    }

    public final void initData() {
        // The observer is bound to this activity as lifecycle owner, so updates stop when the page
        // is destroyed; the load that feeds it is started in onResume, not here.
        WalletManager.getInstance().getWalletEventBus().observeSticky(MyWalletActivity.this, new Observer<MyWalletBean>() {
            @Override
            public void onChanged(MyWalletBean bean) {
                // String concatenation turns the numeric amounts into text, e.g. an active amount
                // of 120 shows as 120.
                mBinding.titleText.setText(bean.getCoinAmountActive() + "");
                mBinding.subtitleText.setText(bean.getReceiveAll() + "");

            }
        });
    }

    public final void bindClickListeners() {
        mBinding.middleButton.setOnClickListener(it -> {
            Navigator.openRecharge();
            AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
        });
        mBinding.leftButton.setOnClickListener(it -> {
            Navigator.openExchange();
            AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
        });
        mBinding.rightButton.setOnClickListener(it -> {
            Navigator.openWithdraw();
            AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
        });
        mBinding.contentLayout.setOnClickListener(it -> {
            Navigator.openBill();
            AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, not once in onCreate, means a balance changed on the
        // recharge, exchange or withdraw screens is shown as soon as the user returns.
        WalletManager.getInstance().loadWalletInfo();
    }
}
