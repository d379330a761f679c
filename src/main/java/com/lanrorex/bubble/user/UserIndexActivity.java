/*
 * Shows a user's profile screen: it reads a uid and a source type from the launching intent,
 * closes at once when the uid is empty, and otherwise requests the user's details and gift wall
 * through three view models. When the details arrive, bindUserInfo fills the header, builds the
 * list of UserTag chips drawn by tagAdapter, and sets up a one-page pager with its tab strip. The
 * userDetails and followed fields are shared state: the click handlers check userDetails before
 * acting, and the follow and unfollow requests flip followed and redraw the follow button.
 * onCreate must create the adapters in initView before initData starts requests whose callbacks
 * fill them.
 */
package com.lanrorex.bubble.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrorex.basebiz.account.bean.AnchorInfoBean;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.core.view.UserLevelView;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.host.bean.GiftItem;
import com.lanrorex.bubble.host.home.model.HostHomeModel;
import com.lanrorex.bubble.host.home.model.bean.UserIndexDetailsBean;
import com.lanrorex.bubble.user.home.HostDetailsModel;
import com.lanrorex.bubble.user.home.bean.AnchorGiftBean;
import com.lanrorex.bubble.user.home.model.UserFollowModel;
import com.lanrorex.bubble.view.layoutmanager.FlowLayoutManager;
import com.opensource.svgaplayer.SVGACallback;

import app.main.ui.click.ClickListener;
import app.fragment.FragmentListAdapter;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.lantaren.api2.util.ToastUtil;
import app.databinding2.HostDetailsBinding;
import app.stats.event.AppActReporter;
import app.dress.HostSynopsisFragment;
import app.ui.adapter.GiftTopAdapter;
import app.route.Navigator;
import app.track.PlayCountFormatter;
import app.image.ImageLoader;
import base.click.DebouncingClickListener;
import app.api.widget.tab.SmartTabHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 用户首页详情
 */
public class UserIndexActivity extends BaseActivity {

    /**
     * Rebuilt from scratch by setupPagerAndTabs, which also hands it to pagerAdapter.
     */
    public List<BaseFragment> pageList = new ArrayList<>();
    public HostDetailsBinding binding;

    public FragmentListAdapter pagerAdapter;

    public HostHomeModel hostHomeModel;  // 主播首页
    public UserFollowModel followModel;
    public HostDetailsModel hostDetailsModel;
    public String uid;
    /**
     * Read from the intent extra "type" with default 0, so it is 0 when the extra is absent.
     */
    public int sourceType;   // 为 1 时隐藏 layoutLinear

    public GiftTopAdapter giftAdapter;

    /**
     * Reused as a scratch slot while bindUserInfo builds chips; afterwards it points at the last
     * chip added.
     */
    public UserTag currentTag;
    public List<UserTag> userTags;
    /**
     * Stays null until loadUserInfo gets a successful response, so the chat, follow and gift
     * buttons use it as their loaded check.
     */
    public UserIndexDetailsBean userDetails;

    /**
     * Starts from the loaded follow status and changes only after a follow or unfollow request
     * succeeds.
     */
    public boolean followed; // 根据数据返回判断是否已关注

    /**
     * convert is left empty because onBindViewHolder is overridden directly and does all the
     * binding from each UserTag's tag string.
     */
    public BaseQuickAdapter tagAdapter = new BaseQuickAdapter<UserTag, BaseViewHolder>(com.lanrorex.bubble.R.layout.item_user_tag2) {
        @Override
        public void convert(@NotNull BaseViewHolder helper, UserTag item) {
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

            // Hides the sex icon first because a recycled holder may still show it from the gender
            // branch below.
            holder.setGone(R.id.tv_label_sex, true);
            // The chain below picks the first branch whose string matches the tag, so branch order
            // decides which layout a tag gets.
            String tag = getItem(position).getTag();
            // Text chip on the yellow background.
            if (tag.equals("")) {
                // visibility
                setTagVisibility(2, holder);
                holder.setText(R.id.tv_label, tag);
                holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_yellow_jb_radius_4);
            } else if (tag.equals("")) {
                // Image-only chip: mode 3 hides the level view and the text label and shows the
                // noble image, loaded by Glide from the tag's picture URL.
                setTagVisibility(3, holder);
                Glide.with(holder.getView(R.id.img_noble)).load(getItem(position).getNobilityTagPicture()).into((ImageView) holder.getView(R.id.img_noble));
            } else if (tag.equals("userLevel")) {
                // Level chip: the tag's id carries the level number, set only when the view really
                // is a UserLevelView.
                setTagVisibility(1, holder);
                if (holder.getView(R.id.ulv) instanceof UserLevelView) {
                    ((UserLevelView) holder.getView(R.id.ulv)).setLevel(getItem(position).getId());
                }
            } else if (tag.equals("")) {
                // Gender chip: the sex icon is shown again and the text holds the age string built
                // in bindUserInfo.
                setTagVisibility(2, holder);
                holder.setGone(R.id.tv_label_sex, false);
                // An id of exactly 2 selects icon_host_details_girl and shape_label_girl; every
                // other id, including 0, gets icon_host_details_boy and the address-style shape.
                if (getItem(position).getId() != 2) {
                    holder.setBackgroundResource(R.id.tv_label_sex, com.lanrorex.bubble.R.drawable.icon_host_details_boy);
                    //设置text
                    holder.setText(R.id.tv_label, getItem(position).getName());

                    holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_address_radius_4);

                } else {
                    holder.setBackgroundResource(R.id.tv_label_sex, com.lanrorex.bubble.R.drawable.icon_host_details_girl);
                    //设置text
                    holder.setText(R.id.tv_label, getItem(position).getName());
                    holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_girl_radius_4);
                }

            } else if (tag.equals("")) {
                // Text chip using the address-style background.
                setTagVisibility(2, holder);
                holder.setText(R.id.tv_label, getItem(position).getName());
                holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_address_radius_4);

            } else {
                // Any other tag gets one of three backgrounds chosen by position; for example
                // positions 0, 1, 2, 3 give label_1, label_2, label_3, then label_1 again.
                setTagVisibility(2, holder);
                holder.setText(R.id.tv_label, getItem(position).getName());
                int type = position % 3;
                int res = 0;
                switch (type) {

                    case 1:
                        res = R.drawable.shape_label_2_radius_4;
                        break;
                    case 2:
                        res = R.drawable.shape_label_3_radius_4;
                        break;
                    default:
                        res = R.drawable.shape_label_1_radius_4;
                        break;
                }
                holder.setBackgroundResource(R.id.ll_label, res);
            }
        }
    };

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData, which both reach views through it.
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_user_index2);

        initView();
        initData();
        bindClickListeners();
    }

    public final void initData() {
        // Each call replaces uid with the intent value; setupPagerAndTabs may overwrite it later
        // with the uid from the loaded details.
        uid = getIntent().getStringExtra("uid");
        sourceType = getIntent().getIntExtra("type", 0);
        // Returns before any view model is made, so none of the later fields are set on this path.
        if (ObjectUtils.isEmpty(uid)) {
            finish();
            return;
        }
        userTags = new ArrayList<>();
        // ViewModelProvider scoped to this activity returns the same instance on each lookup for
        // that class.
        hostHomeModel = new ViewModelProvider(this).get(HostHomeModel.class);
        followModel = new ViewModelProvider(this).get(UserFollowModel.class);
        hostDetailsModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        if (sourceType == 1) {
            binding.layoutLinear.setVisibility(View.GONE);
        } else {
            binding.layoutLinear.setVisibility(View.VISIBLE);
        }
        // The three loads run independently; the gift wall may fill in before or after the user
        // info.
        loadUserInfo(uid);   // 用户信息
        setupSvgaAnimation();
        loadGiftWall();

    }

    public final void initView() {
        // FlowLayoutManager lays the tag chips out in wrapping rows.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
        binding.tagsRecycler.setLayoutManager(flowLayoutManager);

        binding.tagsRecycler.setAdapter(tagAdapter);

        // Created here, before loadGiftWall runs, because its callback calls giftAdapter.setList.
        giftAdapter = new GiftTopAdapter(com.lanrorex.bubble.R.layout.item_gift_wall);
        binding.giftRecycler.setAdapter(giftAdapter);
    }


    /**
     * Enlarges the send-gift SVGA view by 1.2 times and makes its animation loop with a pause.
     */
    public final void setupSvgaAnimation() {

        binding.sendGiftIcon.setScaleX(1.2f);
        binding.sendGiftIcon.setScaleY(1.2f);


        binding.sendGiftIcon.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // On finish the view returns to frame 0 and restarts after 2000 ms, so the
                // animation plays, pauses two seconds, and plays again.
                binding.sendGiftIcon.stepToFrame(0, false);
                binding.sendGiftIcon.postDelayed(() -> restartAnimation(), 2000);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            private void restartAnimation() {
                binding.sendGiftIcon.startAnimation();
            }
        });


        // The callback is installed before loading so the first finish already triggers the
        // pause-and-restart loop.
        ImageLoader.loadSvga(binding.sendGiftIcon, "");


    }

    /**
     * Fills the header and chip list from the loaded details, then builds the pager; called once
     * from loadUserInfo.
     */
    public final void bindUserInfo(UserIndexDetailsBean userDetails) {

        // Cleared first so a repeated bind does not stack duplicate chips.
        userTags.clear();
        // 个人信息头部
        binding.userAvatar.loadAvatar(userDetails.getProfilePhotoUrl(), userDetails.getProfileDressInfo() == null ? "" : userDetails.getProfileDressInfo().getShowPicture());
        binding.nickNameText.setText(userDetails.getNickname());
        // Falls back to the personal_signature_default string when the introduction is empty or
        // null.
        binding.signText.setText(ObjectUtils.isNotEmpty(userDetails.getIntroduction()) ? userDetails.getIntroduction() : getString(com.lanrorex.bubble.R.string.personal_signature_default));
        // 设置Banner
        binding.hostDetailsBanner.setBanners(this, new ArrayList<>());
        binding.hostDetailsBanner.setAutoLoop(false);

        // Seeds the follow state from the server; updateFollowButton(false) in loadUserInfo draws
        // it afterwards.
        followed = userDetails.isFollowStatus();

        // Only the exact string "1" shows the online icon; any other value hides it.
        binding.onlineIcon.setVisibility(userDetails.getOnlineStatus().equals("1") ? View.VISIBLE : View.GONE);

        // Numbers are turned into strings first because PlayCountFormatter.format takes a string.
        binding.rqzNumText.setText(PlayCountFormatter.format(userDetails.getPopularity() + ""));
        binding.fsNumText.setText(PlayCountFormatter.format(userDetails.getFansAmount() + ""));
        binding.hostIdText.setText(userDetails.getId() + "");
        {
            // 实名
            if (userDetails.isRealName()) {
                currentTag = new UserTag();
                currentTag.setTag("");
                userTags.add(currentTag);
            }

        }

        {
            // 贵族
            if (userDetails.isNoble()) {
                currentTag = new UserTag();
                currentTag.setTag("");
                currentTag.setNobilityTagPicture(userDetails.getNobilityTagPicture());
                userTags.add(currentTag);
            }

        }
        {
            // 等级
            int userLevel = userDetails.getUserLevel();
            // A level of 0 or below adds no level chip.
            if (userLevel > 0) {
                currentTag = new UserTag();
                currentTag.setTag("userLevel");
                currentTag.setId(userLevel);
                userTags.add(currentTag);
            }

        }
        {
            //性别
            currentTag = new UserTag();
            currentTag.setTag("");
            String nameTag = userDetails.getAge() + ""
                    + (ObjectUtils.isEmpty(userDetails.getConstellation()) ? "" : "" + userDetails.getConstellation());
            currentTag.setName(nameTag);
            // The sex value is stored as the chip id and read back by the gender branch of
            // tagAdapter.
            currentTag.setId(userDetails.getSex());
            userTags.add(currentTag);
        }
        {
            // 城市
            if (!TextUtils.isEmpty(userDetails.getAddress())) {
                currentTag = new UserTag();
                currentTag.setTag("");
                currentTag.setName(userDetails.getAddress());
                userTags.add(currentTag);
            }

        }
        {
            // 自定义标签
            if (userDetails.getUserTagDicts() != null) {
                for (AnchorInfoBean.UserTagsList datum : userDetails.getUserTagDicts()) {
                    // Custom tags with a null or empty name are skipped; the others keep the order
                    // of the server list.
                    if (TextUtils.isEmpty(datum.getName())) {
                        continue;
                    }
                    currentTag = new UserTag();
                    currentTag.setTag("");
                    currentTag.setName(datum.getName());
                    userTags.add(currentTag);
                }
            }


        }

        // The chip order here is the display order: real name, noble, level, gender, city, then
        // custom tags.
        tagAdapter.setList(userTags);

        setupPagerAndTabs(userDetails);
    }


    /**
     * Builds a one-page ViewPager2 holding the synopsis fragment and binds the custom tab strip to
     * it.
     */
    public final void setupPagerAndTabs(UserIndexDetailsBean userDetails) {
        pageList = new ArrayList<>();
        // Replaces the intent uid with the one from the loaded details, which the gift wall and
        // gift buttons then use.
        uid = userDetails.getUid();
        pagerAdapter = new FragmentListAdapter(this);
        AnchorInfoBean anchorInfo = userDetails.reToAnchorInfoBean();
        pageList.add(HostSynopsisFragment.newInstance(anchorInfo));
        pagerAdapter.setFragments(pageList);
        // The offscreen limit equals the page count, so every page stays alive; with one page this
        // is 1.
        binding.viewPager.setOffscreenPageLimit(pageList.size());
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        // Holds one title per page; createTabView indexes it by tab position, so adding a page
        // without adding a title here throws ArrayIndexOutOfBoundsException.
        String[] tabTitleArray = new String[]{""};

        // title更新
        binding.tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup viewGroup, int i, RecyclerView.Adapter adapter) {

                View tabView = LayoutInflater.from(UserIndexActivity.this).
                        inflate(com.lanrorex.bubble.R.layout.view_user_show_host_details_tab, viewGroup, false);

                // The inflated tab layout must contain R.id.title, which getTitleViewId also
                // reports.
                TextView titleView = tabView.findViewById(R.id.title);
                titleView.setText(tabTitleArray[i]);


                return tabView;
            }

            @Override
            public void updateTabStyle(View view, boolean b, int i) {
                // The selected tab shows 17sp text in color_333333; unselected tabs show 14sp in
                // color_999999.
                TextView titleView = view.findViewById(R.id.title);
                if (b) {
                    titleView.setTextSize(17);
                    titleView.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    titleView.setTextSize(14);
                    titleView.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public View createPagerTabView(ViewGroup viewGroup, int i, PagerAdapter adapter) {
                return SmartTabHelper.createDefaultPagerTabView(this, viewGroup, i, adapter);
            }

            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

        });


        binding.tabLayout.setAlwaysDrawnWithCacheEnabled(true);
        binding.tabLayout.resetTabs();
        binding.tabLayout.setViewPager2(binding.viewPager);

    }

    /**
     * @param type 1 等级，2 文本、 3图片
     */
    public final void setTagVisibility(int type, BaseViewHolder holder) {

        // Mode 1 shows the level view and hides the text label; mode 2 does the reverse; both then
        // reach the last line and hide the noble image.
        if (type == 1) {

            holder.getView(R.id.ulv).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_label).setVisibility(View.GONE);
        } else if (type == 2) {
            holder.getView(R.id.ulv).setVisibility(View.GONE);
            holder.getView(R.id.ll_label).setVisibility(View.VISIBLE);
        } else {
            // Mode 3 hides the level view and the label and shows only the noble image; any other
            // mode returns without touching the views.
            if (type == 3) {

                holder.getView(R.id.ulv).setVisibility(View.GONE);
                holder.getView(R.id.ll_label).setVisibility(View.GONE);
                holder.getView(R.id.img_noble).setVisibility(View.VISIBLE);
            }
            return;
        }
        holder.getView(R.id.img_noble).setVisibility(View.GONE);
    }

    public final void bindClickListeners() {
        binding.imageBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        binding.layoutChat.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // 聊天
                AppActReporter.reportClick("");

                // Opens chat only after details have loaded; before that it only shows a toast.
                if (userDetails != null) {
                    Log.d("UserIndexActivity", "userId = " + userDetails.getUid());
                    Navigator.openChat(userDetails.getUid(), userDetails.getNickname(),1);
                } else {
                    ToastUtil.show("未获取到用户信息");
                }
            }
        });

        binding.layoutGuanzhu.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (userDetails != null) {
                    // The current followed flag decides the request: an unfollow when following,
                    // otherwise a follow that also reports a click and vibrates for 500 ms.
                    if (followed) {
                        unfollowUser(userDetails.getUid());
                    } else {
                        AppActReporter.reportClick("");
                        VibrateUtils.vibrate(500);
                        followUser(userDetails.getUid());
                    }
                } else {
                    ToastUtil.show("未获取到用户信息");
                }
            }
        });

        // Uses the uid field, which is filled from the intent, so this works before the details
        // arrive.
        binding.giftWallView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // 去往礼物墙页面
                Navigator.openUserGiftWall(uid);
            }
        });

        binding.layoutGift.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Does nothing, without a toast, while details are not yet loaded.
                if (userDetails != null) {
                    Navigator.openChatWithGift(uid, userDetails.getNickname(), 1, true);
                }

            }
        });

        // 根据 AppBar 折叠状态切换标题栏和返回键颜色
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when fully expanded to minus the scroll range when
                // collapsed; for example with a range of 300, an offset of -300 counts as
                // collapsed and shows the title bar with a black back icon.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    binding.medalTitleText.setVisibility(View.VISIBLE);
                    binding.lineBottom.setVisibility(View.VISIBLE);
                    binding.imageBack.setColorFilter(Color.BLACK);
                } else {
                    //展开状态
                    binding.lineBottom.setVisibility(View.GONE);
                    binding.medalTitleText.setVisibility(View.GONE);
                    binding.imageBack.setColorFilter(Color.WHITE);
                }
            }
        });
    }


    //关注某人
    public final void followUser(String uid) {
        // Loading is shown here and dismissed in the one-shot observer, whether or not the request
        // succeeds.
        showLoading();
        LiveData<ApiResponse<Object>> fansAttention = followModel.fansAttention(uid);
        fansAttention.observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {
                // Removing the observer on the first value makes this a one-shot listener, so
                // later emissions do not run again.
                fansAttention.removeObserver(this);
                dismissLoading();
                // On failure followed stays unchanged and the button is not redrawn.
                if (null != objectApiResponse && objectApiResponse.isSucceedWithData()) {
                    followed = true;
                    updateFollowButton(true);
                }
            }
        });
    }

    //取消关注某人
    public final void unfollowUser(String uid) {
        showLoading();
        LiveData<ApiResponse<Object>> cancelAttention = followModel.fansCancelAttention(uid);
        cancelAttention.observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {
                cancelAttention.removeObserver(this);
                dismissLoading();
                if (null != objectApiResponse && objectApiResponse.isSucceedWithData()) {
                    followed = false;
                    // Passing true has no effect here, because with followed false
                    // updateFollowButton ignores the animation flag.
                    updateFollowButton(true);
                }
            }
        });
    }


    /**
     * Draws the follow button from the followed field; isAnim matters only when followed is true.
     */
    public final void updateFollowButton(boolean isAnim) {
        if (followed) {
            binding.guanfanText.setText("");
            if (isAnim) {

                // With animation, the fav_apng resource plays once at 1.2 times scale; the other
                // branches reset the scale to 1.0 so a static icon is not drawn enlarged.
                ResourceStreamLoader streamLoader = new ResourceStreamLoader(getBaseContext(), com.lanrorex.bubble.R.drawable.fav_apng);
                FrameAnimationDrawable<APNGDecoder> anim =
                        new APNGDrawable(streamLoader);
                anim.setLoopLimit(1);
                binding.imageFollow.setScaleX(1.2f);
                binding.imageFollow.setScaleY(1.2f);
                binding.imageFollow.setImageDrawable(anim);
            } else {
                binding.imageFollow.setScaleX(1.0f);
                binding.imageFollow.setScaleY(1.0f);
                binding.imageFollow.setImageResource(com.lanrorex.bubble.R.drawable.icon_host_details_follow);
            }
        } else {

            binding.guanfanText.setText("");
            binding.imageFollow.setScaleX(1.0f);
            binding.imageFollow.setScaleY(1.0f);
            binding.imageFollow.setImageResource(com.lanrorex.bubble.R.drawable.icon_host_details_no_follow);
        }
    }


    // 获取礼物墙数据
    public final void loadGiftWall() {

        // Requests the gift wall for the uid as set by initData, before the details can replace
        // it.
        LiveData<ApiResponse<AnchorGiftBean>> apiResponseLiveData = hostDetailsModel.getAnchorGift(uid);
        apiResponseLiveData.observe(this, new Observer<ApiResponse<AnchorGiftBean>>() {
            @Override
            public void onChanged(ApiResponse<AnchorGiftBean> anchorGiftBeanApiResponse) {
                apiResponseLiveData.removeObserver(this);
                if (anchorGiftBeanApiResponse != null && anchorGiftBeanApiResponse.isSucceedWithData()) {


                    List<GiftItem> list = anchorGiftBeanApiResponse.getData().getList();
                    // An empty list returns early, which also avoids a GridLayoutManager with 0
                    // spans, which it rejects.
                    if (list.size() == 0) {
                        return;
                    }

                    // The column count is capped at 3 and otherwise matches the list size; for
                    // example 2 gifts give 2 columns and 7 gifts give 3 columns in 3 rows.
                    if (list.size() >= 3) {
                        binding.giftRecycler.setLayoutManager(new GridLayoutManager(UserIndexActivity.this, 3));
                    } else {
                        binding.giftRecycler.setLayoutManager(new GridLayoutManager(UserIndexActivity.this, list.size()));
                    }
                    giftAdapter.setList(list);

                    // The total shown is the sum of every gift count in the list.
                    binding.intimateGiftNumText.setText(formatGiftTotal(list));
                }
            }
        });
    }

    /**
     * 礼物墙赠送行为格式化
     */
    public String formatGiftTotal(List<GiftItem> gifts) {
        //累计礼物数量
        int hot = 0;
        // Adds each item's gift count; for example counts 2, 5 and 1 give the string "8".
        for (GiftItem info : gifts) {
            hot += info.getGiftNum();
        }
        // A total of 0 does not produce "0".
        return hot != 0 ? hot + "" : "";
    }

    /**
     * 加载用户基本信息
     */
    public final void loadUserInfo(String uid) {
        // Shows loading until the one-shot observer below gets its first response.
        showLoading();
        LiveData<ApiResponse<UserIndexDetailsBean>> apiResponseLiveData = hostHomeModel.getUserInfoByUid(uid);
        apiResponseLiveData.observe(this, new Observer<ApiResponse<UserIndexDetailsBean>>() {
            @Override
            public void onChanged(ApiResponse<UserIndexDetailsBean> apiResponse) {
                // Removed on the first value so a later emission cannot bind the page again and
                // register another page callback.
                apiResponseLiveData.removeObserver(this);
                dismissLoading();
                if (null != apiResponse && apiResponse.isSucceedWithData()) {
                    // On failure userDetails stays null and nothing is bound, so the buttons that
                    // need it show their toast.
                    userDetails = apiResponse.getData();
                    bindUserInfo(userDetails);
                    // Drawn without animation so the first display shows the static follow icon.
                    updateFollowButton(false);
                }
            }
        });
    }

}
