/*
 * Shows one room contribution ranking, chosen by the rankType and dataType arguments, with a row
 * at the bottom for the current user. loadRankData asks LantaRenManagerModel for the ranking of
 * the current room. On each non-null reply it fills the list adapter and binds the user's own
 * rank, score, avatar, name and sex icon from the reply, AccountManager and UserInfoManager. Each
 * list row holds its own tag list, built from the noble flag, the user level and the room
 * identity, and shown by RankTagAdapter. Pull to refresh reloads the data; load more is turned
 * off.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserAvatarView;
import com.lanrorex.bubble.core.view.UserLevelView;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomRankBean;
import com.lanrorex.bubble.im.trtcvoiceroom.model.LantaRenManagerModel;
import com.lanrorex.bubble.view.layoutmanager.FlowLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.account.AccountManager;
import app.api.BaseFragment;
import app.databinding2.RoomContributionListBinding;
import app.log.UserInfoManager;
import app.lantaren.manager.LantaRenManager;
import im.call.CallActivityMonitor;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomRankFragment extends BaseFragment {

    /**
     * Scoped to this fragment; created in setupViews before the first load.
     */
    private LantaRenManagerModel roomManagerModel;

    private RoomContributionListBinding binding;
    private int rankType;
    private int dataType;
    private RankListAdapter rankAdapter;
    /**
     * Scratch list shared by all rows. Each convert call clears it and refills it before handing
     * it to that row's tag adapter.
     */
    private List<UserTag> tags;
    /**
     * Holds the last tag built; each new tag replaces it.
     */
    private UserTag tag;

    /**
     * Arguments are read in setupViews, and missing ones default to 0.
     */
    public static RoomRankFragment newInstance(int rankType, int dataType) {
        RoomRankFragment seatDialogFragment = new RoomRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        bundle.putInt("dataType", dataType);
        seatDialogFragment.setArguments(bundle);
        return seatDialogFragment;
    }

    @Override
    public String getPageNameInternal() {
        return "房间贡献 日 周 月";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RoomContributionListBinding.inflate(inflater);
        // setupViews creates the model and adapter and starts the first load, so it must run
        // before any refresh.
        setupViews();
        setupRefresh();
        return binding.getRoot();
    }

    private void setupRefresh() {
        binding.ctRankItem.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull reruns the request. The refresh indicator is closed right after the
                // request starts, while the reply arrives later through the observer.
                loadRankData();
                binding.ctRankItem.refreshLayout.finishRefresh();
            }
        });
    }

    private void setupViews() {
        rankType = getArguments().getInt("rankType", 0);
        dataType = getArguments().getInt("dataType", 0);
        roomManagerModel = new ViewModelProvider(this).get(LantaRenManagerModel.class);
        binding.ctRankItem.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankAdapter = new RankListAdapter(R.layout.item_room_contribution_list);
        binding.ctRankItem.recyclerView.setAdapter(rankAdapter);
        tags = new ArrayList<>();
        View emtyView = View.inflate(getActivity(), R.layout.inc_emty2, null);
        TextView txt = emtyView.findViewById(com.lanrorex.bizlib.R.id.tv_title);
        ImageView img = emtyView.findViewById(R.id.iv_emty);
        img.setBackgroundResource(R.drawable.icon_room_rank_bg);
        // dataType 1, dataType 2 and any other value pick three different empty texts; this view
        // shows while the list is empty.
        txt.setText(dataType == 1 ? "暂时还没有日榜哦～～" : (dataType == 2 ? "暂时还没有周榜哦～～" : "暂时还没有月榜哦～～"));
        rankAdapter.setEmptyView(emtyView);
        // Only pull to refresh is offered; no further pages are requested.
        binding.ctRankItem.refreshLayout.setEnableLoadMore(false);
        loadRankData();
    }

    public void loadRankData() {
        // The room id comes from the manager's current room info. Both types are sent as strings,
        // so rankType 3 becomes "3".
        roomManagerModel.getRoomRankList(LantaRenManager.getInstance().getRoomInfo().getId(),
                "" + rankType,
                "" + dataType).observe(getViewLifecycleOwner(), new Observer<RoomRankBean>() {
            @Override
            public void onChanged(RoomRankBean roomRankBeans) {
                // A null reply leaves the list and the user row as they were.
                if (roomRankBeans != null) {
                    rankAdapter.setList(roomRankBeans.getList());
                    binding.countText.setText(roomRankBeans.getMyRank().getRank());
                    binding.avatarView.loadAvatarWithFrame(AccountManager.getInstance().getAccountInfo().getAvatar(),
                            UserInfoManager.getInstance().getDetailInfo().getProfileFrameUrl(), false);
                    binding.nameText.setText(AccountManager.getInstance().getAccountInfo().getNickName());
                    // Sex "2" picks the girl icon; any other value, null included, picks the boy
                    // icon.
                    if (ObjectUtils.equals(UserInfoManager.getInstance().getDetailInfo().getSex(), "2")) {
                        binding.levelIcon.setBackgroundResource(R.drawable.icon_online_girl);
                    } else {
                        binding.levelIcon.setBackgroundResource(R.drawable.icon_online_boy);
                    }
                    // A score of "0" shows valueText and hides the badge. Any other score hides
                    // valueText and shows the badge, with the score in rankText.
                    if (ObjectUtils.equals(roomRankBeans.getMyRank().getScore(), "0")) {
                        binding.valueText.setVisibility(View.VISIBLE);
                        binding.badgeIcon.setVisibility(View.GONE);
                    } else {
                        binding.valueText.setVisibility(View.GONE);
                        binding.badgeIcon.setVisibility(View.VISIBLE);
                        binding.rankText.setText(roomRankBeans.getMyRank().getScore());
                    }
                }
            }
        });
    }

    class RankListAdapter extends BaseQuickAdapter<RoomRankBean.RoomRank, BaseViewHolder> {

        public RankListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, RoomRankBean.RoomRank item) {
            // The first three positions each get their own colour and the rest share one grey. The
            // shown number is position plus one, so position 2 shows "3" in #FF806F4D.
            String color = helper.getAdapterPosition() == 0 ? "#FFD9C259" : (helper.getAdapterPosition() == 1 ? "#FFC7C7C7" : (helper.getAdapterPosition() == 2 ? "#FF806F4D" : "#FF999999"));
            helper.setTextColor(R.id.tv_sort, Color.parseColor(color));
            helper.setBackgroundResource(R.id.img_sex, ObjectUtils.equals(item.getSex(), "2") ? R.drawable.icon_online_girl : R.drawable.icon_online_boy);
            helper.setText(R.id.tv_sort, (helper.getAdapterPosition() + 1) + "");
            UserAvatarView avatarView = helper.getView(R.id.img_head);
            avatarView.loadAvatarWithFrame(item.getProfile(), item.getPF(), false);
            helper.setText(R.id.tv_name, item.getNickname());
            // The score string is parsed as a long before CallActivityMonitor.formatCount formats
            // it.
            helper.setText(R.id.tv_num, CallActivityMonitor.formatCount(Long.parseLong(item.getScore())));
            // A new layout manager and tag adapter are made on each bind, so recycled rows get
            // fresh ones.
            FlowLayoutManager layoutManager = new FlowLayoutManager(getActivity(), true);
            RecyclerView recycler = helper.getView(R.id.recycle_tags);
            recycler.setLayoutManager(layoutManager);
            BaseQuickAdapter adapter = new RankTagAdapter(R.layout.item_user_tag2);
            recycler.setAdapter(adapter);
            tags.clear();
            // Tags go in the order noble, level, identity. Example: a noble user with level 0 and
            // identity 2 gets two tags, noble then identity.
            if (item.isNoble()) {
                tag = new UserTag();
                tag.setTag("贵族");
                tag.setNobilityTagPicture(item.getNobilityTagPicture());
                tags.add(tag);
            }
            int userLevel = item.getUserLevel();
            // A level of 0 or below adds no level tag.
            if (userLevel > 0) {
                tag = new UserTag();
                tag.setTag("userLevel");
                tag.setId(userLevel);
                tags.add(tag);
            }
            // Identity is looked up in the manager by uid; 1 or 2 adds the management label tag.
            int identity = LantaRenManager.getInstance().getUserIdentity(item.getUid());
            if (identity == 1 || identity == 2) {
                tag = new UserTag();
                tag.setTag("身份");
                tag.setName("管理");
                tags.add(tag);
            }
            adapter.setList(tags);
        }
    }

    class RankTagAdapter extends BaseQuickAdapter<UserTag, BaseViewHolder> {

        public RankTagAdapter(int layoutRes) {
            super(layoutRes);
        }

        /**
         * Left empty because onBindViewHolder below is overridden without calling super, so the
         * binding is done there.
         */
        @Override
        protected void convert(@NotNull BaseViewHolder holder, UserTag userTag) {
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // The sex label is hidden for every tag kind.
            holder.setGone(R.id.tv_label_sex, true);
            // The tag string picks the layout; a string matching none of the three changes only
            // the sex label.
            String t = getItem(position).getTag();
            if (t.equals("贵族")) {
                setTagVisibility(3, holder);
                Glide.with(holder.getView(R.id.img_noble)).load(getItem(position).getNobilityTagPicture()).into((ImageView) holder.getView(R.id.img_noble));
            } else if (t.equals("userLevel")) {
                setTagVisibility(1, holder);
                View view = holder.getView(R.id.ulv);
                // setLevel is called only when the ulv view is a UserLevelView.
                if (view instanceof UserLevelView) {
                    ((UserLevelView) view).setLevel(getItem(position).getId());
                }

            } else if (t.equals("身份")) {
                setTagVisibility(2, holder);
                holder.setText(R.id.tv_label, getItem(position).getName());
                holder.setBackgroundResource(R.id.ll_label, com.lanrorex.bizlib.R.drawable.shape_label_address_radius_4);
            }
        }
    }

    // type 1=userLevel 2=identity 3=noble
    private void setTagVisibility(int type, BaseViewHolder holder) {
        // Kinds 1 and 2 break out to hide img_noble below; kind 3 shows img_noble and returns; any
        // other kind returns with nothing changed. Example: kind 2 shows ll_label and hides ulv
        // and img_noble.
        switch (type) {
            case 1:
                holder.getView(R.id.ulv).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_label).setVisibility(View.GONE);
                break;
            case 2:
                holder.getView(R.id.ulv).setVisibility(View.GONE);
                holder.getView(R.id.ll_label).setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.getView(R.id.ulv).setVisibility(View.GONE);
                holder.getView(R.id.ll_label).setVisibility(View.GONE);
                holder.getView(R.id.img_noble).setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        holder.getView(R.id.img_noble).setVisibility(View.GONE);
    }


}
