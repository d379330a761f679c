/*
 * Shows a two-column paged grid of users who visited the host, driven by pull-to-refresh and
 * load-more. onCreateView must run initViews first, because loadVisitors and bindListeners use the
 * model and adapter it creates. Each page request is a LiveData from the model that is observed
 * exactly once. Page 1 replaces the list and later pages append to it. Tapping an item opens
 * either a user page or a host page, chosen by the visitor's identity.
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
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.home.model.HostHomeModel;
import com.lanrorex.bubble.host.home.model.bean.HostHomeVisitorsBean;
import com.lanrorex.bubble.host.home.model.bean.HostUserVisitors;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.core.AppHelper;
import app.api.BaseFragment;
import app.databinding2.HostHomeVisitBinding;
import app.host.skill.adapter.HostVisitorAdapter;
import app.route.Navigator;
import app.stats.event.AppActReporter;

import java.util.ArrayList;
import java.util.List;

public class HostVisitorsFragment extends BaseFragment {
    private HostHomeVisitBinding binding;

    private HostHomeModel model;
    private List<HostUserVisitors> visitors = new ArrayList<>();
    /**
     * Next page to request, starting at 1. A refresh resets it to 1 and load-more pre-increments
     * it.
     */
    private int page = 1;
    private HostVisitorAdapter adapter;

    @Override
    public String getPageNameInternal() {
        return "主播查看看过我的页面";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HostHomeVisitBinding.inflate(inflater);

        initViews();

        loadVisitors(page);

        bindListeners();

        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Acts only when the layout is idle. autoRefresh then fires the refresh listener, which
        // reloads page 1.
        if(binding.refreshLayout.getState() == RefreshState.None) {
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * The page parameter shadows the field, so the callback uses the page that was requested even
     * if the field changes meanwhile.
     */
    private void loadVisitors(int page) {

        LiveData<ApiResponse<HostHomeVisitorsBean>> source = model.getAnchorIndexVisitList(page);
        source.observe(getViewLifecycleOwner(), new Observer<ApiResponse<HostHomeVisitorsBean>>() {
            @Override
            public void onChanged(ApiResponse<HostHomeVisitorsBean> response) {
                // Each request gets its own LiveData. Removing the observer after the first
                // emission means each response is handled only once.
                source.removeObserver(this);
                if (response != null && response.isSucceedWithData()) {
                    if(response.getData().getVisitors() != null && response.getData().getVisitors().size() > 0) {
                        if(page ==1) {
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.setEnableLoadMore(true);
                            // On page 1 the response list itself becomes both the fragment's list
                            // and the adapter's data.
                            visitors = response.getData().getVisitors();
                            adapter.setList(visitors);
                        } else {
                            visitors.addAll(response.getData().getVisitors());
                            adapter.addData(response.getData().getVisitors());
                            binding.refreshLayout.finishLoadMore(true);
                        }
                    } else {
                        // An empty first page clears the grid, which lets the adapter's empty view
                        // show, and turns load-more off. An empty later page marks that there is
                        // no more data.
                        if(page ==1) {
                            visitors = new ArrayList<>();
                            adapter.setList(visitors);
                            binding.refreshLayout.finishRefresh(true);
                            binding.refreshLayout.setEnableLoadMore(false);
                            return;
                        }
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    // A failed first page ends the refresh as unsuccessful. A failed later page is
                    // treated as no more data.
                    if(page ==1) {
                        binding.refreshLayout.finishRefresh(false);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }
            }
        });

    }

    private void bindListeners() {
        // Keeps the footer visible under the last item once there is no more data.
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshLayout.setOnRefreshListener(it -> {
            reloadFirstPage(it);
        });
        binding.refreshLayout.setOnLoadMoreListener(it -> {
            loadNextPage(it);
        });
        adapter.setOnItemClickListener((a,v,p)->{
            onItemClick(a,v,p);
        });
    }

    private void initViews() {
        visitors = new ArrayList<>();
        model = new ViewModelProvider(this).get(HostHomeModel.class);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 2));
        adapter = new HostVisitorAdapter(R.layout.item_home_host);
        binding.recyclerView.setAdapter(adapter);

        // The recycler view is passed as parent without attaching, so the empty view's layout
        // params resolve against it.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.inc_emty, binding.recyclerView, false);
        ImageView ivEmty = emptyView.findViewById(R.id.iv_emty);
        TextView emtyTitle = emptyView.findViewById(com.lanrorex.bizlib.R.id.tv_title);
        ivEmty.setImageResource(R.drawable.icon_empty_on_line);
        emtyTitle.setText("暂时没有好友看过哦");
        adapter.setEmptyView(emptyView);
    }

    private void reloadFirstPage(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadVisitors(page);
    }

    private void loadNextPage(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment, so after page 1 this requests page 2.
        loadVisitors(++page);
    }

    private void onItemClick(BaseQuickAdapter a, View v, int p) {
        AppActReporter.reportClick("");
        // The position indexes the fragment's list, which is kept in step with the adapter by the
        // load callback. Identity 1 opens the user index; any other value opens host details.
        if(visitors.get(p).getIdentity() == 1) {
            Navigator.openUserIndex(visitors.get(p).getUid());
        } else {
            Navigator.openHostDetails(visitors.get(p).getUid());
        }

    }
}
