/*
 * Shows the user's bill records as a paged list with pull-to-refresh and load-more. loadBills sets
 * the page number and asks orderModel.getPayList for that page. The result arrives through
 * billData in showBills. showBills reads the shared page field to decide whether to replace the
 * list (page 1) or append to it, and it ends the matching refresh or load-more state.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.userorder.model.UserOrderModel;
import com.lanrorex.bubble.user.userorder.model.bean.MyBillBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.BaseActivity;
import app.databinding2.CommonTitleBarBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyBillActivity extends BaseActivity {

    public CommonTitleBarBinding binding;

    public UserOrderModel orderModel;

    public BillAdapter adapter;

    /**
     * The last page requested, starting at 1. loadBills writes it and showBills reads it to choose
     * between replacing and appending.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_bill);

        orderModel = new ViewModelProvider(this).get(UserOrderModel.class);

        initView();
        initData();
        bindListeners();
    }

    public final void initData () {
        orderModel.billData.observe(this, new Observer<MyBillBean>() {
            @Override
            public void onChanged(MyBillBean myBillBean) {
                showBills(myBillBean);
            }
        });

        // This loading indicator is dismissed in showBills when the first page arrives.
        showLoading();
        loadBills(true);
    }

    public final void initView (){
        binding.titleBar.setTitle("");
        binding.commonRecycler.refreshLayout.setEnableRefresh(true);
        binding.commonRecycler.refreshLayout.setEnableLoadMore(true);
        binding.commonRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillAdapter(R.layout.item_rv_user_buy_order);
        binding.commonRecycler.recyclerView.setAdapter(adapter);


        // The empty view is shown by the adapter whenever its list is empty, for example after a
        // first page with no records.
        View emptyView = View.inflate(this, R.layout.inc_emty, null);
        ImageView ivAge = emptyView.findViewById(com.lanrorex.bubble.user.R.id.iv_emty);
        TextView tvTitle = emptyView.findViewById(com.lanrorex.bubble.user.R.id.tv_title);
        tvTitle.setText("还没有账单记录哦");
        ivAge.setImageResource(R.drawable.img_order_emty);
        adapter.setEmptyView(emptyView);


        binding.commonRecycler.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

    }
    public final void bindListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        binding.commonRecycler.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.commonRecycler.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public final void showBills(MyBillBean myBillBean) {
        dismissLoading();
        List<MyBillBean.ListBean> listBeanList = new ArrayList<>();
        // A null bean or an empty list becomes an empty list, so on page 1 it clears any old rows
        // and the empty view appears.
        if (myBillBean != null && myBillBean.list.size() > 0) {
            listBeanList.addAll(myBillBean.list);
        }
        if (page == 1) {
            adapter.setList(listBeanList);
            binding.commonRecycler.refreshLayout.finishRefresh();
        } else {
            // An empty later page adds nothing and ends loading in the no-more-data state.
            if (listBeanList.size() > 0) {
                adapter.addData(listBeanList);
                binding.commonRecycler.refreshLayout.finishLoadMore();
            } else {
                binding.commonRecycler.refreshLayout.finishRefreshWithNoMoreData();
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadBills(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadBills(false);
    }

    public final void loadBills(boolean reload) {
        if (reload) {
            page = 1;
        } else {
            // For example, after the first load page is 1, so load-more requests page 2. A refresh
            // sets it back to 1.
            page++;
        }
        orderModel.getPayList(page);
    }

    @Override
    public String getPageNameInternal() {
        return "";
    }

    public class BillAdapter extends BaseQuickAdapter<MyBillBean.ListBean, BaseViewHolder>{

        public BillAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, MyBillBean.ListBean item) {
            holder.setText(com.lanrorex.bubble.user.R.id.tv_number, "+" + item.coinAmount)
                    .setText(com.lanrorex.bubble.user.R.id.tv_time, item.createtime)
                    .setText(com.lanrorex.bubble.user.R.id.tv_price, item.payAmount + "")
                    .setText(R.id.tv_type, getTypeName(item.payPlatform - 1));
        }

        public final String getTypeName(int type) {
            // Negative indexes and indexes of 3 or more return an empty string instead of
            // throwing.
            if (type >= 0) {
                String[] typeNames = {"","",""};
                if (type < typeNames.length) {
                    return typeNames[type];
                }
            }
            return "";
        }
    }

}
