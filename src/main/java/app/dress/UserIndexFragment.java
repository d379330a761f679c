/*
 * Builds the user home screen: a banner strip and a tab bar of skills, where each tab pages to its
 * own SkillAnchorFragment. onCreateView sets up the view model, turns off this screen's own
 * pull-to-refresh, then requests the index once. Only a successful response reaches bindUserIndex,
 * which creates the banners, pages and tabs. A pager callback keeps currentFragment pointing at
 * the selected page so that onRefresh can be forwarded to it. Separately, tabPageListener on the
 * tab layout reports clicks for the selected skill.
 */
package app.dress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.host.home.model.bean.HostBannersBean;
import com.lanrorex.bubble.user.home.UserIndexModel;
import com.lanrorex.bubble.user.home.bean.UserIndexBean;

import app.image.ImageLoader;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.fragment.FragmentListAdapter;
import app.databinding2.UserHomeBinding;
import app.client.main.gift.banner.BannerItem;
import app.stats.event.AppActReporter;
import app.track.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

public class UserIndexFragment extends BaseFragment {
    public UserHomeBinding binding;
    public UserIndexModel viewModel;
    /**
     * One SkillAnchorFragment per skill, in the same order as skills, so a pager position indexes
     * both lists.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public List<UserIndexBean.Skills> skills;
    public FragmentListAdapter tabAdapter;
    /**
     * Null until a page is selected; onRefresh does nothing while it is null.
     */
    public BaseFragment currentFragment;

    public UserIndexFragment() { }

    @Override
    public String getPageNameInternal() {
        return "";
    }

    public final void initData() {
        LiveData<ApiResponse<UserIndexBean>> userIndex = viewModel.getUserIndex();
        userIndex.observe(getViewLifecycleOwner(), new Observer<ApiResponse<UserIndexBean>>() {
            @Override
            public void onChanged(ApiResponse<UserIndexBean> response) {
                // Detaching after the first emission makes each initData call handle one response;
                // a null or failed response leaves the screen without banners or tabs.
                userIndex.removeObserver(this);
                if (response != null && response.isSucceedWithData()) {
                    bindUserIndex(response.getData());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserHomeBinding.inflate(inflater);
        initViewModel();
        configureRefresh();
        initData();
        return binding.getRoot();
    }


    @Override
    public void onRefresh() {
        if (currentFragment != null){
            currentFragment.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void configureRefresh() {
        // The child pages handle refreshing, so the outer layout's header is turned off and given
        // zero height.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setHeaderHeight(0);
    }

    public void bindUserIndex(UserIndexBean value) {
        List<BannerItem> bannerItems = new ArrayList<>();
        // Each server banner becomes a BannerItem carrying its URL, type and info.
        for (HostBannersBean item:value.getBanners()) {
            BannerItem banner = new BannerItem(item.getBannerUrl(), item.getBannerType(), item.getBannerInfo());
            bannerItems.add(banner);
        }
        binding.bannerView.setBanners((BaseActivity) getActivity(), bannerItems);
        // The pages and the adapter are rebuilt from scratch on each bind, with one
        // SkillAnchorFragment per skill id.
        fragments = new ArrayList<>();
        tabAdapter = new FragmentListAdapter(this.getActivity());
        skills = value.skills;
        for (UserIndexBean.Skills item : skills) {
            fragments.add(SkillAnchorFragment.newInstance(item.id));
        }
        tabAdapter.setFragments(fragments);
        ViewPagerUtils.adjustTouchSlop(binding.viewPager);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps onRefresh aimed at the page now shown.
                currentFragment = fragments.get(position);
            }
        });
        // ViewPager2 rejects a limit below 1 other than its default constant, so an empty skill
        // list still gets 1. With 3 skills the limit is 3, so every skill page is kept rather than
        // recreated when swiped away.
        binding.viewPager.setOffscreenPageLimit(Math.max(fragments.size(), 1));
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setAdapter(tabAdapter);
        binding.tabLayout.setCustomTabView(new SmartTabLayout.StyledTabProvider() {
            @Override
            public void styleTab(View view, boolean tabIndicatorView, int tabPosition) {
                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                TextView textView = view.findViewById(R.id.title);
                // The selected tab shows icon2 through ImageLoader.loadApngUrl with 15sp dark
                // text. The other tabs show icon1 through Glide with 13sp lighter text.
                if (tabIndicatorView) {
                    ImageLoader.loadApngUrl(imageView, skills.get(tabPosition).icon2, false, false);
                    textView.setTextSize(15);
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    Glide.with(imageView).load(skills.get(tabPosition).icon1).into(imageView);
                    textView.setTextSize(13);
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

            @Override
            public View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_item_user_tab1, container, false);
                ImageView imageView = view.findViewById(R.id.img);
                Glide.with(imageView).load(skills.get(position).icon1).into(imageView);
                TextView textView = view.findViewById(R.id.title);
                textView.setText(skills.get(position).getName());
                // With more than four skills, each tab is a quarter of the screen wide, e.g. 270
                // px on a 1080 px screen, so four of them fill the width.
                if (skills.size() > 4) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.width = ScreenUtils.getScreenWidth()/4;
                    view.setLayoutParams(layoutParams);
                }
                return view;
            }

            @Override
            public View createPagerTabView(ViewGroup viewGroup, int i, PagerAdapter pagerAdapter) {
                // Falls back to the interface's default for the older PagerAdapter path.
                return SmartTabLayout.StyledTabProvider.super.createPagerTabView(viewGroup, i, pagerAdapter);
            }
        });
        // Up to four tabs are spread evenly across the width; with more, the tabs keep the fixed
        // quarter width set in createTabView.
        if (skills.size() <= 4) {
            binding.tabLayout.setDistributeEvenly(true);
            binding.tabLayout.setAlwaysDrawnWithCacheEnabled(false);
        } else {
            binding.tabLayout.setDistributeEvenly(false);
            binding.tabLayout.setAlwaysDrawnWithCacheEnabled(true);
        }

        // The tab provider and layout mode are set before the tabs are populated and the pager is
        // linked. This listener reports clicks and is separate from the pager callback that tracks
        // currentFragment.
        binding.tabLayout.setOnPageChangeCallback(tabPageListener);
        binding.tabLayout.populateTabs();
        binding.tabLayout.setViewPager2(binding.viewPager);
    }

    public final void initViewModel() {
        viewModel = new ViewModelProvider(this).get(UserIndexModel.class);
        this.setApplyStatusBarOnResume(true);
        this.setStatusBarLight(true);
    }

    /**
     * Created along with the fragment, before skills is loaded; it reads skills only when a page
     * is selected.
     */
    public ViewPager2.OnPageChangeCallback tabPageListener = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageSelected(int position) {
            String mod = "";
            // Only skill ids 1 to 4 are reported; any other id returns without reporting.
            if (skills.get(position).id == 1) {
                mod = "";

            } else if (skills.get(position).id == 2) {
                mod = "";
            } else if (skills.get(position).id == 3) {
                mod = "";
            } else if (skills.get(position).id == 4) {
                mod = "";
            } else {
                return;
            }
            AppActReporter.reportClick(mod);
        }
    };
}
