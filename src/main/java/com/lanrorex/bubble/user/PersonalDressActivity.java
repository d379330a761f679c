/*
 * Builds the personal dress-up screen: a ViewPager2 holding four dress-up fragments, with a
 * SmartTabLayout whose tabs are custom title views styled by selection. onCreate inflates the
 * layout, then initView wires the pager and tabs, initData starts a one-shot tag-list request
 * through HostDetailsModel, and bindBackClick makes the title bar's right text open the user's own
 * dress page. Tab titles and fragments are matched purely by position, so both lists must stay in
 * the same order and length.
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
import com.lanrorex.bubble.user.bean.TagListBean;
import com.lanrorex.bubble.user.home.HostDetailsModel;

import app.fragment.FragmentListAdapter;
import app.route.Navigator;
import app.api.BaseActivity;
import app.api.BaseFragment;
import app.api.widget.tab.SmartTabHelper;
import app.databinding2.TabPagerBaseBinding;
import app.dress.PictureFrameFragment;
import app.dress.CarEffectsFragment;
import app.dress.ChatBubbleFragment;
import app.dress.EntryEffectFragment2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonalDressActivity extends BaseActivity {
    public TabPagerBaseBinding binding;
    public FragmentListAdapter tabAdapter;
    public List<BaseFragment> tabFragments;
    /**
     * These one-based values differ from the zero-based positions used by the pager and tab
     * provider, where the avatar frame page sits at position 0.
     */
    public static int tabIndexAvatarFrame = 0x1;
    public static int tabIndexChatBubble = 0x2;
    public static int tabIndexEnterEffect = 0x3;
    public static int tabIndexSeatEffect = 0x4;
    public static int tabIndexFive = 0x5;
    /**
     * Indexed by pager position in createTabView, so its order must match the add order of
     * tabFragments; Arrays.asList gives a fixed-size list, so titles cannot be added to it later.
     */
    public List<String> tabTitles = Arrays.asList("头像框","聊天气泡","进场特效","座驾特效");
    public HostDetailsModel viewModel;
    /**
     * Passed unchanged to giftTagList as the tag type for the single request made in initData.
     */
    public int giftTagType = 1;



    @Override
    public String getPageNameInternal() {
        return "个性装扮";
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, initData and bindBackClick run, since all three
        // reach views through it.
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_personal_dress);
        initView();
        initData();
        bindBackClick();
    }

    public final void initData() {
        // Provider scoped to this activity, so the same HostDetailsModel instance is returned
        // after a configuration change.
        viewModel = new ViewModelProvider(this).get(HostDetailsModel.class);
        LiveData<ApiResponse<TagListBean>> liveData = viewModel.giftTagList(giftTagType);
        liveData.observe(this, new Observer<ApiResponse<TagListBean>>() {
            @Override
            public void onChanged(ApiResponse<TagListBean> tagListBeanApiResponse) {
                // The observer detaches on the first emission, whatever its outcome, so a failed
                // response is never retried or re-delivered here; inside the anonymous class, this
                // is the observer itself.
                liveData.removeObserver(this);
                // Only a non-null response that succeeded with data reaches applyTagList.
                if (tagListBeanApiResponse!=null && tagListBeanApiResponse.isSucceedWithData()){
                    applyTagList(tagListBeanApiResponse.getData());
                }
            }
        });
    }

    public final void applyTagList(TagListBean data) {
    }

    public final void initView() {

        binding.titleBar.setTitle("个性装扮");
        binding.titleBar.setRightText("我的装扮");
        binding.titleBar.setBgColor(Color.parseColor("#00000000"));
        // A fresh list is built on each call, so the adapter always receives exactly the four
        // pages added below.
        tabFragments = new ArrayList<>();
        tabAdapter = new FragmentListAdapter(this);

        tabFragments.add(PictureFrameFragment.newInstance());      //头像
        tabFragments.add(ChatBubbleFragment.newInstance());       //聊天气泡
        tabFragments.add(EntryEffectFragment2.newInstance());         //进场
        tabFragments.add(CarEffectsFragment.newInstance());         //座驾

        tabAdapter.setFragments(tabFragments);
        // With four pages and a limit of four per side, every page stays attached, so switching
        // tabs does not recreate fragments.
        binding.viewPager2.setOffscreenPageLimit(tabFragments.size());
        binding.viewPager2.setUserInputEnabled(true);
        // The adapter is set before the tab layout is bound, so the tab layout sees all four pages
        // when it builds tabs.
        binding.viewPager2.setAdapter(tabAdapter);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        binding.tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, RecyclerView.Adapter adapter) {
                // attachToRoot is false because the tab layout adds the returned view itself.
                View tabView = LayoutInflater.from(PersonalDressActivity.this).inflate(com.lanrorex.bubble.R.layout.view_user_gift_wall_tab, container, false);
                TextView titleView = (TextView) tabView.findViewById(R.id.title);
                // Position runs from 0 to 3 here and picks the matching title; a fifth page
                // without a fifth title would throw.
                titleView.setText(tabTitles.get(position));
                return tabView;
            }

            @Override
            public void onTabSelectedChanged(View tab, boolean selected, int position) {
                Typeface typeface ;
                TextView titleView = (TextView) tab.findViewById(R.id.title);
                // Selected tabs use 18sp bold dark text, unselected ones 16sp normal lighter text;
                // both branches set size, color and typeface so switching back fully restores a
                // tab.
                if (selected) {
                    titleView.setTextSize(18);
                    titleView.setTextColor(getResources().getColor(R.color.color_333333));
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                } else {
                    titleView.setTextSize(16);
                    titleView.setTextColor(getResources().getColor(R.color.color_666666));
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                }
                titleView.setTypeface(typeface);
            }

            @Override
            public int getTitleViewId() {
                // Same id as the title view styled above, so the tab layout and this provider
                // point at one TextView.
                return R.id.title;
            }

            @Override
            public View createPagerTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Delegates the PagerAdapter path to SmartTabHelper, passing this provider; the
                // screen itself is bound through setViewPager2.
                return SmartTabHelper.createPagerTabView(this, container, position, adapter);
            }
        });

        // Tabs share the bar width equally instead of sizing to their text.
        binding.tabLayout.setDistributeEvenly(true);
        binding.tabLayout.setAlwaysDrawnWithCacheEnabled(false);
        binding.tabLayout.setViewPager2(binding.viewPager2);
    }

    public final void bindBackClick() {
        // The right-hand title text opens the user's own dress page.
        binding.titleBar.setRightClickListener(v->{
            ///跳转到我的装扮页
            Navigator.openMyDress();
        });
    }
}
