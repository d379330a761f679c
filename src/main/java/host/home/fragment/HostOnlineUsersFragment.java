/*
 * Shows a paged two-column grid of online users for the host, backed by
 * HostHomeModel.getAnchorIndexOnLine and a SmartRefreshLayout. onCreateView must run initViews
 * before loadUsers and initRefreshListeners, since both need the viewModel and adapter it creates.
 * Pull-to-refresh resets page to 1 and reloads; load-more increments page and appends. loadUsers
 * treats page 1 as a replace and later pages as an append, and ends the layout's refresh or
 * load-more state for each outcome. Tapping a cell calls Navigator.openUserIndex with the uid at
 * that index of users.
 */
package host.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.home.model.HostHomeModel;
import com.lanrorex.bubble.host.home.model.bean.HostHomeUserInfosBean;
import com.lanrorex.bubble.host.home.model.bean.HostUserInfosBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.core.AppHelper;
import app.api.BaseFragment;
import app.route.Navigator;
import app.databinding2.HostHomeOnLineBinding;
import app.host.skill.adapter.HostUserInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 主播在线用户列表
 * */
public class HostOnlineUsersFragment extends BaseFragment {
    public HostHomeOnLineBinding binding;
    public HostHomeModel viewModel;
    /**
     * Kept in step with the adapter's rows because onUserClick indexes it by adapter position.
     */
    public List<HostUserInfosBean> users = new ArrayList<>();
    public HostUserInfoAdapter adapter;
    /**
     * One-based page counter shared by refresh and load-more. loadUsers receives it as a
     * parameter, so each response is handled against the page it requested.
     */
    public int page = 1;

    @Override
    public String getPageNameInternal() {
        return "主播查看在线用户页";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HostHomeOnLineBinding.inflate(inflater);

        initViews();
        loadUsers(page);
        initRefreshListeners();
        return binding.getRoot();
    }


    @Override
    public void onRefresh() {
        // Acts only while the layout is idle, so a refresh already in progress is not restarted.
        // autoRefresh runs the refresh listener, which reloads page 1.
        if (binding.refreshLayout.getState() == RefreshState.None) {
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    public final void loadUsers(int page) {
        // One-shot observer: it removes itself on first delivery, so each call handles exactly one
        // response.
        LiveData<ApiResponse<HostHomeUserInfosBean>> liveData = viewModel.getAnchorIndexOnLine(page);
        liveData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<HostHomeUserInfosBean>>() {
            @Override
            public void onChanged(ApiResponse<HostHomeUserInfosBean> apiResponse) {
                liveData.removeObserver(this);

                // On failure, page 1 finishes its refresh as unsuccessful; any later page marks
                // that there is no more data.
                if (apiResponse == null || !apiResponse.isSucceedWithData()) {
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false);
                        return;
                    }
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                    return;
                }

                // A null user list is handled like an empty one. On page 1 the grid is cleared, so
                // the adapter shows its empty view, and load-more is disabled. A later page stops
                // paging, and the page field keeps its value until the next refresh resets it to
                // 1.
                if (apiResponse.getData().getUserInfos() == null) {
                    if (page == 1) {
                        users = new ArrayList<>();
                        adapter.setList(users);

                        binding.refreshLayout.finishRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                    return;
                }

                if (apiResponse.getData().getUserInfos().size() <= 0) {
                    if (page == 1) {
                        users = new ArrayList<>();
                        adapter.setList(users);

                        binding.refreshLayout.finishRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                    return;
                }

                // Page 1 replaces the list and re-enables load-more, which an earlier empty result
                // may have switched off. Later pages append to both users and the adapter.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                    users = apiResponse.getData().getUserInfos();
                    adapter.setList(users);
                } else {
                    users.addAll(apiResponse.getData().getUserInfos());
                    adapter.addData(apiResponse.getData().getUserInfos());
                    binding.refreshLayout.finishLoadMore(true);
                }
            }

        });
    }

    public final void initRefreshListeners() {
        // When no more data remains, the footer follows the last row instead of staying fixed at
        // the bottom.
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshUsers(refreshLayout);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreUsers(refreshLayout);
            }

        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onUserClick(adapter, view, position);
            }
        });
    }


    private void onUserClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter, so it must stay aligned with users or the wrong uid
        // is opened.
        Navigator.openUserIndex(users.get(position).getUid());
    }

    private void refreshUsers(RefreshLayout refreshLayout) {
        // Resetting to 1 makes loadUsers replace the grid rather than append to it.
        page = 1;
        loadUsers(page);
    }

    private void loadMoreUsers(RefreshLayout refreshLayout) {
        // The page is incremented before the request, so the first load-more after page 1 asks for
        // page 2.
        ++page;
        loadUsers(page);
    }

    public final void initViews() {
        users = new ArrayList<>();
        // Must exist before loadUsers runs in onCreateView.
        viewModel = new ViewModelProvider(this).get(HostHomeModel.class);

        // Two-column grid, built with the application context.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 2));
        adapter = new HostUserInfoAdapter(R.layout.item_home_host);
        binding.recyclerView.setAdapter(adapter);


        // The adapter shows this view whenever its list is empty, such as after a page-1 response
        // with no users.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.inc_emty, binding.recyclerView, false);
        ImageView iv = emptyView.findViewById(R.id.iv_emty);
        TextView tv = emptyView.findViewById(com.lanrorex.bizlib.R.id.tv_title);
        iv.setImageResource(R.drawable.icon_empty_on_line);
        tv.setText("暂时没有在线好友哦");
        adapter.setEmptyView(emptyView);
    }

}
