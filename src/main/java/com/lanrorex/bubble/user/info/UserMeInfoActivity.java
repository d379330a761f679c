/*
 * Shows the profile held by UserInfoManager as a page with avatar, banner media, counters, a flow
 * of tag chips, a grid of top gifts and a single-tab pager with an intro fragment. onCreate
 * inflates the layout and wires the adapters and listeners. onResume observes the shared detail
 * LiveData, and each emission that arrives while the manager reports success drives updateView.
 * updateView rebuilds the chip list, rebuilds the pager, then requests the gift list for the
 * profile's uid. The chip adapter picks each chip's look from the marker string stored in
 * UserTag.tag, and setLabelType switches which of three child views is shown.
 */
package com.lanrorex.bubble.user.info;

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
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.UserLevelView;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.host.bean.GiftItem;
import com.lanrorex.bubble.user.bean.HostBannerBean;
import com.lanrorex.bubble.user.home.HostDetailsModel;
import com.lanrorex.bubble.user.home.bean.AnchorGiftBean;
import com.lanrorex.bubble.view.layoutmanager.FlowLayoutManager;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.api.widget.tab.SmartTabHelper;
import app.fragment.FragmentListAdapter;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.databinding2.HostDetailsBinding3;
import app.dress.HostSynopsisFragment;
import app.ui.adapter.GiftTopAdapter;
import app.track.PlayCountFormatter;
import base.click.DebouncingClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserMeInfoActivity extends BaseActivity {
    /**
     * Modes for setLabelType: AVATAR shows only the level view, IMAGE shows only the text label,
     * and NOBLE shows only the noble picture.
     */
    private static final int LABEL_TYPE_AVATAR = 1;
    private static final int LABEL_TYPE_IMAGE = 2;
    private static final int LABEL_TYPE_NOBLE = 3;
    private HostDetailsBinding3 binding;
    /**
     * Scratch reference reused by updateView while it builds each chip, so it holds only the last
     * chip added.
     */
    private UserTag currentTag;
    private Observer<UserDetailInfo> detailInfoObserver;
    private FragmentListAdapter pagerAdapter;
    /**
     * Created in initView before any update arrives; updateView clears and refills it on every
     * emission and then hands it to tagAdapter.
     */
    private List<UserTag> userTags;
    /**
     * Replaced by a new list each time setupViewPager runs.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private HostDetailsModel hostDetailsModel;
    /**
     * Starts as the "chat_uid" intent extra and is replaced by the profile's uid in updateView;
     * the gift request and the gift-wall link both read it.
     */
    private String uid;
    private GiftTopAdapter giftAdapter;


    /**
     * All binding happens in the overridden onBindViewHolder, which does not call super, so
     * convert is left empty.
     */
    private BaseQuickAdapter<UserTag, BaseViewHolder> tagAdapter = new BaseQuickAdapter<UserTag, BaseViewHolder>(R.layout.item_user_tag2) {

        @Override
        protected void convert(@NotNull BaseViewHolder holder, UserTag item) {

        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            //先隐藏
            holder.setGone(R.id.tv_label_sex,true);
            // Dispatches on the marker string set in updateView; any marker not matched here, such
            // as "标签", falls to the last branch.
            String tag = getItem(position).getTag();
            if (tag.equals("实名")) {
                holder.setText(R.id.tv_label,tag);
                holder.setBackgroundResource(R.id.ll_label,R.drawable.shape_yellow_jb_radius_4);
                setLabelType(LABEL_TYPE_IMAGE, holder);
            }else if (tag.equals("贵族")){
                // A noble chip shows only the picture that Glide loads from the tag's URL; no text
                // is set.
                setLabelType(LABEL_TYPE_NOBLE, holder);
                Glide.with(holder.getView(R.id.img_noble)).load(getItem(position).getNobilityTagPicture()).into((ImageView) holder.getView(R.id.img_noble));
            }else if (tag.equals("userLevel")){
                setLabelType(LABEL_TYPE_AVATAR, holder);
                View ulv = holder.getView(R.id.ulv);
                if (ulv instanceof UserLevelView){
                    ((UserLevelView) ulv).setLevel(getItem(position).getId());
                }
            }else if (tag.equals("性别")){
                setLabelType(LABEL_TYPE_IMAGE, holder);
                holder.setGone(R.id.tv_label_sex,false);
                // Sex code 2 gets the girl icon and girl label background; any other code gets the
                // boy icon and the address background.
                if (getItem(position).getId() == 2){
                    holder.setBackgroundResource(R.id.tv_label_sex,R.drawable.icon_host_details_girl);
                    holder.setText(R.id.tv_label,getItem(position).getName());
                    holder.setBackgroundResource(R.id.ll_label,R.drawable.shape_label_girl_radius_4);
                }else {
                    holder.setBackgroundResource(R.id.tv_label_sex,R.drawable.icon_host_details_boy);
                    holder.setText(R.id.tv_label,getItem(position).getName());
                    holder.setBackgroundResource(R.id.ll_label,R.drawable.shape_label_address_radius_4);
                }
            }else if (tag.equals("地区")){
                setLabelType(LABEL_TYPE_IMAGE, holder);
                holder.setText(R.id.tv_label,getItem(position).getName());
                holder.setBackgroundResource(R.id.ll_label,R.drawable.shape_label_address_radius_4);
            }else {
                setLabelType(LABEL_TYPE_IMAGE, holder);
                holder.setText(R.id.tv_label,getItem(position).getName());
                // Free tags cycle through three backgrounds by adapter position, which counts the
                // fixed chips placed before them. Position 4 gives 4 % 3 = 1 and shape_label_2,
                // position 5 gives shape_label_3, and positions 3 or 6 give shape_label_1.
                switch (position % 3) {
                    case 1:
                        holder.setBackgroundResource(R.id.ll_label,R.drawable.shape_label_2_radius_4);
                        break;
                    case 2:
                        holder.setBackgroundResource(R.id.ll_label,R.drawable.shape_label_3_radius_4);
                        break;
                    default:
                        holder.setBackgroundResource(R.id.ll_label,R.drawable.shape_label_1_radius_4);
                        break;
                }
            }
        }
    };

    @Override
    public String getPageNameInternal() {
        return "个人资料页面-用户";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_me_info2);
        initView();
        initListeners();
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is created once and reused, so later onResume calls pass the same instance
        // with the same owner, and LiveData accepts that repeat registration without adding a
        // second observer.
        if (detailInfoObserver == null) {
            detailInfoObserver = new Observer<UserDetailInfo>() {
                @Override
                public void onChanged(UserDetailInfo userDetailInfo) {
                    if (UserInfoManager.getInstance().isSuccess()){
                        UserMeInfoActivity.this.updateView(userDetailInfo);
                    }
                }
            };
        }
        UserInfoManager.getInstance().getDetailInfoLiveData().observe(this, detailInfoObserver);
    }

    /**
     * Builds the chips in a fixed order: real-name, noble, level, sex and age, region, then free
     * tags. Only the sex and age chip is added unconditionally.
     */
    private void updateView(UserDetailInfo me){
        uid = me.getUid();
        userTags.clear();
        // The frame URL falls back to an empty string when the profile has no frame.
        binding.avatarView.loadAvatar(me.getProfilePhotoUrl(), me.getProfileFrame() == null ? "" : me.getProfileFrame().getShowPicture());
        binding.tvTitle.setText(me.getNickname());
        binding.tvFollow.setText(ObjectUtils.isNotEmpty(me.getIntroduction()) ? me.getIntroduction() : getString(R.string.personal_signature_default));
        // Lists the video first when a video URL exists, as type 1 with its cover. Then each
        // non-empty comma-separated picture URL is added as type 0. For example, "a.jpg,,b.jpg"
        // yields two picture banners because the empty middle piece is skipped.
        List<HostBannerBean> banners = new ArrayList<HostBannerBean>() {
            {
                if (!TextUtils.isEmpty(me.getShowVideoUrl())){
                    add(new HostBannerBean(1,me.getShowVideoUrl(),me.getVideoCoverUrl()));
                }
                String[] urlArrs = me.getShowPictureUrl().split(",");
                for (String s : urlArrs) {
                    if (!TextUtils.isEmpty(s)) {
                        add(new HostBannerBean(0, s));
                    }
                }
            }
        };
        binding.bannerView.setBanners(this, banners);
        binding.bannerView.setAutoLoop(false);
        // ivGift is visible only when the online status equals 1.
        binding.ivGift.setVisibility(me.getOnlineStatus() == 1 ? View.VISIBLE : View.GONE);

        // The numbers are turned into strings before PlayCountFormatter formats them.
        binding.tvLevel.setText(PlayCountFormatter.format(me.getPopularity() + ""));
        binding.tvFans.setText(PlayCountFormatter.format(me.getFansNum() + ""));
        binding.tvSignature.setText("ID:" + me.getId());
        if (me.isRealName()) {
            currentTag = new UserTag();
            currentTag.setTag("实名");
            userTags.add(currentTag);
        }


        if (me.isNoble()) {
            currentTag = new UserTag();
            currentTag.setTag("贵族");
            currentTag.setNobilityTagPicture(me.getNobilityTagPicture());
            userTags.add(currentTag);
        }

        int userLevel = me.getUserLevel();
        // A level chip is added only for levels above zero.
        if (userLevel > 0) {
            currentTag = new UserTag();
            currentTag.setTag("userLevel");
            currentTag.setId(userLevel);
            userTags.add(currentTag);
        }

        // The name joins the age, "岁" and, when a constellation exists, "·" plus the
        // constellation. For example, age 22 with no constellation gives "22岁".
        currentTag = new UserTag();

        currentTag.setTag("性别");
        currentTag.setName(me.getAge() + "岁" + (ObjectUtils.isEmpty(me.getConstellation()) ? "" : "·" + me.getConstellation()));
        // The sex string must parse as an integer, since Integer.parseInt throws otherwise; the
        // adapter later compares this id against 2.
        currentTag.setId(Integer.parseInt(me.getSex()));
        userTags.add(currentTag);


        String address = me.getAddress();
        if (!TextUtils.isEmpty(address)){
            currentTag = new UserTag();
            currentTag.setTag("地区");
            currentTag.setName(address);
            userTags.add(currentTag);
        }


        // Only the names of the profile's tags are copied, into fresh tags marked "标签"; tags with
        // blank names are dropped.
        if (me.getUserTagsList() != null) {
            for (UserTag tag : me.getUserTagsList()) {
                if (!TextUtils.isEmpty(tag.getName())) {
                    currentTag = new UserTag();
                    currentTag.setTag("标签");
                    currentTag.setName(tag.getName());
                    userTags.add(currentTag);
                }
            }
        }
        // Chips are pushed once the whole list is built, and then the pager and gifts are
        // refreshed. loadAnchorGift relies on the uid assigned at the top of this method.
        tagAdapter.setList(userTags);
        setupViewPager(me);
        loadAnchorGift();
    }

    private void loadAnchorGift(){
        // Each call gets a new LiveData, and its observer removes itself on the first emission, so
        // each request is handled once.
        LiveData<ApiResponse<AnchorGiftBean>> liveData = hostDetailsModel.getAnchorGift(uid);
        liveData.observe(this, new Observer<ApiResponse<AnchorGiftBean>>() {
            @Override
            public void onChanged(ApiResponse<AnchorGiftBean> anchorGiftBeanApiResponse) {
                liveData.removeObserver(this);
                // A null, failed or empty response returns early and leaves the previous gift grid
                // as it was.
                if (anchorGiftBeanApiResponse == null || !anchorGiftBeanApiResponse.isSucceedWithData()){
                    return;
                }
                List<GiftItem> list = anchorGiftBeanApiResponse.getData().getList();
                if (list.size() == 0){
                    return;
                }
                // The column count follows the item count up to three: 2 gifts give 2 columns and
                // 7 gifts give 3. The zero check above keeps GridLayoutManager from getting a span
                // count of 0, which it rejects.
                if (list.size() >= 3){
                    binding.recyclerTop.setLayoutManager(new GridLayoutManager(UserMeInfoActivity.this,3));
                }else {
                    binding.recyclerTop.setLayoutManager(new GridLayoutManager(UserMeInfoActivity.this,list.size()));
                }
                giftAdapter.setList(list);
                binding.tvIdLabel.setText(formatGiftTotal(list));
            }
        });
    }

    /**
     * Sums getGiftNum over all items, so counts of 3 and 5 give "8". A zero total yields an empty
     * string rather than "0".
     */
    public String formatGiftTotal(List<GiftItem> list){
        int total = 0;
        for (GiftItem giftItem : list) {
            total += giftItem.getGiftNum();
        }
        return total == 0 ? "" : total + "";

    }

    /**
     * Each mode sets the visibility of all three child views, because a recycled holder may still
     * carry the state of another chip type.
     */
    private void setLabelType(int type, BaseViewHolder holder) {
        if (type == LABEL_TYPE_IMAGE) {
            holder.getView(R.id.ulv).setVisibility(View.GONE);
            holder.getView(R.id.ll_label).setVisibility(View.VISIBLE);

        } else if (type == LABEL_TYPE_AVATAR) {
            holder.getView(R.id.ulv).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_label).setVisibility(View.GONE);

        }else if (type == LABEL_TYPE_NOBLE){
            holder.getView(R.id.ulv).setVisibility(View.GONE);
            holder.getView(R.id.ll_label).setVisibility(View.GONE);
            holder.getView(R.id.img_noble).setVisibility(View.VISIBLE);

        }
        if (type == LABEL_TYPE_AVATAR || type == LABEL_TYPE_IMAGE){
            holder.getView(R.id.img_noble).setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        // ivCover closes the page, ivBadge opens the profile editor, and divider opens the gift
        // wall for the current uid.
        binding.ivCover.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                finish();
            }
        });
        binding.ivBadge.setOnClickListener(new DebouncingClickListener() {

            @Override
            public void onDebouncingClick(View view) {
                Navigator.openUserInfoEdit();
            }
        });

        binding.divider.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                Navigator.openUserGiftWall(uid);
            }
        });

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // When the app bar is fully collapsed, meaning the offset's magnitude reaches the
                // total scroll range, the nickname and bottom view appear and both icons are
                // tinted black. Otherwise those views are hidden and the icons are tinted white.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    binding.tvNickname.setVisibility(View.VISIBLE);
                    binding.viewBottom.setVisibility(View.VISIBLE);
                    binding.ivCover.setColorFilter(Color.BLACK);
                    binding.ivBadge.setColorFilter(Color.BLACK);

                } else {
                    binding.viewBottom.setVisibility(View.GONE);
                    binding.tvNickname.setVisibility(View.GONE);
                    binding.ivCover.setColorFilter(Color.WHITE);
                    binding.ivBadge.setColorFilter(Color.WHITE);
                }
            }
        });
    }

    /**
     * Runs on every updateView, so each time it builds a fresh fragment list and adapter for the
     * same ViewPager2.
     */
    private void setupViewPager(UserDetailInfo detailInfo) {
        fragments = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(this);
        // The profile is converted to an AnchorInfoBean so that the intro fragment can be created
        // from it.
        AnchorInfoBean infoBean = detailInfo.reToAnchorInfoBean();
        fragments.add(HostSynopsisFragment.newInstance(infoBean));

        pagerAdapter.setFragments(fragments);

        // The off-screen limit equals the page count, here 1, so every page stays created.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        // Tab titles are indexed by tab position and need one entry per fragment.
        String[] titles = {"简介"};
        binding.tabLayout.setCustomTabView(new SmartTabLayout.StyledTabProvider() {

            @Override
            public View createTabView(ViewGroup container, int position, RecyclerView.Adapter viewPager) {
                View tabIndicatorView = LayoutInflater.from(UserMeInfoActivity.this).inflate(R.layout.view_user_show_host_details_tab, container, false);
                TextView tvTitle = tabIndicatorView.findViewById(R.id.title);
                tvTitle.setText(titles[position]);
                return tabIndicatorView;
            }

            @Override
            public View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
                return SmartTabHelper.createPagerTabView(this, container, position, adapter);
            }

            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

            @Override
            public void styleTab(View view, boolean selected, int position) {
                TextView tvTitle = view.findViewById(R.id.title);
                if (selected) {
                    tvTitle.setTextSize(17);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    tvTitle.setTextSize(14);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }
        });
        binding.tabLayout.setAlwaysDrawnWithCacheEnabled(true);
        binding.tabLayout.populateTabs();
        binding.tabLayout.setViewPager2(binding.viewPager);
    }


    private void initView() {
        // The intent uid is used only until the first profile emission replaces it.
        uid = getIntent().getStringExtra("chat_uid");

        // HostDetailsModel supplies the gift request made in loadAnchorGift.
        hostDetailsModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        userTags = new ArrayList<>();

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
        binding.recyclerTags.setLayoutManager(flowLayoutManager);
        binding.recyclerTags.setAdapter(tagAdapter);

        // The gift adapter starts empty; loadAnchorGift fills it and sets its layout manager once
        // data arrives.
        giftAdapter = new GiftTopAdapter(R.layout.item_gift_wall);
        binding.recyclerTop.setAdapter(giftAdapter);
    }


    private void initData() {
    }
}
