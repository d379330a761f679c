/*
 * Shows a gift wall for one target user as two four-column grids, one fed by the own list and one
 * by the not-own list. Each grid is hidden together with its heading when its list is empty.
 * newInstance stores the target uid and tag id in the arguments, and initViews reads them back and
 * builds both grids. initData makes one request for page 1, and its one-shot observer fills the
 * adapters. The data is fetched only when the view is created; onResume does not reload it.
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

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.home.HostDetailsModel;
import com.lanrorex.bubble.user.home.bean.WallGiftBean;

import app.api.BaseFragment;
import app.core.AppHelper;
import app.databinding2.HostGiftFragmentBinding;
import app.ui.adapter.GiftAdapter;

public class HostGiftFragment extends BaseFragment {

    public HostGiftFragmentBinding mBinding;

    public HostDetailsModel viewModel;

    public GiftAdapter ownGiftAdapter;

    public GiftAdapter notOwnGiftAdapter;

    /**
     * Both ids are read from the arguments in initViews without a null check, so the fragment must
     * be built through newInstance.
     */
    public String tagId;

    public String targetUid;

    /**
     * Never changed here, so the gift wall request always asks for page 1.
     */
    public int page = 1;

    public static HostGiftFragment newInstance(String targetUid, String tagIds) {
        HostGiftFragment hostGiftFragment = new HostGiftFragment();
        Bundle args = new Bundle();
        args.putString("tagId", tagIds);
        args.putString("targetUid", targetUid);
        hostGiftFragment.setArguments(args);
        return hostGiftFragment;
    }

    @Override
    public String getPageNameInternal() {
        return "HostGiftFragment";
    }

    public final void initData() {
        // Called after initViews in onCreateView, which has already set viewModel, targetUid and
        // tagId.
        LiveData<ApiResponse<WallGiftBean>> response = viewModel.giftWall(targetUid, tagId, page);
        response.observe(getViewLifecycleOwner(), new Observer<ApiResponse<WallGiftBean>>() {
            @Override
            public void onChanged(ApiResponse<WallGiftBean> wallGiftBeanApiResponse) {
                // Detaches on the first result, so later emissions on this LiveData are ignored.
                response.removeObserver(this);
                if (wallGiftBeanApiResponse != null && wallGiftBeanApiResponse.isSucceedWithData()) {
                    // A null list and an empty list are treated alike. The count label and own
                    // grid are shown or hidden as a pair, and a failed response leaves both
                    // sections' visibility unchanged.
                    if (wallGiftBeanApiResponse.getData().getOwnList() != null && wallGiftBeanApiResponse.getData().getOwnList()
                            .size() != 0) {
                        mBinding.tvCount.setVisibility(View.VISIBLE);
                        mBinding.giftList.setVisibility(View.VISIBLE);
                        ownGiftAdapter.setList(wallGiftBeanApiResponse.getData().getOwnList());
                    } else {
                        mBinding.tvCount.setVisibility(View.GONE);
                        mBinding.giftList.setVisibility(View.GONE);
                    }
                    // The not-own section is decided independently, so either, both or neither
                    // section can end up visible.
                    if (wallGiftBeanApiResponse.getData().getNotOwnList() != null && wallGiftBeanApiResponse.getData().getNotOwnList()
                            .size() != 0) {
                        mBinding.tvName.setVisibility(View.VISIBLE);
                        mBinding.hostList.setVisibility(View.VISIBLE);
                        notOwnGiftAdapter.setList(wallGiftBeanApiResponse.getData().getNotOwnList());
                    } else {
                        mBinding.tvName.setVisibility(View.GONE);
                        mBinding.hostList.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    public final void initListeners() {

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initViews must run before initData, because the request uses the view model and ids that
        // initViews sets.
        mBinding = HostGiftFragmentBinding.inflate(inflater);
        initViews();
        initData();
        initListeners();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final void initViews() {
        viewModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        tagId = getArguments().getString("tagId");
        targetUid = getArguments().getString("targetUid");
        // Both grids lay out four items per row and use the application context for their layout
        // managers.
        mBinding.giftList.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 4));
        mBinding.hostList.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 4));
        // The two adapters share one item layout and differ only in the boolean flag: false for
        // the own list, true for the not-own list.
        ownGiftAdapter = new GiftAdapter(R.layout.item_host_gift, false);
        notOwnGiftAdapter = new GiftAdapter(R.layout.item_host_gift, true);
        mBinding.giftList.setAdapter(ownGiftAdapter);
        mBinding.hostList.setAdapter(notOwnGiftAdapter);
    }
}
