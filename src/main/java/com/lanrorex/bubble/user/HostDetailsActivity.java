/*
 * Shows one user's profile page. initView reads the user id, skill id and a display mode from the
 * launching intent and wires the view models and adapters; initData then requests the profile and
 * fills the banner, avatar, counters, voice player, tag row and a two-page pager from that one
 * reply. Gift data is requested on every resume and laid out in a grid of at most three columns.
 * Follow state lives in `following`: a tap flips it and redraws the button before the request is
 * sent, and a failed reply flips it back. Each LiveData observer here removes itself on its first
 * value, so each request delivers exactly one result.
 */
package com.lanrorex.bubble.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.blankj.utilcode.util.StringUtils;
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
import com.lanrorex.bubble.user.bean.HostBannerBean;
import com.lanrorex.bubble.user.home.HostDetailsModel;
import com.lanrorex.bubble.user.home.bean.AnchorGiftBean;
import com.lanrorex.bubble.user.home.model.UserFollowModel;
import com.lanrorex.bubble.view.layoutmanager.FlowLayoutManager;
import com.opensource.svgaplayer.SVGACallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.lantaren.api2.util.ToastUtil;
import app.api.widget.tab.SmartTabHelper;
import app.lib.main.databinding.HostDetailsBinding;
import app.dress.HostSkillFragment;
import app.dress.HostSynopsisFragment;
import app.ui.adapter.GiftTopAdapter;
import app.fragment.FragmentListAdapter;
import app.route.Navigator;
import app.stats.event.AppActReporter;
import app.track.PlayCountFormatter;
import app.track.SongInfoUtils;
import app.image.ImageLoader;
import app.main.ui.click.ClickListener;
import base.click.DebouncingClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * des  用户主页
 */
public class HostDetailsActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initView, initData and bindListeners run, and every view access
     * in this class goes through it.
     */
    public HostDetailsBinding binding;

    /**
     * Local follow state. It is seeded from the profile reply, flipped at once by a tap, and
     * restored by followUser or unfollowUser when their request fails.
     */
    public boolean following;
    /**
     * Replaced with a new adapter each time setupViewPager runs.
     */
    public FragmentListAdapter pagerAdapter;
    public GiftTopAdapter giftAdapter;
    /**
     * Created empty in initView and appended to by the profile observer. That observer detaches
     * after its first value, so the list is filled once.
     */
    public List<UserTag> tags;
    /**
     * Scratch reference reused for each tag as it is built; after initData it points at the last
     * tag appended.
     */
    public UserTag currentTag;
    public HostDetailsModel hostModel;
    public UserFollowModel followModel;
    /**
     * Null until a successful profile reply; onFollowClick checks it before reading the uid from
     * it.
     */
    public AnchorInfoBean anchorInfo;
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Read from the "chat_uid" extra; when it is null or empty, initData finishes the activity
     * before any request is made.
     */
    public String uid;
    /**
     * Stays empty until the profile arrives, so a chat opened before then is given an empty
     * nickname.
     */
    public String nickname = "";
    /**
     * Read from the "SKILL_ID" extra and is null when the extra is absent; it is only forwarded to
     * the chat navigation calls.
     */
    public String skillId;

    /**
     * Read from "details_type" with a default of 0; only the value 1 changes the layout, by hiding
     * the gifts tab.
     */
    public int detailsType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (HostDetailsBinding) DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_host_details);

        // initView must run first because it sets uid and creates hostModel, and initData uses
        // both.
        initView();
        initData();
        bindListeners();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Blocks the banner from starting video and releases every player held by the shared video
        // manager, so nothing keeps playing while the page is hidden.
        binding.detailsBannerView.setCanPlayVideo(false);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.detailsBannerView.setCanPlayVideo(true);
        // Runs on each resume, including the first one right after onCreate, so the gift grid is
        // fetched again every time the page returns to the foreground.
        loadAnchorGifts();
    }

    public final void initView() {
        uid = getIntent().getStringExtra("chat_uid");
        skillId = getIntent().getStringExtra("SKILL_ID");
        detailsType = getIntent().getIntExtra("details_type", 0);

        // Both models are scoped to this activity through ViewModelProvider, so they outlive
        // configuration changes.
        hostModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        followModel = new ViewModelProvider(this).get(UserFollowModel.class);
        // The gift adapter gets no layout manager here; loadAnchorGifts sets one once the number
        // of gifts is known.
        giftAdapter = new GiftTopAdapter(com.lanrorex.bubble.R.layout.item_gift_wall);
        binding.postList.setAdapter(giftAdapter);
        tags = new ArrayList<>();
        // The giftList view shows the user tags, not gifts: it gets the flow layout and
        // tagAdapter.
        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager(this, true);
        binding.giftList.setLayoutManager(mFlowLayoutManager);
        binding.giftList.setAdapter(tagAdapter);

        if (detailsType == 1) {
            binding.tabGifts.setVisibility(View.GONE);
        } else {
            binding.tabGifts.setVisibility(View.VISIBLE);
        }

    }

    public final void initData() {
        // ObjectUtils.isEmpty treats both null and "" as empty, and in either case the page
        // closes.
        if (ObjectUtils.isEmpty(uid)) {
            finish();
            return;
        }
        LiveData liveData = hostModel.getAnchorInfo(uid);
        liveData.observe(this, new Observer<ApiResponse<AnchorInfoBean>>() {
            @Override
            public void onChanged(ApiResponse<AnchorInfoBean> response) {
                // Detaching first means later emissions from the same LiveData are ignored, so the
                // tags cannot be appended twice.
                liveData.removeObserver(this);
                if (response != null && response.isSucceedWithData()) {
                    anchorInfo = response.getData();
                    // The video, when it has a URL, goes in first as type 1, followed by each
                    // non-empty entry of the comma-separated picture string as type 0. For
                    // example, "a.jpg,,b.jpg" with no video gives two picture banners.
                    List<HostBannerBean> showPicture = new ArrayList<HostBannerBean>() {{
                        if (!TextUtils.isEmpty(anchorInfo.getShowVideoUrl())) {
                            add(new HostBannerBean(1, anchorInfo.getShowVideoUrl(), anchorInfo.getVideoCoverUrl()));
                        }
                        for (String picture : anchorInfo.getShowPictureUrl().split(",")) {
                            if (!TextUtils.isEmpty(picture)) {
                                add(new HostBannerBean(0, picture));
                            }
                        }
                    }};
                    binding.detailsBannerView.setBanners(HostDetailsActivity.this, showPicture);
                    binding.detailsBannerView.setAutoLoop(false);
                    // When the profile has no frame, an empty frame URL is passed to the avatar.
                    binding.userAvatar.loadAvatar(anchorInfo.profilePhotoUrl, anchorInfo.getProfileFrame() == null ? "" : anchorInfo.getProfileFrame().getShowPicture());
                    // 名字
                    binding.followText.setText(anchorInfo.getNickname());
                    binding.nameText.setText(anchorInfo.getNickname());
                    nickname = anchorInfo.getNickname();
                    // Only an online status of 1 shows coverImage.
                    if (anchorInfo.getOnlineStatus() == 1) {
                        binding.coverImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.coverImage.setVisibility(View.GONE);
                    }
                    // Each count is turned into a string and formatted. Popularity goes into
                    // sendText, fan count into levelText and received orders into shareText.
                    binding.sendText.setText(PlayCountFormatter.format(anchorInfo.getPopularity() + ""));
                    binding.levelText.setText(PlayCountFormatter.format(anchorInfo.getFansAmount() + ""));
                    binding.shareText.setText(PlayCountFormatter.format(anchorInfo.getOrderAmountReceive() + ""));
                    // The voice player is shown and given a track only when a voice URL exists;
                    // otherwise it is removed from the layout.
                    if (ObjectUtils.isNotEmpty(anchorInfo.getVoiceUrl())) {
                        binding.voicePlayer.setVisibility(View.VISIBLE);
                        binding.voicePlayer.setSongInfo(SongInfoUtils.buildSongInfo(anchorInfo.getVoiceUrl()));
                    } else {
                        binding.voicePlayer.setVisibility(View.GONE);
                    }
                    // Falls back to the default signature string when the introduction is null or
                    // empty.
                    binding.giftText.setText(ObjectUtils.isNotEmpty(anchorInfo.getIntroduction()) ? anchorInfo.getIntroduction() : StringUtils.getString(com.lanrorex.bubble.R.string.personal_signature_default));
                    binding.idText.setText(anchorInfo.getId() + "");
                    // Tags are appended in a fixed order: a first entry, an optional noble tag,
                    // the level tag, the age-and-constellation tag, an optional address tag, then
                    // one tag per user tag name.
                    currentTag = new UserTag();
                    currentTag.setTag("");
                    tags.add(currentTag);
                    //贵族
                    if (anchorInfo.isNoble()) {
                        currentTag = new UserTag();
                        currentTag.setTag("");
                        currentTag.setNobilityTagPicture(anchorInfo.getNobilityTagPicture());
                        tags.add(currentTag);
                    }
                    //等级
                    if (anchorInfo.getUserLevel() > 0) {
                        currentTag = new UserTag();
                        currentTag.setTag("userLevel");
                        currentTag.setId(anchorInfo.getUserLevel());
                        tags.add(currentTag);
                    }
                    currentTag = new UserTag();
                    currentTag.setTag("");
                    // The age and constellation are joined with no separator, so age 22 with
                    // constellation "Leo" gives "22Leo". With no constellation the name is just
                    // "22".
                    currentTag.setName(anchorInfo.getAge() + "" + (!ObjectUtils.isEmpty(anchorInfo.getConstellation()) ? anchorInfo.getConstellation() + "" : ""));
                    // The sex value is stored in the tag's id field, since this tag has no other
                    // use for id.
                    currentTag.setId(anchorInfo.getSex());
                    tags.add(currentTag);
                    String address = anchorInfo.getAddress();
                    if (!TextUtils.isEmpty(address)) {
                        currentTag = new UserTag();
                        currentTag.setTag("");
                        currentTag.setName(address);
                        tags.add(currentTag);
                    }
                    if (anchorInfo.userTagsList != null) {
                        for (AnchorInfoBean.UserTagsList userTagsList : anchorInfo.userTagsList) {
                            currentTag = new UserTag();
                            currentTag.setTag("");
                            currentTag.setName(userTagsList.getName());
                            tags.add(currentTag);
                        }
                    }
                    tagAdapter.setList(tags);
                    following = anchorInfo.followStatus;
                    // Passing false draws the static icon that matches the loaded state, with no
                    // animation on first display.
                    updateFollowButton(false);
                    setupViewPager(anchorInfo);
                }
            }
        });
        // Starts regardless of whether the profile request succeeds.
        startSvgaAnimation();
    }

    public final void loadAnchorGifts() {
        LiveData liveData = hostModel.getAnchorGift(uid);
        liveData.observe(this, new Observer<ApiResponse<AnchorGiftBean>>() {
            @Override
            public void onChanged(ApiResponse<AnchorGiftBean> response) {
                liveData.removeObserver(this);
                if (response != null && response.isSucceedWithData()) {
                    List<GiftItem> list = response.getData().getList();
                    // An empty list returns early, so the grid and gift count left from an earlier
                    // load stay on screen.
                    if (list.size() == 0) {
                        return;
                    }
                    // The column count is min(size, 3): two gifts give a two-column grid, and five
                    // gifts give three columns over two rows. A new layout manager is created on
                    // every load.
                    if (list.size() >= 3) {
                        binding.postList.setLayoutManager(new GridLayoutManager(HostDetailsActivity.this, 3));
                    } else {
                        binding.postList.setLayoutManager(new GridLayoutManager(HostDetailsActivity.this, list.size()));
                    }
                    giftAdapter.setList(list);
                    binding.fansText.setText(countGifts(list));
                }
            }
        });
    }

    /**
     * Adds up getGiftNum over all items. Counts of 2 and 3 give "5", and a total of 0, including
     * an empty list, gives "" so no zero is shown.
     */
    public String countGifts(List<GiftItem> list) {
        int sum = 0;
        for (GiftItem item : list) {
            sum += item.getGiftNum();
        }
        if (sum != 0) {
            return "" + sum;
        }
        return "";
    }

    /**
     * Only failure is handled here, because the button was already switched to followed. On a null
     * or failed reply the state goes back to not-following and the unfollowed icon is drawn.
     */
    public final void followUser(String userId) {
        LiveData liveData = followModel.fansAttention(userId);
        liveData.observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                liveData.removeObserver(this);
                if (response == null || !response.isSucceedWithData()) {
                    following = false;
                    updateFollowButton(true);
                }
            }
        });
    }

    /**
     * Mirrors followUser. On failure the state goes back to following, and because showToast is
     * true the one-shot follow animation plays again.
     */
    public final void unfollowUser(String userId) {
        LiveData liveData = followModel.fansCancelAttention(userId);
        liveData.observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                liveData.removeObserver(this);
                if (response == null || !response.isSucceedWithData()) {
                    following = true;
                    updateFollowButton(true);
                }
            }
        });
    }

    public final void bindListeners() {
        binding.tabFollow.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Opens chat with the user's uid, nickname and skill id; the argument 1 is passed
                // through unchanged.
                AppActReporter.reportClick("");
                Navigator.openChatWithSkill(uid, nickname, 1, skillId);
            }
        });
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Follow taps go to onFollowClick, which handles both following and unfollowing.
        binding.tabFriends.setOnClickListener(this::onFollowClick);
        // Debounced, so rapid repeat taps do not open the gift wall more than once.
        binding.divider.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Navigator.openUserGiftWall(uid);
            }
        });
        binding.tabFans.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Navigator.openChatWithSkillAndGift(uid, nickname, 1, skillId, true);
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as fully collapsed when the absolute offset reaches the total
                // scroll range. For example, with a range of 600, an offset of -600 shows the
                // title name, the divider and a black close icon, and -300 hides both and tints
                // the icon white.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    binding.nameText.setVisibility(View.VISIBLE);
                    binding.bottomDivider.setVisibility(View.VISIBLE);
                    binding.closeImage.setColorFilter(Color.BLACK);
                } else {
                    binding.bottomDivider.setVisibility(View.GONE);
                    binding.nameText.setVisibility(View.GONE);
                    binding.closeImage.setColorFilter(Color.WHITE);
                }
            }
        });
    }

    public final void startSvgaAnimation() {
        // The animation view is drawn 20% larger on both axes.
        binding.svgaView.setScaleX(1.2f);
        binding.svgaView.setScaleY(1.2f);
        binding.svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Resetting to frame 0 and restarting after 2000 ms makes the animation loop with
                // a two-second pause between runs.
                binding.svgaView.stepToFrame(0, false);
                binding.svgaView.postDelayed(() -> restartAnimation(), 2000);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            private void restartAnimation() {
                binding.svgaView.startAnimation();
            }
        });
        ImageLoader.loadSvga(binding.svgaView, "");
    }

    /**
     * The state is changed and the button redrawn before the request is sent; followUser or
     * unfollowUser reverts them on failure.
     */
    private void onFollowClick(View view) {
        if (anchorInfo != null) {
            if (following) {
                following = false;
                updateFollowButton(true);
                unfollowUser(anchorInfo.getUid());
            } else {
                AppActReporter.reportClick("");
                following = true;
                updateFollowButton(true);
                //震动
                VibrateUtils.vibrate(500);
                followUser(anchorInfo.getUid());
            }
        } else {
            // Shown when the profile has not loaded yet, because there is no uid to follow.
            ToastUtil.show("未获取到用户信息");
        }
    }

    /**
     * There are three outcomes. Following with showToast true plays the follow APNG once at 1.2
     * scale. Following with showToast false shows the static followed icon at normal scale. Not
     * following shows the unfollowed icon at normal scale whatever the flag is.
     */
    public final void updateFollowButton(boolean showToast) {
        if (following) {
            binding.likesText.setText("");
            if (showToast) {
                ResourceStreamLoader loader = new ResourceStreamLoader(getBaseContext(), com.lanrorex.bubble.R.drawable.fav_apng);
                FrameAnimationDrawable<APNGDecoder> loopAPNGDrawable = new APNGDrawable(loader);
                // A loop limit of 1 plays the animation once and stops it.
                loopAPNGDrawable.setLoopLimit(1);
                binding.avatarImage.setScaleX(1.2f);
                binding.avatarImage.setScaleY(1.2f);
                binding.avatarImage.setImageDrawable(loopAPNGDrawable);
                return;
            } else {
                binding.avatarImage.setScaleX(1f);
                binding.avatarImage.setScaleY(1f);
                binding.avatarImage.setImageResource(com.lanrorex.bubble.R.drawable.icon_host_details_follow);
            }
        } else {
            binding.likesText.setText("");
            binding.avatarImage.setScaleX(1f);
            binding.avatarImage.setScaleY(1f);
            binding.avatarImage.setImageResource(com.lanrorex.bubble.R.drawable.icon_host_details_no_follow);
        }
    }

    /**
     * As a field initializer, this runs before onCreate, so it already exists when initView
     * attaches it. All binding is done in onBindViewHolder, which is why convert is left empty.
     * The branches are chosen by comparing each tag's tag string, and "userLevel" selects the
     * level badge.
     */
    public BaseQuickAdapter tagAdapter = new BaseQuickAdapter<UserTag, BaseViewHolder>(com.lanrorex.bubble.R.layout.item_user_tag2) {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder helper, int position) {
            // The sex icon is hidden first because recycled rows may still show it from an earlier
            // binding.
            helper.setGone(R.id.tv_label_sex, true);
            String tag = getItem(position).getTag();
            if (tag.equals("")) {
                helper.setText(R.id.tv_label, tag);
                helper.setBackgroundResource(R.id.ll_label, R.drawable.shape_yellow_jb_radius_4);
                updateTagViews(2, helper);
            } else if (tag.equals("")) {
                updateTagViews(3, helper);
                Glide.with(helper.getView(R.id.img_noble)).load(getItem(position).getNobilityTagPicture()).into((ImageView) helper.getView(R.id.img_noble));
            } else if (tag.equals("userLevel")) {
                updateTagViews(1, helper);
                // The instanceof check skips setting the level when the ulv view is some other
                // type.
                View levelView = helper.getView(R.id.ulv);
                if (levelView instanceof UserLevelView) {
                    ((UserLevelView) levelView).setLevel(getItem(position).getId());
                }
            } else if (tag.equals("")) {
                //男女
                updateTagViews(2, helper);
                helper.setGone(R.id.tv_label_sex, false);
                if (getItem(position).getId() != 2) {
                    helper.setBackgroundResource(R.id.tv_label_sex, com.lanrorex.bubble.R.drawable.icon_host_details_boy);
                    helper.setText(R.id.tv_label, getItem(position).getName());
                    helper.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_address_radius_4);
                } else {
                    helper.setBackgroundResource(R.id.tv_label_sex, com.lanrorex.bubble.R.drawable.icon_host_details_girl);
                    helper.setText(R.id.tv_label, getItem(position).getName());
                    helper.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_girl_radius_4);
                }
            } else if (tag.equals("")) {
                updateTagViews(2, helper);
                helper.setText(R.id.tv_label, getItem(position).getName());
                helper.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_address_radius_4);
            } else {
                updateTagViews(2, helper);
                helper.setText(R.id.tv_label, getItem(position).getName());
                // Default labels cycle through three backgrounds by position: position 1 uses
                // style 2, position 2 uses style 3, and positions 0, 3 and 6 use style 1.
                if (position % 3 == 1) {
                    helper.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_2_radius_4);
                } else if (position % 3 == 2) {
                    helper.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_3_radius_4);
                } else {
                    helper.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_1_radius_4);
                }
            }
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, UserTag UserTag) {

        }
    };

    /**
     * Type 1 shows only the level view, type 2 only the text label, and type 3 only the noble
     * image. Types 1 and 2 fall through to hide the noble image, type 3 returns early after
     * showing it, and any other type leaves every view unchanged.
     */
    public final void updateTagViews(int type, BaseViewHolder helper) {
        if (type == 1) {
            helper.getView(R.id.ulv).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_label).setVisibility(View.GONE);
        } else if (type == 2) {
            helper.getView(R.id.ulv).setVisibility(View.GONE);
            helper.getView(R.id.ll_label).setVisibility(View.VISIBLE);
        } else if (type == 3) {
            helper.getView(R.id.ulv).setVisibility(View.GONE);
            helper.getView(R.id.ll_label).setVisibility(View.GONE);
            helper.getView(R.id.img_noble).setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        helper.getView(R.id.img_noble).setVisibility(View.GONE);
    }

    /**
     * Builds a new fragment list and adapter with a synopsis page first and a skill page second.
     * Tab positions 0 and 1 map to these two pages.
     */
    public final void setupViewPager(AnchorInfoBean anchorInfo) {
        fragments = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(this);
        fragments.add(HostSynopsisFragment.newInstance(anchorInfo));
        fragments.add(HostSkillFragment.newInstance(uid));
        pagerAdapter.setFragments(fragments);
        // 设置缓存的View数量
        binding.pager.setOffscreenPageLimit(fragments.size());
        binding.pager.setUserInputEnabled(true);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        // Indexed by tab position, so its length must match the number of fragments. The second
        // title includes the skill amount.
        String[] titles = {"", "" + anchorInfo.getSkillAmount() + ")"};
        binding.smartTabLayout.setCustomTabView(new SmartTabLayout.CustomTabViewCreator() {
            @Override
            public View createPager2TabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                View tabItemView = LayoutInflater.from(HostDetailsActivity.this).inflate(com.lanrorex.bubble.R.layout.view_user_show_host_details_tab, container, false);
                TextView tabTitle = tabItemView.findViewById(getTitleViewId());
                tabTitle.setText(titles[position]);
                return tabItemView;
            }

            @Override
            public void updateTabView(View tabItem, boolean selected, int position) {
                // The selected tab gets 17sp dark text and the others get 14sp gray text.
                if (selected) {
                    ((TextView) tabItem.findViewById(getTitleViewId())).setTextSize(17);
                    ((TextView) tabItem.findViewById(getTitleViewId())).setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    ((TextView) tabItem.findViewById(getTitleViewId())).setTextSize(14);
                    ((TextView) tabItem.findViewById(getTitleViewId())).setTextColor(getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

            @Override
            public View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
                return SmartTabHelper.createPagerTabView(this, container, position, adapter);
            }
        });
        binding.smartTabLayout.setAlwaysDrawnWithCacheEnabled(true);
        // The custom tab creator is set before setupTabs builds the tabs, and the pager is
        // attached once they exist.
        binding.smartTabLayout.setupTabs();
        binding.smartTabLayout.setViewPager2(binding.pager);
    }
}
