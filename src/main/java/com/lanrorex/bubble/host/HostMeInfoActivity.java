/*
 * Shows a host's detail page for the signed-in account: a profile header, a photo and video
 * banner, a flow of styled tags, a top-gifts grid and a two-tab pager. onCreate binds the layout,
 * then initView wires the adapters, and bindClickListeners hooks up the buttons and the collapsing
 * app bar. Each onResume reloads the gifts once through the view model and re-attaches one shared
 * observer to UserInfoManager's detail LiveData. Every successful emission runs refreshUserInfo,
 * which rebuilds the tag list, banner and view pager from that UserDetailInfo. chatUid starts from
 * the launching intent and is replaced by the profile's uid on each refresh.
 */
package com.lanrorex.bubble.host;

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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrorex.basebiz.account.bean.AnchorInfoBean;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.core.view.UserLevelView;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.host.bean.GiftItem;
import com.lanrorex.bubble.user.bean.HostBannerBean;
import com.lanrorex.bubble.user.home.HostDetailsModel;
import com.lanrorex.bubble.user.home.bean.AnchorGiftBean;
import com.lanrorex.bubble.view.layoutmanager.FlowLayoutManager;

import app.account.AccountManager;
import app.fragment.FragmentListAdapter;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.databinding2.HostDetailsBindingBase;
import app.dress.HostSynopsisFragment;
import app.ui.adapter.GiftTopAdapter;
import app.host.skill.HostSkillFragment;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.api.widget.tab.SmartTabHelper;
import app.track.PlayCountFormatter;
import app.track.SongInfoUtils;
import base.click.DebouncingClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述 :主播详情页
 **/
public class HostMeInfoActivity extends BaseActivity {

    /**
     * Data-binding object for activity_host_me_info; it is null until onCreate sets the content
     * view, so every method that touches it must run after that.
     */
    public HostDetailsBindingBase binding;
    public GiftTopAdapter giftAdapter;
    public HostDetailsModel viewModel;
    public FragmentListAdapter pagerAdapter;
    /**
     * Pager pages; setupViewPager replaces this with a fresh list on each call, so it holds only
     * the two pages from the latest refresh.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Tags shown in the flow layout, in build order: real name, noble, user level, sex, region,
     * then custom labels. Each refreshUserInfo clears and refills it.
     */
    public List<UserTag> userTags;
    /**
     * Scratch reference for the tag being built; each tag gets its own new instance, so list
     * entries never share state.
     */
    public UserTag tempTag;
    /**
     * Created once and reused across resumes; LiveData ignores a second observe call with the same
     * observer and owner, so repeated onResume calls don't stack callbacks.
     */
    private Observer<UserDetailInfo> detailInfoObserver;
    /**
     * Reads chat_uid from the intent, which the gift wall button uses until a refresh overwrites
     * it. This needs binding to be set already, and relies on tagAdapter existing from field
     * initialisation.
     */
    public final void initView() {
        chatUid = getIntent().getStringExtra("chat_uid");
        viewModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        giftAdapter = new GiftTopAdapter(com.lanrorex.bubble.R.layout.item_gift_wall);
        binding.giftRecyclerView.setAdapter(giftAdapter);

        userTags = new ArrayList<>();
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
        binding.flowlayout.setLayoutManager(flowLayoutManager);
        binding.flowlayout.setAdapter(tagAdapter);
    }

    /**
     * Binds each tag by its tag string rather than by view type, so one layout serves every kind;
     * convert stays empty because onBindViewHolder is overridden directly.
     */
    public BaseQuickAdapter tagAdapter = new BaseQuickAdapter<UserTag, BaseViewHolder>(com.lanrorex.bubble.R.layout.item_user_tag2) {
        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, UserTag userTag) { }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Rows are recycled, so the sex icon is hidden first and only the 性别 branch shows it
            // again.
            holder.setGone(R.id.tv_label_sex, true);
            String title = getItem(position).getTag();
            if (title.equals("实名")) {
                holder.setText(R.id.tv_label, title);
                holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_yellow_jb_radius_4);
                setLabelVisibility(2, holder);
            } else if (title.equals("贵族")) {
                setLabelVisibility(3, holder);
                // Noble tags show only the picture from getNobilityTagPicture, loaded by Glide
                // into img_noble.
                Glide.with(holder.getView(R.id.img_noble))
                        .load(getItem(position).getNobilityTagPicture()).into((ImageView) holder.getView(R.id.img_noble));
            } else if (title.equals("userLevel")) {
                setLabelVisibility(1, holder);
                View view = holder.getView(R.id.ulv);
                if (view instanceof UserLevelView) {
                    UserLevelView ulv = (UserLevelView) view;
                    // For the level tag, the id field carries the numeric level set in
                    // refreshUserInfo.
                    ulv.setLevel(getItem(position).getId());
                }
            } else if (title.equals("性别")) {
                setLabelVisibility(2, holder);
                holder.setGone(R.id.tv_label_sex, false);
                // The id carries the parsed sex value; 2 picks the girl icon and label background,
                // and any other value picks the boy icon.
                if (getItem(position).getId() == 2) {
                    holder.setBackgroundResource(R.id.tv_label_sex, com.lanrorex.bubble.R.drawable.icon_host_details_girl);
                    holder.setText(R.id.tv_label, getItem(position).getName());
                    holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_girl_radius_4);
                } else {
                    holder.setBackgroundResource(R.id.tv_label_sex, com.lanrorex.bubble.R.drawable.icon_host_details_boy);
                    holder.setText(R.id.tv_label, getItem(position).getName());
                    holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_address_radius_4);
                }
            } else if (title.equals("地区")) {
                setLabelVisibility(2, holder);
                holder.setText(R.id.tv_label, getItem(position).getName());
                holder.setBackgroundResource(R.id.ll_label, R.drawable.shape_label_address_radius_4);
            } else {
                setLabelVisibility(2, holder);
                holder.setText(R.id.tv_label, getItem(position).getName());
                // Custom labels cycle through three backgrounds by adapter position: position 4
                // gives 4 % 3 = 1, style 2; position 5 gives 2, style 3; position 6 gives 0, style
                // 1. Position counts every tag, so the first custom label's style depends on how
                // many fixed tags come before it.
                int type = position % 3;
                int labelRandom;
                if (type == 1) {
                    labelRandom = R.drawable.shape_label_2_radius_4;
                } else if (type == 2) {
                    labelRandom = R.drawable.shape_label_3_radius_4;
                } else {
                    labelRandom = R.drawable.shape_label_1_radius_4;
                }
                holder.setBackgroundResource(R.id.ll_label, labelRandom);
            }
        }
    };

    /**
     * 加载礼物
     */
    public final void loadAnchorGifts() {
        // Requests gifts for the signed-in account's uid, not for chatUid.
        String hostUid = AccountManager.getInstance().getUid();
        LiveData<ApiResponse<AnchorGiftBean>> anchorGift = viewModel.getAnchorGift(hostUid);
        Observer<ApiResponse<AnchorGiftBean>> observer = new Observer<ApiResponse<AnchorGiftBean>>() {
            @Override
            public void onChanged(ApiResponse<AnchorGiftBean> it) {
                // Detaches on the first emission, so each call acts once; onResume calls this
                // every time, so each resume makes one fresh request and one update.
                anchorGift.removeObserver(this);
                // A null or unsuccessful response leaves the grid and the count unchanged.
                if (it != null && it.isSucceedWithData()) {
                    List<GiftItem> list = it.getData().getList();
                    // 没有礼物直接跳过
                    if (list.size() == 0) {
                        return;
                    }
                    // 解析礼物
                    if (list.size() >= 3) {
                        // The span count is min(size, 3): two gifts get two columns, five get
                        // three per row. The empty case returns earlier because GridLayoutManager
                        // rejects a span count below 1.
                        binding.giftRecyclerView.setLayoutManager(new GridLayoutManager(HostMeInfoActivity.this, 3));
                    } else {
                        binding.giftRecyclerView.setLayoutManager(new GridLayoutManager(HostMeInfoActivity.this, list.size()));
                    }
                    giftAdapter.setList(list);
                    // Shows the total quantity across all gifts, not the number of gift kinds.
                    binding.hostInfoGiftNum.setText(countGiftNum(list));
                }
            }
        };
        anchorGift.observe(this, observer);
    }

    /**
     * Sums getGiftNum over the list; gifts of 2 and 5 give "7". A total of zero returns an empty
     * string so the counter shows nothing, and an empty list does the same.
     */
    public String countGiftNum(List<GiftItem> bannerList) {
        int num = 0;
        for (GiftItem bean : bannerList) {
            num = num + bean.getGiftNum();
        }
        String numText = num != 0 ? num + "" : "";
        return numText;
    }

    /**
     * Switches a row between three modes: 1 shows only the level view, 2 only the text label, 3
     * only the noble image. Modes 1 and 2 break out so the noble image is hidden below, while mode
     * 3 returns early to keep it visible; any other value changes nothing.
     */
    public final void setLabelVisibility(int type, BaseViewHolder holder) {
        switch (type) {
            case 1:// userlevel
                holder.getView(R.id.ulv).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_label).setVisibility(View.GONE);
                break;

            case 2:// tag
                holder.getView(R.id.ulv).setVisibility(View.GONE);
                holder.getView(R.id.ll_label).setVisibility(View.VISIBLE);
                break;

            case 3:// noble
                holder.getView(R.id.ulv).setVisibility(View.GONE);
                holder.getView(R.id.ll_label).setVisibility(View.GONE);
                holder.getView(R.id.img_noble).setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        holder.getView(R.id.img_noble).setVisibility(View.GONE);
    }

    public final void bindClickListeners() {
        binding.leftImage.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });

        binding.rightImage.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Navigator.openHostInfoEdit();
            }
        });

        binding.ivAll.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Uses chatUid as it stands at click time: the intent value before the first
                // refresh, the profile uid after it.
                Navigator.openUserGiftWall(chatUid);
            }
        });

        binding.abl.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int color = Color.WHITE;
                // verticalOffset is zero or negative while collapsing. With a scroll range of 600,
                // an offset of -600 counts as fully collapsed: the title and attention icon show
                // and the back and edit icons turn black. An offset of -599 keeps them hidden and
                // the icons white.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    binding.toolbarTitle.setVisibility(View.VISIBLE);
                    binding.ivAttention.setVisibility(View.VISIBLE);
                    color = Color.BLACK;
                } else {
                    binding.ivAttention.setVisibility(View.GONE);
                    binding.toolbarTitle.setVisibility(View.GONE);
                }
                binding.leftImage.setColorFilter(color);
                binding.rightImage.setColorFilter(color);
            }
        });
    }

    /**
     * Runs on every onResume, so the gift data refreshes whenever the page returns to the
     * foreground.
     */
    public final void initData() {
        loadAnchorGifts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initView and bindClickListeners, since both dereference
        // it.
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_host_me_info);

        initView();

        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        if (detailInfoObserver == null) {
            detailInfoObserver = new Observer<UserDetailInfo>() {
            @Override
            public void onChanged(UserDetailInfo userDetailInfo) {
                // Emissions are applied only when UserInfoManager reports success; otherwise the
                // page keeps what it already shows.
                if (UserInfoManager.getInstance().isSuccess()) {
                    refreshUserInfo(userDetailInfo);
                }
            }
            };
        }
        UserInfoManager.getInstance().getDetailInfoLiveData().observe(this, detailInfoObserver);
    }

    public final void refreshUserInfo(UserDetailInfo userInfo) {
        // Clearing first keeps repeated refreshes from appending duplicate tags.
        userTags.clear();
        // A missing profile frame is passed as an empty string rather than null.
        binding.userAvatar.loadAvatar(userInfo.getProfilePhotoUrl(), userInfo.getProfileFrame() == null ? "" : userInfo.getProfileFrame().getShowPicture());

        binding.tvUserName.setText(userInfo.getNickname());
        binding.tvDeclaration.setText(!ObjectUtils.isEmpty(userInfo.getIntroduction()) ? userInfo.getIntroduction() : getString(com.lanrorex.bubble.R.string.personal_signature_default));
        // A video banner (type 1) goes first when a show video URL exists, then one image banner
        // (type 0) for each comma-separated picture URL, skipping empty pieces: "a.jpg,,b.jpg"
        // gives two image banners. getShowPictureUrl is split directly, so it must not be null
        // here.
        List<HostBannerBean> bannerList = new ArrayList<HostBannerBean>() {{
            if (!TextUtils.isEmpty(userInfo.getShowVideoUrl())) {
                add(new HostBannerBean(1, userInfo.getShowVideoUrl(), userInfo.getVideoCoverUrl()));
            }
            String[] imgUrlArray = userInfo.getShowPictureUrl().split(",");
            for (String imgUrl : imgUrlArray) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    add(new HostBannerBean(0, imgUrl));
                }
            }
        }};
        binding.hostDetailsBanner.setBanners(HostMeInfoActivity.this, bannerList);
        binding.hostDetailsBanner.setAutoLoop(false);

        // 在线状态
        binding.hostDetailsOnlineState.setVisibility(userInfo.getOnlineStatus() == 1 ? View.VISIBLE : View.GONE);

        // 收到的订单金额
        binding.hostDetailsGiftNum.setText(PlayCountFormatter.format(userInfo.getOrderAmountReceive() + ""));

        // 语音标签
        binding.hostDetailsVoiceSongInfo.setSongInfo(SongInfoUtils.buildSongInfo(userInfo.getVoiceUrl()));

        // Counts are turned into strings and passed through PlayCountFormatter for display.
        binding.tvHotCount.setText(PlayCountFormatter.format(userInfo.getPopularity() + ""));
        binding.tvFansCount.setText(PlayCountFormatter.format(userInfo.getFansNum() + ""));
        binding.tvUserId.setText("ID:" + userInfo.getId());

        if (userInfo.isRealName()) {
            tempTag = new UserTag();
            tempTag.setTag("实名");
            userTags.add(tempTag);
        }

        if (userInfo.isNoble()) {
            tempTag = new UserTag();
            tempTag.setTag("贵族");
            tempTag.setNobilityTagPicture(userInfo.getNobilityTagPicture());
            userTags.add(tempTag);
        }

        int userLevel = userInfo.getUserLevel();
        // A level of 0 or below adds no level tag.
        if (userLevel > 0) {
            tempTag = new UserTag();
            tempTag.setTag("userLevel");
            tempTag.setId(userLevel);
            userTags.add(tempTag);
        }

        // The sex tag is always added. Its label is the age plus 岁, with ·constellation appended
        // only when one exists: 22 and 天秤座 give "22岁·天秤座". getSex must hold a decimal integer
        // string, since Integer.parseInt throws otherwise.
        tempTag = new UserTag();
        tempTag.setTag("性别");
        tempTag.setName(userInfo.getAge() + "岁" + (ObjectUtils.isEmpty(userInfo.getConstellation()) ? "": ("·" + userInfo.getConstellation())));
        tempTag.setId(Integer.parseInt(userInfo.getSex()));
        userTags.add(tempTag);

        String tempAddress = userInfo.getAddress();
        if (!TextUtils.isEmpty(tempAddress)) {
            tempTag = new UserTag();
            tempTag.setTag("地区");
            tempTag.setName(tempAddress);
            userTags.add(tempTag);
        }

        // Server tags with blank names are skipped; the rest become 标签 entries, which fall into
        // the adapter's cycling-background branch.
        List<com.lanrorex.basebiz.account.bean.UserTag> userTagsList = userInfo.getUserTagsList();
        if (userTagsList != null) {
            for (com.lanrorex.basebiz.account.bean.UserTag userTag : userTagsList) {
                if (!TextUtils.isEmpty(userTag.getName())) {
                    tempTag = new UserTag();
                    tempTag.setTag("标签");
                    tempTag.setName(userTag.getName());
                    userTags.add(tempTag);
                }
            }
        }
        tagAdapter.setList(userTags);
        // The pager is rebuilt on every refresh, so the skill count in the tab title follows the
        // latest profile.
        setupViewPager(userInfo);
    }

    /**
     * Builds new fragments and a new adapter on each call, and overwrites chatUid with the
     * profile's uid.
     */
    public final void setupViewPager(UserDetailInfo userDetailInfo) {
        fragments = new ArrayList<>();
        chatUid = userDetailInfo.getUid();
        pagerAdapter = new FragmentListAdapter(this);

        AnchorInfoBean anchorInfoBean = userDetailInfo.reToAnchorInfoBean();
        // Page order must match the titles below: index 0 is the synopsis built from the profile,
        // and index 1 is the skills page.
        fragments.add(HostSynopsisFragment.newInstance(anchorInfoBean));
        fragments.add(new HostSkillFragment());

        pagerAdapter.setFragments(fragments);

        // An offscreen limit equal to the page count (2) keeps both pages alive once they are
        // created.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setUserInputEnabled(true);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) { }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // The second title includes the skill count, so 3 gives 技能(3).
        String[] titles = new String[] {
                "简介",
                "技能(" + userDetailInfo.getSkillAmount() + ")",};

        binding.models.setCustomTabView(new SmartTabLayout.StyledTabProvider() {
            @Override
            public void styleTab(View tabView, boolean selected, int position) {
                // The selected tab uses 17sp dark text; the others use 14sp grey.
                final TextView titleView = (TextView) tabView.findViewById(R.id.title);
                if (selected) {
                    titleView.setTextSize(17.0f);
                    titleView.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    titleView.setTextSize(14.0f);
                    titleView.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

            @Override
            public View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                // Inflates the custom tab layout for ViewPager2 and labels it from titles by
                // position.
                View tabView = LayoutInflater.from(HostMeInfoActivity.this).inflate(com.lanrorex.bubble.R.layout.view_user_show_host_details_tab, container, false);
                final TextView titleView = (TextView) tabView.findViewById(R.id.title);
                titleView.setText(titles[position]);
                return tabView;
            }

            @Override
            public View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Path for a classic PagerAdapter, delegated to SmartTabHelper's default tab view.
                return SmartTabHelper.buildDefaultTabView(this, container, position, adapter);
            }
        });
        binding.models.setAlwaysDrawnWithCacheEnabled(true);
        binding.models.populateTabs();
        binding.models.setViewPager2(binding.viewpager);
    }

    /**
     * Uid of the profile being shown; initView seeds it from the intent and setupViewPager
     * overwrites it.
     */
    public String chatUid;

    /**
     * Static accessors that give outside callers a given activity's fields and methods; each one
     * only reads a field or forwards the call.
     */
    public static String getChatUid(HostMeInfoActivity activity) {
        return activity.chatUid;
    }

    public static HostDetailsBindingBase getBinding(HostMeInfoActivity activity) {
        return activity.binding;
    }

    public static void refreshUserInfoOf(HostMeInfoActivity activity, UserDetailInfo userInfo) {
        activity.refreshUserInfo(userInfo);
    }

    public static void applyLabelStyle(HostMeInfoActivity activity, int type, BaseViewHolder holder) {
        activity.setLabelVisibility(type, holder);
    }

    public static GiftTopAdapter getGiftAdapter(HostMeInfoActivity activity) {
        return activity.giftAdapter;
    }

    @Override
    public String getPageNameInternal() {
        return "主播详情页";
    }
}
