/*
 * Builds the live room home screen: it loads one room index from LiveRoomModel, fills the banner
 * strip, then builds a ViewPager2 of room lists with a matching custom tab strip. The index
 * observer detaches after its first value, so the pager is set up once per view. roomTags and
 * tabFragments must stay index-aligned, because the tab provider looks up titles in roomTags by
 * the same pager position at which the adapter serves tabFragments.
 */
package app.live.room;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.host.bean.live.LiveRoomIndexBean;
import com.lanrorex.bubble.host.bean.live.RoomTagsItem;
import com.lanrorex.bubble.host.home.model.bean.HostBannersBean;
import com.lanrorex.bubble.user.model.LiveRoomModel;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.api.widget.tab.SmartTabHelper;
import app.databinding2.UserLiveRoomBinding;
import app.fragment.FragmentListAdapter;
import app.client.main.gift.banner.BannerItem;
import app.track.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.R;

public class HomeLiveTabsFragment extends BaseFragment {
    public UserLiveRoomBinding binding;


    public FragmentListAdapter pagerAdapter;

    /**
     * After onIndexLoaded it holds a leading "关注" entry followed by the server tags, one title per
     * page in tabFragments.
     */
    public List<RoomTagsItem> roomTags;
    public List<BaseFragment> tabFragments = new ArrayList<>();
    public LiveRoomModel roomModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the view model must exist before initData asks it for the index, and
        // binding must exist before disableRefresh touches the refresh layout.
        binding = UserLiveRoomBinding.inflate(inflater);
        initViewModel();
        disableRefresh();
        initData();
        return binding.getRoot();
    }

    public final void initViewModel() {
        // Scoped to this fragment, so it is a different instance from the ones the child list
        // fragments obtain with themselves as owner.
        roomModel = new ViewModelProvider(HomeLiveTabsFragment.this).get(LiveRoomModel.class);
        setApplyStatusBarOnResume(true);
        setStatusBarLight(true);
    }
    public final void disableRefresh(){
        // The refresh layout only hosts the header content here; pulling is turned off and the
        // header collapsed to zero height so neither a refresh gesture nor a gap appears.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setHeaderHeight(0);
    }

    @Override
    public String getPageNameInternal() {
        return "主播直播间列表";
    }

    public final void initData() {
        LiveData<ApiResponse<LiveRoomIndexBean>> liveData = roomModel.liveRoomIndex();
        liveData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<LiveRoomIndexBean>>() {
            @Override
            public void onChanged(ApiResponse<LiveRoomIndexBean> info) {
                // Removing itself on the first value makes the index a one-shot load; a failed
                // response leaves the screen without tabs, and nothing here retries it.
                liveData.removeObserver(this);
                if (info != null && info.isSucceedWithData()) {
                    onIndexLoaded(info.getData());
                }
            }
        });
    }

    public void onIndexLoaded(LiveRoomIndexBean liveIndex) {
        List<BannerItem> banners = new ArrayList<>();
        // Each server banner becomes a BannerItem of URL, type and info, kept in the server's
        // order.
        for (HostBannersBean banner : liveIndex.getBanners()) {
            BannerItem item = new BannerItem(banner.getBannerUrl(), banner.getBannerType(), banner.getBannerInfo());
            banners.add(item);
        }
        binding.bannerButtons.setBanners((BaseActivity) getActivity(),banners);

        roomTags = liveIndex.getRoomTags();
        // With no tags the method stops after the banners, so no pager adapter or tabs are
        // created.
        if (roomTags.size() == 0)
            return;
        // The first tag's id is forced to 0 before its fragment is built, so the first tag page
        // requests tag "0" whatever id the server sent.
        roomTags.get(0).setId(0);

        tabFragments = new ArrayList<>();

        pagerAdapter = new FragmentListAdapter(getActivity());

        // Page 0 is the watched list; each tag then gets a page with its id as a string. Example:
        // tags A (id 5) and B (id 7) give pages [watched, list "0", list "7"].
        tabFragments.add(new WatchedRoomListFragment());
        for (RoomTagsItem roomsTag : roomTags) {
            tabFragments.add(LiveRoomListFragment.newInstance(roomsTag.getId() + ""));
        }
        // Prepending "关注" only after the loop keeps it from getting a list fragment of its own and
        // shifts titles so title i names page i, giving [关注, A, B] for the example above.
        roomTags.add(0, new RoomTagsItem("关注"));;
        pagerAdapter.setFragments(tabFragments);
        ViewPagerUtils.adjustTouchSlop(binding.contentPager);
        // The offscreen limit equals the page count, so once built every page is kept rather than
        // recreated on swipe.
        binding.contentPager.setOffscreenPageLimit(tabFragments.size());
        binding.contentPager.setUserInputEnabled(true);
        binding.contentPager.setAdapter(pagerAdapter);

        binding.tabStrip.setCustomTabView(new SmartTabLayout.StyledTabProvider() {
            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

            @Override
            public View createTabView(ViewGroup container, int position, @NonNull RecyclerView.Adapter adapter) {
                View root = LayoutInflater.from(getActivity()).inflate(com.lanrorex.bubble.R.layout.view_live_room_tab, container, false);
                TextView tv = (TextView) root.findViewById(R.id.title);
                // Position is a pager position, and this lookup is valid only because roomTags was
                // shifted to match tabFragments.
                tv.setText(roomTags.get(position).getName());
                return root;
            }

            @Nullable
            @Override
            public View createPagerTabView(ViewGroup container, int position, @NonNull PagerAdapter adapter) {
                return SmartTabHelper.createDefaultTabView(this, container, position, adapter);
            }

            @Override
            public void styleTab(View tab, boolean selected, int position) {

                TextView customView = (TextView) tab.findViewById(R.id.title);
                // Selected tab gets 20sp bold dark text; the others get 16sp normal, lighter text.
                if (selected) {
                    customView.setTextSize(20f);
                    customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    customView.setTextColor(getResources().getColor(com.lanrorex.bizlib.R.color.color_333333));
                } else {
                    customView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    customView.setTextSize(16f);
                    customView.setTextColor(getResources().getColor(com.lanrorex.bizlib.R.color.color_666666));

                }
            }
        });

        binding.tabStrip.setAlwaysDrawnWithCacheEnabled(true);
        binding.tabStrip.setOnPageChangeCallback(pageChangeCallback);
        // Tabs are populated before the pager is attached, and only then is page 1 selected.
        binding.tabStrip.populateTabs();
        binding.tabStrip.setViewPager2(binding.contentPager);
        // Opens on the first tag page rather than on the watched list at position 0.
        binding.contentPager.setCurrentItem(1);
    }

    /**
     * Registered on the tab strip; none of its three hooks adds behaviour beyond the default.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };


}
