/*
 * Two-page follow/fans screen: a ViewPager2 hosts a subscribe fragment and a fans fragment, and a
 * tab view is kept in step with it in both directions. Swiping updates the tab through
 * onPageSelected, tapping a tab moves the pager through selectTab, and the first page shown comes
 * from the tab_pos intent extra.
 */
package com.lanrorex.bubble.user;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.R;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.databinding2.UserFollowFansBinding;
import app.fragment.FragmentListAdapter;
import app.dress.FollowFansFragment;
import app.dress.FollowSubscribeFragment;
import app.main.ui.click.ClickListener;

import java.util.ArrayList;
import java.util.List;

public class FollowFansActivity extends BaseActivity {
    public UserFollowFansBinding binding;
    public FragmentListAdapter adapter;
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public String getPageNameInternal() {
        return "关注/粉丝页";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow_fans);
        initView();
        setupBackButton();
    }

    public final void setupBackButton() {
        binding.followImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

    }

    public final void initView() {
        // Replaces the list built at the field declaration, so each call starts from an empty
        // list.
        fragments = new ArrayList<>();
        adapter = new FragmentListAdapter(this);

        fragments.add(new FollowSubscribeFragment());
        fragments.add(new FollowFansFragment());


        adapter.setFragments(fragments);
        // The limit equals the page count (2), so neither fragment is dropped when switching
        // pages.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setAdapter(adapter);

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
                binding.tabView.setCurrentPosition(position);
            }
        });
        // Tab taps go to selectTab, which moves the pager only when another page is chosen.
        binding.tabView.setTabs(1, position -> {
            selectTab(position);
        });
        // Uses page 0 when the extra is missing. The page callback is registered before this line,
        // so the tab view follows the starting page too.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("tab_pos", 0));
    }


    private void selectTab(int pos) {
        // Skips a move to the page already shown; false switches pages without the scroll
        // animation.
        if (binding.viewPager.getCurrentItem() != pos) {
            binding.viewPager.setCurrentItem(pos, false);
        }

    }
}
