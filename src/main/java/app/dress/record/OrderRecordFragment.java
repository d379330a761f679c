/*
 * Shows paged order records for a user type, filtered by a status tab. A ViewPager of six pages
 * drives the tab layout for types "0" and "1". Selecting a tab stores its position in statusIndex,
 * which maps through statusCodes to the status code sent with each request. loadOrders resets or
 * increments pageNum and calls the consumer or the anchor request depending on userType. Results
 * from either LiveData arrive at showOrders, which replaces the header RecyclerView's list on page
 * 1 and appends on later pages.
 */
package app.dress.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.userorder.model.UserOrderModel;
import com.lanrorex.bubble.user.userorder.model.bean.UserOrderListBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.BaseFragment;
import app.databinding2.UserBuyOrderBinding;
import app.route.Navigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderRecordFragment extends BaseFragment {
    public UserBuyOrderBinding binding;
    public UserOrderModel viewModel;
    public OrderRecordAdapter adapter;

    /**
     * There is one page per tab title; getCount uses pageTitles, so the two lists must stay the
     * same length.
     */
    public List<Fragment> pages = Arrays.asList(new OrderPageFragment(), new OrderPageFragment(), new OrderPageFragment(), new OrderPageFragment(), new OrderPageFragment(), new OrderPageFragment());

    /**
     * The tabs are All, pending confirmation, rejected, in service, pending review and completed,
     * in the same order as statusCodes.
     */
    public final List<String> pageTitles = Arrays.asList("全部",
            "待确认",
            "已拒绝",
            "服务中",
            "待评价",
            "已完成");

    public String userType;
    /**
     * Indexed directly by item.status in convert, so status 0 shows pending confirmation and 8
     * shows closed. A status outside 0..8 throws ArrayIndexOutOfBoundsException.
     */
    public String[] statusNames = {"待确认", "服务中", "主播完成", "已拒绝", "已取消", "已完成", "待评价", "异常订单", "已关闭"};
    /**
     * One entry per tab position. Except for the first tab, each code is an index into statusNames
     * with the tab's own title: tab 2, rejected, sends "3", and statusNames[3] is rejected. Tab 0
     * sends "100".
     */
    public final String[] statusCodes = {"100", "0", "3", "1", "6", "5"};
    public int pageNum = 1;

    public static OrderRecordFragment newInstance(String type) {
        OrderRecordFragment fragment = new OrderRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Position of the selected tab, starting at 0, so the first request sends "100".
     */
    public int statusIndex = 0;
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.e("position = " + position + ",positionOffset = " + positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.e("position = " + position);
            ((TextView) binding.tabLayout.getTabView(statusIndex)).setSelected(false);
            statusIndex = position;

            ((TextView) binding.tabLayout.getTabView(statusIndex)).setSelected(true);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            showLoading();
            loadOrders(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @NonNull
    @Override
    public String getPageNameInternal() {
        return "订单记录";
    }

    /**
     * userType "0" requests the consumer list and any other value the anchor list. Both send the
     * current tab's status code, and userType must be set first.
     */
    public final void loadOrders(boolean reset) {
        if (reset) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        if (userType.equals("0")) {
            viewModel.getConsumerOrderList(pageNum, getCurrentStatusCode());
        } else {
            viewModel.getAnchorOrderList(pageNum, getCurrentStatusCode());
        }
    }

    public final String getCurrentStatusCode() {
        return statusCodes[statusIndex];
    }

    public final void initData() {
        // Both sources feed the same handler, so paging depends only on pageNum, whichever request
        // produced the data.
        viewModel.userData.observe(getViewLifecycleOwner(), (list) -> showOrders(list));
        viewModel.hostData.observe(getViewLifecycleOwner(), (list) -> showOrders(list));
        showLoading();
        loadOrders(true);
    }

    public final void showOrders(UserOrderListBean data) {
        this.dismissLoading();
        List<UserOrderListBean.ListBean> list = new ArrayList<>();
        // data.list is read without a null check, so a non-null bean must carry a non-null list.
        if (data != null && data.list.size() > 0) {
            list.addAll(data.list);
        }
        // On page 1 the list is replaced even when empty, so the empty view can show; later empty
        // pages mark no more data.
        if (pageNum == 1) {
            adapter.setList(list);
            binding.headerBinding.refreshLayout.finishRefresh();
        } else {
            if (list.size() > 0) {
                adapter.addData(list);
                binding.headerBinding.refreshLayout.finishLoadMore();
            } else {
                binding.headerBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserBuyOrderBinding.inflate(inflater);
        viewModel = new ViewModelProvider(this).get(UserOrderModel.class);
        // userType must be read before initViews, because initViews and the adapter branch on it.
        userType = (String) getArguments().get("type");
        // initViews creates the adapter before initData registers observers that write into it.
        initViews();
        initListeners();
        initData();
        return binding.getRoot();
    }

    public final void initListeners() {
        binding.headerBinding.refreshLayout.setOnRefreshListener(this::onRefresh3);
        binding.headerBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh3(@NonNull RefreshLayout refreshLayout) {
        loadOrders(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadOrders(false);
    }

    public final void initViews() {
        binding.headerBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.headerBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能

        // The pages are child fragments, so their lifecycle follows this fragment.
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(pagerAdapter);

        // Only types "0" and "1" show and wire the tabs; other types keep statusIndex 0.
        if (userType.equals("0") || userType.equals("1")) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setViewPager(binding.pager);
            binding.tabLayout.setOnPageChangeListener(onPageChangeListener);
        }
        binding.headerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderRecordAdapter(R.layout.item_rv_user_dot_order_record);
        binding.headerBinding.recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(getActivity(), R.layout.inc_emty, null);
        ImageView ivEmty = emptyView.findViewById(R.id.iv_emty);
        ivEmty.setImageResource(R.drawable.img_phone_emty);
        TextView tvTitle = emptyView.findViewById(com.lanrorex.bizlib.R.id.tv_title);
        // Type "0" gets the text for having no placed orders; any other type gets the text for
        // having no accepted orders.
        tvTitle.setText(userType.equals("0") ? "还没有点单记录哦" : "还没有接单记录哦");
        adapter.setEmptyView(emptyView);
        binding.headerBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载结束之后Footer跟随内容


    }

    /**
     * 分页视图适配器
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same pre-built instance for each position rather than creating a new
            // fragment.
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

    }

    public class OrderRecordAdapter extends BaseQuickAdapter<UserOrderListBean.ListBean, BaseViewHolder> {

        public OrderRecordAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Opens the user order detail for type "0" and the host order detail otherwise, keyed by
         * orderNo.
         */
        private void onItemClick(UserOrderListBean.ListBean item, View v) {
            if (userType.equals("0")) {
                Navigator.openUserOrderDetail(item.orderNo);
            } else {
                Navigator.openHostOrderDetail(item.orderNo);

            }
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, UserOrderListBean.ListBean item) {
            holder.setText(R.id.tv_state, statusNames[item.status]);
            holder.setText(R.id.tv_time, item.createtime);
            holder.setText(R.id.tv_service_name, item.skillName);
            // Type "0" shows the amount spent from payAmount; other types show earnings from
            // anchorReceiveAmount.
            holder.setText(R.id.tv_number, userType.equals("0") ? "消费气泡：" + item.payAmount : "气泡收益：" + item.anchorReceiveAmount);
            // The avatar and name come from the provider for type "0" and from the ordering user
            // otherwise.
            if (userType.equals("0")) {
                Glide.with(getContext()).load(item.providerProfile).placeholder(R.drawable.default_user_icon).into((ImageView) holder.getView(R.id.siv_head));
                holder.setText(R.id.tv_name, item.providerName);
            } else {
                Glide.with(getContext()).load(item.userProfile).placeholder(R.drawable.default_user_icon).into((ImageView) holder.getView(R.id.siv_head));
                holder.setText(R.id.tv_name, item.username);
            }
            // The click listener is set on every bind, so a recycled row always opens the item it
            // currently shows.
            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        }
    }
}
