/*
 * Dress-up screen: four fragments in a ViewPager2 are linked to a SmartTabLayout whose tab views
 * are built and styled here. initView must run first because it creates the pager, the adapter and
 * the tabs. initData then requests the gift tag list for tagType through HostDetailsModel and
 * handles only the first value it receives. Each tab's title is read from tabTitles at the tab's
 * position.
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
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.smarttablayout.SmartTabLayout;
import com.lanrorex.bubble.user.bean.TagListBean;
import com.lanrorex.bubble.user.home.HostDetailsModel;

import app.api.BaseActivity;
import app.api.BaseFragment;
import app.api.widget.tab.SmartTabHelper;
import app.databinding2.TabPagerBaseBinding;
import app.fragment.FragmentListAdapter;
import app.dress.AvatarFrameFragment;
import app.dress.ChatBubbleFragment2;
import app.dress.EntryEffectFragment;
import app.dress.PictureFrameFragment2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的装扮
 */
public class MyDressActivity extends BaseActivity {
    public TabPagerBaseBinding binding;

    public List<BaseFragment> fragments;
    public FragmentListAdapter adapter;
    public HostDetailsModel viewModel;

    /**
     * Read once when initData makes its request, so a later change has no effect on that request.
     */
    public int tagType = 1;
    /**
     * Arrays.asList gives a fixed-size list. Tab i reads entry i, so the list needs at least as
     * many entries as there are fragments.
     */
    public List<String> tabTitles = Arrays.asList(new String[]{"头像框", "聊天气泡", "进场特效", "座驾特效"});

    @Override
    public String getPageNameInternal() {
        return "我的装扮";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_dress);
        initView();
        initData();
        onDataReady();
    }

    public final void onDataReady() {

    }

    public final void initData() {
        // A ViewModelProvider scoped to this activity returns the same HostDetailsModel after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        LiveData<ApiResponse<TagListBean>> liveData = viewModel.giftTagList(tagType);
        liveData.observe(this, new Observer<ApiResponse<TagListBean>>() {
            @Override
            public void onChanged(ApiResponse<TagListBean> tagListBeanApiResponse) {
                // Removing itself on the first value makes this a one-shot observer, so later
                // values posted to the same LiveData are not handled.
                liveData.removeObserver(this);
                // A null response, or one without successful data, is ignored without any message.
                if (tagListBeanApiResponse != null && tagListBeanApiResponse.isSucceedWithData()) {
                    applyTagList(tagListBeanApiResponse.getData());
                }
            }
        });
    }

    public final void applyTagList(TagListBean bean) {
    }

    public final void initView() {
        binding.titleBar.setTitle("我的装扮");
        // A fully transparent colour, so the title bar shows whatever the layout draws behind it.
        binding.titleBar.setBgColor(Color.parseColor("#00000000"));

        fragments = new ArrayList<>();
        adapter = new FragmentListAdapter(this);
        fragments.add(AvatarFrameFragment.newInstance());
        fragments.add(ChatBubbleFragment2.newInstance());
        fragments.add(EntryEffectFragment.newInstance());
        fragments.add(PictureFrameFragment2.newInstance());
        adapter.setFragments(fragments);
        // The limit equals the page count (4), so every page stays alive once it has been created.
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

            }
        });

        binding.tabLayout.setCustomTabView(new SmartTabLayout.CustomTabViewCreator() {
            @Override
            public void onStyleTab(View view, boolean isSelect, int position) {
                TextView textView = view.findViewById(R.id.title);
                int style;
                // Both branches set size, colour and weight, so a tab that loses selection is
                // fully reset to the unselected look.
                if (isSelect) {
                    textView.setTextSize(18);
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                    style = Typeface.BOLD;
                } else {
                    textView.setTextSize(16);
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                    style = Typeface.NORMAL;
                }
                textView.setTypeface(Typeface.defaultFromStyle(style));
            }

            @Override
            public int getTitleViewId() {
                return R.id.title;
            }

            @Override
            public View createRecyclerTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                // Inflated with attachToRoot set to false, so the tab layout adds the view to the
                // container itself.
                View view = LayoutInflater.from(MyDressActivity.this).inflate(R.layout.view_user_gift_wall_tab, container, false);
                TextView textView = view.findViewById(R.id.title);
                textView.setText(tabTitles.get(position));
                return view;
            }

            @Override
            public View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // This variant receives a PagerAdapter, while the pager bound below is a
                // ViewPager2 whose adapter is a RecyclerView.Adapter, the type
                // createRecyclerTabView takes.
                return SmartTabHelper.createTabView(this, container, position, adapter);
            }
        });
        binding.tabLayout.setDistributeEvenly(true);
        binding.tabLayout.setAlwaysDrawnWithCacheEnabled(false);
        // Tabs and pager are linked last, after the adapter is attached and the tab factory and
        // distribution are set.
        binding.tabLayout.setViewPager2(binding.viewPager);
    }
}
