/*
 * Shows the emoji list as swipeable pages in a ViewPager, with a row of dots when there is more
 * than one page. The list comes from the LantaRenManager cache, or from LantaRenModel when the
 * cache is empty, and setupGiftPages turns it into page views through EmojiPanelFactory. A
 * selection inside a page is recorded in selectedEmoji and forwarded to the listener set by
 * setListener. Changing page moves the selected dot and passes the factory's selected index to the
 * adapter of every page.
 */
package room.panel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmojiBean;
import com.lanrorex.bubble.im.trtcvoiceroom.model.LantaRenModel;

import app.api.BaseFragment;
import app.core.AppHelper;
import app.databinding2.RoomEmojiBinding;
import app.lantaren.api2.LantaRenApi;
import app.lantaren.manager.EmojiPanelFactory;
import app.lantaren.manager.LantaRenManager;
import live.gift.panel.GiftPagerAdapter;
import live.gift.panel.GiftPanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftFragment extends BaseFragment {
    /**
     * Page views in order. onPageSelected casts each one to a RecyclerView whose adapter is a
     * GiftPanelAdapter.
     */
    private List<View> pages = new ArrayList<>();
    /**
     * Created by the first setupGiftPages call that has data, and kept for later calls;
     * onPageSelected checks it for null.
     */
    private EmojiPanelFactory pageHelper;


    private LantaRenModel model;
    private RoomEmojiBinding binding;
    private EmojiBean selectedEmoji;

    @Override
    public String getPageNameInternal() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RoomEmojiBinding.inflate(inflater, container, false);
        model = new ViewModelProvider(this).get(LantaRenModel.class);
        // The emoji list is cached in LantaRenManager. A request is made only while that cache is
        // empty, and only a non-empty reply is stored, so after an empty reply no pages are built
        // and the next open requests again.
        if (ObjectUtils.isEmpty(LantaRenManager.getInstance().getEmojiList())) {
            // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
            model.getEmojiList().observe(getViewLifecycleOwner(), new Observer<List<EmojiBean>>() {
                @Override
                public void onChanged(List<EmojiBean> emojiBeans) {
                    if (ObjectUtils.isNotEmpty(emojiBeans)) {
                        LantaRenManager.getInstance().setEmojiList(emojiBeans);
                        // Pages are built from the list as read back from the manager after
                        // storing it.
                        setupGiftPages(LantaRenManager.getInstance().getEmojiList());
                    }
                }
            });
        } else {
            setupGiftPages(LantaRenManager.getInstance().getEmojiList());
        }
        binding.getRoot().setOnClickListener(v -> FragmentUtils.pop(getParentFragmentManager()));
        return binding.getRoot();
    }

    /**
     * 初始化工具栏圆点
     */
    private ImageView createDot(int index) {
        // Inflated from the API context with no parent; only the face_dot image is returned, and
        // the caller adds it to bottomLayout.
        View view = LayoutInflater.from(LantaRenApi.getContext()).inflate(R.layout.live_layout_gift_dot, null, false);
        ImageView imageDot = (ImageView) view.findViewById(R.id.face_dot);
        // The dot's id equals its page index.
        imageDot.setId(index);
        return imageDot;
    }

    /**
     * 初始化礼物面板
     */
    private void setupGiftPages(List<EmojiBean> emojiList) {
        if (ObjectUtils.isEmpty(emojiList)) {
            return;
        }
        if (pageHelper == null)
            pageHelper = new EmojiPanelFactory();
        // The same 5 and 2 go to createPage below, so the page count and the built pages agree.
        final int pageSize = pageHelper.pageCount(emojiList.size(), 5, 2);
        // Cleared so that a rebuild does not append to the pages of an earlier call.
        pages.clear();
        Log.d("initGiftData", "LIST.SIZE = " + emojiList.size() + "   pagesize = " + pageSize);
        for (int index = 0; index < pageSize; index++) {
            pages.add(pageHelper.createPage(AppHelper.getApplication(), index, emojiList, 5, 2));
            // Size and margins are raw pixels: each dot is 6 by 6 with 10 on each side.
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(6, 6);
            mLayoutParams.setMargins(10, 0, 10, 0);
            // With a single page no dot is added, and bottomLayout is hidden just below.
            if (pageSize > 1) {
                binding.bottomLayout.addView(createDot(index), mLayoutParams);
            }
        }
        binding.bottomLayout.setVisibility(pageSize > 1 ? View.VISIBLE : View.GONE);

        GiftPagerAdapter pageadapter = new GiftPagerAdapter(pages);
        binding.viewPager.setAdapter(pageadapter);
        binding.viewPager.addOnPageChangeListener(new GiftPageChangeListener());
        // Starts on page 0 and, when dots exist, marks the first dot to match.
        binding.viewPager.setCurrentItem(0);
        if (pageSize > 1) {
            binding.bottomLayout.getChildAt(0).setSelected(true);
        }
        // Installed on each build. selectedEmoji is updated even when no outside listener is set.
        pageHelper.setListener(new EmojiPanelFactory.OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(int position, EmojiBean emoji) {
                selectedEmoji = emoji;
                if (listener != null) {
                    listener.onEmojiSelected(position, emoji);
                }
            }
        });
    }

    // 监听PageView的状态
    private class GiftPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Clears every dot, then selects the dot at the new page's position.
            for (int i = 0; i < binding.bottomLayout.getChildCount(); i++) {
                binding.bottomLayout.getChildAt(i).setSelected(false);
            }
            binding.bottomLayout.getChildAt(position).setSelected(true);
            // Every page, not only the visible one, gets the factory's current selected index.
            for (int i = 0; i < pages.size(); i++) {
                GiftPanelAdapter adapter = (GiftPanelAdapter) ((RecyclerView) pages.get(i)).getAdapter();
                if (pageHelper != null) {
                    adapter.setPanelType(pageHelper.getSelectedIndex());
                }
            }
        }
    }

    /**
     * Outside receiver of emoji selections. It is read at selection time, so it may be set before
     * or after the pages are built.
     */
    private EmojiPanelFactory.OnEmojiSelectedListener listener;
    public void setListener(EmojiPanelFactory.OnEmojiSelectedListener listener) {
        this.listener = listener;
    }

}
