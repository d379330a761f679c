/*
 * Exchanges the user's active received coins for one of six fixed bubble amounts. The balance
 * arrives through the wallet event bus and sets coinAmount. An exchange is confirmed in a
 * MessageDialog and then sent through walletModel.exchangeBubble. The result comes back on
 * exchangeData. A success triggers a wallet reload, which posts a fresh balance through the same
 * bus and refreshes the figures shown.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.core.bean.RechargeProductBean;
import com.lanrorex.bubble.user.R;
import com.lanrorex.bubble.user.userorder.model.MyWalletModel;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;

import app.core.AppHelper;
import app.api.BaseActivity;
import app.api.WalletManager;
import app.bubble.wallet.adapter.BottomLeftSpaceDecoration;
import app.lantaren.api2.util.ToastUtil;
import app.databinding2.TopBarBindingBase;
import app.dialog.MessageDialog;
import base.click.DebouncingClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExChangeActivity extends BaseActivity {

    public TopBarBindingBase binding;

    public MyWalletModel walletModel;

    /**
     * Active received coins from the latest wallet event. This value is the ceiling checked in
     * exchangeBubble.
     */
    public long coinAmount;

    /**
     * The adapter holds the fixed options and tracks which one is selected.
     */
    public ProductAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_ex_change);

        walletModel = new ViewModelProvider(this).get(MyWalletModel.class);

        initView();
        initData();
        bindClickListeners();
    }

    public final void initView(){
        binding.topbar.setTitle("");

        // The options are laid out as a 2-column grid with 11dp item spacing.
        binding.rvBubble.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 2));
        int space = SizeUtils.dp2px(11f);
        binding.rvBubble.addItemDecoration(new BottomLeftSpaceDecoration(space));


        adapter = new ProductAdapter(R.layout.item_rv_exchange);
        binding.rvBubble.setAdapter(adapter);

    }

    public final void initData() {

        // The subscription is sticky, so the last posted wallet is delivered as soon as it is
        // made.
        WalletManager.getInstance().getWalletEventBus().observeSticky(this, new Observer<MyWalletBean>() {
            @Override
            public void onChanged(MyWalletBean myWalletBean) {
                coinAmount = myWalletBean.getCoinAmountReceiveActive();
                // The long operands are added before the string concatenation, so the total is
                // numeric: for example, 300 active + 200 delayed gives "500", not "300200".
                binding.tvNumberTotal.setText(coinAmount + myWalletBean.getCoinAmountReceiveDelay() + "");
                binding.tvCanNumber.setText(coinAmount + "");
                binding.tvHint.setText(coinAmount + "泡泡");
            }
        });

        walletModel.exchangeData.observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                // Loading is dismissed for every response, including null, which pairs it with
                // showLoading in the confirm button.
                dismissLoading();
                if (response != null) {
                    if (response.isSucceed()) {
                        ToastUtil.showToast("");
                        // Reloading the wallet refreshes coinAmount and the three labels through
                        // the sticky observer above.
                        WalletManager.getInstance().loadWalletInfo();
                    } else {
                        ToastUtil.showToast(response.getMessage());
                    }
                }
            }
        });

        // The options are built locally rather than loaded from the server. The adapter starts
        // with position 0 selected.
        List<RechargeProductBean.ListBean> listBeans = new ArrayList<>();
        listBeans.add(new RechargeProductBean.ListBean(0,0,100,100));
        listBeans.add(new RechargeProductBean.ListBean(0,0,500,500));
        listBeans.add(new RechargeProductBean.ListBean(0,0,1000,1000));
        listBeans.add(new RechargeProductBean.ListBean(0,0,1500,1500));
        listBeans.add(new RechargeProductBean.ListBean(0,0,10000,10000));
        listBeans.add(new RechargeProductBean.ListBean(0,0,15000,15000));
        adapter.setList(listBeans);

    }

    public final void bindClickListeners() {

        binding.tvBnt.setOnClickListener(this::exchangeBubble);

    }

    private void exchangeBubble(View v) {
        // An empty list means there is nothing to select, so the click is ignored.
        if (adapter == null||adapter.getData().size()<=0)
            return;
        // If the user never tapped an option, selectedPosition is still 0, so the first option is
        // used.
        int amount = adapter.getData().get(adapter.selectedPosition).payAmount;
        // For example, with amount 500 and coinAmount 300, a warning is shown and no dialog opens.
        if (amount > coinAmount){
            ToastUtil.showToast("您的气泡不足" + amount + "");
            return;
        }
        MessageDialog dialog = new MessageDialog(this);
        dialog.createView();
        dialog.setMessage(amount + "");
        dialog.setSecondButtonColor(Color.parseColor("#FF9900"));
        // Only the second button starts the exchange. The loading it shows is closed by the
        // exchangeData observer.
        dialog.setSecondButton(null, new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showLoading();
                walletModel.exchangeBubble(amount);
                dialog.dismiss();
            }
        });
        dialog.setFirstButton(null, null);
        dialog.show();

    }

    @Override
    public String getPageNameInternal() {
        return "";
    }


    public class ProductAdapter extends BaseQuickAdapter<RechargeProductBean.ListBean, BaseViewHolder>{

        /**
         * Index of the highlighted option. It starts at 0 and is read by exchangeBubble.
         */
        public int selectedPosition = 0;

        public ProductAdapter(int layoutResId) {
            super(layoutResId);
        }

        private void selectItem(int position, View v) {
            this.selectedPosition = position;
            // A full refresh rebinds every item, so the previously selected background is cleared
            // along with setting the new one.
            notifyDataSetChanged();
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, RechargeProductBean.ListBean item) {
            holder.setText(R.id.tv_number, item.coinAmount + "");

            // The position is looked up at bind time and captured by the click listener. Because
            // selectItem refreshes the whole list, it is recomputed on every rebind.
            int position = getItemPosition(item);
            holder.itemView.setBackgroundResource(selectedPosition == position ? com.lanrorex.bubble.R.drawable.img_my_wallet_number_select_bg : R.drawable.shape_item_my_wallet_number_bg);
            holder.itemView.setOnClickListener(v -> selectItem(position, v));
        }
    }
}
