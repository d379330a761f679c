/*
 * Host-side "my" page: profile header, tag chips, wallet totals, a 3-column top menu and a
 * vertical bottom menu. initView builds the menus, wires the click entries, and observes two
 * sources. The first is UserInfoManager's main-data LiveData, which redraws everything through
 * showUserInfo. The second is the sticky wallet bus, which fills in the two amounts. Each
 * showUserInfo call stores myRoomId and rebuilds both menus, so the "my room" entry and its online
 * switch follow the latest profile. Menu clicks are dispatched on the displayed name strings, so
 * the names in initMenu and the cases in MenuAdapter must match exactly.
 */
package com.lanrorex.bubble.host.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.my.bean.MyMenuBean;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;
import com.lanrorex.bubble.im.trtcvoiceroom.model.LantaRenModel;
import com.lanrorex.bubble.noble.bean.NobleBean;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;
import com.lanrorex.bubble.view.layoutmanager.FlowLayoutManager;

import app.util.DurationUtils;
import app.lantaren.api2.util.ToastUtil;
import base.click.DebouncingClickListener;
import app.api.WalletManager;
import app.api.BaseFragment;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.shared.main.databinding.FragmentHostMyBinding;
import app.dialog.ServiceDialog;
import app.stats.event.AppActReporter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主播我的页
 */
public class HostMyFragment extends BaseFragment {

        private FragmentHostMyBinding binding;
        /**
         * Filled from the profile in showUserInfo and null before the first profile arrives.
         * initMenu reads it to decide whether the room entry appears, and MenuAdapter uses it to
         * toggle the room or enter it.
         */
        String myRoomId;
        private MenuAdapter menuAdapter;
        private LantaRenModel lantaRenModel;
        /**
         * Kept as a single instance so the object initMenu adds is the same one later passed to
         * menuAdapter.remove.
         */
        private MyMenuBean myRoomMenu = new MyMenuBean("我的房间", R.drawable.icon_my_room);

        @Override
        public String getPageNameInternal() {
            return "";
        }


        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            // The binding must exist before initView runs, because initView reads and wires its
            // views.
            binding = FragmentHostMyBinding.inflate(inflater);
            initView();
            return binding.getRoot();
        }


        @Override
        public void onResume() {
            super.onResume();
            // The return value is discarded. The page is updated through the main-data observer
            // registered in initView, not from this call.
            UserInfoManager.getInstance().getDetailInfoLiveData();
        }

        private void showUserInfo(UserDetailInfo response) {
            // When the profile has no frame object, an empty frame string is passed instead.
            binding.avatarView.loadAvatarWithFrame(response.getProfilePhotoUrl(), response.getProfileFrame() == null ? "" : response.getProfileFrame().getShowPicture(), false);

            binding.nicknameText.setText(response.getNickname());
            binding.fansCountText.setText(response.getFansNum());
            binding.subscribeCountText.setText(response.getSubscribeNum());
            binding.traceCountText.setText(response.getTraceNum());
            // Concatenating with "" passes a String. An int argument would make TextView treat the
            // id as a string resource id.
            binding.userIdText.setText(response.getId() + "");
            binding.sexIcon.setImageResource(response.getSex() != null && response.getSex().equals("") ? R.drawable.icon_my_boy : R.drawable.icon_my_girl);
            // A fresh layout manager and adapter are built on every profile change, so the tag
            // list always reflects the latest tags.
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager(getActivity(), true);
            binding.tagList.setLayoutManager(flowLayoutManager);
            // The trailing empty tag is shown as the "add label" button; it goes into a copy, so the
            // cached profile keeps only the user's tags
            List<UserTag> tags = new ArrayList<>(response.getUserTagsList());
            tags.add(new UserTag());
            binding.tagList.setAdapter(new BaseQuickAdapter<UserTag, BaseViewHolder>(R.layout.item_user_tag, tags) {

                // Left empty because onBindViewHolder below is overridden and does all the binding
                // itself.
                @Override
                public void convert(@NotNull BaseViewHolder baseViewHolder, UserTag userTag) {
                }

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    // The last position is the empty UserTag added above. It shows only the add
                    // icon, which opens tag editing.
                    if (position == getItemCount() - 1) {
                        holder.setGone(R.id.tv_bq_1, true);
                        holder.setGone(R.id.img_add_label, false);
                        holder.getView(R.id.img_add_label).setOnClickListener(new DebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View view) {
                                Navigator.openUserTagEdit(false);
                            }
                        });
                    } else {
                        holder.setGone(R.id.tv_bq_1, false);
                        holder.setGone(R.id.img_add_label, true);
                        holder.setText(R.id.tv_bq_1, getItem(position).getName());
                        // Backgrounds cycle through three shapes by position. For example,
                        // positions 0 and 3 get label 1, position 4 gets label 2, and position 5
                        // gets label 3.
                        switch (position % 3) {
                            case 0:
                                holder.setBackgroundResource(R.id.tv_bq_1, com.lanrorex.bubble.host.R.drawable.shape_label_1_radius_4);
                                break;
                            case 1:
                                holder.setBackgroundResource(R.id.tv_bq_1, com.lanrorex.bubble.host.R.drawable.shape_label_2_radius_4);
                                break;
                            case 2:
                                holder.setBackgroundResource(R.id.tv_bq_1, com.lanrorex.bubble.host.R.drawable.shape_label_3_radius_4);
                                break;

                        }

                    }
                }
            });
            // The assignment stores the profile's room id in myRoomId for initMenu and the
            // adapter. With no room id, the room entry is removed from the bottom menu.
            if (ObjectUtils.isEmpty(myRoomId = response.getMyRoom()) || myRoomId.equals("")) {
                Log.d("", "" + myRoomId);
                menuAdapter.remove(myRoomMenu);
            }
            // Runs after myRoomId is set, so the rebuilt bottom list includes the room entry only
            // when the profile has a room.
            initMenu();

            int userLevel = response.getUserLevel();
            // A level of 0 or below hides the level badge entirely.
            if (userLevel > 0) {
                binding.levelView.setVisibility(View.VISIBLE);
                binding.levelView.setLevel(userLevel);
            } else {
                binding.levelView.setVisibility(View.GONE);
            }
            // The noble tag image is loaded with Glide only for noble users; otherwise it is
            // hidden.
            if (response.isNoble()) {
                binding.nobleTagImage.setVisibility(View.VISIBLE);
                Glide.with(binding.nobleTagImage).load(response.getNobilityTagPicture()).into(binding.nobleTagImage);
            } else {
                binding.nobleTagImage.setVisibility(View.GONE);
            }

        }


        private void initMenu() {
            // Six fixed entries fill the 3-column top grid in two rows.
            List<MyMenuBean> datas = new ArrayList<MyMenuBean>() {{
                add(new MyMenuBean("我的订单", R.drawable.personal_icon_dingdan));
                add(new MyMenuBean("我的钱包", R.drawable.personal_icon_qianbao));
                add(new MyMenuBean("我的技能", R.drawable.personal_icon_jineng));
                add(new MyMenuBean("个性装扮", R.drawable.icon_my_personalized_dress));
                add(new MyMenuBean("贵族特权", R.drawable.icon_my_noble_privileges));
                add(new MyMenuBean("我的等级", R.drawable.personal_icon_level));
            }};

            List<MyMenuBean> datas2 = new ArrayList<MyMenuBean>() {{
                // The room entry goes first in the bottom list, and only when a room id is
                // present.
                if (!ObjectUtils.isEmpty(myRoomId) && !myRoomId.equals("")) {
                    add(myRoomMenu);
                }
                add(new MyMenuBean("帮助与反馈", R.drawable.icon_skill_qa));
                add(new MyMenuBean("客服", R.drawable.personal_icon_kefu));
                add(new MyMenuBean("设置", R.drawable.personal_icon_set));

            }};

            //设置列表显示
            menuAdapter = new MenuAdapter(R.layout.item_my_pic_content_horizon, datas2);
            binding.topMenuList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.bottomMenuList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.topMenuList.setAdapter(new MenuAdapter(R.layout.item_my_pic_content_vertical, datas));
            binding.bottomMenuList.setAdapter(menuAdapter);
        }

        public void initView() {
            // ViewModelProvider(this) scopes the model to this fragment, so the same instance
            // serves every changeRoomSwitch call.
            lantaRenModel = new ViewModelProvider(this).get(LantaRenModel.class);
            setApplyStatusBarOnResume(true);
            setStatusBarLight(true);
            // Runs before any profile has arrived. myRoomId is still null at this point, so the
            // first bottom menu has no room entry.
            initMenu();
            // One listener is shared by the profile row and the avatar, so both open profile
            // editing.
            DebouncingClickListener profileClickListener = new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    AppActReporter.reportClick("");
                    Navigator.openHostInfoEdit();
                }
            };
            binding.profileEntry.setOnClickListener(profileClickListener);
            binding.avatarView.setOnClickListener(profileClickListener);
            DebouncingClickListener homePageClickListener = new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    AppActReporter.reportClick("");
                    Navigator.openHostMeInfo();
                }
            };
            binding.homePageButton.setOnClickListener(homePageClickListener);

            binding.fansEntry.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    AppActReporter.reportClick("");
                    // The fans entry passes 1 and the follow entry below passes 0. The same screen
                    // is opened in both cases.
                    Navigator.openFollowFans(1);
                }
            });
            binding.followEntry.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    AppActReporter.reportClick("");
                    Navigator.openFollowFans(0);
                }
            });
            binding.traceEntry.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    AppActReporter.reportClick("");
                    Navigator.openTrackFoot();
                }
            });
            binding.homePageEntry.setOnClickListener(homePageClickListener);
            // Unlike the other entries, this is a plain lambda without debouncing.
            binding.walletEntry.setOnClickListener(v -> {
                AppActReporter.reportClick("");
                Navigator.openWallet();
            });
            // Bound to the view lifecycle. The emitted object is only checked for null, and the
            // page is drawn from getDetailInfo(), so that cached value must already be updated
            // when this fires.
            UserInfoManager.getInstance().getMainDataLiveData().observe(getViewLifecycleOwner(), new Observer<UserDetailInfo>() {
                @Override
                public void onChanged(UserDetailInfo responseBean) {
                    if (responseBean != null) {
                        showUserInfo(UserInfoManager.getInstance().getDetailInfo());
                    }
                }
            });

            // Sticky, so a wallet value posted before this observer registered is still delivered
            // on registration. The fragment itself is the lifecycle owner.
            WalletManager.getInstance().getWalletEventBus().observeSticky(HostMyFragment.this, new Observer<MyWalletBean>() {
                @Override
                public void onChanged(MyWalletBean myWalletResponse) {
                    if (myWalletResponse != null) {
                        // The long amounts are turned into strings and formatted by
                        // DurationUtils.formatAmount. Null payloads are skipped.
                        binding.coinAmountText.setText(DurationUtils.formatAmount(Long.toString(myWalletResponse.getCoinAmountActive())));
                        binding.receiveAmountText.setText(DurationUtils.formatAmount(Long.toString(myWalletResponse.getReceiveAll())));
                    }
                }
            });
        }

        /**
         * switchCase is 1 to open the room and 0 to close it, as passed in by the menu switch.
         */
        private void changeRoomSwitch(String roomId, int switchCase) {
            lantaRenModel.roomSwitchChange(roomId, switchCase).observe(this, aBoolean -> {
                // Only a true result requests detail info again. The new roomOnlineStatus then
                // redraws the menu and the switch state.
                if (aBoolean) {
                    UserInfoManager.getInstance().getDetailInfoLiveData();
                }
            });
        }


        /**
         * An inner class, so items can read myRoomId and call changeRoomSwitch.
         */
        public class MenuAdapter extends BaseQuickAdapter<MyMenuBean, BaseViewHolder> {

            public MenuAdapter(int layoutResId, @Nullable List<MyMenuBean> data) {
                super(layoutResId, data);
            }

            @Override
            public void convert(@NotNull BaseViewHolder holder, MyMenuBean item) {
                holder.setImageResource(R.id.pic_iv, item.getMenuIcon());
                holder.setText(com.lanrorex.bubble.host.R.id.content_tv, item.getMenuName());
                // Both item layouts given to MenuAdapter need a SwitchCompat with this id, because
                // the cast runs for every row.
                SwitchCompat view = (SwitchCompat) holder.getView(R.id.switchCompat);
                // The switch shows only on the room entry; every other row hides it.
                view.setVisibility(item.getMenuName().equals("我的房间") ? View.VISIBLE : View.GONE);
                if (UserInfoManager.getInstance().getDetailInfo() != null) {
                    // Checked when roomOnlineStatus is 1. Without cached detail info the switch
                    // state is left untouched.
                    view.setChecked(UserInfoManager.getInstance().getDetailInfo().getRoomOnlineStatus() == 1);
                }
                // Revert the switch until the server confirms the new room state
                CompoundButton.OnCheckedChangeListener listener =
                        (buttonView, isChecked) -> {
                            // The nested setChecked does not call this listener again, because
                            // CompoundButton ignores new notifications while it is already
                            // delivering one.
                            view.setChecked(!isChecked);
                            // isChecked is the state the user asked for. For example, flipping off
                            // to on sends 1, and the switch stays off until refreshed detail info
                            // reports status 1.
                            changeRoomSwitch(myRoomId, isChecked ? 1 : 0);
                        };
                view.setOnCheckedChangeListener(listener);

                // Every row dispatches on its display name. A name with no matching case does
                // nothing.
                holder.itemView.setOnClickListener(new DebouncingClickListener(1000) {
                    @Override
                    public void onDebouncingClick(View view) {
                        switch (item.getMenuName()) {


                            case "我的房间":
                                // The room can only be entered while roomOnlineStatus is 1.
                                // Otherwise a toast is shown and navigation stops.
                                if (UserInfoManager.getInstance().getDetailInfo() == null
                                        || UserInfoManager.getInstance().getDetailInfo().getRoomOnlineStatus() != 1) {
                                    ToastUtil.show("");
                                    return;
                                }

                                Navigator.enterLantaRen(new EnterLantaRenInfo(myRoomId));
                                break;

                            case "我的订单":
                                AppActReporter.reportClick("");
                                Navigator.openUserOrder();
                                break;

                            case "我的技能":
                                AppActReporter.reportClick("");
                                Navigator.openHostSkill();
                                break;

                            case "个性装扮":
                                Navigator.openPersonalDress();
                                break;

                            case "我的钱包":
                                AppActReporter.reportClick("");
                                Navigator.openWallet();
                                break;

                            case "我的等级":
                                Navigator.openLevelExplain();
                                break;
                            case "贵族特权":
                                Navigator.openNobleCenter(new NobleBean(NobleBean.TYPE_MY));
                                break;
                            case "帮助与反馈":
                                AppActReporter.reportClick("");
                                Navigator.openFeedBack();
                                break;

                            case "设置":
                                AppActReporter.reportClick("");
                                Navigator.openSetting();
                                break;
                            case "客服":
                                AppActReporter.reportClick("");
                                new ServiceDialog(getContext())
                                        .show();
                                break;
                        }
                    }
                });
            }
        }

}
