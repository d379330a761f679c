/*
 * Shows a paged list of call and match records. onCreateView builds the list, observes the view
 * model's matchData and requests page 1. Pull-to-refresh resets pageIndex to 1, and load-more
 * increments it before asking the view model for that page. Each delivered page reaches
 * showMatchList, which replaces the adapter contents on page 1 and appends on later pages.
 * pageIndex is shared between requestPage and showMatchList, so a response is handled according to
 * the page most recently requested.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.userorder.model.UserOrderModel;
import com.lanrorex.bubble.user.userorder.model.bean.MatchListBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.BaseFragment;
import app.databinding2.UserBuyOrderBinding;
import app.util.DurationUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public  class MatchRecordFragment extends BaseFragment {
    public UserBuyOrderBinding binding;
    public UserOrderModel viewModel;
    public MatchRecordAdapter adapter;
    /**
     * 1-based page last requested; showMatchList reads it to choose between replacing and
     * appending.
     */
    public int pageIndex = 1;
    /**
     * Indexed by chatType minus one: chatType 1 shows voice chat, 2 video chat, 3 heart match.
     */
    public String[] types = {"语音聊天", "视频聊天", "心动匹配"};

    /**
     * The type is stored under the "type" key, which initRecyclerView reads back from the
     * arguments.
     */
    public static MatchRecordFragment newInstance(String type) {
        MatchRecordFragment fragment = new MatchRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public String getPageNameInternal() {
        return "通话记录";
    }

    public class MatchRecordAdapter extends BaseQuickAdapter<MatchListBean.ListBean, BaseViewHolder> {
        public MatchRecordAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, MatchListBean.ListBean item) {
            Glide.with(MatchRecordFragment.this.getActivity()).load(item.userPortrait).placeholder(R.drawable.default_user_icon).into((ImageView) holder.getView(R.id.siv_head));
            holder.setText(R.id.tv_name, item.userName)
                    .setText(R.id.tv_c_time, "时长：" + DurationUtils.formatDuration(item.chatLength))
                    .setText(R.id.tv_time, item.startTimeStr);
            // chatType 1..3 maps to index 0..2; any other value leaves tv_state unchanged.
            int index = item.chatType - 1;
            if (index >= 0 && index < types.length) {
                holder.setText(R.id.tv_state, types[index]);
            }
            // orderType 1 shows anchorReceiveAmount; every other orderType shows payAmount.
            if (item.orderType == 1) {
                holder.setText(R.id.tv_number, "交易气泡：" + item.anchorReceiveAmount);
            } else {
                holder.setText(R.id.tv_number, "交易气泡：" + item.payAmount);
            }
        }

    }

    public final void initData() {
        // Null values are skipped; each non-null value is treated as the page currently held in
        // pageIndex.
        viewModel.matchData.observe(getViewLifecycleOwner(), new Observer<MatchListBean>() {
            @Override
            public void onChanged(MatchListBean matchListBean) {
                if (matchListBean != null) {
                    showMatchList(matchListBean);
                }}
        });
        // The loading indicator shown here is dismissed by showMatchList when the first page
        // arrives.
        showLoading();
        requestPage(true);
    }

    public final void showMatchList(MatchListBean data) {
        dismissLoading();
        List<MatchListBean.ListBean> list = new ArrayList<>();
        // A null bean, a null list or an empty list are all handled as an empty page.
        if (data != null && data.list != null && data.list.size() > 0) {
            list.addAll(data.list);
        }
        // On page 1 the list is replaced even when empty, which lets the adapter's empty view
        // appear.
        if (pageIndex == 1) {
            adapter.setList(list);
            binding.headerBinding.refreshLayout.finishRefresh();
        } else {
            if (list.size() > 0) {
                adapter.addData(list);
                binding.headerBinding.refreshLayout.finishLoadMore();
            } else {
                // An empty later page marks the footer as having no more data; pageIndex keeps its
                // incremented value.
                binding.headerBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Refresh sets the page to 1; load-more advances it by one, for example from 2 to 3, before
     * the request goes out.
     */
    public final void requestPage(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        viewModel.getMatchList(pageIndex);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserBuyOrderBinding.inflate(inflater);
        // The view model is scoped to this fragment, so matchData lives as long as the fragment
        // does.
        viewModel = new ViewModelProvider(this).get(UserOrderModel.class);
        // initRecyclerView must run first, because initData and initListeners both use the adapter
        // it creates.
        initRecyclerView();
        initData();
        initListeners();
        return binding.getRoot();
    }

    public final void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //条目点击暂不处理
            }
        });
        // Both gestures go through requestPage, which keeps pageIndex in step with the request.
        binding.headerBinding.refreshLayout.setOnRefreshListener(this::onRefresh2);
        binding.headerBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh2(@NonNull RefreshLayout refreshLayout) {
        requestPage(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        requestPage(false);
    }

    public final void initRecyclerView() {
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        String type = (String) getArguments().get("type");
        binding.headerBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.headerBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.headerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MatchRecordAdapter(R.layout.item_rv_user_match_order);
        binding.headerBinding.recyclerView.setAdapter(adapter);
        // The adapter shows this view whenever its list is empty.
        View emptyView = View.inflate(getActivity(), R.layout.inc_emty, null);
        ImageView ivEmty = emptyView.findViewById(R.id.iv_emty);
        ivEmty.setImageResource(R.drawable.img_phone_emty);
        TextView tvTitle = emptyView.findViewById(com.lanrorex.bizlib.R.id.tv_title);
        tvTitle.setText("还没有通话记录哦");
        adapter.setEmptyView(emptyView);
        binding.headerBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载结束之后Footer跟随内容

    }

}
