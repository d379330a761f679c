/*
 * Builds the user's own profile page. onCreateView inflates the binding and calls
 * setupClickListeners, which fills the two menu lists, wires the header and counter clicks, and
 * subscribes to the profile and wallet streams. Each profile emission runs renderUserInfo, which
 * rewrites the header views and rebuilds the tag list with a trailing add button. Wallet emissions
 * update the two amount texts. Menu taps go through MyMenuAdapter, which picks a destination by
 * the item's label, so the labels in setupMenus and the cases in the adapter must stay identical.
 */
package com.lanrorex.bubble.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.bubble.biz.main.my.bean.MyMenuBean;
import com.lanrorex.bubble.biz.setting.SettingModel;
import com.lanrorex.bubble.noble.bean.NobleBean;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;
import com.lanrorex.bubble.view.layoutmanager.FlowLayoutManager;

import app.util.DurationUtils;
import base.click.DebouncingClickListener;
import app.log.UserInfoManager;
import app.route.Navigator;
import app.api.BaseFragment;
import app.api.WalletManager;
import app.databinding2.FragmentUserMeBinding;
import app.dialog.ServiceDialog;
import app.stats.event.AppActReporter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserMyFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, and every other method here dereferences it, so none of them may
     * be called before that.
     */
    public FragmentUserMeBinding binding;

    /**
     * Rewrites the header from one profile snapshot and replaces the tag list's layout manager and
     * adapter on every call, so each emission rebuilds the whole tag list rather than updating it
     * in place.
     */
    public final void renderUserInfo(UserDetailInfo userDetailInfo) {
        // A missing profile frame becomes an empty frame string rather than a null before it is
        // handed to the avatar view.
        binding.avatarView.loadAvatarWithFrame(userDetailInfo.getProfilePhotoUrl(), userDetailInfo.getProfileFrame() == null ? "" : userDetailInfo.getProfileFrame().getShowPicture(), false);
        binding.tvNick.setText(userDetailInfo.getNickname());
        binding.tvFans.setText(userDetailInfo.getFansNum());
        binding.tvSign.setText(userDetailInfo.getSubscribeNum());
        binding.tvId.setText(String.valueOf(userDetailInfo.getId()));
        binding.tvLevel.setText(userDetailInfo.getTraceNum());
        binding.ivAvatarFrame.setImageResource(userDetailInfo.getSex() != null && userDetailInfo.getSex().equals("") ? com.lanrorex.bubble.R.drawable.icon_my_boy : com.lanrorex.bubble.R.drawable.icon_my_girl);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(getActivity(), true);
        binding.recyclerTags.setLayoutManager(flowLayoutManager);

        // The trailing empty tag is rendered as the "add label" button; it goes into a copy, so the
        // cached profile keeps only the user's tags
        List<UserTag> tags = new ArrayList<>(userDetailInfo.getUserTagsList());
        // With an empty tag list this leaves a single item, so only the add button shows. The
        // source list must be non-null, because the ArrayList copy constructor throws on null.
        tags.add(new UserTag());
        // convert is left empty because onBindViewHolder is overridden and does all the binding
        // itself, choosing what to show by position instead of by item.
        BaseQuickAdapter<UserTag, BaseViewHolder> adapter = new BaseQuickAdapter<UserTag, BaseViewHolder>(com.lanrorex.bubble.R.layout.item_user_tag, tags) {

            @Override
            public void convert(@NotNull BaseViewHolder holder, UserTag item) {

            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                // The last position is always the appended empty tag, so it shows the add icon and
                // hides the text; with 3 user tags that is position 3 of a count of 4.
                if (position == getItemCount() - 1) {
                    holder.setGone(com.lanrorex.bubble.R.id.tv_bq_1, true);
                    holder.setGone(com.lanrorex.bubble.R.id.img_add_label, false);
                    holder.getView(com.lanrorex.bubble.R.id.img_add_label).setOnClickListener(new DebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            Navigator.openUserTagEdit(false);
                        }
                    });
                } else {
                    holder.setGone(com.lanrorex.bubble.R.id.tv_bq_1, false);
                    holder.setGone(com.lanrorex.bubble.R.id.img_add_label, true);
                    holder.setText(com.lanrorex.bubble.R.id.tv_bq_1, getItem(position).getName());

                    // Backgrounds cycle through three shapes by position: positions 0, 3 and 6 get
                    // shape 1, position 4 gives 4 % 3 = 1 and so shape 2, and position 5 gives
                    // shape 3. The colour follows list position, not the tag, so a tag's colour
                    // changes when tags before it are removed.
                    switch (position % 3) {
                        case 0: {
                            holder.setBackgroundResource(com.lanrorex.bubble.R.id.tv_bq_1, R.drawable.shape_label_1_radius_4);
                            break;
                        }

                        case 1: {
                            holder.setBackgroundResource(com.lanrorex.bubble.R.id.tv_bq_1, R.drawable.shape_label_2_radius_4);
                            break;
                        }

                        case 2: {
                            holder.setBackgroundResource(com.lanrorex.bubble.R.id.tv_bq_1, R.drawable.shape_label_3_radius_4);
                            break;
                        }
                    }
                }

            }
        };

        binding.recyclerTags.setAdapter(adapter);

        // A level of 0 or below hides the badge entirely instead of showing a zero level.
        int level = userDetailInfo.getUserLevel();
        if (level > 0) {
            binding.levelView.setVisibility(View.VISIBLE);
            binding.levelView.setLevel(level);
        } else {
            binding.levelView.setVisibility(View.GONE);
        }

        // Non-noble users get the view hidden, so an image loaded during an earlier render stays
        // out of sight.
        if (userDetailInfo.isNoble()) {
            binding.ivMessage.setVisibility(View.VISIBLE);
            Glide.with(binding.ivMessage)
                    .load(userDetailInfo.getNobilityTagPicture())
                    .into(binding.ivMessage);
        } else {
            binding.ivMessage.setVisibility(View.GONE);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding must be assigned before setupClickListeners runs, since that method
        // dereferences it throughout.
        binding = FragmentUserMeBinding.inflate(inflater);
        SettingModel viewModel = new ViewModelProvider(this).get(SettingModel.class);
        setupClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        UserInfoManager.getInstance().getDetailInfoLiveData();
    }

    /**
     * 设置 "我的页面的" 菜单
     */
    public final void setupMenus() {

        // Six entries in a 3-column grid give two full rows. The label strings double as click
        // keys in MyMenuAdapter.convert, so renaming one here without changing the matching case
        // leaves that entry doing nothing.
        List<MyMenuBean> sortAblePhotoList = new ArrayList<MyMenuBean>() {{
            add(new MyMenuBean("我的订单", com.lanrorex.bubble.R.drawable.personal_icon_dingdan));
            add(new MyMenuBean("我的钱包", com.lanrorex.bubble.R.drawable.personal_icon_qianbao));
            add(new MyMenuBean("成为主播", com.lanrorex.bubble.R.drawable.presonal_icon_apply_host));
            add(new MyMenuBean("个性装扮", com.lanrorex.bubble.R.drawable.icon_my_personalized_dress));
            add(new MyMenuBean("贵族特权", com.lanrorex.bubble.R.drawable.icon_my_noble_privileges));
            add(new MyMenuBean("我的等级", com.lanrorex.bubble.R.drawable.personal_icon_level));
        }};

        // These three go into a single-column vertical list that uses the horizontal item layout.
        List<MyMenuBean> videoList = new ArrayList<MyMenuBean>() {{
            add(new MyMenuBean("帮助与反馈", com.lanrorex.bubble.R.drawable.icon_skill_qa));
            add(new MyMenuBean("客服", com.lanrorex.bubble.R.drawable.personal_icon_kefu));
            add(new MyMenuBean("设置", com.lanrorex.bubble.R.drawable.personal_icon_set));
        }};

        binding.recyclerBadges.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerBadges.setAdapter(new MyMenuAdapter(com.lanrorex.bubble.R.layout.item_my_pic_content_vertical, sortAblePhotoList));

        binding.recyclerGifts.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerGifts.setAdapter(new MyMenuAdapter(com.lanrorex.bubble.R.layout.item_my_pic_content_horizon, videoList));

    }

    /**
     * Besides the listeners, it sets the status-bar flags, builds the menus and registers both
     * observers. It is meant to run once per created view, because each call registers new
     * observer instances and replaces the menu adapters.
     */
    public void setupClickListeners() {
        setApplyStatusBarOnResume(true);
        setStatusBarLight(true);

        setupMenus();

        // One listener is shared by the settings icon and the avatar, so both open the same
        // profile-info page.
        DebouncingClickListener profileClick = new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                AppActReporter.reportClick("");
                Navigator.openUserMeInfo();
            }
        };

        binding.ivSetting.setOnClickListener(profileClick);
        binding.avatarView.setOnClickListener(profileClick);

        // The header opens recharge, while the footer below opens the wallet page.
        DebouncingClickListener headerTopup = new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                AppActReporter.reportClick("");
                Navigator.openRecharge();
            }
        };

        binding.layoutHeader.setOnClickListener(headerTopup);
        binding.layoutFooter.setOnClickListener((v)->{
            AppActReporter.reportClick("");
            Navigator.openWallet();
        });

        //我的关注
        binding.layoutFollow.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                AppActReporter.reportClick("");
                Navigator.openFollowFans(1);
            }
        });

        //我的粉丝
        binding.layoutFans.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                AppActReporter.reportClick("");
                Navigator.openFollowFans(0);
            }
        });

        //我的足记
        binding.layoutLikes.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                AppActReporter.reportClick("");
                Navigator.openTrackFoot();
            }
        });

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed. The
        // emitted value only gates the call: a null is ignored, and rendering reads the manager's
        // current detail info instead of the emitted object.
        UserInfoManager.getInstance().getMainDataLiveData().observe(getViewLifecycleOwner(), new Observer<UserDetailInfo>() {
            @Override
            public void onChanged(UserDetailInfo userDetailInfo) {
                if (userDetailInfo != null) {
                    renderUserInfo(UserInfoManager.getInstance().getDetailInfo());
                }
            }
        });

        // Observed with the fragment itself as owner, and null values are skipped. Each amount is
        // a long turned into a decimal string before formatAmount: the active coin amount goes
        // into tvFollow and the total received goes into tvLikes.
        WalletManager.getInstance().getWalletEventBus().observeSticky(this, new Observer<MyWalletBean>() {
            @Override
            public void onChanged(MyWalletBean value) {
                if (value != null) {
                    binding.tvFollow.setText(DurationUtils.formatAmount(Long.toString(value.getCoinAmountActive())));
                    binding.tvLikes.setText(DurationUtils.formatAmount(Long.toString(value.getReceiveAll())));
                }
            }
        });

    }

    /**
     * An inner, non-static class, so it can only be created through a fragment instance. It binds
     * one icon and one label per item and routes taps by label.
     */
    public class MyMenuAdapter extends BaseQuickAdapter<MyMenuBean, BaseViewHolder> {

        public MyMenuAdapter(int layoutResId, @Nullable List<MyMenuBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder util, MyMenuBean item) {
            util.setImageResource(com.lanrorex.bubble.R.id.pic_iv, item.getMenuIcon());
            util.setText(R.id.content_tv, item.getMenuName());
            // A new debounced listener with a 1000L interval is attached on every bind. It
            // replaces the one set when this view was last bound, so a recycled view always acts
            // on its current item.
            util.itemView.setOnClickListener(new DebouncingClickListener(1000L) {
                @Override
                public void onDebouncingClick(View v) {
                    String name = item.getMenuName();
                    // Switching on a String throws NullPointerException when the name is null, so
                    // every menu item needs a label. Labels with no case fall to default and do
                    // nothing. The dress, level and noble entries navigate without a click report.
                    switch (name) {
                        case "我的钱包":
                            AppActReporter.reportClick("");
                            Navigator.openWallet();
                            break;
                        case "个性装扮":
                            Navigator.openPersonalDress();
                            break;
                        case "我的等级":
                            Navigator.openLevelExplain();
                            break;
                        case "贵族特权":
                            Navigator.openNobleCenter(new NobleBean(NobleBean.TYPE_MY));
                            break;
                        case "我的订单":
                            AppActReporter.reportClick("");
                            Navigator.openUserOrder();
                            break;
                        case "设置":
                            AppActReporter.reportClick("");
                            Navigator.openSetting();
                            break;
                        case "客服":
                            AppActReporter.reportClick("");
                            // Customer service opens a dialog built on the adapter's context
                            // instead of navigating to a page.
                            new ServiceDialog(MyMenuAdapter.this.getContext()).show();
                            break;
                        case "帮助与反馈":
                            AppActReporter.reportClick("");
                            Navigator.openFeedBack();
                            break;
                        case "成为主播":
                            AppActReporter.reportClick("");
                            Navigator.openApplyHost();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public String getPageNameInternal() {
        return "";
    }
}
