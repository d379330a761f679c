/*
 * Host home screen: a two-page ViewPager2 (online users and visitors) with a custom icon tab
 * strip, and a banner loaded once from HostHomeModel. onCreateView runs initViews first because it
 * creates viewModel, which initData then uses; initRefresh then switches off the outer
 * pull-to-refresh. The pager callback tracks currentFragment, and onRefresh forwards to that page.
 * Tab icons are picked by page position, with animated drawables for the selected tab and static
 * ones for the rest.
 */
package host.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.host.home.model.HostHomeModel;
import com.lanrorex.bubble.host.home.model.bean.HostBannersBean;
import com.lanrorex.bubble.host.home.model.bean.HostHomeBannerBean;

import app.image.ImageLoader;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.fragment.FragmentListAdapter;
import app.databinding2.HostHomeBinding;
import app.client.main.gift.banner.BannerItem;
import app.stats.event.AppActReporter;
import app.track.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

/*
* 主播首页
* */
public class HostHomeFragment extends BaseFragment {

    public HostHomeBinding binding;
    /**
     * Scoped to this fragment. The child pages build their own ViewModelProvider(this), so each of
     * them gets a separate instance.
     */
    public HostHomeModel viewModel;
    /**
     * The list order defines page positions: index 0 is online users and index 1 is visitors.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public FragmentListAdapter pagerAdapter;

    /**
     * Both icon arrays run parallel to fragments, and customizeTab indexes them by page position.
     * A page count above their length would throw ArrayIndexOutOfBoundsException.
     */
    public int[] tabIcons = new int[]{R.drawable.icon_host_title_online_nor, R.drawable.icon_host_title_visit_nor};
    public int[] selectedTabIcons = new int[]{R.drawable.icon_host_title_online_pre_apng, R.drawable.icon_host_title_visit_pre_apng};
    /**
     * Set by the pager callback in initViews; stays null until a page has been selected.
     */
    public BaseFragment currentFragment;

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HostHomeBinding.inflate(inflater);
        initViews();
        initData();
        initRefresh();

        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Does nothing while currentFragment is null.
        if (currentFragment != null) {
            currentFragment.onRefresh();
        }
    }

    public final void initData() {
        // One-shot load: the observer removes itself on its first delivery, so later emissions are
        // ignored. A null or failed response, or a null or empty banner list, returns early and
        // leaves the banner view untouched.
        LiveData<ApiResponse<HostHomeBannerBean>> liveData = viewModel.getAnchorBanner();
        liveData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<HostHomeBannerBean>>() {
            @Override
            public void onChanged(ApiResponse<HostHomeBannerBean> apiResponse) {
                liveData.removeObserver(this);

                if (apiResponse == null || !apiResponse.isSucceedWithData()) {
                    return;
                }

                if (apiResponse.getData().getBanners() == null) {
                    return;
                }

                if (apiResponse.getData().getBanners().size() <= 0) {
                    return;
                }

                List<BannerItem> bannerItems = new ArrayList<>();
                for (HostBannersBean banner : apiResponse.getData().getBanners()) {
                    // Each HostBannersBean becomes a BannerItem built from its url, type and info,
                    // keeping the server order.
                    bannerItems.add(new BannerItem(banner.getBannerUrl(),banner.getBannerType(),banner.getBannerInfo()));
                }

                // The cast requires the hosting activity to be a BaseActivity; any other host
                // would throw ClassCastException.
                binding.bannerView.setBanners((BaseActivity) HostHomeFragment.this.getActivity(), bannerItems);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    public final void initRefresh() {
        // Refresh is disabled and the header height set to 0, so this layout never shows its own
        // header. Refresh requests reach the pages through the onRefresh override instead.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setHeaderHeight(0.0f);
    }

    public final void initViews() {

        setApplyStatusBarOnResume(true);
        setStatusBarLight(true);

        // Replaces the list created by the field initializer, so the pages built below are the
        // only entries.
        fragments = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(getActivity());

        fragments.add(new HostOnlineUsersFragment());
        fragments.add(new HostVisitorsFragment());
        // Must be created before initData runs, since initData calls viewModel.getAnchorBanner.
        viewModel = new ViewModelProvider(this).get(HostHomeModel.class);

        pagerAdapter.setFragments(fragments);
        ViewPagerUtils.adjustTouchSlop(binding.pager);
        // The limit equals the page count (2), which keeps both pages alive so switching tabs does
        // not rebuild them.
        binding.pager.setOffscreenPageLimit(fragments.size());
        binding.pager.setUserInputEnabled(true);
        binding.pager.setAdapter(pagerAdapter);
        // Keeps currentFragment in step with the visible page so onRefresh reaches the right
        // child.
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                currentFragment = fragments.get(position);
            }

        });


        // Each tab inflates view_item_host_tab. customizeTab loads the animated selected icon
        // through ImageLoader.loadApngResource, or the static icon through Glide.
        binding.tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.view_item_host_tab, container, false);
            }

            @Override
            public int getTitleId() {
                return skin.support.R.id.title;
            }

            @Override
            public void customizeTab(View customTabView, boolean selected, int position) {
                ImageView iconView = customTabView.findViewById(R.id.img);
                if (selected) {
                    ImageLoader.loadApngResource(iconView, selectedTabIcons[position], false, false);
                } else {
                    Glide.with(iconView).load(tabIcons[position]).into(iconView);
                }
            }
        });
        // The tab strip receives pageChangeCallback below, which reports page selections; the
        // pager's own callback handles currentFragment.
        binding.tabLayout.setDistributeEvenly(false);
        binding.tabLayout.setAlwaysDrawnWithCacheEnabled(true);
        binding.tabLayout.setOnPageChangeCallback(pageChangeCallback);
        binding.tabLayout.updateTabs();
        binding.tabLayout.setViewPager2(binding.pager);

        // Starts on the online users page.
        binding.pager.setCurrentItem(0);
    }


    /**
     * Only onPageSelected does any work: it sends a click report for page 0 or page 1 and ignores
     * any other position. The other two overrides only call super.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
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
            switch (position) {
                case 0:
                    AppActReporter.reportClick("");
                    break;
                case 1:
                    AppActReporter.reportClick("");
                    break;
                default:
                    break;
            }
        }
    };


}
