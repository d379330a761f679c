/*
 * Runs a voice-room panel in one of two modes chosen by the "type" argument: type 1 shows a paged,
 * pull-to-refresh list of online users, and any other value shows an action list for one selected
 * user plus a duration wheel for kicking and muting. initViews reads the arguments and builds only
 * the adapter for its mode, and initListeners then wires that same adapter, so the other mode's
 * adapter stays null. Room actions go through a fragment-scoped view model whose LiveData results
 * are observed with the view lifecycle; on success each shows a toast and pops this fragment. The
 * fields selectedUser, muted and durationMinutes carry the choice from the action list through to
 * the duration panel's confirm button.
 */
package room.panel;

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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserAvatarView;
import com.lanrorex.bubble.core.view.UserLevelView;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomAuthorityBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomOnlineBean;
import com.lanrorex.bubble.im.trtcvoiceroom.model.LantaRenManagerModel;
import com.lanrorex.bubble.view.layoutmanager.FlowLayoutManager;
import com.lanrorex.bubble.view.wheelView.WheelView3;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.account.AccountManager;
import app.api.BaseFragment;
import app.lantaren.api.ResultCallback;
import app.databinding2.RoomOnlineUserBinding;
import app.lantaren.manager.LantaRenManager;
import app.room.chat.LantaRenActivity;
import base.click.DebouncingClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomUserListFragment extends BaseFragment {


    private RoomOnlineUserBinding binding;
    private int identity;
    private int type;
    private String roomId;
    private AuthorityAdapter authorityAdapter;
    private OnlineUserAdapter onlineAdapter;

    /**
     * identity controls which actions and rows are offered, type picks the mode, and
     * roomOnlineBean is the user the action list works on.
     */
    public static RoomUserListFragment newInstance(int identity, String roomId , int type, RoomOnlineBean roomOnlineBean) {
        RoomUserListFragment fragment = new RoomUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("identity", identity);
        bundle.putString("roomId", roomId);
        bundle.putInt("type", type);
        bundle.putSerializable("data", roomOnlineBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * In action mode this comes from the arguments; in online mode it is replaced by whichever row
     * is tapped.
     */
    RoomOnlineBean selectedUser;
    List<RoomAuthorityBean> authorities;
    List<UserTag> userTags;
    UserTag currentTag;

    /**
     * Holds every page loaded so far; row clicks index into it, so it must stay in the same order
     * as the adapter's data.
     */
    List<RoomOnlineBean> onlineUsers;
    LantaRenManagerModel roomManager;
    /**
     * The 1-based page number sent with the next online-list request.
     */
    private int page = 1;

    /**
     * Refresh resets page to 1 and load-more increments it before the request, so a failed request
     * still leaves page advanced. A null result is ignored, which leaves the refresh or load-more
     * indicator running.
     */
    public void loadOnlineUsers(boolean refreshEvent) {
        if (refreshEvent) {
            page = 1;
        } else {
            page = page + 1;
        }
        // The page number is sent as a string, and observing with the view lifecycle owner stops
        // delivery once the view is destroyed.
        roomManager.getRoomOnlineList(roomId, page + "").observe(getViewLifecycleOwner(), new Observer<List<RoomOnlineBean>>() {
            @Override
            public void onChanged(List<RoomOnlineBean> roomOnlineBeans) {
                if (roomOnlineBeans != null) {
                    // Reads the page field at delivery time to decide between replacing the list
                    // and appending to it.
                    if (page == 1) {
                        onlineUsers = roomOnlineBeans;
                        onlineAdapter.setList(onlineUsers);
                        binding.txtInPutInMainLand.refreshLayout.finishRefresh();
                        // A first page with fewer than 20 rows ends paging; for example, 12 users
                        // means load-more reports no more data straight away.
                        if (roomOnlineBeans.size() < 20) {
                            binding.txtInPutInMainLand.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Covers a load-more result arriving before any first page has set the
                        // list.
                        if (onlineUsers == null) {
                            onlineUsers = new ArrayList<>();
                        }
                        onlineUsers.addAll(roomOnlineBeans);
                        onlineAdapter.setList(onlineUsers);
                        // Later pages end paging only when they come back empty, not when they are
                        // short.
                        if (roomOnlineBeans.size() != 0) {
                            binding.txtInPutInMainLand.refreshLayout.finishLoadMore();
                        } else {
                            binding.txtInPutInMainLand.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    onlineAdapter.setList(onlineUsers);
                }
            }
        });
    }

    /**
     * Minutes sent with a kick or mute; initViews sets it to the first option, 1 minute.
     */
    int durationMinutes = 0;
    private int[] durationOptions;
    /**
     * Set by the action list: true for room mute (type 7) and false for kick (type 5), and read by
     * the confirm button.
     */
    private boolean muted = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RoomOnlineUserBinding.inflate(inflater);
        initViews();
        initListeners();
        return binding.getRoot();
    }

    /**
     * 1 shows only the level view, 2 only the text label, and 3 only the noble image; any other
     * value leaves visibility unchanged.
     */
    private void setTagVisibility(int type, BaseViewHolder helper) {
        switch (type) {
            case 1: {
                helper.getView(R.id.ulv).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_label).setVisibility(View.GONE);
                helper.getView(R.id.img_noble).setVisibility(View.GONE);
                break;
            }
            case 2: {
                helper.getView(R.id.ulv).setVisibility(View.GONE);
                helper.getView(R.id.ll_label).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_noble).setVisibility(View.GONE);
                break;
            }
            case 3: {
                helper.getView(R.id.ulv).setVisibility(View.GONE);
                helper.getView(R.id.ll_label).setVisibility(View.GONE);
                helper.getView(R.id.img_noble).setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private void initListeners() {
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        });
        // Picks the adapter built by initViews for the same type, so the listener is attached to
        // the adapter that is actually on screen.
        BaseQuickAdapter adapter = null;
        OnItemClickListener listener = null;
        if (type == 1) {
            adapter = onlineAdapter;
            listener = new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The position indexes onlineUsers, which holds the adapter's data.
                    selectedUser = onlineUsers.get(position);
                    // Tapping your own row does nothing.
                    if (AccountManager.getInstance().getUid().equals(selectedUser.getUid())) return;
                    // Users with identity 3 cannot open another user's actions; everyone else
                    // hands the user to the host activity, but only when that host is a
                    // LantaRenActivity.
                    if (identity != 3) {
                        if (getActivity() instanceof LantaRenActivity) {
                            ((LantaRenActivity) getActivity()).showOnlineUsers(selectedUser);
                        }
                    }
                }
            };
        } else {
            adapter = authorityAdapter;
            listener = new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Switches on the action's type code from buildAuthorityList rather than on
                    // its position, because the list's length changes with identity and seat
                    // state.
                    switch (authorities.get(position).getType()) {
                        case 1:   // 设为房管
                        {
                            addManager(roomId, selectedUser.getUid());
                            break;
                        }
                        case 2: // 解除房管
                        {
                            removeManager(roomId, selectedUser.getUid());
                            break;
                        }
                        case 3: {
                            // 抱下麦序
                            LantaRenManager.getInstance().kickFromSeat(LantaRenManager.getInstance().findSeatIndexOfUser(selectedUser.getUid()), new ResultCallback() {
                                @Override
                                public void onResult(int code, String desc) {
                                    if (code == 0) {
                                        ToastUtils.showShort("抱下麦序成功");
                                        FragmentUtils.pop(getParentFragmentManager());
                                    } else {
                                        ToastUtils.showShort(desc);
                                    }
                                }
                            });
                            break;
                        }
                        case 4: // 抱上麦序
                        {
                            // Asks for an index from findSelfSeatIndex and stops with a toast,
                            // without any request, when it returns -1.
                            int index = LantaRenManager.getInstance().findSelfSeatIndex();
                            if (index == -1) {
                                ToastUtils.showShort("没有可上的麦位");
                                return;
                            }
                            LantaRenManager.getInstance().pickSeatUser(index, selectedUser.getUid(), new ResultCallback() {
                                @Override
                                public void onResult(int code, String desc) {
                                    if (code == 0) {
                                        ToastUtils.showShort("报麦成功");
                                        FragmentUtils.pop(getParentFragmentManager());
                                    } else {
                                        ToastUtils.showShort(desc);
                                    }
                                }
                            });
                            break;
                        }
                        // Kick and mute both open the duration panel first; the actual request is
                        // sent only when rtvYh is confirmed.
                        case 5: // 踢出房间
                            muted = false;
                            showDurationPanel();
                            break;
                        case 6: // 拉黑
                        {
                            blockUser(roomId, selectedUser.getUid());
                            break;
                        }
                        case 7: // 房间禁言
                            muted = true;
                            showDurationPanel();
                            break;
                    }
                }
            };
        }
        adapter.setOnItemClickListener(listener);
        // rtvRqb is shown only on the duration panel and returns to the action list, which is
        // rebuilt from the current state.
        binding.rtvRqb.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                showAuthorityPanel();
            }
        });
        binding.wheelViewList.setOnWheelViewListener(new WheelView3.OnWheelViewListener() {
            @Override
            public void onItemSelected(int index, String name) {
                // Offsets the wheel index by 3: index 3 selects durationOptions[0] = 1 minute and
                // index 8 selects 1440 minutes.
                durationMinutes = durationOptions[index - 3];
            }
        });
        binding.rtvYh.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // muteUser also passes the current account's uid as the operator; kickOutUser does
                // not take an operator.
                if (muted) {
                    muteUser(roomId, AccountManager.getInstance().getUid(), selectedUser.getUid(), durationMinutes + "");
                } else {
                    kickOutUser(roomId, selectedUser.getUid(), durationMinutes + "");
                }
            }
        });

        // Pull-to-refresh reloads page 1, and load-more fetches the next page.
        binding.txtInPutInMainLand.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOnlineUsers(true);
            }
        });
        binding.txtInPutInMainLand.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadOnlineUsers(false);
            }
        });
    }

    // 构建权限列表
    public void buildAuthorityList() {
        // Clears and refills the same list object the adapter already holds. Only identity 1 gets
        // the manager toggle: type 2 when the selected user's identity is "2", otherwise type 1.
        // Next comes seat removal (3) or seat pickup (4), then kick, block and mute are always
        // added. For example, identity 1 with a seated manager gives types 2, 3, 5, 6 and 7.
        authorities.clear();
        if (identity == 1) {
            if (selectedUser != null && ObjectUtils.equals(selectedUser.getUserIdentity(), "2")) {
                authorities.add(new RoomAuthorityBean("解除房管", 2));
            } else {
                authorities.add(new RoomAuthorityBean("设为房管", 1));
            }
        }
        // A seat index other than -1 means the user is already seated, so they are offered removal
        // instead of pickup.
        if (LantaRenManager.getInstance().findSeatIndexOfUser(selectedUser.getUid()) != -1) {
            authorities.add(new RoomAuthorityBean("抱下麦序", 3));
        } else {
            authorities.add(new RoomAuthorityBean("抱上麦序", 4));
        }
        authorities.add(new RoomAuthorityBean("踢出房间", 5));
        authorities.add(new RoomAuthorityBean("拉黑", 6));
        authorities.add(new RoomAuthorityBean("房间禁言", 7));

        authorityAdapter.setList(authorities);
    }

    // 解除房管
    public void removeManager(String roomId, String uid) {
        // Only a true result shows the toast and closes the panel; false leaves the panel open
        // without a message.
        roomManager.relieveManager(roomId, uid).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showShort("设置成功");
                    FragmentUtils.pop(getParentFragmentManager());
                }
            }
        });
    }

    // 设置房管
    public void addManager(String roomId, String uid) {
        // Same result handling as removeManager, with the same toast text.
        roomManager.roomAddManage(roomId, uid).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showShort("设置成功");
                    FragmentUtils.pop(getParentFragmentManager());
                }
            }
        });
    }

    // 踢出房间

    public void kickOutUser(String roomId, String uid, String time) {
        // time is the selected duration in minutes, passed as a string.
        roomManager.roomKickOut(roomId, uid, time).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showShort("踢人成功");
                    FragmentUtils.pop(getParentFragmentManager());
                }
            }
        });
    }

    public void blockUser(String roomId, String uid) {
        // As with the other actions, only a true result closes the panel.
        roomManager.roomBlock(roomId, uid).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showShort("拉黑成功");
                    FragmentUtils.pop(getParentFragmentManager());
                }
            }
        });
    }

    /**
     * operaId is the uid of the account performing the mute.
     */
    public void muteUser(String roomId, String operaId, String uid, String time) {
        roomManager.roomMute(roomId, operaId, uid, time).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showShort("禁言成功");
                    FragmentUtils.pop(getParentFragmentManager());
                }
            }
        });
    }

    public void handleOperation(RoomOperationCallback callback) {
    }

    private void initViews() {
        // Arguments are read first because the type decides which views and adapters the rest of
        // this method builds.
        identity = getArguments().getInt("identity", 0);
        type = getArguments().getInt("type", 0);
        roomId = getArguments().getString("roomId");
        selectedUser = (RoomOnlineBean) getArguments().getSerializable("data");
        // The view model is scoped to this fragment, so every request in this panel shares one
        // instance.
        roomManager = new ViewModelProvider(this).get(LantaRenManagerModel.class);
        if (type == 1) {    // 在线列表
            userTags = new ArrayList<>();
            binding.ll_bottom.setBackground(null);
            binding.rtvZongMai.setVisibility(View.GONE);
            // Online mode: sets up the refresh container's list with an empty view, then loads
            // page 1 immediately.
            onlineAdapter = new OnlineUserAdapter(R.layout.item_room_online_usre);
            binding.txtInPutInMainLand.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.txtInPutInMainLand.recyclerView.setAdapter(onlineAdapter);
            View v = View.inflate(getActivity(), R.layout.inc_emty2, null);
            TextView tv_title = v.findViewById(com.lanrorex.bizlib.R.id.tv_title);
            ImageView iv_emty = v.findViewById(R.id.iv_emty);
            iv_emty.setBackgroundResource(R.drawable.icon_room_rank_bg);
            tv_title.setText("暂时还没有用户哦～");
            onlineAdapter.setEmptyView(v);
            loadOnlineUsers(true);
        } else {               // 权限列表
            // Action mode: the empty list is handed to the adapter here and filled by
            // showAuthorityPanel below.
            authorities = new ArrayList<>();
            authorityAdapter = new AuthorityAdapter(R.layout.item_room_authority);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setAdapter(authorityAdapter);
            authorityAdapter.setList(authorities);
            // Labels line up with durationOptions by index; the last entry is 60 * 24 = 1440
            // minutes.
            String[] options = {"一分钟", "三分钟", "五分钟", "十分钟", "三十分钟", "一天"};
            durationOptions = new int[]{1, 3, 5, 10, 30, 60 * 24,};
            // Lets a confirm made without scrolling the wheel use 1 minute.
            durationMinutes = durationOptions[0];
            List<String> optionList = new ArrayList<>();
            for (int i = 0; i < options.length; i++) {
                optionList.add(options[i]);
            }
            binding.wheelViewList.setItems(optionList);
            showAuthorityPanel();
        }
    }

    // 显示权限面板
    public void showAuthorityPanel() {
        // Hides the online list and the duration controls, then rebuilds the actions so they
        // reflect the current seat and manager state.
        binding.txtInPutInMainLand.container.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.rtvZongMai.setText("权限管理");
        binding.rtvRqb.setVisibility(View.GONE);
        binding.rtvYh.setVisibility(View.GONE);
        binding.layoutTab.setVisibility(View.GONE);
        buildAuthorityList();
    }

    // 显示时长面板
    public void showDurationPanel() {
        // Shows the wheel and both buttons; the action list is hidden but not cleared.
        binding.txtInPutInMainLand.container.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.rtvZongMai.setText("选择时长");
        binding.rtvRqb.setVisibility(View.VISIBLE);
        binding.rtvYh.setVisibility(View.VISIBLE);
        binding.layoutTab.setVisibility(View.VISIBLE);
    }

    // 权限适配器
    public class AuthorityAdapter extends BaseQuickAdapter<RoomAuthorityBean, BaseViewHolder> {

        public AuthorityAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, RoomAuthorityBean roomAuthorityBean) {
            baseViewHolder.setText(com.lanrorex.bizlib.R.id.tv_title, roomAuthorityBean.getTitle());
            // Hides the divider on the last action row, judged by the size of authorities.
            if (baseViewHolder.getAdapterPosition() == authorities.size() - 1) {
                baseViewHolder.setGone(R.id.view_line, true);
            } else {
                baseViewHolder.setGone(R.id.view_line, false);
            }
        }
    }

    public static interface RoomOperationCallback {

    }

    // 在线用户列表适配器
    public class OnlineUserAdapter extends BaseQuickAdapter<RoomOnlineBean, BaseViewHolder> {

        public OnlineUserAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, RoomOnlineBean roomOnlineBean) {
            // Identity 3 removes the img_back icon from the layout entirely; otherwise it is made
            // invisible on your own row and visible on everyone else's.
            if (identity == 3) {
                baseViewHolder.setGone(R.id.img_back, true);
            } else {
                if (AccountManager.getInstance().getUid().equals(roomOnlineBean.getUid())) {
                    baseViewHolder.setVisible(R.id.img_back, false);
                } else {
                    baseViewHolder.setGone(R.id.img_back, false);
                }
            }
            // The listener is set again on each bind so that it captures this row's user; it pops
            // the panel and then asks the host activity for a gift panel at that user's seat
            // index.
            baseViewHolder.getView(R.id.img_gift).setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    FragmentUtils.pop(getParentFragmentManager());
                    if (getActivity() instanceof LantaRenActivity) {
                        ((LantaRenActivity) getActivity()).showGiftPanel(LantaRenManager.getInstance().findSeatIndexOfUser(roomOnlineBean.getUid()));
                    }
                }
            });
            baseViewHolder.setText(R.id.tv_name, roomOnlineBean.getNickname());
            ((UserAvatarView) baseViewHolder.getView(R.id.img_head)).loadAvatarWithFrame(roomOnlineBean.getProfile(), roomOnlineBean.getPF(), false);

            // Sex "2" uses the girl icon, and any other value uses the boy icon.
            baseViewHolder.setBackgroundResource(R.id.img_sex, roomOnlineBean.getSex().equals("2") ?
                    R.drawable.icon_online_girl : R.drawable.icon_online_boy);

            // Each bind creates a new flow layout manager and tag adapter for the row's nested tag
            // list.
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager(getActivity(), true);
            RecyclerView recycleTags = baseViewHolder.getView(R.id.recycle_tags);
            recycleTags.setLayoutManager(flowLayoutManager);

            UserTagAdapter tagAdapter = new UserTagAdapter(R.layout.item_user_tag2);
            recycleTags.setAdapter(tagAdapter);
            // Tags are added in a fixed order: noble first, then level when it is above 0, then a
            // manager tag.
            userTags.clear();
            if (roomOnlineBean.isNoble()) {
                currentTag = new UserTag();
                currentTag.setTag("贵族");
                currentTag.setNobilityTagPicture(roomOnlineBean.getNobilityTagPicture());
                userTags.add(currentTag);
            }
            int userLevel = roomOnlineBean.getUserLevel();
            if (userLevel > 0) {
                currentTag = new UserTag();
                currentTag.setTag("userLevel");
                currentTag.setId(userLevel);
                userTags.add(currentTag);
            }
            // This local identity is the row user's identity in the room and shadows the field;
            // values 1 and 2 both add the manager tag.
            int identity = LantaRenManager.getInstance().getUserIdentity(roomOnlineBean.getUid());
            if (identity == 1 || identity == 2) {
                currentTag = new UserTag();
                currentTag.setTag("身份");
                currentTag.setName("管理");
                userTags.add(currentTag);
            }
            tagAdapter.setList(userTags);
        }
    }

    public class UserTagAdapter extends BaseQuickAdapter<UserTag, BaseViewHolder> {

        public UserTagAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, UserTag userTag) {
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.setGone(R.id.tv_label_sex, true);
            String tag = getItem(position).getTag();
            if (tag.equals("贵族")) {
                setTagVisibility(3, holder);
                Glide.with(holder.getView(R.id.img_noble)).load(getItem(position).getNobilityTagPicture()).into((ImageView) holder.getView(R.id.img_noble));
            } else if (tag.equals("userLevel")) {
                setTagVisibility(1, holder);
                View view = holder.getView(R.id.ulv);
                // The level is set only when the view really is a UserLevelView.
                if (view instanceof UserLevelView) {
                    ((UserLevelView) view).setLevel(getItem(position).getId());
                }
            } else if (tag.equals("身份")) {
                setTagVisibility(2, holder);
                holder.setText(R.id.tv_label, getItem(position).getName());
                holder.setBackgroundResource(R.id.ll_label, com.lanrorex.bizlib.R.drawable.shape_label_address_radius_4);
            }
        }

    }

    @Override
    public String getPageNameInternal() {
        return "在线用户";
    }
}
