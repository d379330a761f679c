/*
 * Shows a user's gift wall as a tab strip over a ViewPager2, with one gift page per tag. onCreate
 * inflates the layout and sets the title bar, then asks HostDetailsModel for the tag list. The
 * observer detaches after its first callback, and on a successful response with data it hands the
 * list to setupTabs. setupTabs reads the "userId" extra and puts an "all" tag in front of the
 * list. It then builds one HostGiftFragment per tag and binds the tab layout to the pager,
 * labelling tabs by position from that same list.
 */
package com.lanrorex.bubble.user;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.user.bean.TagItemBean;
import com.lanrorex.bubble.user.bean.TagListBean;
import com.lanrorex.bubble.user.home.HostDetailsModel;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.api.widget.tab.SmartTabHelper;
import app.databinding2.TabPagerBindingBase;
import app.dress.HostGiftFragment;
import app.fragment.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户主页---->礼物墙
 */
public class UserGiftWallActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initView and initData run, since both reach through it to the
     * title bar, pager and tab layout.
     */
    public TabPagerBindingBase binding;
    public HostDetailsModel viewModel;
    public FragmentListAdapter pagerAdapter;
    public List<BaseFragment> tabFragments;
    /**
     * Sent as the page argument of the tag-list request, which initData makes once.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView styles the title bar and before the tag-list
        // callback configures the pager and tabs.
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_user_gift_wall);
        initView();
        initData();
        initExtras();
    }

    public final void initExtras() {

    }

    public final void initData() {
        viewModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        LiveData<ApiResponse<TagListBean>> liveData = viewModel.giftTagList(pageNum);
        liveData.observe(this, new Observer<ApiResponse<TagListBean>>() {
            @Override
            public void onChanged(ApiResponse<TagListBean> response) {
                // Removing the observer on the first callback applies the tag list once. A second
                // emission would otherwise call setupTabs again, rebuild every fragment and
                // prepend another "all" tag to the same list.
                liveData.removeObserver(this);
                // A null, failed or data-less response leaves the pager without an adapter and the
                // tab strip empty.
                if (response != null && response.isSucceedWithData()) {
                    TagListBean tagBean = response.getData();
                    setTagList(UserGiftWallActivity.this, tagBean);
                }
            }
        });
    }

    /**
     * Static bridge that lets the anonymous observer hand the bean to the activity instance.
     */
    public static void setTagList(UserGiftWallActivity activity, TagListBean bean) {
        activity.setupTabs(bean);
    }

    public final void initView() {
        binding.titleBar.setTitle("礼物墙");
        binding.titleBar.setBarBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public String getPageNameInternal() {
        return "礼物墙";
    }

    public final void setupTabs(TagListBean tagList) {
        // Read as-is and passed unchanged to every page, including a null value if the extra is
        // absent.
        String userId = getIntent().getStringExtra("userId");
        tabFragments = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(this);

        // Prepend the "all" tab before building one page per tag
        tagList.getList().add(0, new TagItemBean("全部", 1, 0));
        for (TagItemBean tagItemBean : tagList.getList()) {
            // Each page receives the tag id converted to a decimal string.
            tabFragments.add(HostGiftFragment.newInstance(userId, Integer.toString(tagItemBean.getId())));
        }

        pagerAdapter.setFragments(tabFragments);
        // A limit equal to the page count keeps every page alive once created instead of
        // recreating it on each swipe.
        binding.viewPage.setOffscreenPageLimit(tabFragments.size());
        binding.viewPage.setUserInputEnabled(true);
        binding.viewPage.setAdapter(pagerAdapter);

        binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });


        binding.tabLayout.setCustomTabView(new SmartTabLayout.StyledTabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                View itemView = LayoutInflater.from(UserGiftWallActivity.this).inflate(com.lanrorex.bubble.R.layout.view_user_gift_wall_tab, container, false);
                TextView title = itemView.findViewById(R.id.title);
                // Indexes the same list that built the fragments, so tab label i always matches
                // page i.
                title.setText(tagList.getList().get(position).getName());
                return itemView;
            }

            @Override
            public View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
                return SmartTabHelper.createPagerTabView(this,container,position,adapter);
            }

            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

            @Override
            public void styleTab(View tab, boolean selected, int index) {
                TextView title = tab.findViewById(R.id.title);

                // The selected tab is drawn at 18sp in the darker colour, and the others at 16sp
                // in the lighter one.
                if (selected) {
                    title.setTextSize(18);
                    title.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    title.setTextSize(16);
                    title.setTextColor(getResources().getColor(R.color.color_666666));
                }

                // The typeface is reset on every call, so a tab that loses selection goes back
                // from bold to normal.
                title.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            }
        });

        binding.tabLayout.setDistributeEvenly(true);
        binding.tabLayout.setAlwaysDrawnWithCacheEnabled(false);
        binding.tabLayout.setViewPager2(binding.viewPage);

    }
}
