/*
 * Hosts a two-tab pager of RankListFragment pages of type 1 and type 2, labeled by tabTitles, with
 * a styled SmartTabLayout; swiping between pages is turned off. Clicking clMain pops this fragment
 * from the parent fragment manager. The file imports skin.support.R, so plain R references resolve
 * to that library's resources, and app resources are written fully qualified.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.FragmentUtils;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;

import app.api.BaseFragment;
import app.databinding2.RoomContributionFragmentBinding;
import app.fragment.FragmentListAdapter;
import app.api.widget.tab.SmartTabHelper;

import java.util.ArrayList;
import java.util.List;

import skin.support.R;

public class RoomContributionFragment extends BaseFragment {

    public List<BaseFragment> pages;
    public RoomContributionFragmentBinding binding;
    public String[] tabTitles = new String[]{"土豪榜", "魅力榜"};
    public FragmentListAdapter pagerAdapter;

    public static RoomContributionFragment newInstance() {
        RoomContributionFragment fragment = new RoomContributionFragment();
        Bundle args = new Bundle();
        // An empty bundle is attached so that the fragment always has non-null arguments.
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RoomContributionFragmentBinding.inflate(inflater);
        setupPager();
        // Both setup methods use binding, so they must run after the inflate above.
        setupBackButton();
        return binding.getRoot();
    }

    @Override
    public String getPageNameInternal() {
        return "房间贡献";
    }

    public final void setupBackButton() {
        binding.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment from the parent fragment manager when clMain is clicked.
                FragmentUtils.pop(getParentFragmentManager());
            }
        });
    }

    public final void setupPager() {
        pages = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(getActivity());
        // Types 1 and 2 line up with the titles at the same positions. Each RankListFragment in
        // turn builds its own four-page pager.
        pages.add(RankListFragment.newInstance(1));
        pages.add(RankListFragment.newInstance(2));
        pagerAdapter.setFragments(pages);
        // All pages stay resident, so both nested ranking pagers are created and kept while this
        // fragment is shown.
        binding.viewPager.setOffscreenPageLimit(pages.size());
        // Enabled here but turned off again by the setUserInputEnabled(false) call at the end of
        // setupPager, which is the value that takes effect.
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setCustomTabView(new SmartTabLayout.StyledTabProvider() {
            @Override
            public void styleTab(View view, boolean selected, int position) {
                TextView title = (TextView) view.findViewById(R.id.title);
                // Selected tab: dark text on room_contribution_bg. Unselected tab: white text with
                // the background cleared, which is needed because the same tab views are restyled
                // as the selection moves.
                if (selected) {
                    title.setTextColor(getResources().getColor(com.lanrorex.bizlib.R.color.color_333333));
                    title.setBackgroundResource(com.lanrorex.bubble.R.drawable.room_contribution_bg);
                } else {
                    title.setTextColor(getResources().getColor(com.lanrorex.bubble.R.color.white));
                    title.setBackground(null);
                }
            }

            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

            @Override
            public View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // The tab layout comes from the app's resources, while the title id comes from
                // skin.support.R.
                View tab = inflater.inflate(com.lanrorex.bubble.R.layout.view_room_contribution_tab, container, false);
                TextView titleText = (TextView) tab.findViewById(R.id.title);
                titleText.setText(tabTitles[position]);
                return tab;
            }

            @Override
            public View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
                return SmartTabHelper.createTabView(this, container, position, adapter);
            }
        });
        binding.tabLayout.setAlwaysDrawnWithCacheEnabled(true);
        // After the tabs are bound, user swiping is disabled, so pages change only through calls
        // on the pager itself.
        binding.tabLayout.setViewPager2(binding.viewPager);

        // 禁止viewPager滑动
        binding.viewPager.setUserInputEnabled(false);
    }


}
