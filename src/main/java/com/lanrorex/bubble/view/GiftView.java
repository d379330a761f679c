/*
 * A bottom-sheet gift panel shown during a call. It loads room gift tabs and package gifts from
 * RoomGiftManager, pages the current list through a ViewPager with dot indicators, and sends the
 * selected gift through HabityApi, passing the response to GiftOrderCallback. Lists reach the
 * pager only through loadTabGifts or loadPkgGifts, which rebuild the GiftInfo list and call
 * showGifts. Callers clear dataLoaded first, because showGifts ignores calls once a non-empty list
 * is on screen. Wallet, chat and gift-event observers are registered in initView and removed when
 * the view detaches.
 */
package com.lanrorex.bubble.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.bean.BubbleChatInfo;
import com.lanrorex.bubble.core.bean.QpGiftListBean;
import com.lanrorex.bubble.core.bean.RoomGiftTagAdapter;
import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;
import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.lanrorex.bubble.im.TRTCAudioCallActivity2;
import com.lanrorex.bubble.im.TRTCVideoCallActivity;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;

import app.api.BaseActivity;
import app.api.WalletManager;
import app.databinding.GiftBinding;
import app.dravino.CallManager;
import app.gift.panel.GiftPanelCallback;
import app.main.biz.kit.im.gift.panel.GiftPagerHelper;
import app.main.biz.kit.im.gift.panel.GiftPanelCallbackImpl;
import app.main.biz.kit.im.gift.panel.GiftPanelDispatcher;
import live.gift.panel.GiftPagerAdapter;
import live.gift.panel.GiftPanelAdapter;
import app.lantaren.api2.LantaRenApi;
import app.lantaren.api2.util.ToastUtil;
import app.dialog.PayBubbleDialog;
import app.room.gift.RoomGiftManager;
import app.core.AppHelper;
import app.account.AccountManager;
import app.main.ui.click.ClickListener;
import base.click.DebouncingClickListener;

import java.util.ArrayList;
import java.util.List;

public class GiftView extends FrameLayout {

    public GiftPanelDispatcher presenter;

    public GiftBinding binding;
    public GiftPanelCallback giftLoader;

    public ViewPager viewPager;//礼物容器
    public LinearLayout dotsContainer;//分页控制
    public List<View> pageViews;//礼物列表view容器
    public GiftPagerHelper pageHelper;//页面控制
    /**
     * Rows and columns per pager page. They are passed to GiftPagerHelper both for the page count
     * and for each page's layout.
     */
    public int pageRowCount = 4;//一页几行
    public int pageColumnCount = 2;
    /**
     * Guards showGifts. It is set once a non-empty list is shown and must be cleared before a new
     * list can replace it.
     */
    public boolean dataLoaded;//礼物是否已加载
    public List<GiftInfo> gifts;//当前礼物列表
    /**
     * The gift sent by the send button. It is kept across list switches, so a gift with the same
     * id in the next list is flagged as selected.
     */
    public GiftInfo selectedGift;

    /**
     * Tracked by hand: every open and close path in initView sets this flag alongside show or
     * dismiss.
     */
    public boolean popupShowing = false;
    /**
     * A single instance, so showGifts can remove it before re-adding it and never stacks listeners
     * on the pager.
     */
    private final PageChangeListener pageChangeListener = new PageChangeListener();

    public BottomSheetBehavior<View> bottomSheet;

    public Intent intent;
    public Observer<MyWalletBean> walletObserver;
    public Observer<BubbleChatInfo> chatObserver;
    /**
     * Set only by the BaseActivity constructor. startCall, the pay dialogs and GiftOrderCallback
     * all use it.
     */
    public BaseActivity host;

    /**
     * The recipient user id. sendGiftRequest refuses to send while it is null or empty.
     */
    public String otherId;

    public RoomGiftTagAdapter giftTagAdapter;
    /**
     * Package gifts. Both gift observers in initView replace this list, and loadPkgGifts turns it
     * into GiftInfo items.
     */
    public ArrayList<LantaRenGiftListBean.PkgGiftBean> pkgGiftList = new ArrayList<>();

    public void setListener(GiftSendListener listener) {
        this.listener = listener;
    }

    /**
     * Optional. It is told of a send from the send button before the request goes out, but not of
     * a tap-to-send from the pager.
     */
    public GiftSendListener listener;


    public interface GiftSendListener {

        void onSend(GiftInfo giftInfo, int number);
    }

    /**
     * Told the wallet type of a payment made from a pay dialog opened by this panel.
     */
    public interface DialogPayHandler {
        void onPayResult(int walletType);
    }

    /**
     * Told the wallet type of a payment made from this panel.
     */
    public interface ViewPayHandler {
        void onPayResult(int walletType);
    }


    public GiftView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public GiftView(@NonNull BaseActivity activity) {
        super(activity);
        this.host = activity;
        initView();

    }


    /**
     * Shows the count popup at the bottom-right of contentLayout, 50 px in and lifted by twice
     * that layout's height. If the popup is already showing, it hides it instead.
     */
    private void togglePopup(PopupWindow popup, View v) {
        if (popupShowing) {
            popup.dismiss();
            popupShowing = false;
        } else {
            popup.showAtLocation(binding.contentLayout, Gravity.BOTTOM | Gravity.RIGHT, 50, 2 * binding.contentLayout.getHeight());
            popupShowing = true;
        }

    }


    /**
     * Opens the call screen again: the audio activity when the current call's type is 1, otherwise
     * the video activity. The video activity is also used when there is no call info.
     */
    public void startCall() {

        if (CallManager.obtainInstance().callInfo != null && CallManager.obtainInstance().callInfo.callType == 1) {
            intent = new Intent(host, TRTCAudioCallActivity2.class);
        } else {

            intent = new Intent(host, TRTCVideoCallActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.startActivity(intent);


    }


    /**
     * Needs binding and bottomSheet already set, which is why initView calls it only after both
     * exist.
     */
    public final void bindListeners() {
        binding.bottomLayout.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    binding.closeImage.setSelected(false);
                } else {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    binding.closeImage.setSelected(true);
                }
            }
        });

        // Keeps closeImage in step when the sheet is dragged rather than tapped. Other states,
        // such as dragging, leave it unchanged.
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // 状态为折叠的时候回调
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.closeImage.setSelected(false);
                }
                // 状态为展开的时候回调
                else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.closeImage.setSelected(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });


        // The send button. The count is parsed from numberText, which must hold an integer;
        // initView's popup only ever writes 1, 10, 66, 188, 520 or 1314.
        binding.balanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedGift != null) {
                    if (listener != null) {
                        // The listener is told first. The payment request is then made whether or
                        // not a listener is set.
                        listener.onSend(selectedGift, Integer.parseInt(binding.numberText.getText().toString()));
                    }
                    sendGiftRequest(selectedGift, Integer.parseInt(binding.numberText.getText().toString()));
                } else {
                    ToastUtil.show("请选择礼物");
                }


            }
        });
    }


    /**
     * Builds the package list: each bag gift becomes a type-2 GiftInfo with its expiry and amount,
     * and the first one always becomes selectedGift. Later items are flagged only if their id
     * equals that first gift's id. For example, with [A, B, A'] where A' shares A's id, items 0
     * and 2 are flagged. An empty package list leaves selectedGift at the previous list's gift.
     */
    public final void loadPkgGifts() {

        // -1 marks the package list as current, so selectNoneTab ignores further clicks on it.
        selectedTabIndex = -1;

        showPackage = true;
        gifts = new ArrayList<>();

        for (int i = 0; i < pkgGiftList.size(); i++) {
            LantaRenGiftListBean.PkgGiftBean packGift = pkgGiftList.get(i);
            GiftInfo info = new GiftInfo();
            info.giftBean = packGift;

            info.expireTime = packGift.getExpireTime();
            info.giftAmount = packGift.getGiftAmount();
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
        showGifts(gifts);
    }


    /**
     * Index of the current room-gift tab, or -1 while the package list is showing.
     */
    public int selectedTabIndex = 0;
    /**
     * True while the package list is showing. The gift-event observer rebuilds the pager only in
     * that case.
     */
    public boolean showPackage = false;

    /**
     * Builds the list for one room tab, converting each gift to a package-gift bean of type 0.
     * With isInit, the first gift becomes selectedGift. Without it, selectedGift is kept and only
     * gifts matching its id are flagged. Both callers pass true, and position must be a valid
     * index into roomGifts.
     */
    public void loadTabGifts(int position, boolean isInit) {

        selectedTabIndex = position;
        showPackage = false;
        gifts = new ArrayList<>();

        // Dims the package title; selectNoneTab turns it yellow.
        binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7));

        LantaRenGiftListBean.LantaRenGiftBean lantarenGift = roomGifts.get(position);
        List<QpGiftListBean.QpGiftBean> qpGiftList = lantarenGift.getGiftList();
        for (int i = 0; i < qpGiftList.size(); i++) {

            QpGiftListBean.QpGiftBean qpGift = qpGiftList.get(i);
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.giftBean = qpGift.toPkgGiftBean();
            giftInfo.type = 0;
            if (isInit && i == 0) {
                giftInfo.isSelected = true;
                selectedGift = giftInfo;
            } else {
                if (selectedGift != null && ObjectUtils.equals(selectedGift.getGiftId(), giftInfo.getGiftId())) {
                    giftInfo.isSelected = true;
                } else {
                    giftInfo.isSelected = false;
                }
            }

            gifts.add(giftInfo);

        }

        showGifts(gifts);

    }


    /**
     * Unregisters the wallet, chat and gift-event observers added in initView, so a detached panel
     * stops receiving their updates. The one-shot gift-list observer is not removed here; it
     * removes itself on its first update.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (walletObserver != null) {
            WalletManager.getInstance().getWalletEventBus().removeObserver(walletObserver);
        }
        if (chatObserver != null) {
            WalletManager.getInstance().getChatEventBus().removeObserver(chatObserver);
        }

        if (giftLiveEvent != null) {
            RoomGiftManager.getInstance().getRoomGiftEvents().removeObserver(giftLiveEvent);
        }
    }

    /**
     * Wires the whole panel, and each constructor calls it. The count popup is created here and is
     * reached only through the listeners below.
     */
    public void initView() {
        binding = GiftBinding.inflate(LayoutInflater.from(getContext()), this, true);
        viewPager = binding.coordinatorLayout.findViewById(R.id.gift_panel_view_pager);
        dotsContainer = binding.coordinatorLayout.findViewById(R.id.dots_container);
        pageViews = new ArrayList<>();
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.ll_bottom_sheet));

        // nameText opens the pay dialog, and it is hidden for accounts that are not
        // identity-verified.
        if (!AccountManager.getInstance().isIdentityVerified()) {
            binding.nameText.setVisibility(GONE);
        }
        View contentView = View.inflate(AppHelper.getApplication(), R.layout.layout_gift_choose_num, null);
        PopupWindow popup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);

        bindListeners();


        presenter = new GiftPanelDispatcher();
        presenter.setCallback(giftLoader = new GiftPanelCallbackImpl());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppHelper.getApplication(), RecyclerView.HORIZONTAL, false);
        binding.giftList.setLayoutManager(mLayoutManager);
        giftTagAdapter = new RoomGiftTagAdapter(R.layout.item_room_gift_tag);


        // One-shot load: the first list received sets up the tabs and shows tab 0, then this
        // observer removes itself. Later changes arrive only through getRoomGiftEvents.
        RoomGiftManager.getInstance().getOrLoadRoomGifts().observeForever(new Observer<LantaRenGiftListBean>() {
            @Override
            public void onChanged(LantaRenGiftListBean giftListBean) {

                roomGifts = giftListBean.getList();
                pkgGiftList = giftListBean.getPkgGiftList();
                // With no room tabs, nothing is shown yet; package gifts can still be opened
                // through titleText.
                if (roomGifts != null && roomGifts.size() > 0) {
                    setupTagAdapter();

                    selectedTabIndex = 0;
                    loadTabGifts(0, true);
                }

                RoomGiftManager.getInstance().getOrLoadRoomGifts().removeObserver(this);

            }
        });


        RoomGiftManager.getInstance().getRoomGiftEvents().observeForever(giftLiveEvent = new Observer<LantaRenGiftListBean>() {
            @Override
            public void onChanged(LantaRenGiftListBean listBean) {


                // Both lists are replaced, but the pager is rebuilt only while the package list is
                // showing. A room tab keeps its old items until the user switches tabs.
                pkgGiftList = listBean.pkgGiftList;
                roomGifts = listBean.giftList;
                if (showPackage) {
                    // Cleared so showGifts accepts the rebuilt list.
                    dataLoaded = false;
                    loadPkgGifts();
                }

            }
        });


        binding.numberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupShowing) {
                    popup.dismiss();
                    popupShowing = false;
                } else {
                    popup.showAtLocation(binding.contentLayout, Gravity.BOTTOM | Gravity.RIGHT, 50, 2 * binding.contentLayout.getHeight());
                    popupShowing = true;
                }

            }
        });

        binding.contentLayout.setOnClickListener(v -> {
            togglePopup(popup, v);
        });


        // Tapping the popup's background closes it without changing the count.
        contentView.setOnClickListener(v -> {
            popupShowing = false;
            popup.dismiss();
        });

        // Each preset writes its count into numberText, which the send button parses, and then
        // closes the popup.
        contentView.findViewById(R.id.layout_1314).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.numberText.setText("1314");
                popupShowing = false;
                popup.dismiss();
            }
        });
        contentView.findViewById(R.id.layout_520).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.numberText.setText("520");
                popupShowing = false;
                popup.dismiss();
            }
        });
        contentView.findViewById(R.id.layout_188).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.numberText.setText("188");
                popupShowing = false;

                popup.dismiss();
            }
        });
        contentView.findViewById(R.id.layout_66).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.numberText.setText("66");
                popupShowing = false;
                popup.dismiss();
            }
        });
        contentView.findViewById(R.id.layout_10).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.numberText.setText("10");
                popupShowing = false;
                popup.dismiss();
            }
        });
        contentView.findViewById(R.id.layout_1).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.numberText.setText("1");
                popupShowing = false;

                popup.dismiss();
            }
        });


        walletObserver = new Observer<MyWalletBean>() {
            @Override
            public void onChanged(MyWalletBean myWalletBean) {
                // Shows the active coin amount as the balance.
                binding.countText.setText("" + myWalletBean.getCoinAmountActive());
            }
        };

        // Registered as sticky and forever; onDetachedFromWindow removes it again.
        WalletManager.getInstance().getWalletEventBus().observeStickyForever(walletObserver);


        // ChatStatusObserver writes prompts into this view's timeText and may open a pay dialog
        // from host.
        chatObserver = new ChatStatusObserver(this);

        WalletManager.getInstance().getChatEventBus().observeStickyForever(chatObserver);

        // nameText and tipText both open a pay dialog. Its completion, whatever the code, opens
        // the call screen again through startCall.
        binding.nameText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                PayBubbleDialog payBubbleDialog = new PayBubbleDialog(host);
                payBubbleDialog.createDialog(code -> startCall());
                payBubbleDialog.showDialog();
            }
        });


        binding.tipText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                PayBubbleDialog payBubbleDialog = new PayBubbleDialog(host);
                payBubbleDialog.createDialog(code -> startCall());
                payBubbleDialog.showDialog();
            }
        });


        binding.titleText.setOnClickListener(v -> {
            selectNoneTab(v);
        });


    }


    /**
     * Kept so onDetachedFromWindow can remove it; initView assigns it.
     */
    public Observer<LantaRenGiftListBean> giftLiveEvent;

    /**
     * 显示礼物
     */
    public final void showGifts(List<GiftInfo> newData) {

        // Returns unchanged once a non-empty list is on screen; callers that switch lists clear
        // dataLoaded first. An empty list never sets the flag, so it does not block the next call.
        if (dataLoaded) {
            return;
        }
        // Each call builds a fresh helper and page list, dropping the previous pages and the
        // previous gift click listener.
        pageHelper = null;
        pageViews = new ArrayList<>();

        if (newData != null && newData.size() > 0) {
            dataLoaded = true;
        }

        if (pageHelper == null) {
            pageHelper = new GiftPagerHelper();
        }

        // The helper computes the page count from the list size and the 4-by-2 grid held in
        // pageRowCount and pageColumnCount.
        int pagesize = pageHelper.getPageCount(newData.size(), pageRowCount, pageColumnCount);


        //清空指示器
        dotsContainer.removeAllViewsInLayout();
        Log.d("initGiftData", "LIST.SIZE = " + newData.size() + "   pagesize = " + pagesize);
        //循环加入礼物页面
        for (int i = 0; i < pagesize; i++) {
            // PageChangeListener later casts each page view to a RecyclerView with a
            // GiftPanelAdapter.
            View view = pageHelper.createPageView(AppHelper.getApplication(), i, newData, pageRowCount, pageColumnCount, 2);
            pageViews.add(view);
            //添加点指示器
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(6, 6);
            params.setMargins(10, 0, 10, 0);

            // One dot per page, so dot indexes match page indexes.
            dotsContainer.addView(createDot(i), params);
        }

        dotsContainer.setVisibility(View.VISIBLE);


        GiftPagerAdapter mPagerViewAdapter = new GiftPagerAdapter(pageViews);
        viewPager.setAdapter(mPagerViewAdapter);
        // Removing before adding keeps exactly one copy of the listener across repeated calls.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
        if (pagesize >= 1) {
            dotsContainer.getChildAt(0).setSelected(true);
        }


        pageHelper.setOnGiftClickListener(new GiftPagerHelper.OnGiftClickListener() {
            @Override
            public void onSelectedGiftClick(int position, GiftInfo info) {

                // This pager callback sends a count of 1 at once, bypassing numberText and the
                // send listener.
                selectedGift = info;
                if (selectedGift != null) {
                    sendGiftRequest(selectedGift, 1);
                } else {
                    ToastUtil.show("请选择礼物");
                }


            }

            @Override
            public void onGiftSelected(int position, GiftInfo info) {
                //选中但是没选过，改变选择位置
                selectedGift = info;
            }
        });
    }


    /**
     * When otherId is null or empty, it only shows a toast. Otherwise it requests the payment with
     * the gift id, the count as text and the fixed argument "3". The result goes to
     * GiftOrderCallback on the main thread, with no view model and loadingCancel false.
     */
    public final void sendGiftRequest(GiftInfo info, int num) {
        if (TextUtils.isEmpty(otherId)) {
            ToastUtils.showShort("对方id为空");
            return;
        }
        HabityApi
                .payBubble(otherId, num + "", "3", info.getGiftId(), "")
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GiftOrderCallback(this, null, false, info, num));
    }

    /**
     * 动态的小圆点
     *
     * @return
     */
    public final ImageView createDot(int i) {
        // Inflates the dot layout on each call and returns only its face_dot image, with its id
        // set to the page index.
        View view = LayoutInflater.from(LantaRenApi.getContext()).inflate(R.layout.live_layout_gift_dot, null, false);
        final ImageView imageView = view.findViewById(R.id.face_dot);
        imageView.setId(i);
        return imageView;
    }


    /**
     * 切换礼物类型   选中背包  清空
     */
    private void selectNoneTab(View view) {


        //选中了之后不可点击
        if (selectedTabIndex != -1) {

            // Acts only while a room tab is current; once the package list shows, selectedTabIndex
            // is -1 and repeat clicks do nothing. Clearing dataLoaded lets showGifts take the
            // package list, and setSelect(-1) clears the tab highlight.
            dataLoaded = false;

            giftTagAdapter.setSelect(-1);

            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_yellow));
            loadPkgGifts();
        }


    }

    public ArrayList<LantaRenGiftListBean.LantaRenGiftBean> roomGifts = new ArrayList<>();

    /**
     * Called on the first gift-list update, and only when there is at least one tab.
     */
    public final void setupTagAdapter() {
        binding.giftList.setAdapter(giftTagAdapter);
        giftTagAdapter.setList(roomGifts);


        giftTagAdapter.setOnItemClickListener((adapter, view, position) -> {

            onTagSelected(adapter, view, position);

        });


    }

    /**
     * Clicking the current tab again does nothing. Any other tab is highlighted and its list is
     * loaded with the first gift selected, for example moving from tab 0 to tab 2, or from the
     * package list (-1) to any tab.
     */
    private void onTagSelected(BaseQuickAdapter adapter, View view, int position) {


        //切换tab和之前选中相同，不进行数据切换
        if (selectedTabIndex != position) {

            dataLoaded = false;

            giftTagAdapter.setSelect(position);
            loadTabGifts(position, true);
            selectedTabIndex = position;

        }


    }


    /**
     * Keeps the dot indicators and each page's panel type in step with the visible page.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener() {
            super();
        }


        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }


        @Override
        public void onPageScrollStateChanged(int index) {
        }


        @Override
        public void onPageSelected(int index) {
            // Clears every dot, then highlights the new page's dot. showGifts adds one dot per
            // page, so the index has a matching dot.
            for (int i = 0; i < dotsContainer.getChildCount(); i++) {
                dotsContainer.getChildAt(i).setSelected(false);
            }
            dotsContainer.getChildAt(index).setSelected(true);

            // Every page's adapter gets the helper's current panel type, not only the visible
            // page's.
            for (int i = 0; i < pageViews.size(); i++) {
                RecyclerView recyclerView = (RecyclerView) pageViews.get(i);
                GiftPanelAdapter adapter = (GiftPanelAdapter) recyclerView.getAdapter();
                if (pageHelper != null) {
                    adapter.setPanelType(pageHelper.getPanelType());
                }
            }
        }
    }
}
