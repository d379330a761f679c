/*
 * Builds a room gift panel from fragment arguments: gift tabs, package gifts, seats and balance.
 * Occupied seats become selectable recipients, a tag list switches gift category, gifts are paged
 * in a ViewPager with a dot indicator, and a popup picks the send count. onCreateView runs
 * bindViews, then initData, then bindListeners, because the later steps write to views found in
 * the first. Each tab's gifts are turned into a GiftInfo list and paged by GiftPagerHelper. The
 * giftsLoaded flag blocks rebuilds, so each tab handler clears it before reloading. Send, recharge
 * and seat-selection events go to the host through GiftActionListener.
 */
package room.panel;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bizlib.R;
import com.lanrorex.bubble.core.bean.QpGiftListBean;
import com.lanrorex.bubble.core.bean.RoomGiftTagAdapter;
import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;
import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.lanrorex.bubble.core.im.trtcvoiceroom.ui.base.LantaRenSeatEntity;

import app.main.ui.click.ClickListener;
import app.core.AppHelper;
import app.gift.panel.GiftPanelCallback;
import app.gift.panel.ChargeListener;
import app.main.biz.kit.im.gift.panel.GiftPagerHelper;
import app.main.biz.kit.im.gift.panel.GiftPanelDispatcher;
import app.main.biz.kit.im.gift.panel.GiftPanelCallbackImpl;
import app.main.module.core.voiceroom.ui.view.fragment.base.BaseRoomFragment;
import app.lantaren.api2.util.ToastUtil;
import app.room.seat.WheatAdapter;
import app.lantaren.api2.LantaRenApi;
import live.gift.panel.GiftPanelAdapter;
import live.gift.panel.GiftPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseRoomFragment {
    //底部dot的容器
    public LinearLayout dotsContainer;
    // 礼物列表，及礼物当前页数据集
    public ArrayList<LantaRenGiftListBean.LantaRenGiftBean> roomGifts = new ArrayList<>();
    //包裹礼物
    public ArrayList<LantaRenGiftListBean.PkgGiftBean> packageGifts = new ArrayList<>();
    //麦位列表
    public ArrayList<LantaRenSeatEntity> seats = new ArrayList<>();
    //  RecyclerView构成的页面
    public List<View> pageViews;
    // 每页展示礼物数量
    public int pageSize = 4;
    // 每页礼物的行数
    public int rowCount = 2;
    //标签适配器
    public RoomGiftTagAdapter tagAdapter;
    //礼物面板回调
    public GiftPanelCallback callback;
    //礼物面板事件分发
    public GiftPanelDispatcher dispatcher;
    /**
     * Replaced by a new helper on every page rebuild; DotPageListener reads the panel type from
     * whichever helper is current.
     */
    public GiftPagerHelper pageHelper;
    //选择数量弹窗是否显示
    public boolean popupShowing = false;
    //选中的礼物
    public GiftInfo selectedGift;
    //礼物是否全部加载完成
    public boolean giftsLoaded;
    //所有礼物数据
    public List<GiftInfo> gifts = new ArrayList<>();
    //麦位列表控件
    public RecyclerView wheatList;
    public WheatAdapter wheatAdapter;
    /**
     * Holds only the seats that have a user, as the same objects found in seats, so selection
     * flags set here are visible through both lists.
     */
    public ArrayList<LantaRenSeatEntity> wheatSeats = new ArrayList<>();

    //选中的礼物标签
    public int selectedIndex = 0;
    public LinearLayout dotsAnchor;
    public TextView sendNumView;
    public TextView balanceView;
    public RecyclerView tagList;
    public LinearLayout allWheatLayout;
    public TextView allWheatNumView;
    public TextView packageTab;
    /**
     * True when every occupied seat in wheatSeats is selected, and also true when wheatSeats is
     * empty because the check loop never runs.
     */
    public boolean allSelected;
    public PopupWindow popupWindow;
    public View popupView;
    //余额
    public long balance;
    public View rootView;
    public ViewPager viewPager;
    /**
     * A single instance, so setupGiftPages can remove it before adding it and keep exactly one
     * registration across rebuilds.
     */
    private final DotPageListener dotPageListener = new DotPageListener();
    //选中的麦位
    public int chooseUserPosition;
    public ChargeListener chargeListener;

    /**
     * The order matters: initData writes into views that bindViews looks up, and bindListeners
     * attaches handlers to the popup that bindViews creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.lanrorex.bubble.R.layout.fragment_room_gift, container, false);
        bindViews();
        initData();
        bindListeners();
        return rootView;
    }

    /**
     * The bundle keys must match the ones initData reads; seats travel under "voiceroomlists" and
     * the balance under "ppBalance".
     */
    public static GiftFragment newInstance(ArrayList<LantaRenGiftListBean.LantaRenGiftBean> giftList,
                                           long ppBalance,
                                           ArrayList<LantaRenSeatEntity> onSeatEntities,
                                           ArrayList<LantaRenGiftListBean.PkgGiftBean> pkgGiftList,
                                           int chooseUserPosition) {
        GiftFragment fragment = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ppBalance", ppBalance);
        bundle.putInt("chooseUserPosition", chooseUserPosition);
        bundle.putParcelableArrayList("pkgGiftList", pkgGiftList);
        bundle.putParcelableArrayList("giftList", giftList);
        bundle.putParcelableArrayList("voiceroomlists", onSeatEntities);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void bindViews() {
        sendNumView = rootView.findViewById(com.lanrorex.bubble.R.id.tv_send_num);
        dotsContainer = rootView.findViewById(com.lanrorex.bubble.R.id.dots_container);
        viewPager = rootView.findViewById(com.lanrorex.bubble.R.id.gift_panel_view_pager);
        dotsAnchor = rootView.findViewById(com.lanrorex.bubble.R.id.layout_choose_num);
        balanceView = rootView.findViewById(com.lanrorex.bubble.R.id.tv_balance);
        wheatList = rootView.findViewById(com.lanrorex.bubble.R.id.recyclerview_wheat);
        tagList = rootView.findViewById(com.lanrorex.bubble.R.id.recyclerview_gift_tag);
        allWheatLayout = rootView.findViewById(com.lanrorex.bubble.R.id.layout_all_weat);
        ShapedImageView avatarImg = rootView.findViewById(com.lanrorex.bubble.R.id.img_all_wheat);
        allWheatNumView = rootView.findViewById(com.lanrorex.bubble.R.id.tv_all_wheat_num);
        packageTab = rootView.findViewById(com.lanrorex.bubble.R.id.tv_package);
        // The popup content is inflated once and reused; bindListeners attaches the six count
        // options to this same view.
        popupView = View.inflate(getActivity(), com.lanrorex.bubble.R.layout.layout_gift_choose_num, null);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup close it without going through toggleNumPopup or
        // toggleChooseNum.
        popupWindow.setOutsideTouchable(true);
    }

    public final void initData() {
        roomGifts = getArguments().getParcelableArrayList("giftList");
        balance = getArguments().getLong("ppBalance", 0);
        seats = getArguments().getParcelableArrayList("voiceroomlists");
        packageGifts = getArguments().getParcelableArrayList("pkgGiftList");
        chooseUserPosition = getArguments().getInt("chooseUserPosition", -1);
        wheatSeats = new ArrayList<>();
        // Example: with seats [empty, A, B] and chooseUserPosition 2, A keeps index 1 and is
        // deselected, B keeps index 2 and is selected, and wheatSeats becomes [A, B].
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).hasUser()) {
                seats.get(i).setIndex(i);
                if (chooseUserPosition != -1) {
                    seats.get(i).setSelected(chooseUserPosition == i);
                }
                wheatSeats.add(seats.get(i));
            }
        }
        // Runs after wheatSeats is built, so the select-all badge reflects the preselection.
        refreshSelectAllState();
        balanceView.setText(balance + "");

        int[] loc = new int[2];
        dotsAnchor.getLocationOnScreen(loc);

        pageViews = new ArrayList<>();
        callback = new GiftPanelCallbackImpl();
        dispatcher = new GiftPanelDispatcher();
        dispatcher.setCallback(callback);
        wheatList.setLayoutManager(new LinearLayoutManager(AppHelper.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        wheatAdapter = new WheatAdapter(com.lanrorex.bubble.R.layout.item_room_gift_wheat);
        tagList.setLayoutManager(new LinearLayoutManager(AppHelper.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new RoomGiftTagAdapter(com.lanrorex.bubble.R.layout.item_room_gift_tag);
        // Without any gift tabs, neither the seat list nor the tag list gets an adapter, and no
        // gift pages are built.
        if (roomGifts != null && roomGifts.size() > 0) {
            setupWheatList();
            setupTagList();
            selectedIndex = 0;
            loadGiftTab(0, true);
        }
    }

    /**
     * Scans wheatSeats and stops at the first occupied seat that is not selected, then styles the
     * select-all badge. Example: seats A selected and B not selected give allSelected false and
     * the white-on-grey style.
     */
    public final void refreshSelectAllState() {
        allSelected = true;
        for (LantaRenSeatEntity entity : wheatSeats) {
            if (entity.hasUser()) {
                if (!entity.selected) {
                    allSelected = false;
                    break;
                }
            }
        }
        // The size check keeps an empty seat list in the unselected style, even though allSelected
        // is true for it.
        if (allSelected && wheatSeats.size() > 0) {
            allWheatNumView.setTextColor(ColorUtils.getColor(R.color.color_333333));
            allWheatNumView.setBackgroundResource(R.drawable.shape_yellow_jb_qian_radius_13);
        } else {
            allWheatNumView.setTextColor(ColorUtils.getColor(com.lanrorex.bubble.R.color.white));
            allWheatNumView.setBackgroundResource(R.drawable.shape_95989d_100);
        }
    }

    /**
     * Does nothing while giftsLoaded is set. The flag is only set for a non-empty list, so an
     * empty result leaves it false and the next call rebuilds. Each page gets one page view from
     * the helper (4 gifts per page in 2 rows) and one 6x6 dot with 10 px side margins. The dot
     * index is used as that dot's view id.
     */
    public final void setupGiftPages(List<GiftInfo> gifts) {
        if (giftsLoaded) {
            return;
        }
        pageHelper = null;
        pageViews = new ArrayList<>();
        if (gifts != null && gifts.size() > 0) {
            giftsLoaded = true;
        }
        if (pageHelper == null) {
            pageHelper = new GiftPagerHelper();
        }
        LinearLayout.LayoutParams params;
        int pagesize = pageHelper.getPageCount(gifts.size(), pageSize, rowCount);
        ImageView dotImageView;
        // Old dots are cleared first so the dot count always equals the new page count.
        dotsContainer.removeAllViewsInLayout();
        Log.d("initGiftData", "LIST.SIZE = " + gifts.size() + "   pagesize = " + pagesize);
        for (int i = 0; i < pagesize; i++) {
            pageViews.add(pageHelper.createPageView(AppHelper.getApplication(), i, gifts, pageSize, rowCount, 3));
            params = new LinearLayout.LayoutParams(6, 6);
            params.setMargins(10, 0, 10, 0);
            dotImageView = createDot(i);
            dotsContainer.addView(dotImageView, params);
        }
        //设置默认显示
        dotsContainer.setVisibility(View.VISIBLE);
        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // Removing before adding stops repeated rebuilds from stacking duplicate page listeners.
        viewPager.removeOnPageChangeListener(dotPageListener);
        viewPager.addOnPageChangeListener(dotPageListener);
        viewPager.setCurrentItem(0);
        // The first dot is marked only when at least one page exists, because getChildAt(0)
        // returns null for an empty container.
        if (pagesize >= 1) {
            dotsContainer.getChildAt(0).setSelected(true);
        }
        // A gift tap only records selectedGift, which onSendClick later reads.
        pageHelper.setOnGiftItemListener(new GiftPagerHelper.OnGiftItemListener() {
            @Override
            public void onGiftItemSelected(int position, GiftInfo gift) {
            }

            @Override
            public void onGiftItemClick(int position, GiftInfo gift) {
                Log.d("GiftFragment", "onGiftItemClick: position " + position);
                selectedGift = gift;
            }
        });
    }

    public final void setupWheatList() {
        wheatList.setAdapter(wheatAdapter);
        wheatAdapter.setList(wheatSeats);
        wheatAdapter.setOnItemClickListener((adapter, view, position) -> onWheatItemClick(adapter, view, position));
    }

    /**
     * Each roomGifts entry is one tab, so a tapped position is used directly as the index into
     * roomGifts in loadGiftTab.
     */
    public final void setupTagList() {
        tagList.setAdapter(tagAdapter);
        tagAdapter.setList(roomGifts);
        tagAdapter.setOnItemClickListener((adapter, view, position) -> onTagItemClick(adapter, view, position));
    }

    /**
     * 创建礼物分页的底部圆点
     */
    public final ImageView createDot(int position) {
        // Inflates the dot layout and returns only its inner ImageView, tagged with the page
        // position as its id.
        View view = LayoutInflater.from(LantaRenApi.getContext()).inflate(com.lanrorex.bubble.R.layout.live_layout_gift_dot, null, false);
        ImageView faceDot = view.findViewById(com.lanrorex.bubble.R.id.face_dot);
        faceDot.setId(position);
        return faceDot;
    }

    /**
     * Wires the send button, two triggers for the count popup, the six fixed count options,
     * recharge, select-all, the package tab and closing on a root tap.
     */
    public final void bindListeners() {
        rootView.findViewById(com.lanrorex.bubble.R.id.tv_send).setOnClickListener(v -> onSendClick(v));
        sendNumView.setOnClickListener(v -> toggleNumPopup(v));
        dotsAnchor.setOnClickListener(v -> toggleChooseNum(v));
        popupView.setOnClickListener(v -> dismissNumPopup(v));
        // Each option writes a digit string into sendNumView, which onSendClick later parses with
        // Integer.parseInt.
        popupView.findViewById(com.lanrorex.bubble.R.id.layout_1314).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                sendNumView.setText("1314");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(com.lanrorex.bubble.R.id.layout_520).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                sendNumView.setText("520");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(com.lanrorex.bubble.R.id.layout_188).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                sendNumView.setText("188");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(com.lanrorex.bubble.R.id.layout_66).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                sendNumView.setText("66");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(com.lanrorex.bubble.R.id.layout_10).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                sendNumView.setText("10");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(com.lanrorex.bubble.R.id.layout_1).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                sendNumView.setText("1");
                popupWindow.dismiss();
            }
        });
        // Only logs; onSendClick calls it before any validation.
        chargeListener = new ChargeListener() {
            @Override
            public void onChargeClick() {
                Log.d("GiftFragment", "onChargeClick ");
            }
        };
        rootView.findViewById(com.lanrorex.bubble.R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recharge is forwarded to the host only when a listener is set.
                if (listener != null) {
                    listener.onChargeClick();
                }
            }
        });
        allWheatLayout.setOnClickListener(v -> onSelectAllClick(v));
        packageTab.setOnClickListener(v -> onPackageTabClick(v));
        // A tap on the root view itself closes the panel through onCloseClick.
        rootView.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Shows the popup at the bottom-right of the window, shifted 50 px from the right edge and up
     * by twice the anchor's height, or closes it if it is open. Example: an anchor 40 px tall
     * gives a y offset of 80.
     */
    private void toggleNumPopup(View v) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupShowing = false;
        } else {
            popupWindow.showAtLocation(dotsAnchor, Gravity.BOTTOM | Gravity.RIGHT, 50, dotsAnchor.getHeight() * 2);
            popupShowing = true;
        }
    }

    /**
     * Behaves the same as toggleNumPopup, but is triggered from the count area instead of the
     * count text.
     */
    private void toggleChooseNum(View v) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupShowing = false;
        } else {
            popupWindow.showAtLocation(dotsAnchor, Gravity.BOTTOM | Gravity.RIGHT, 50, dotsAnchor.getHeight() * 2);
            popupShowing = true;
        }
    }

    /**
     * A tap on the popup's own background closes it.
     */
    private void dismissNumPopup(View v) {
        popupWindow.dismiss();
    }

    /**
     * Inverts the group state: if every occupied seat is selected, all are cleared; otherwise all
     * occupied seats are selected. Empty seats are always forced to unselected. The badge is
     * refreshed and the host is told the new selection.
     */
    private void onSelectAllClick(View v) {
        for (LantaRenSeatEntity entity : wheatSeats) {
            if (entity.hasUser()) {
                entity.setSelected(!allSelected);
            } else {
                entity.setSelected(false);
            }
        }
        wheatAdapter.notifyDataSetChanged();
        refreshSelectAllState();
        if (listener != null) {
            listener.onSeatsChanged(wheatSeats);
        }
    }

    /**
     * selectedIndex -1 means the package tab is already showing, so a repeat tap is ignored.
     * Clearing giftsLoaded lets setupGiftPages rebuild, and setSelect(-1) clears the tag
     * highlight.
     */
    private void onPackageTabClick(View v) {
        if (selectedIndex == -1) {
            return;
        }
        giftsLoaded = false;
        tagAdapter.setSelect(-1);
        packageTab.setTextColor(ColorUtils.getColor(R.color.color_yellow));
        loadPackageGifts();
    }

    /**
     * Pops the parent manager's back stack and also hides this fragment.
     */
    private void onCloseClick(View v) {
        FragmentUtils.pop(getParentFragmentManager());
        FragmentUtils.hide(this);
    }

    /**
     * Wraps each package gift as a GiftInfo of type 2, copying its expiry and amount. The first
     * gift is always selected and becomes selectedGift. A later gift is highlighted only if its id
     * equals that first gift's id. Example: ids [5, 8, 5] give selected flags [true, false, true].
     */
    public final void loadPackageGifts() {
        selectedIndex = -1;
        gifts = new ArrayList<>();
        for (int i = 0; i < packageGifts.size(); i++) {
            LantaRenGiftListBean.PkgGiftBean bean = packageGifts.get(i);
            GiftInfo info = new GiftInfo();
            info.giftBean = bean;
            info.expireTime = bean.getExpireTime();
            info.giftAmount = bean.getGiftAmount();
            info.type = 2;
            if (i == 0) {
                info.isSelected = true;
                selectedGift = info;
            } else {
                if (selectedGift != null && ObjectUtils.equals(selectedGift.getGiftId(), info.getGiftId())) {
                    info.isSelected = true;
                } else {
                    info.isSelected = false;
                }
            }
            gifts.add(info);
        }
        setupGiftPages(gifts);
    }

    /**
     * Shows tab index as type-0 GiftInfo entries converted through toPkgGiftBean, and greys the
     * package tab. With setSelect, the first gift becomes selectedGift. Any other gift is
     * highlighted when its id matches the current selectedGift.
     */
    public final void loadGiftTab(int index, boolean setSelect) {
        selectedIndex = index;
        gifts = new ArrayList<>();
        packageTab.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7));
        List<QpGiftListBean.QpGiftBean> giftList = roomGifts.get(index).getGiftList();
        for (int i = 0; i < giftList.size(); i++) {
            QpGiftListBean.QpGiftBean bean = giftList.get(i);
            GiftInfo info = new GiftInfo();
            info.giftBean = bean.toPkgGiftBean();
            info.type = 0;
            if (setSelect && i == 0) {
                info.isSelected = true;
                selectedGift = info;
            } else {
                if (selectedGift != null && ObjectUtils.equals(selectedGift.getGiftId(), info.getGiftId())) {
                    info.isSelected = true;
                } else {
                    info.isSelected = false;
                }
            }
            gifts.add(info);
        }
        setupGiftPages(gifts);
    }

    /**
     * Toggles the tapped seat if it has a user and forces an empty seat to unselected. It then
     * redraws, updates the badge and tells the host.
     */
    private void onWheatItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (wheatSeats.get(position).hasUser()) {
            wheatSeats.get(position).setSelected(!wheatSeats.get(position).selected);
        } else {
            wheatSeats.get(position).setSelected(false);
        }
        wheatAdapter.notifyDataSetChanged();
        refreshSelectAllState();
        if (listener != null) {
            listener.onSeatsChanged(wheatSeats);
        }
    }

    /**
     * A tap on the tag that is already selected is ignored. Otherwise giftsLoaded is cleared so
     * loadGiftTab can rebuild the pages.
     */
    private void onTagItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectedIndex == position) {
            return;
        }
        giftsLoaded = false;
        tagAdapter.setSelect(position);
        loadGiftTab(position, true);
        selectedIndex = position;
    }

    /**
     * The checks run in order: the charge listener first, then a gift must be chosen, then at
     * least one recipient. The host then receives the gift, the count parsed from sendNumView and
     * the comma-joined user ids.
     */
    private void onSendClick(View v) {
        if (chargeListener != null) {
            chargeListener.onChargeClick();
        }
        if (selectedGift == null) {
            ToastUtil.show("请选择礼物");
            return;
        }
        //判断是否选中了收礼物的人
        if (ObjectUtils.isEmpty(selectedSeatIds())) {
            ToastUtil.show("请选择收礼物人");
            return;
        }
        if (listener != null) {
            listener.onSendGift(selectedGift, Integer.parseInt(sendNumView.getText().toString()), selectedSeatIds());
        }
    }

    /**
     * Joins the user ids of the selected occupied seats, then drops the trailing comma. Example:
     * users 7 and 9 selected give "7,9,", which becomes "7,9". With nothing selected the result is
     * "".
     */
    public final String selectedSeatIds() {
        String ids = "";
        for (LantaRenSeatEntity entity : wheatSeats) {
            if (entity.hasUser() && entity.selected) {
                ids += entity.userId + ",";
            }
        }
        if (!ObjectUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Callbacks the host implements for sending a gift, recharging and changes to the seat
     * selection.
     */
    public interface GiftActionListener {
        void onSendGift(GiftInfo gift, int number, String users);

        void onChargeClick();

        void onSeatsChanged(List<LantaRenSeatEntity> list);
    }

    /**
     * Each call site checks this for null, so events are dropped until setListener is called.
     */
    public GiftActionListener listener;

    public void setListener(GiftActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the dots in step with the pager. On each page change it clears every dot, marks the
     * current one, and pushes the helper's panel type to every page adapter. It casts each page
     * view to a RecyclerView holding a GiftPanelAdapter.
     */
    public class DotPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < dotsContainer.getChildCount(); i++) {
                dotsContainer.getChildAt(i).setSelected(false);
            }
            dotsContainer.getChildAt(position).setSelected(true);
            for (int i = 0; i < pageViews.size(); i++) {
                GiftPanelAdapter adapter = (GiftPanelAdapter) ((RecyclerView) pageViews.get(i)).getAdapter();
                if (pageHelper != null) {
                    adapter.setPanelType(pageHelper.getPanelType());
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
