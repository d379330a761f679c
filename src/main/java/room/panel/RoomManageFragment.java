/*
 * Shows room-management pages in a ViewPager linked to a tab strip, one RoomManagerFragment per
 * tab, each built from a page code and the room id. The type argument 1 adds a leading "房管" tab
 * with code 0; otherwise only codes 1 to 3 are shown. A tap on the root view pops this fragment
 * off the parent back stack.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.FragmentUtils;

import app.api.BaseFragment;
import app.databinding2.RoomManagementBinding;

import java.util.Arrays;
import java.util.List;

/**
 * 房管理
 */
public class RoomManageFragment extends BaseFragment {
    public RoomManagementBinding binding;
    /**
     * The default titles serve the non-type-1 case and must stay index-aligned with pages, because
     * the adapter takes its count from this list.
     */
    public List<String> tabTitles = Arrays.asList("禁言", "拉黑", "踢出");
    public List<Fragment> pages;

    @Override
    public String getPageNameInternal() {
        return "房间管理首页";
    }

    /**
     * setupTabs reads both keys back, with defaults of -1 for type and "" for the room id.
     */
    public static RoomManageFragment newInstance(int type,String mRoomId) {
        RoomManageFragment fragment = new RoomManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("mRoomId", mRoomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void bindCloseClick() {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.pop(getParentFragmentManager());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is assigned before setupTabs and bindCloseClick, both of which reach views
        // through it.
        binding = RoomManagementBinding.inflate(inflater);
        setupTabs();
        bindCloseClick();
        return binding.getRoot();
    }



    /**
     * Example: type 1 gives four titles and pages with codes 0, 1, 2, 3. Any other type keeps the
     * three default titles matched to codes 1, 2, 3. The pages are nested, so the adapter uses the
     * child fragment manager.
     */
    public final void setupTabs() {
        // 初始化分页项
        int type = getArguments().getInt("type", -1);
        String mRoomId = getArguments().getString("mRoomId", "");
        if (type == 1) {
            tabTitles = Arrays.asList("房管","禁言", "拉黑", "踢出");
            pages = Arrays.asList(RoomManagerFragment.newInstance(0, mRoomId),RoomManagerFragment.newInstance(1, mRoomId), RoomManagerFragment.newInstance(2, mRoomId),RoomManagerFragment.newInstance(3, mRoomId));
        }else {
            pages = Arrays.asList(RoomManagerFragment.newInstance(1, mRoomId), RoomManagerFragment.newInstance(2, mRoomId),RoomManagerFragment.newInstance(3, mRoomId));
        }
        RoomManagePagerAdapter homeTabLayoutAdapter = new RoomManagePagerAdapter(getChildFragmentManager());

        binding.viewPager.setAdapter(homeTabLayoutAdapter);

        // 将分页项与ViewPager联动
        binding.tabLayout.setViewPager(binding.viewPager);
    }
    /**
     * The count comes from tabTitles and the items from pages, so both lists must have the same
     * length.
     */
    public class RoomManagePagerAdapter extends FragmentPagerAdapter {

        public RoomManagePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
