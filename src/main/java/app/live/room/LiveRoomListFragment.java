/*
 * Shows one paged, two-column grid of live rooms for a tag id passed in the arguments, with
 * pull-to-refresh and load-more. A refresh resets page to 1 and load-more increments it; both call
 * fetchRooms, whose returned LiveData is dropped, so results arrive only through the observer on
 * roomModel.liveDataList, which replaces or appends to rooms depending on page. Tapping a room
 * enters it after a one-second debounce, and a separate observer on roomModel.check enters a room
 * or asks for its password. Subclasses change the data source by overriding fetchRooms.
 */
package app.live.room;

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
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;
import com.lanrorex.bubble.host.bean.live.HomeLiveRoomBean;
import com.lanrorex.bubble.host.bean.live.LiveRoomListResponse;
import com.lanrorex.bubble.user.model.LiveRoomModel;
import com.lanrorex.bubble.view.PageErrorView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.BaseFragment;
import app.core.AppHelper;
import app.databinding2.FragmentLiveRoomListBinding;
import app.dialog.PasswordDialog;
import app.route.Navigator;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomListFragment extends BaseFragment {
    public FragmentLiveRoomListBinding binding;

    /**
     * Read from the "tagId" argument in initViews; stays null when the fragment has no arguments.
     */
    public String tagId;
    public RoomListAdapter adapter;
    public LiveRoomModel roomModel;
    /**
     * Backing list handed to the adapter; replaced when page 1 arrives, appended to on later
     * pages.
     */
    public List<HomeLiveRoomBean> rooms = new ArrayList<>();

    public static LiveRoomListFragment newInstance(String tagId) {
        LiveRoomListFragment fragment = new LiveRoomListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagId", tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageNameInternal() {
        return "直播间列表页";
    }

    /**
     * Page number that onRoomListLoaded assumes the incoming response belongs to, so it must match
     * the request in flight.
     */
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveRoomListBinding.inflate(inflater);
        // initViews must run first: it creates the adapter that setupListeners attaches the click
        // listener to.
        initViews();
        setupListeners();
        return binding.getRoot();
    }

    public void onRoomListLoaded(ApiResponse<LiveRoomListResponse> response) {
        if (response != null && response.isSucceedWithData()) {
            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                // A non-empty page 1 replaces the list and re-enables load-more; a non-empty later
                // page is appended. Example: page 1 brings 10 rooms, page 2 brings 4, and the grid
                // shows 14.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                    rooms = response.getData().getList();
                } else {
                    rooms.addAll(response.getData().getList());
                    binding.refreshLayout.finishLoadMore(true);
                }

                adapter.setList(rooms);
                return;
            }
            // An empty first page clears the grid so the adapter's empty view shows.
            if (page == 1) {
                rooms = new ArrayList<>();
                adapter.setList(rooms);
                binding.refreshLayout.finishRefresh(true);
                // A later page 1 that returns rooms turns load-more on again.
                binding.refreshLayout.setEnableLoadMore(false);
                return;
            }
        } else if (page == 1) {
            // A failed first page ends the refresh as unsuccessful and keeps whatever rooms were
            // already shown.
            binding.refreshLayout.finishRefresh(false);
            return;
        }
        // Reached for an empty or failed later page; either way the footer switches to no more
        // data, and page is not rolled back.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    public LiveData<ApiResponse<LiveRoomListResponse>> fetchRooms(int page) {
        // Page size is fixed at 10.
        return roomModel.liveRoomList(tagId, page, 10);
    }

    public void loadRooms(int page) {
        // The returned LiveData is discarded; responses reach onRoomListLoaded only through
        // liveDataList.
        fetchRooms(page);
    }

    public final void setupListeners() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadRooms(page);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));

    }

    /**
     * -1 marks that no click has been accepted yet.
     */
    public long lastClickTime = -1;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 一秒内的重复点击忽略
        if (lastClickTime == -1 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            HomeLiveRoomBean item = this.adapter.getData().get(position);
            String roomId = item.getId();
            Navigator.enterLantaRenDefault(new EnterLantaRenInfo(roomId));

        }
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Incremented before the request so onRoomListLoaded treats the response as a later page.
        page++;
        loadRooms(page);
    }

    public final void initViews() {
        if (getArguments() != null) {
            tagId = getArguments().getString("tagId");
        }
        // Each list fragment owns its model, so pages for different tags keep separate LiveData.
        roomModel = new ViewModelProvider(LiveRoomListFragment.this).get(LiveRoomModel.class);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(AppHelper.getApplication(), 2));
        adapter = new RoomListAdapter(R.layout.item_home_live_room);
        binding.recyclerView.setAdapter(adapter);

        // Shown by the adapter whenever its list is empty.
        PageErrorView errorView = new PageErrorView(getActivity());
        errorView.setup();
        errorView.setIcon(R.drawable.icon_empty_on_line);
        errorView.setMessage("暂时没有房间哦");
        errorView.show();
        adapter.setEmptyView(errorView);

        Observer<ApiResponse<LiveRoomListResponse>> listObserver = new Observer<ApiResponse<LiveRoomListResponse>>() {
            @Override
            public void onChanged(ApiResponse<LiveRoomListResponse> response) {
                onRoomListLoaded(response);
            }

        };

        roomModel.liveDataList.observe(getViewLifecycleOwner(), listObserver);

        roomModel.check.observe(getViewLifecycleOwner(), new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                if (response != null) {
                    if (response.isSucceed()) {
                        // roomId here is the field, which only authRoom assigns, so a successful
                        // check enters the room last passed to authRoom.
                        Navigator.enterLantaRenDefault(new EnterLantaRenInfo(roomId));
                    }
                    // 房间需要密码
                    if (response.getCode() == 6008) {
                        // Submitting the dialog retries authRoom for the same roomId, and the next
                        // check result comes back to this observer.
                        PasswordDialog dialog = new PasswordDialog(getActivity());
                        dialog.setListener(new PasswordDialog.PasswordListener() {
                            @Override
                            public boolean onSubmit(String password) {
                                authRoom(roomId, password);
                                return true;
                            }
                        });
                        dialog.show();
                    }

                }
            }
        });
        // Starts the initial refresh, which is what requests the first page.
        binding.refreshLayout.autoRefresh();
    }

    public String roomId;

    public final void authRoom(String roomId, String password) {
        // Stored before the request so the check observer can enter this same room once auth
        // succeeds.
        this.roomId = roomId;
        roomModel.roomAuth(roomId, password);
    }
}
