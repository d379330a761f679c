/*
 * Hosts three order-history pages in a ViewPager2 with a tab view kept in step with it. initView
 * builds the page list: a MatchRecordFragment created with "1", and two OrderRecordFragment
 * instances created with "0" and "1". It hands that list to the adapter and links swipes and tab
 * taps in both directions. configureRefresh switches off pull-to-refresh on the surrounding
 * refresh layout, so this screen never refreshes by pulling.
 */
package com.lanrorex.bubble.user.userorder.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.bubble.R;

import app.fragment.FragmentListAdapter;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.databinding2.UserOrderBinding;
import app.dress.record.MatchRecordFragment;
import app.dress.record.OrderRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName UserOrderActivity
 * Description 订单记录页
 **/
public class UserOrderActivity extends BaseActivity {
    public UserOrderBinding binding;

    @Override
    public String getPageNameInternal() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_order);
        initView();
        configureRefresh();
    }
    public FragmentListAdapter pagerAdapter;
    public List<BaseFragment> fragments = new ArrayList<>();

    public final void initView() {
        binding.titleBar.setTitle("");
        // Page order here fixes the tab indices: position 0 is the match record page, and
        // positions 1 and 2 are the two order record pages.
        fragments = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(this);
        fragments.add(MatchRecordFragment.newInstance("1"));
        fragments.add(OrderRecordFragment.newInstance("0"));
        fragments.add(OrderRecordFragment.newInstance("1"));

        pagerAdapter.setFragments(fragments);
        // Setting the offscreen limit to the page count, 3, keeps every fragment alive, so
        // switching tabs does not recreate them or reload their lists.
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
                // Swipes move the tab highlight; tab taps go the other way through selectPage.
                binding.userOrderTabView.setCurrentPosition(position);
            }
        });
        binding.userOrderTabView.setTabs(1,  position -> selectPage(position));

        binding.userOrderTabView.setCurrentPosition(0);

    }
    private void selectPage(int position) {
        // The check avoids a redundant setCurrentItem when the pager already shows that page, e.g.
        // after a swipe has already moved the tab. Smooth scroll is off, so tapping a distant tab
        // jumps straight to it.
        if ( binding.viewPager.getCurrentItem() != position) {
            binding.viewPager.setCurrentItem(position, false);
        }
    }

    public final void configureRefresh() {
        binding.refreshLayout.setEnableRefresh(false);
        // A zero header height together with refresh disabled leaves no pull header in view.
        binding.refreshLayout.setHeaderHeight(0);
    }
}
