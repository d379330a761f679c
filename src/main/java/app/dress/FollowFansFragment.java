/*
 * Shows a paged list of fans and lets each row be followed or unfollowed in place. onCreateView
 * builds the list and its empty view in initViews, then wires row clicks and the pull-to-refresh
 * layout in bindListeners. onResume and pull-to-refresh load page 1, and load-more increments page
 * and loads the next page. Each request returns a LiveData that is observed once and then
 * detached. Its result updates followList and followAdapter together, so adapter positions keep
 * indexing the same entries in followList.
 */
package app.dress;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.home.bean.UserFollowBean;
import com.lanrorex.bubble.user.home.bean.UserFollowListBean;
import com.lanrorex.bubble.user.home.model.UserFollowModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.BaseFragment;
import app.databinding2.FollowFansBaseBinding;
import app.ui.adapter.FollowAdapter;
import app.route.Navigator;

import java.util.ArrayList;
import java.util.List;

public class FollowFansFragment extends BaseFragment {
    /**
     * Assigned in onCreateView. initViews, bindListeners and the loadFollows handler all
     * dereference it, so none of them can run before onCreateView.
     */
    public FollowFansBaseBinding mBinding;

    public UserFollowModel viewModel;

    public FollowAdapter followAdapter;

    /**
     * Holds the adapter's rows in the same order, and is indexed by the positions the adapter
     * reports in clicks. It is replaced wholesale on a first-page load and appended to on later
     * pages.
     */
    public List<UserFollowBean> followList = new ArrayList<>();

    /**
     * Last page requested. It is reset to 1 on resume and on refresh, and incremented before each
     * load-more request, so after a refresh and two load-mores it holds 3.
     */
    public int page = 1;

    /**
     * Built once in initViews and given to the adapter only when the first page comes back empty.
     */
    public View emptyView;

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding must exist before initViews and bindListeners run. initViews must come first
        // because it creates followAdapter, which bindListeners attaches its listeners to.
        mBinding = FollowFansBaseBinding.inflate(inflater);
        initViews();
        bindListeners();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always restarts from page 1, so rows appended by earlier
        // load-more calls are replaced by the fresh first page.
        page = 1;
        loadFollows(1);
    }

    //关注
    public final void followUser(String userId, int position) {
        // The spinner is cleared in the handler whether or not the call succeeded. The position is
        // the row index at tap time and is used unchanged when the response arrives.
        showLoading();
        LiveData<ApiResponse<Object>> response = viewModel.fansAttention(userId);
        response.observe(getViewLifecycleOwner(), new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {
                // Detaching first makes the handler run once, so a later emission on the same
                // LiveData cannot reapply the status. Observing with the view lifecycle owner ties
                // the callback to the fragment's view.
                response.removeObserver(this);
                dismissLoading();
                if (objectApiResponse != null && objectApiResponse.isSucceedWithData()) {
                    UserFollowBean userFollowBean = followList.get(position);
                    // Status 2 is the value onFollowButtonClick checks to send the next tap on
                    // this row to unfollowUser.
                    userFollowBean.setStatus(2);
                    followAdapter.setData(position,userFollowBean);
                }
            }
        });
    }

    //取关
    public final void unfollowUser(String userId,int position) {
        showLoading();
        LiveData<ApiResponse<Object>> response = viewModel.fansCancelAttention(userId);
        response.observe(getViewLifecycleOwner(), new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {
                response.removeObserver(this);
                dismissLoading();
                if (objectApiResponse != null && objectApiResponse.isSucceedWithData()) {
                    UserFollowBean userFollowBean = followList.get(position);
                    // Status 1 sends the next tap on this row back to followUser.
                    userFollowBean.setStatus(1);
                    followAdapter.setData(position,userFollowBean);
                }
            }
        });
    }

    /**
     * The page parameter shadows the field, so the handler's page checks use the value passed at
     * call time, not whatever the field holds when the response arrives.
     */
    public final void loadFollows(int page) {
        LiveData<ApiResponse<UserFollowListBean>> response = viewModel.getFansList(page);
        response.observe(getViewLifecycleOwner(), new Observer<ApiResponse<UserFollowListBean>>() {
            @Override
            public void onChanged(ApiResponse<UserFollowListBean> listBeanApiResponse) {
                response.removeObserver(this);
                if (listBeanApiResponse != null && listBeanApiResponse.isSucceedWithData()) {
                    // A null list and an empty list are both treated as no results. Any non-empty
                    // page turns load-more back on, even if an earlier response turned it off.
                    if (listBeanApiResponse.getData().getList() != null && listBeanApiResponse.getData().getList()
                            .size() > 0) {
                        mBinding.refreshLayout.setEnableLoadMore(true);
                        if (page == 1) {
                            mBinding.refreshLayout.finishRefresh();
                            // The first page replaces the list object itself, not just its
                            // contents.
                            followList = listBeanApiResponse.getData().getList();
                            followAdapter.setList(followList);

                        } else {
                            // Later pages are appended to both followList and the adapter, so row
                            // n in the adapter stays entry n in followList.
                            followList.addAll(listBeanApiResponse.getData().getList());
                            followAdapter.addData(listBeanApiResponse.getData().getList());
                            mBinding.refreshLayout.finishLoadMore(true);
                        }

                    } else {
                        // An empty first page clears the list, turns load-more off and shows the
                        // empty view. An empty later page instead ends the footer in the
                        // no-more-data state.
                        if (page == 1) {
                            followList = new ArrayList<>();
                            followAdapter.setList(followList);
                            mBinding.refreshLayout.finishRefresh(true);
                            mBinding.refreshLayout.setEnableLoadMore(false);
                            followAdapter.setEmptyView(emptyView);
                        } else {
                            mBinding.refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }
                } else {
                    // A failed or null response turns load-more off until a later successful,
                    // non-empty page turns it back on.
                    mBinding.refreshLayout.setEnableLoadMore(false);
                    if (page == 1) {
                        mBinding.refreshLayout.finishRefresh(false);
                    } else {
                        mBinding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }
            }
        });
    }


    public final void bindListeners() {
        followAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                // Rows whose identity is neither 1 nor 2 ignore the tap.
                if (followList.get(position).getIdentity() == 1) {//用户
                    Navigator.openUserIndex(followList.get(position).getUserId());
                } else if (followList.get(position).getIdentity() == 2) {//主播
                    Navigator.openHostDetails(followList.get(position).getUserId());
                }
            }
        });
        // SmartRefreshLayout keeps the footer following the content once no more data has been
        // reported.
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage(refreshLayout);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
        followAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onFollowButtonClick(adapter, view, position);
        });
    }

    private void onFollowButtonClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the follow button are handled; other child views of the row do nothing
        // here.
        if (view.getId() == R.id.text_item_follow_btn){
            // The row's current status picks the call: 2 unfollows, and any other value follows.
            if (followList.get(position).getStatus() == 2){
                unfollowUser(followList.get(position).getUserId(), position);
            }else {
                followUser(followList.get(position).getUserId(), position);
            }
        }
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        loadFollows(1);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // The page is incremented before the request, whatever its outcome; with page at 1, a
        // pull-up asks for page 2.
        page++;
        loadFollows(page);
    }

    public final void initViews() {
        viewModel = new ViewModelProvider(this).get(UserFollowModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        followAdapter = new FollowAdapter(R.layout.item_follow_fans);
        mBinding.recyclerView.setAdapter(followAdapter);
        // Inflated with the RecyclerView as parent so layout params apply, but not attached. The
        // adapter shows it only after an empty first page.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.inc_emty, mBinding.recyclerView, false);
        ImageView iv_emty = emptyView.findViewById(R.id.iv_emty);
        TextView textView = emptyView.findViewById(com.lanrorex.bizlib.R.id.tv_title);
        textView.setText("还没有粉丝呢");
        iv_emty.setImageResource(R.drawable.icon_empty_follow_fans);
        // Binds the initially empty list so the adapter has a data set before the first response
        // arrives.
        followAdapter.setList(followList);
    }
}
