/*
 * Shows a paged list of visit records with pull-to-refresh and load-more. onCreate builds the
 * views and adapter in initView, then initData asks TagsAndTracksModel for the page held in the
 * page field. The refresh and load-more listeners reset or advance that field and call initData
 * again. Each response is handled once. It either replaces or extends both the tracks list and the
 * adapter, and decides whether the refresh layout may load more.
 */
package com.lanrorex.bubble.user.info.track;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.info.viewmodel.TagsAndTracksModel;
import com.lanrorex.bubble.user.info.viewmodel.TrackBean;
import com.lanrorex.bubble.user.info.viewmodel.TrackListItem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.databinding2.TitleRecyclerBinding;
import app.route.Navigator;
import app.api.BaseActivity;
import app.ui.adapter.VisitorAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrackFootActivity extends BaseActivity {
    public TitleRecyclerBinding binding;
    /**
     * Mirrors the rows shown by the adapter; the item click listener indexes into it by adapter
     * position, so it must be replaced or appended together with the adapter data.
     */
    public List<TrackListItem> tracks = new ArrayList<>();
    public VisitorAdapter adapter;
    public TagsAndTracksModel viewModel;
    /**
     * One-based page number sent with every request; the value 1 selects the
     * replace-instead-of-append branches in initData.
     */
    public int page = 1;

    @Override
    public String getPageNameInternal() {
        return "我的足迹页";
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_foot);
        viewModel = new ViewModelProvider(this).get(TagsAndTracksModel.class);
        // initView must run first because it creates the adapter and wires the refresh layout that
        // the response handler in initData uses.
        initView();
        initData();
    }

    private void reloadFirstPage(RefreshLayout layout) {
        page = 1;
        initData();
    }

    private void loadNextPage(RefreshLayout layout) {
        // For example, after page 1 has loaded, a load-more gesture sets page to 2 and requests
        // that page.
        page++;
        initData();
    }

    public final void initData() {
        // Each call gets a fresh LiveData from the model and asks for 10 items of the current
        // page.
        LiveData<ApiResponse<TrackBean>> liveData = viewModel.trackList(page, 10);
        liveData.observe(this, new Observer<ApiResponse<TrackBean>>() {
            @Override
            public void onChanged(ApiResponse<TrackBean> objectApiResponse) {
                // Removing the observer on its first value means each request is handled exactly
                // once.
                liveData.removeObserver(this);
                // A failure or null response disables load-more; on the first page it ends the
                // refresh as failed, on later pages it falls through to the no-more-data call at
                // the end.
                if (objectApiResponse == null || !objectApiResponse.isSucceedWithData()) {
                    binding.commonRecycler.refreshLayout.setEnableLoadMore(false);
                    if (page == 1) {
                        binding.commonRecycler.refreshLayout.finishRefresh(false);
                        return;
                    }
                } else if (objectApiResponse.getData().getList() == null || objectApiResponse.getData().getList().size() <= 0) {
                    if (page == 1) {
                        tracks = new ArrayList<>();
                        adapter.setList(tracks);
                        binding.commonRecycler.refreshLayout.finishRefresh(true);//没有更多数据显示没有新的数据
                        binding.commonRecycler.refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                } else {
                    binding.commonRecycler.refreshLayout.setEnableLoadMore(true);
                    if (page == 1) {
                        binding.commonRecycler.refreshLayout.finishRefresh();
                        tracks = objectApiResponse.getData().getList();
                        adapter.setList(tracks);
                    } else {
                        tracks.addAll(objectApiResponse.getData().getList());
                        adapter.addData(objectApiResponse.getData().getList());
                        binding.commonRecycler.refreshLayout.finishLoadMore(true);
                    }
                    return;
                }
                // Reached only by a failure or an empty list on a page after the first.
                binding.commonRecycler.refreshLayout.finishRefreshWithNoMoreData();
            }
        });
    }

    public final void initView() {
        binding.titleBar.setTitle("足迹");
        adapter = new VisitorAdapter(R.layout.item_track_foot);
        binding.commonRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.commonRecycler.recyclerView.setAdapter(adapter);
        // Inflated against the RecyclerView with attachToRoot false so it takes that parent's
        // layout params; the adapter shows it while its data is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.inc_emty, binding.commonRecycler.recyclerView, false);

        ImageView ivEmpty = emptyView.findViewById(com.lanrorex.bubble.user.R.id.iv_emty);
        TextView titleView = emptyView.findViewById(com.lanrorex.bubble.user.R.id.tv_title);
        titleView.setText("还没有足迹呢");
        ivEmpty.setImageResource(R.drawable.icon_empty_follow_fans);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Identity 1 opens a user profile and 2 a host detail page, both keyed by the
                // item's uid; any other value does nothing.
                if (tracks.get(position).getIdentity() == 1) {
                    Navigator.openUserIndex(tracks.get(position).getUid());
                } else if (tracks.get(position).getIdentity() == 2) {
                    Navigator.openHostDetails(tracks.get(position).getUid());
                }
            }
        });

        // Keeps the load-more footer following the list content once no more data has been
        // signalled.
        binding.commonRecycler.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.commonRecycler.refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage(refreshLayout);
        });
        binding.commonRecycler.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
    }
}
