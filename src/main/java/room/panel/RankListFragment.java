/*
 * Shows one ranking category as a swipeable pager with four tabs. The first three are
 * RoomRankFragment pages built with the category from the "type" argument and sub-periods 1, 2 and
 * 3; the fourth is a RoomUserListFragment for the current room's online users. setupPager builds
 * the pages, hands them to a FragmentListAdapter and binds a styled SmartTabLayout to the
 * ViewPager2. Instances should come from newInstance, because setupPager reads the arguments
 * bundle without a null check.
 */
package room.panel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;

import app.api.BaseFragment;
import app.databinding2.RoomContributionItemBinding;
import app.fragment.FragmentListAdapter;
import app.lantaren.manager.LantaRenManager;
import app.api.widget.tab.SmartTabHelper;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends BaseFragment {

    public int rankType;
    public List<BaseFragment> pages;
    public RoomContributionItemBinding binding;
    /**
     * createTabView indexes these titles by page position, so their order and count must match
     * pages.
     */
    public String[] tabTitles = new String[]{"日榜", "周榜", "月榜", "在线列表"};
    public FragmentListAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RoomContributionItemBinding.inflate(inflater);
        setupPager();
        setupBackButton();
        return binding.getRoot();
    }

    public final void setupBackButton() {
    }

    public final void setupPager() {
        // Falls back to 0 when the "type" key is absent.
        rankType = getArguments().getInt("type", 0);
        pages = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(getActivity());
        // The second argument, 1 to 3, is the page position within this category and lines up with
        // the first three tab titles.
        pages.add(RoomRankFragment.newInstance(rankType, 1));
        pages.add(RoomRankFragment.newInstance(rankType, 2));
        pages.add(RoomRankFragment.newInstance(rankType, 3));
        //添加在线列表
        pages.add(RoomUserListFragment.newInstance(LantaRenManager.getInstance().getMyIdentity(), LantaRenManager.getInstance().getRoomId(), 1, null));
        pagerAdapter.setFragments(pages);
        // A limit equal to the page count keeps all four pages alive offscreen, so each one keeps
        // its state when the tab changes.
        binding.pager.setOffscreenPageLimit(pages.size());
        binding.pager.setUserInputEnabled(true);
        binding.pager.setAdapter(pagerAdapter);
        binding.tabLayout.setCustomTabView(new SmartTabLayout.StyledTabProvider() {
            @Override
            public void styleTab(View view, boolean selected, int position) {
                TextView title = (TextView) view.findViewById(skin.support.R.id.title);
                if (selected) {
                    // The selected tab title turns yellow and the others white; every tab is
                    // restyled as the selection moves.
                    title.setTextColor(Color.parseColor("#FFFDE135"));
                } else {
                    title.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public int getTitleViewId() {
                return skin.support.R.id.title;
            }

            @Override
            public View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View tab = inflater.inflate(R.layout.view_room_contribution_tab, container, false);
                TextView titleText = (TextView) tab.findViewById(skin.support.R.id.title);
                // Position 3 maps to the online-list title, matching the page added last.
                titleText.setText(tabTitles[position]);
                return tab;
            }

            @Override
            public View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // The ViewPager-based tab path is delegated to SmartTabHelper.
                return SmartTabHelper.createTabView(this, container, position, adapter);
            }
        });
        binding.tabLayout.setDistributeEvenly(true);
        binding.tabLayout.setAlwaysDrawnWithCacheEnabled(false);
        binding.tabLayout.setViewPager2(binding.pager);
    }

    /**
     * The type is read back in setupPager as rankType and passed to each rank page.
     */
    public static RankListFragment newInstance(int type) {
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getPageNameInternal() {
        return "房间贡献榜 土豪榜 魅力榜";
    }
}
