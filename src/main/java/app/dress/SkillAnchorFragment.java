/*
 * Shows a two-column grid of anchors for one skill, loaded ten per page, with pull-to-refresh and
 * load-more. onCreateView sets up the views first, then requests page 1, then wires the listeners.
 * The refresh listener resets the page to 1 and the load-more listener advances it, and both lead
 * into loadAnchors. loadAnchors uses the requested page number to decide whether the response
 * replaces or extends the anchors list, and it settles the refresh layout's header or footer state
 * to match.
 */
package app.dress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.lanrorex.bubble.user.home.UserIndexModel;
import com.lanrorex.bubble.user.home.bean.UserIndexAnchorListBean;
import com.lanrorex.bubble.view.PageErrorView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.core.AppHelper;
import app.api.BaseFragment;
import app.route.Navigator;
import app.databinding2.ServiceFragmentBinding;
import app.ui.adapter.AnchorAdapter;
import app.stats.event.AppActReporter;

import java.util.ArrayList;
import java.util.List;

public class SkillAnchorFragment extends BaseFragment {
    public ServiceFragmentBinding binding;
    public UserIndexModel viewModel;
    public AnchorAdapter adapter;
    public int skillId;
    /**
     * List currently shown in the adapter; page 1 replaces it with the response's list, and later
     * pages append to it.
     */
    public List<UserIndexAnchorListBean.AnchorInfo> anchors = new ArrayList<>();
    /**
     * Last page requested, counted from 1; load-more advances it before requesting, e.g. from 1 to
     * 2.
     */
    public int page = 1;

    @Override
    public String getPageNameInternal() {
        return "ServiceFragment";
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        page += 1;
        loadAnchors(page);
    }

    public SkillAnchorFragment() {
        new ArrayList<>();
    }

    /**
     * Stores skillId in the arguments, where initViews reads it back, so the fragment has to be
     * created through this method.
     */
    public static SkillAnchorFragment newInstance(int skillId) {
        SkillAnchorFragment fragment = new SkillAnchorFragment();
        Bundle args = new Bundle();
        args.putInt("skillId", skillId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before loadAnchors and initListeners, because it sets the skillId,
        // viewModel and adapter that both use.
        binding = ServiceFragmentBinding.inflate(inflater);
        initViews();
        loadAnchors(page);
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Acts only while the layout is idle, so a call during a running refresh or load-more does
        // nothing. Otherwise it scrolls to the top and starts a refresh, which fires the refresh
        // listener set in initListeners.
        if (binding.refreshLayout.getState() == RefreshState.None) {
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    public final void loadAnchors(int page) {
        // The page parameter shadows the field, so the callback judges the response by the page it
        // was requested for; the page number and the page size of 10 are sent as strings.
        LiveData<ApiResponse<UserIndexAnchorListBean>> list = viewModel.getUserIndexAnchorList(skillId, page + "", "10");
        list.observe(getViewLifecycleOwner(), new Observer<ApiResponse<UserIndexAnchorListBean>>() {
            @Override
            public void onChanged(ApiResponse<UserIndexAnchorListBean> response) {
                // Detaching on the first emission means each call handles exactly one response,
                // and repeated calls do not pile up observers.
                list.removeObserver(this);
                if (response != null && response.isSucceedWithData()) {
                    if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                        // Example: if page 2 returns 10 rows, they are appended to the 10 from
                        // page 1, giving 20 in the grid, and the footer closes as successful.
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.setEnableLoadMore(true);
                            anchors = response.getData().getList();
                        }else{
                            anchors.addAll(response.getData().getList());
                            binding.refreshLayout.finishLoadMore(true);
                        }

                        adapter.setList(anchors);
                        return;
                    }else{
                        // An empty first page clears the grid, which lets the adapter's empty view
                        // show, and turns load-more off.
                        if (page == 1) {
                            anchors = new ArrayList<>();
                            adapter.setList(anchors);
                            binding.refreshLayout.finishRefresh(true);
                            binding.refreshLayout.setEnableLoadMore(false);
                            return;
                        }
                    }
                } else {
                    // A failed first page only ends the refresh as failed, leaving the current
                    // list on screen.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false);
                        return;
                    }
                }
                // Reached for any page after the first that comes back empty or fails.
                binding.refreshLayout.finishRefreshWithNoMoreData();
            }
        });
    }

    public final void initListeners() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);  //设置没有更多时自动跟随跟随显示
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looks up the anchor's uid in the adapter's current data at the tapped position
                // and opens its details with this fragment's skill id.
                AppActReporter.reportClick("");
                Navigator.openHostDetailsWithSkill(SkillAnchorFragment.this.adapter.getData().get(position).uid,skillId+"");
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadAnchors(page);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
    }

    public final void initViews() {
        skillId = getArguments().getInt("skillId");
        // The view model is scoped to this fragment, so each skill page has its own.
        viewModel = new ViewModelProvider(this).get(UserIndexModel.class);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 2));

        adapter = new AnchorAdapter(R.layout.item_home_user);
        binding.recyclerView.setAdapter(adapter);

        PageErrorView pageErrorView = new PageErrorView(getActivity());
        pageErrorView.setup();
        pageErrorView.setIcon(R.drawable.icon_empty_on_line);
        pageErrorView.setMessage("暂时没有主播哦");
        pageErrorView.show();
        // The adapter shows this view whenever its list is empty, e.g. after an empty first page.
        adapter.setEmptyView(pageErrorView);
    }
}
