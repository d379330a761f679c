/*
 * Shows a paged list of the accounts being followed, with a follow or unfollow button on each row
 * that updates in place. onCreateView creates the list, adapter and empty view in initViews and
 * then attaches click and refresh listeners in bindListeners. onResume and pull-to-refresh request
 * page 1, and load-more advances page before requesting. Every request is observed once and then
 * detached, and its result keeps subscribeList and subscribeAdapter in the same order so click
 * positions index both. The empty-state text depends on whether the account's identity is
 * verified.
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

import app.account.AccountManager;
import app.api.BaseFragment;
import app.databinding2.FollowFansBaseBinding;
import app.ui.adapter.FollowAdapter;
import app.route.Navigator;

import java.util.ArrayList;
import java.util.List;

public class FollowSubscribeFragment extends BaseFragment {
    /**
     * Assigned in onCreateView before any other method touches it. initViews, bindListeners and
     * the loadSubscribes handler all read it.
     */
    public FollowFansBaseBinding mBinding;

    public UserFollowModel viewModel;

    public FollowAdapter subscribeAdapter;

    /**
     * Parallel copy of the adapter rows; click handlers index it with adapter positions, so it
     * must stay in the adapter's order.
     */
    public List<UserFollowBean> subscribeList = new ArrayList<>();

    /**
     * Tracks the last requested page for load-more. Refresh and resume set it back to 1, so one
     * pull-up after a refresh requests page 2.
     */
    public int page = 1;

    /**
     * Kept so an empty first page can hand it to the adapter.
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
        // initViews runs before bindListeners because it creates subscribeAdapter and viewModel,
        // which the listeners and the later requests use.
        mBinding = FollowFansBaseBinding.inflate(inflater);
        initViews();
        bindListeners();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, discarding rows added by load-more.
        page = 1;
        loadSubscribes(1);
    }

    //关注
    public final void followUser(String userId, int position) {
        // position is captured at tap time and reused when the response arrives. The loading
        // indicator is dismissed on every delivered response, whether it succeeded or failed.
        showLoading();
        LiveData<ApiResponse<Object>> response = viewModel.fansAttention(userId);
        response.observe(getViewLifecycleOwner(), new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {
                // Removing the observer on first delivery keeps this a single response handler;
                // the view lifecycle owner ties it to the fragment's view.
                response.removeObserver(this);
                dismissLoading();
                if (objectApiResponse != null && objectApiResponse.isSucceedWithData()) {
                    UserFollowBean userFollowBean = subscribeList.get(position);
                    // Sets status 2, so onSubscribeButtonClick sends the next tap on this row to
                    // unfollowUser.
                    userFollowBean.setStatus(2);
                    subscribeAdapter.setData(position,userFollowBean);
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
                    UserFollowBean userFollowBean = subscribeList.get(position);
                    // Sets status 1, so the next tap on the row calls followUser again.
                    userFollowBean.setStatus(1);
                    subscribeAdapter.setData(position,userFollowBean);
                }
            }
        });
    }

    /**
     * pageNo is the page this call asked for. The handler compares it against 1 to choose between
     * replacing and appending, independent of the page field.
     */
    public final void loadSubscribes(int pageNo) {
        LiveData<ApiResponse<UserFollowListBean>> response = viewModel.getSubscribeList(pageNo);
        response.observe(getViewLifecycleOwner(), new Observer<ApiResponse<UserFollowListBean>>() {
            @Override
            public void onChanged(ApiResponse<UserFollowListBean> listBeanApiResponse) {
                response.removeObserver(this);
                if (listBeanApiResponse != null && listBeanApiResponse.isSucceedWithData()) {
                    // A null list and an empty list both count as no results. A non-empty list
                    // always re-enables load-more.
                    if (listBeanApiResponse.getData().getList() != null && listBeanApiResponse.getData().getList()
                            .size() > 0) {
                        mBinding.refreshLayout.setEnableLoadMore(true);
                        if (pageNo == 1) {
                            mBinding.refreshLayout.finishRefresh();
                            // Page 1 swaps in the response's list object as the new subscribeList.
                            subscribeList = listBeanApiResponse.getData().getList();
                            subscribeAdapter.setList(subscribeList);

                        } else {
                            // Appending to both subscribeList and the adapter keeps position n
                            // meaning the same row in each.
                            subscribeList.addAll(listBeanApiResponse.getData().getList());
                            subscribeAdapter.addData(listBeanApiResponse.getData().getList());
                            mBinding.refreshLayout.finishLoadMore(true);
                        }

                    } else {
                        // An empty first page resets the list, disables load-more and shows the
                        // empty view. An empty later page just marks the footer as having no more
                        // data.
                        if (pageNo == 1) {
                            subscribeList = new ArrayList<>();
                            subscribeAdapter.setList(subscribeList);
                            mBinding.refreshLayout.finishRefresh(true);
                            mBinding.refreshLayout.setEnableLoadMore(false);
                            subscribeAdapter.setEmptyView(emptyView);
                        } else {
                            mBinding.refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }
                } else {
                    // Any failed or null response disables load-more. It stays off until a
                    // successful non-empty page re-enables it.
                    mBinding.refreshLayout.setEnableLoadMore(false);
                    if (pageNo == 1) {
                        mBinding.refreshLayout.finishRefresh(false);
                    } else {
                        mBinding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }
            }
        });
    }

    public final void bindListeners() {
        subscribeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                // Identities other than 1 and 2 are not navigated anywhere.
                if (subscribeList.get(position).getIdentity() == 1) {//用户
                    Navigator.openUserIndex(subscribeList.get(position).getUserId());
                } else if (subscribeList.get(position).getIdentity() == 2) {//主播
                    Navigator.openHostDetails(subscribeList.get(position).getUserId());
                }
            }
        });
        // SmartRefreshLayout keeps the footer following the content after no-more-data is
        // reported.
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage(refreshLayout);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
        subscribeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onSubscribeButtonClick(adapter, view, position);
        });
    }

    private void onSubscribeButtonClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the follow button inside a row is handled; other child clicks are ignored.
        if (view.getId() == R.id.text_item_follow_btn){
            // Status 2 routes to unfollowUser; every other status routes to followUser.
            if (subscribeList.get(position).getStatus() == 2){
                unfollowUser(subscribeList.get(position).getUserId(), position);
            }else {
                followUser(subscribeList.get(position).getUserId(), position);
            }
        }
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        loadSubscribes(1);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Incremented before the request and regardless of its result; from page 2, the next
        // pull-up requests page 3.
        page++;
        loadSubscribes(page);
    }

    public final void initViews() {
        viewModel = new ViewModelProvider(this).get(UserFollowModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        subscribeAdapter = new FollowAdapter(R.layout.item_follow_fans);
        mBinding.recyclerView.setAdapter(subscribeAdapter);
        // Inflated with the RecyclerView as parent for layout params, without attaching it; it is
        // shown only after an empty first page.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.inc_emty, mBinding.recyclerView, false);
        ImageView iv_emty = emptyView.findViewById(R.id.iv_emty);
        TextView textView = emptyView.findViewById(com.lanrorex.bizlib.R.id.tv_title);
        // The message depends on whether the account's identity is verified, chosen once when the
        // view is built.
        textView.setText(AccountManager.getInstance().isIdentityVerified() ? "还没有关注主播呢" : "还没有关注用户呢");
        iv_emty.setImageResource(R.drawable.icon_empty_follow_fans);
        // Gives the adapter the initially empty list before any response arrives.
        subscribeAdapter.setList(subscribeList);
    }
}
