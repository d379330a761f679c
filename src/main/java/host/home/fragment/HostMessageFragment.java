/*
 * Hosts three pages (conversations, subscriptions and fans) in a ViewPager2 and keeps a custom tab
 * view in step with it in both directions. A page change pushes the position to chatTabView, and a
 * tab tap calls selectPage. Setting the offscreen limit to the page count keeps all three pages
 * alive.
 */
package host.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.api.BaseFragment;
import app.fragment.FragmentListAdapter;
import app.databinding2.FragmentHostChatFollowFansBinding;
import app.dress.FollowFansFragment;
import app.dress.FollowSubscribeFragment;

import java.util.ArrayList;
import java.util.List;

public class HostMessageFragment extends BaseFragment {

    public FragmentHostChatFollowFansBinding binding;
    public List<BaseFragment> fragments = new ArrayList<>();
    public FragmentListAdapter pagerAdapter;

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentHostChatFollowFansBinding.inflate(inflater);

        initViewPager();
        initExtras();
        return binding.getRoot();
    }

    public final void initExtras() {

    }

    public final void initViewPager() {

        setApplyStatusBarOnResume(true);
        setStatusBarLight(true);

        // Page order here fixes the tab positions 0 to 2 that chatTabView reports back.
        fragments = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(getActivity());

        fragments.add(new HostConversationFragment());
        fragments.add(new FollowSubscribeFragment());
        fragments.add(new FollowFansFragment());
        pagerAdapter.setFragments(fragments);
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
                // Keeps the tab highlight matched to the page after a swipe.
                binding.chatTabView.setCurrentPosition(position);
            }
        });
        // Tab taps are routed through selectPage, which guards against reselecting the current
        // page.
        binding.chatTabView.setTabs(1, position -> selectPage(position));

        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Jumps without a scroll animation, and only when the target differs from the current page.
     * That avoids a redundant setCurrentItem when the pager callback has already moved the tabs.
     */
    private void selectPage(int i) {
        if (binding.viewPager.getCurrentItem() != i) {
            binding.viewPager.setCurrentItem(i, false);
        }
    }
}
