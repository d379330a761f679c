/*
 * Fragment for the gift panel. It reads tagged gift lists, package gifts, a balance and a type
 * from its arguments, shows the tags in a horizontal list, and pages the gifts of the chosen tag
 * or of the package through a ViewPager with one dot per page. onCreateView runs findViews,
 * initData and bindListeners in that order, because the later two use the views findViews stores.
 * selectedTagIndex, selectedGift and hasGiftData are shared by tag clicks, page rendering and send
 * clicks. The send button and each item's send action report the gift and the chosen count to the
 * GiftActionListener.
 */
package app.gift.panel;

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
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.bean.QpGiftListBean;
import com.lanrorex.bubble.core.bean.RoomGiftTagAdapter;
import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;
import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;

import app.core.AppHelper;
import app.lantaren.api2.LantaRenApi;
import app.main.ui.click.ClickListener;
import app.main.biz.kit.im.gift.panel.GiftPagerHelper;
import app.main.biz.kit.im.gift.panel.GiftPanelCallbackImpl;
import app.main.biz.kit.im.gift.panel.GiftPanelDispatcher;
import app.api.BaseFragment;
import app.lantaren.api2.util.ToastUtil;
import live.gift.panel.GiftPagerAdapter;
import live.gift.panel.GiftPanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftPanelFragment extends BaseFragment {

    public View rootView;
    public ViewPager giftPager;
    public List<View> pageViews;
    public LinearLayout dotsContainer;
    public GiftPagerHelper pagerHelper;

    /**
     * Column and row counts are passed to GiftPagerHelper both for counting pages and for building
     * each page's grid.
     */
    public int pageColumns = 4;
    public int pageRows = 2;

    public GiftPanelCallback callback;
    /**
     * Tracks whether numPopup is showing. The toggles and the number buttons update it together
     * with show and dismiss so the flag matches the popup.
     */
    public boolean popupShowing = false;
    public GiftPanelDispatcher dispatcher;

    public TextView sendNumText;
    public View numChooseView;
    public PopupWindow numPopup;
    public GiftActionListener listener;

    public LinearLayout chooseNumLayout;//选择数量

    public TextView balanceText;
    /**
     * Guard for renderGiftPages: once it is true, later renders return early until a tag or
     * package tab click sets it back to false.
     */
    public boolean hasGiftData;

    public ArrayList<LantaRenGiftListBean.LantaRenGiftBean> giftList = new ArrayList<>();
    public ArrayList<LantaRenGiftListBean.PkgGiftBean> pkgGiftList = new ArrayList<>();

    public List<GiftInfo> currentGifts = new ArrayList<>();
    public RecyclerView tagRecyclerView;
    public RoomGiftTagAdapter tagAdapter;
    public TextView packageText;
    public TextView rechargeText;

    /**
     * Index into giftList of the active tag, or -1 while the package tab is shown.
     */
    public int selectedTagIndex = 0;
    public long ppBalance;

    public GiftInfo selectedGift;
    public ChargeListener chargeListener;
    private final GiftPageChangeListener pageChangeListener = new GiftPageChangeListener();

    /**
     * Inflates the dot layout and returns its inner ImageView with its id set to the page index;
     * the dot's selected state marks the current page.
     */
    public final ImageView createDotView(int id) {
        View dotView = LayoutInflater.from(LantaRenApi.getContext()).inflate(R.layout.live_layout_gift_dot, null, false);
        ImageView dot = (ImageView) dotView.findViewById(R.id.face_dot);
        dot.setId(id);
        return dot;
    }

    /**
     * Rebuilds currentGifts from pkgGiftList as type 2 entries that carry expiry time and amount,
     * then renders them.
     */
    public final void selectPackageGifts() {

        selectedTagIndex = -1;
        currentGifts = new ArrayList<>();
        for (int i = 0; i < pkgGiftList.size(); i++) {
            LantaRenGiftListBean.PkgGiftBean gift = pkgGiftList.get(i);
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.giftBean = gift;
            giftInfo.expireTime = gift.getExpireTime();
            giftInfo.giftAmount = gift.getGiftAmount();
            giftInfo.type = 2;
            // Index 0 always becomes selectedGift, so every later item is compared against that
            // first gift, and only items that share its gift id are also marked selected.
            if (i == 0) {//礼物列表第一个置为已选中
                giftInfo.isSelected = true;
                selectedGift = giftInfo;
            } else {//重新选择的时候找上次选中的礼物
                if (selectedGift != null && ObjectUtils.equals(selectedGift.getGiftId(), giftInfo.getGiftId())) {
                    giftInfo.isSelected = true;
                } else {
                    giftInfo.isSelected = false;
                }
            }
            currentGifts.add(giftInfo);
        }
        // An empty pkgGiftList leaves selectedGift unchanged and renders an empty page set.
        renderGiftPages(currentGifts);
    }

    /**
     * 选中礼物
     */
    public final void selectTagGifts(int position, boolean autoSelectFirstItem) {
        // position must be a valid index into giftList, because giftList.get is called without a
        // bounds check.
        selectedTagIndex = position;
        currentGifts = new ArrayList<>();
        // Greys the package tab label, since a tag is now the active source.
        packageText.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7));
        LantaRenGiftListBean.LantaRenGiftBean gift = giftList.get(position);
        List<QpGiftListBean.QpGiftBean> giftBeans = gift.getGiftList();

        for (int i = 0; i < giftBeans.size(); i++) {
            QpGiftListBean.QpGiftBean pkgGiftBean = giftBeans.get(i);
            GiftInfo giftInfo = new GiftInfo();
            // Tag gifts are converted to the package bean form with type 0; no expiry time or
            // amount is copied for them.
            giftInfo.giftBean = pkgGiftBean.toPkgGiftBean();
            giftInfo.type = 0;
            // With autoSelectFirstItem false, no item is forced. Items are marked only when they
            // match the current selectedGift's id, for example when the tag holds the gift chosen
            // earlier.
            if (autoSelectFirstItem && i == 0) {//礼物列表第一个置为已选中
                giftInfo.isSelected = true;
                selectedGift = giftInfo;
            } else {//重新选择的时候找上次选中的礼物
                if (selectedGift != null && ObjectUtils.equals(selectedGift.getGiftId(), giftInfo.getGiftId())) {
                    giftInfo.isSelected = true;
                } else {
                    giftInfo.isSelected = false;
                }
            }
            currentGifts.add(giftInfo);
        }
        renderGiftPages(currentGifts);
    }

    public final void renderGiftPages(List<GiftInfo> gifts) {
        // Returns early when a page set is already built; callers that switch tabs clear
        // hasGiftData first so that this rebuild runs.
        if (hasGiftData) {
            return;
        }
        pagerHelper = null;
        pageViews = new ArrayList<>();
        // An empty list leaves hasGiftData false, so the next call renders again instead of
        // returning early.
        if (gifts != null && gifts.size() > 0) {
            hasGiftData = true;
        }
        if (pagerHelper == null) {
            pagerHelper = new GiftPagerHelper();
        }
        // The page count comes from the helper, given the gift count and the columns and rows per
        // page.
        int pageSize = pagerHelper.calculatePageCount(gifts.size(), pageColumns, pageRows);
        // Old dots are cleared before one dot per page is added, so the dot count always equals
        // the page count.
        dotsContainer.removeAllViewsInLayout();
        Log.d("initGiftData", "LIST.SIZE = " + gifts.size() + "   pagesize = " + pageSize);

        for (int i = 0; i < pageSize; i++) {
            pageViews.add(pagerHelper.createPageView(AppHelper.getApplication(), i, gifts, pageColumns, pageRows, 1));
            // Each dot is 6 by 6 pixels with 10-pixel margins on the left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(6, 6);
            params.setMargins(10, 0, 10, 0);
            dotsContainer.addView(createDotView(i), params);
        }
        dotsContainer.setVisibility(View.VISIBLE);
        GiftPagerAdapter galleryPageAdapter = new GiftPagerAdapter(pageViews);
        giftPager.setAdapter(galleryPageAdapter);
        // Removing the listener before adding it keeps one registration of the shared listener,
        // however many times the pages are rebuilt.
        giftPager.removeOnPageChangeListener(pageChangeListener);
        giftPager.addOnPageChangeListener(pageChangeListener);
        giftPager.setCurrentItem(0);
        // With no pages there are no dots, so the first dot is only selected when at least one
        // page exists.
        if (pageSize >= 1) {
            dotsContainer.getChildAt(0).setSelected(true);
        }
        // The item listener goes on the new helper after its pages are built; it replaces
        // selectedGift on every click or send from a page.
        pagerHelper.setGiftItemListener(new GiftPagerHelper.GiftItemListener() {
            @Override
            public void onGiftItemSend(int position, GiftInfo gift) {
                selectedGift = gift;
                if (selectedGift != null) {
                    if (listener != null) {
                        // The count is whatever number text is in sendNumText; after the 520
                        // preset, for example, the gift is sent with count 520.
                        listener.onSend(selectedGift, Integer.parseInt(sendNumText.getText().toString()));
                    }
                } else {
                    ToastUtil.showToast("请选择礼物");
                }
            }

            @Override
            public void onGiftItemClick(int position, GiftInfo gift) {
                Log.d("GiftFragment", "onGiftItemClick: position " + position);
                // An item click only records the gift; sending happens through the send button or
                // onGiftItemSend.
                selectedGift = gift;
            }
        });
    }

    /**
     * 设置礼物列表
     */
    public final void setupTagList() {
        tagRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setList(giftList);
        // Each tag click is routed to onTagItemClick with the tapped adapter position.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> onTagItemClick(adapter, view, position));
    }

    /**
     * 处理tag点击事件
     */
    private void onTagItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Re-tapping the active tag does nothing. A different tag clears hasGiftData so
        // renderGiftPages rebuilds, highlights the new tag and selects its first gift.
        if (selectedTagIndex != position) {
            hasGiftData = false;
            tagAdapter.setSelect(position);
            selectTagGifts(position, true);
            selectedTagIndex = position;
        }
    }

    /**
     * 送个礼物
     */
    private void onSendClick(View view) {
        // The charge hook runs before the send on every send click; the listener installed in
        // bindListeners only logs.
        if (chargeListener != null) {
            Log.d("GiftFragment", "on charge btn click");
            chargeListener.onChargeClick();
        }
        // Without a selected gift, a toast asks the user to choose a gift and nothing is sent.
        if (selectedGift != null) {
            if (listener != null) {
                listener.onSend(selectedGift, Integer.parseInt(sendNumText.getText().toString()));
            }
        } else {
            ToastUtil.showToast("请选择礼物");
        }
    }

    /**
     * 点击弹出数量选择面板
     */
    private void toggleNumPopup(View view) {
        if (popupShowing) {
            numPopup.dismiss();
            popupShowing = false;
        } else {
            // Shown at the bottom-right of the window, offset 50 pixels horizontally and twice the
            // number row's height vertically.
            numPopup.showAtLocation(chooseNumLayout, Gravity.BOTTOM | Gravity.RIGHT, 50, chooseNumLayout.getHeight() * 2);
            popupShowing = true;
        }
    }

    /**
     * Closes the popup when its background is tapped, resetting the flag first so the next toggle
     * shows it again.
     */
    private void dismissNumPopup(View view) {
        popupShowing = false;
        numPopup.dismiss();
    }

    /**
     * 设置礼物 接口
     */
    public void setActionListener(GiftActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored before findViews has set balanceText; the balance is shown as plain decimal text.
     */
    public void setBalanceText(long balance) {
        if (balanceText != null) {
            balanceText.setText("" + balance);
        }
    }

    private void onPackageTabClick(View view) {
        // Acts only when the package tab is not already active. It clears hasGiftData, deselects
        // every tag with -1, highlights the package label and rebuilds the pages from pkgGiftList.
        if (selectedTagIndex != -1) {
            hasGiftData = false;
            tagAdapter.setSelect(-1);
            packageText.setTextColor(ColorUtils.getColor(R.color.color_FF9900));
            selectPackageGifts();
        }
    }

    private void toggleChooseNumPopup(View view) {
        if (popupShowing) {
            numPopup.dismiss();
            popupShowing = false;
        } else {
            numPopup.showAtLocation(chooseNumLayout, Gravity.BOTTOM | Gravity.RIGHT, 50, chooseNumLayout.getHeight() * 2);
            popupShowing = true;
        }
    }

    /**
     * The lists travel as parcelable arguments and are read back in initData; type controls the
     * recharge label color and the tag adapter.
     */
    public static GiftPanelFragment newInstance(ArrayList<LantaRenGiftListBean.LantaRenGiftBean> giftList,
                                                ArrayList<LantaRenGiftListBean.PkgGiftBean> pkgGiftList, long ppBalance, int type) {
        GiftPanelFragment fragment = new GiftPanelFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("giftList", giftList);
        bundle.putParcelableArrayList("pkgGiftList", pkgGiftList);
        bundle.putLong("ppBalance", ppBalance);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requires findViews to have run, because it writes into balanceText, rechargeText and
     * tagRecyclerView.
     */
    public final void initData() {
        giftList = getArguments().getParcelableArrayList("giftList");
        ppBalance = getArguments().getLong("ppBalance", 0);
        pkgGiftList = getArguments().getParcelableArrayList("pkgGiftList");
        giftType = getArguments().getInt("type", 0);
        balanceText.setText("" + ppBalance);
        int[] chooseIcon = new int[2];
        chooseNumLayout.getLocationOnScreen(chooseIcon);
        // Type 0 gets one recharge color and every other type gets another.
        rechargeText.setTextColor(ColorUtils.getColor(giftType == 0 ? R.color.color_E02020 : R.color.color_FF9900));
        pageViews = new ArrayList<>();
        callback = new GiftPanelCallbackImpl();
        dispatcher = new GiftPanelDispatcher();
        // A new callback is registered with a fresh dispatcher each time initData runs.
        dispatcher.register(callback);
        //礼物列表
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(AppHelper.getApplication(), RecyclerView.HORIZONTAL, false));
        tagAdapter = new RoomGiftTagAdapter(R.layout.item_room_gift_tag, giftType);
        // With a non-empty giftList, the first tag is selected and its first gift preselected;
        // otherwise nothing renders until the package tab is tapped.
        if (giftList != null && giftList.size() > 0) {
            setupTagList();//礼物对应的tag列表
            selectedTagIndex = 0;
            selectTagGifts(0, true);
        }
    }

    /**
     * Read from the "type" argument in initData; it drives the recharge label color and the tag
     * adapter.
     */
    public int giftType;

    @Override
    public String getPageNameInternal() {
        return "礼物面板";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gift, container, false);
        findViews();//找到所有的view
        initData();//初始化view
        bindListeners();//绑定事件
        return rootView;
    }

    /**
     * sendNumText and chooseNumLayout both toggle the same popup through separate but identical
     * handlers.
     */
    public final void bindListeners() {
        rootView.findViewById(R.id.tv_send).setOnClickListener(v -> onSendClick(v));
        sendNumText.setOnClickListener(view -> toggleChooseNumPopup(view));
        chooseNumLayout.setOnClickListener(v -> toggleNumPopup(v));
        numChooseView.setOnClickListener(view -> dismissNumPopup(view));
        // Each preset row writes its count into sendNumText, resets the flag and closes the popup;
        // the six presets are 1314, 520, 188, 66, 10 and 1.
        numChooseView.findViewById(R.id.layout_1314).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendNumText.setText("1314");
                popupShowing = false;
                numPopup.dismiss();
            }
        });
        numChooseView.findViewById(R.id.layout_520).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendNumText.setText("520");
                popupShowing = false;
                numPopup.dismiss();
            }
        });
        numChooseView.findViewById(R.id.layout_188).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendNumText.setText("188");
                popupShowing = false;
                numPopup.dismiss();
            }
        });
        numChooseView.findViewById(R.id.layout_66).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendNumText.setText("66");
                popupShowing = false;
                numPopup.dismiss();
            }
        });
        numChooseView.findViewById(R.id.layout_10).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendNumText.setText("10");
                popupShowing = false;
                numPopup.dismiss();
            }
        });
        numChooseView.findViewById(R.id.layout_1).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendNumText.setText("1");
                popupShowing = false;
                numPopup.dismiss();
            }
        });
        // Replaces any earlier chargeListener with one that only logs, so the charge hook in
        // onSendClick does nothing beyond logging.
        chargeListener = new ChargeListener() {
            @Override
            public void onChargeClick() {
                Log.d("GiftFragment", "onChargeClick ");

            }
        };
        // The recharge label forwards to the action listener's onCharge, but only when a listener
        // has been set.
        rootView.findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCharge();
                }
            }
        });
        packageText.setOnClickListener(v -> onPackageTabClick(v));
    }

    public final void findViews() {
        sendNumText = (TextView) rootView.findViewById(R.id.tv_send_num);
        dotsContainer = (LinearLayout) rootView.findViewById(R.id.dots_container);
        giftPager = (ViewPager) rootView.findViewById(R.id.gift_panel_view_pager);
        chooseNumLayout = (LinearLayout) rootView.findViewById(R.id.layout_choose_num);
        balanceText = (TextView) rootView.findViewById(R.id.tv_balance);
        tagRecyclerView = rootView.findViewById(R.id.recyclerview_gift_tag);
        packageText = rootView.findViewById(R.id.tv_package);
        rechargeText = rootView.findViewById(R.id.tv_recharge);
        // The popup content is inflated once here and reused for every show; setOutsideTouchable
        // lets taps outside the popup close it.
        numChooseView = View.inflate(getActivity(), R.layout.layout_gift_choose_num, null);
        numPopup = new PopupWindow(numChooseView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        numPopup.setOutsideTouchable(true);
    }

    /**
     * Implemented by the host: onSend receives the chosen gift and the parsed count, and onCharge
     * is called when the recharge label is tapped.
     */
    public interface GiftActionListener {
        void onSend(GiftInfo giftInfo, int num);

        void onCharge();
    }

    public class GiftPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Exactly one dot ends up selected, the one for the new page. index must be below the dot
         * count, which renderGiftPages makes equal to the page count.
         */
        @Override
        public void onPageSelected(int index) {
            for (int i = 0; i < dotsContainer.getChildCount(); i++) {
                dotsContainer.getChildAt(i).setSelected(false);
            }
            dotsContainer.getChildAt(index).setSelected(true);
            // Each page view is cast to a RecyclerView whose adapter is a GiftPanelAdapter, and on
            // every page change each adapter receives the helper's current panel type.
            for (int i = 0; i < pageViews.size(); i++) {
                RecyclerView recyclerView = (RecyclerView) pageViews.get(i);
                GiftPanelAdapter adapter = (GiftPanelAdapter) recyclerView.getAdapter();
                if (pagerHelper != null) {
                    adapter.setPanelType(pagerHelper.getPanelType());
                }
            }

        }
    }

}
