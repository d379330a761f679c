/*
 * Hosts a ViewPager2 of three child pages (the chat list, subscriptions and fans) behind a tab
 * view, and keeps tab and page in sync in both directions. Swipes report to the tab view through
 * onPageSelected, and tab taps come back through selectPage. onResume forwards to the chat child
 * so that its notification check reruns whenever this fragment resumes.
 */
package app.dress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.api.BaseFragment;
import app.databinding2.UserChatFollowFansBinding;
import app.fragment.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerFragment extends BaseFragment {
    public UserChatFollowFansBinding binding;
    public FragmentListAdapter pagerAdapter;
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Kept separately from the list so that onResume can reach the chat page.
     */
    public ChatListFragment chatFragment;

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserChatFollowFansBinding.inflate(inflater);
        setupPager();
        setupEmpty();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded holds back the call until the pager has actually attached the child.
        if (chatFragment != null && chatFragment.isAdded())
            chatFragment.onResume();
    }

    public final void setupPager() {
        setApplyStatusBarOnResume(true);
        setStatusBarLight(true);
        // A new list each time, so a recreated view does not append to the pages of an earlier
        // one.
        fragments = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(getActivity());
        chatFragment = new ChatListFragment();
        fragments.add(chatFragment);
        FollowSubscribeFragment followSubscribeFragment = new FollowSubscribeFragment();
        fragments.add(followSubscribeFragment);
        FollowFansFragment followFansFragment = new FollowFansFragment();
        fragments.add(followFansFragment);
        pagerAdapter.setFragments(fragments);
        // A limit equal to the page count (3) keeps every page created and retained off screen, so
        // switching tabs does not rebuild them.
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
                binding.chatTabView.setCurrentPosition(position);
            }
        });
        // Tab taps arrive in selectPage, which jumps to the page without animation.
        binding.chatTabView.setTabs(1, this::selectPage);
        binding.viewPager.setCurrentItem(0);
    }

    private void selectPage(int page) {
        // Skips the call when the pager already shows the page, so a tab update made from
        // onPageSelected does not move the pager again.
        if (binding.viewPager.getCurrentItem() != page) {
            binding.viewPager.setCurrentItem(page, false);
        }
    }

    public final void setupEmpty() {

    }
}
