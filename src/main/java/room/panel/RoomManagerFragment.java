/*
 * Shows one paged list of room users chosen by the "type" argument: 0 managers, 1 muted, 2
 * blacklisted, 3 kicked. The type picks the item layout, the empty hint, the LantaRenManagerModel
 * request, the LiveData pair that is observed, and the relieve call. Fetched pages arrive through
 * LiveData into setListData, which replaces or appends based on page. Confirming "relieve" on a
 * row calls the model, and a true result reloads from page 1.
 */
package room.panel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomManagerPBean;
import com.lanrorex.bubble.im.trtcvoiceroom.model.LantaRenManagerModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.BaseFragment;
import base.click.DebouncingClickListener;
import app.databinding2.FragmentRoomManagerBinding;
import app.dialog.MessageDialog;
import app.util.DurationUtils;
import app.lantaren.api2.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomManagerFragment extends BaseFragment {

    /**
     * The type and room id are read back under these same keys in initView; type should be 0 to 3
     * to match the lists below.
     */
    public static RoomManagerFragment newInstance(int type,String roomId) {
        RoomManagerFragment fragment = new RoomManagerFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("mRoomId" ,roomId);
        fragment.setArguments(args);
        return fragment;
    }


    public ManagerAdapter adapter;

    public FragmentRoomManagerBinding binding;

    public final List<String> tabTitles = Arrays.asList("房管", "禁言", "拉黑", "踢出");
    /**
     * Indexed by type, so its order must follow the type numbering used throughout.
     */
    public final List<String> emptyHints = Arrays.asList("暂时还没有房管哦～", "暂时还没有用户被禁言～", "暂时还没有用户被拉黑～", "暂时还没有用户被踢出～");


    /**
     * One-based page number shared by loadData and setListData; page 1 means the adapter list is
     * replaced rather than appended.
     */
    public int page = 1;
    public LantaRenManagerModel model;
    public int type;
    public String roomId;


    @Override
    public String getPageNameInternal() {
        return "管理";
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRoomManagerBinding.inflate(inflater);
        model = new ViewModelProvider(this).get(LantaRenManagerModel.class);
        // Order matters: initView reads type and roomId, which the refresh listeners and
        // observeData depend on, and observeData issues the first load.
        initView();
        initRefreshListeners();

        observeData();
        return binding.getRoot();
    }

    private void refresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }


    /**
     * Refresh resets page to 1 and load more increments it, so after two load-mores page is 3. A
     * type outside 0 to 3 still changes page but sends no request.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        if (type == 0) {
            model.getRoomManager(page, roomId);
        } else if (type == 1) {
            model.getForbiddenSpeechList(page, roomId);
        } else if (type == 2) {
            model.getBlacklist(page, roomId);
        } else if (type == 3) {
            model.getOutList(page, roomId);
        }
    }

    /**
     * Type 0 and any unmatched type use the default manager layout.
     */
    public final int getLayoutId() {
        int layoutId = R.layout.item_rv_room_mananger;
        if (type == 1) {
            layoutId = R.layout.item_rv_room_mananger_fs;
        } else if (type == 2) {
            layoutId = R.layout.item_rv_room_mananger_block;
        } else if (type == 3) {
            layoutId = R.layout.item_rv_room_mananger_out;
        }
        return layoutId;
    }

    /**
     * Null data or a null list is treated as an empty page. On page 1 a list of 12 items fills the
     * adapter and marks no more data, while 20 or more leaves load more open. On later pages only
     * an empty result ends loading, so a short but non-empty page still allows one more request.
     */
    public final void setListData(RoomManagerPBean data) {
        List<RoomManagerPBean.ListBean> list = new ArrayList<>();
        if (data != null && data.list != null) {
            list.addAll(data.list);
        }
        if (page == 1) {
            adapter.setList(list);
            binding.manager.refreshLayout.finishRefresh();
            // a full first page means more may follow
            if (list.size() >= 20) {
                return;
            }
            binding.manager.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.addData(list);
            if (list.size() == 0) {
                binding.manager.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            binding.manager.refreshLayout.finishLoadMore();
        }
    }

    public final void initRefreshListeners() {
        binding.manager.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh(refreshLayout);
            }
        });
        binding.manager.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore(refreshLayout);
            }
        });
    }

    /**
     * Only the data and relieve LiveData for the current type are observed, bound to the view
     * lifecycle so the observers end with the view.
     */
    public final void observeData() {
        if (type == 0) {
            model.managerData.observe(getViewLifecycleOwner(), data -> setListData(data));
            model.relieveManagerData.observe(getViewLifecycleOwner(), aBoolean -> onRelieveResult(aBoolean));
        } else if (type == 1) {
            model.fsData.observe(getViewLifecycleOwner(), data -> setListData(data));
            model.relieveFsData.observe(getViewLifecycleOwner(), aBoolean -> onRelieveResult(aBoolean));
        } else if (type == 2) {
            model.backData.observe(getViewLifecycleOwner(), data -> setListData(data));
            model.relieveBackData.observe(getViewLifecycleOwner(), aBoolean -> onRelieveResult(aBoolean));
        } else if (type == 3) {
            model.outData.observe(getViewLifecycleOwner(), data -> setListData(data));
            model.relieveOutData.observe(getViewLifecycleOwner(), aBoolean -> onRelieveResult(aBoolean));
        }
        // First fetch of page 1, made after the observers exist so its result is delivered.
        loadData(true);
    }

    /**
     * Only a true result acts: it shows a success toast and reloads page 1 so the relieved user
     * leaves the list; false is ignored.
     */
    public final void onRelieveResult(Boolean aBoolean) {
        if (aBoolean) {
            ToastUtil.show("解除成功");
            loadData(true);
        }
    }

    public final void initView() {
        // The arguments come from newInstance; a missing type falls back to -1 and a missing room
        // id to an empty string.
        type = getArguments().getInt("type", -1);
        roomId=getArguments().getString("mRoomId","");
        binding.manager.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ManagerAdapter(getLayoutId());
        // Managers are loaded as a single page, so load more is turned off only for type 0.
        if (type == 0) {
            binding.manager.refreshLayout.setEnableLoadMore(false);
        } else {
            binding.manager.refreshLayout.setEnableLoadMore(true);
        }
        binding.manager.refreshLayout.setEnableRefresh(true);
        binding.manager.recyclerView.setAdapter(adapter);

        View inflate = View.inflate(getActivity(), R.layout.inc_emty2, null);
        TextView tv_title = inflate.findViewById(com.lanrorex.bizlib.R.id.tv_title);
        // The hint text is taken from emptyHints by type; otherwise the layout's default text
        // stays.
        if (type < emptyHints.size()) {
            tv_title.setText(emptyHints.get(type));
        }
        adapter.setEmptyView(inflate);
    }

    /**
     * Inner class so rows and dialogs can use the fragment's type, roomId and model.
     */
    public class ManagerAdapter extends BaseQuickAdapter<RoomManagerPBean.ListBean, BaseViewHolder> {


        public ManagerAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Cancel has no listener and only closes the dialog. Confirm closes it and sends the
         * relieve request for this type with the row's uid; the result comes back through
         * onRelieveResult.
         */
        private void showRelieveDialog(RoomManagerPBean.ListBean item, View view) {
            MessageDialog dialog = new MessageDialog(getActivity());
            dialog.createView();
            dialog.setMessage("确定解除吗");
            dialog.setFirstButton("取消", null);
            dialog.setSecondButtonColor(Color.parseColor("#FF9900"));
            dialog.setSecondButton("确认", new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    dialog.dismiss();
                    if (type == 0) {
                        model.relieveManager(roomId, item.uid);
                    } else if (type == 1) {
                        model.relieveFs(roomId, item.uid);
                    } else if (type == 2) {
                        model.relieveBack(roomId, item.uid);
                    } else if (type == 3) {
                        model.relieveOut(roomId, item.uid);
                    }
                }
            });
            dialog.show();
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, RoomManagerPBean.ListBean item) {
            holder.setText(R.id.tv_name, item.nickname);

            Glide.with(getActivity()).load(item.profile).into((ImageView) holder.getView(R.id.iv_head));
            // Any sex value other than 1 shows the girl icon.
            holder.setImageResource(R.id.iv_sex, item.sex == 1 ? R.drawable.icon_online_boy : R.drawable.icon_online_girl);

            if (type == 0) {
                // Only onlineStatus 1 counts as online; every other value shows the offline text
                // and background.
                holder.setText(R.id.tv_line, item.onlineStatus == 1 ? "在线" : "不在线");
                holder.setBackgroundResource(R.id.tv_line, item.onlineStatus == 1 ? R.drawable.shape_item_rv_room_mananger_text_bg_s : R.drawable.shape_item_rv_room_mananger_text_bg);

            } else if (type == 1) {
                holder.setText(R.id.tv_hint, item.memo);
                // Both ends are formatted by DurationUtils.formatTime and joined with a dash.
                holder.setText(R.id.tv_time, "禁言时间：" + DurationUtils.formatTime(item.startTime) + "-" + DurationUtils.formatTime(item.endTime));
            } else if (type == 2) {
                holder.setText(R.id.tv_hint, item.memo);
            } else if (type == 3) {
                holder.setText(R.id.tv_hint, item.memo);
                holder.setText(R.id.tv_time, "踢出时间：" + DurationUtils.formatTime(item.startTime) + "-" + DurationUtils.formatTime(item.endTime));
            }

            // The click listener is set on every bind because views are recycled and must point at
            // the item now shown.
            holder.getView(R.id.bnt_back).setOnClickListener(view -> showRelieveDialog(item, view));
        }
    }


}
