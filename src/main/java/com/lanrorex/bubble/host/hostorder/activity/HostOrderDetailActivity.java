/*
 * Shows one order's detail from the streamer's side and lets the streamer act on it by accepting,
 * refusing, completing, asking for a rating, calling, or copying the order number. onCreate reads
 * the order number and list tab from the intent and attaches observers. onResume and every action
 * result fetch the detail again through HostOrderDetailModel. Each detail result fills the views,
 * picks which action panels are visible from the status, and rebinds the click handlers to that
 * detail. Each action shows a loading state, calls the model, and its LiveData result dismisses
 * the loading state and refreshes.
 */
package com.lanrorex.bubble.host.hostorder.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.chenenyu.router.annotation.Route;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.host.R;
import com.lanrorex.bubble.host.hostorder.model.HostOrderDetailModel;
import com.lanrorex.bubble.user.userorder.model.bean.OrderDetailBean;

import app.api.BaseActivity;
import app.lantaren.api2.util.ToastUtil;
import app.call.CallManager;
import app.databinding2.OrderDetailBinding;
import app.dialog.EditDialog;
import app.dialog.MessageDialog;
import app.route.Navigator;
import base.click.DebouncingClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * 用户订单详情页
 */
@Route("/app/hostorder")
public class HostOrderDetailActivity extends BaseActivity {
    /**
     * Set in onCreate after super, so it is usable only from onCreate onward.
     */
    public OrderDetailBinding mBinding;
    public HostOrderDetailModel mViewModel;
    /**
     * Index into mTitles taken from the "type" extra; it sets the status text shown until the
     * detail arrives.
     */
    public int orderType = 0;
    /**
     * Order number from the "orderNo" extra; it drives every fetch and action, and a null or empty
     * value disables fetching.
     */
    public String orderNo = "-1";
    public final List<String> mTitles = Arrays.asList(new String[]{"全部", "待确认", "服务中", "已完成", "待评价", "已拒绝"});
    /**
     * Indexed by OrderDetailBean.status, e.g. status 6 shows "待评价"; this matches the case labels
     * in updateButtonVisibility.
     */
    public String[] statusStrList = new String[]{"待确认", "服务中", "主播完成", "已拒绝", "已取消", "已完成", "待评价", "异常订单", "已关闭",};
    /**
     * Indexed by OrderDetailBean.payPlatform, where 0 and 3 both show "泡泡".
     */
    public String[] payPlatformStrList = new String[]{"泡泡", "微信", "支付宝", "泡泡"};

    @Override
    public String getPageNameInternal() {
        return "用户订单详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the generic binding to the generated OrderDetailBinding for this layout.
        mBinding = (OrderDetailBinding) DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_host_order_detail);
        mViewModel = new ViewModelProvider(this).get(HostOrderDetailModel.class);
        orderType = getIntent().getIntExtra("type", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        mBinding.titleBar.setTitle("我的订单");
        // Placeholder state text from the list tab, replaced by the real status once
        // bindOrderDetail runs.
        mBinding.tvState.setText(mTitles.get(orderType));
        // Observers are attached once here, while onResume fetches, so each fetch result has a
        // listener.
        observeData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every return to the page, e.g. after a call or chat screen, so the status
        // is current.
        initData();
    }

    public final void initData() {
        // With no order number no request is made and the page keeps its placeholders.
        if (!TextUtils.isEmpty(orderNo)) {
            mViewModel.getOrderDetail(orderNo);
        }
    }

    private void bindOrderDetail(OrderDetailBean data) {
        // a failed request posts null
        if (data == null) {
            return;
        }

        mBinding.tvName.setText(data.username);
        mBinding.tvServiceType.setText(data.skillName);

        // Status codes at or beyond the table length keep the previous state text.
        if (data.status < statusStrList.length) {
            mBinding.tvState.setText(statusStrList[data.status]);
        }
        // Concatenating with "" makes a String, so setText does not take the number as a resource
        // id.
        mBinding.tvNumber.setText("" + data.qty);
        mBinding.tvPrice.setText("" + data.anchorReceiveAmount);
        if (data.payPlatform < payPlatformStrList.length)
            mBinding.tvBuyType.setText(payPlatformStrList[data.payPlatform]);
        mBinding.tvTime.setText(data.createtime);
        Glide.with(this).load(data.userProfile).into(mBinding.ivHead);
        // Shows the order number from the intent, which is also what copyOrderNo copies.
        mBinding.tvOrderNo.setText(orderNo);
        // Empty text fields keep the layout's default text and colour; only a non-empty value
        // switches to the main text colour.
        if (!TextUtils.isEmpty(data.memo)) {
            mBinding.tvMarks.setText(data.memo);
            mBinding.tvMarks.setTextColor(getResources().getColor(R.color.main_text_leve1));
        }
        if (!TextUtils.isEmpty(data.orderRating)) {
            mBinding.tvEvaluate.setText(data.orderRating);
            mBinding.tvEvaluate.setTextColor(getResources().getColor(R.color.main_text_leve1));
        }
        if (!TextUtils.isEmpty(data.remark)) {
            mBinding.tvRejected.setText(data.remark);
            mBinding.tvRejected.setTextColor(getResources().getColor(R.color.main_text_leve1));
        }
        // Visibility and handlers follow each new detail, so after an action's refetch the panels
        // match the new status.
        updateButtonVisibility(data);
        setClickListeners(data);

    }

    public final void setClickListeners(OrderDetailBean data) {
        // Each listener captures this detail, and rebinding on every fetch replaces the older
        // handlers.
        mBinding.rlToBeChat.setOnClickListener(v -> {
            Navigator.openChat(data.uid, data.username, 3);
        });
        mBinding.rlSeekingFavorableComments.setOnClickListener(v -> requestRating(data, v));
        mBinding.rlRefuse.setOnClickListener(v -> showRefuseDialog(v));
        mBinding.rlDetermine.setOnClickListener(v -> acceptOrderClick(v));
        mBinding.rlScs.setOnClickListener(v -> showCompleteDialog(v));
        // rlVideo/rlPhone belong to the status 1 panel and rlVideo2/rlPhone2 to the status 2
        // panel.
        mBinding.rlVideo.setOnClickListener(v -> chatWithBuyer(data, v));
        mBinding.rlPhone.setOnClickListener(v -> chatWithSupport(data, v));
        mBinding.rlVideo2.setOnClickListener(v -> chatWithBuyerRoom(data, v));
        mBinding.rlPhone2.setOnClickListener(v -> chatWithSupportRoom(data, v));
        mBinding.tvCopy.setOnClickListener(v -> copyOrderNo(v));
    }


    public final void observeData() {
        // Each LiveData is owned by the view model; observing with this activity stops delivery
        // once the activity is destroyed.
        mViewModel.hostDtailData.observe(this, data -> {
            bindOrderDetail(data);
        });
        mViewModel.acceptOrder.observe(this, data -> {
            onAcceptDone(data);
        });
        mViewModel.refuseOrder.observe(this, data -> {
            onRefuseDone(data);
        });
        mViewModel.successOrder.observe(this, data -> {
            onSuccessDone(data);
        });
        mViewModel.askRating.observe(this, data -> {
            onRatingDone(data);
        });
    }

    private void copyOrderNo(View v) {
        copyToClipboard(orderNo, this);
        ToastUtil.show("已复制到剪切板");
    }

    /**
     * Builds the callee from the order detail and starts a single call tied to the order number
     * through CallManager.
     */
    private void chatWithSupportRoom(OrderDetailBean data, View v) {
        UserModel userModel = new UserModel();
        userModel.userName = data.username;
        userModel.userAvatar = data.userProfile;
        userModel.userId = data.uid;
        CallManager.postSingleCallWithOrder(HostOrderDetailActivity.this, data.orderNo, userModel);
    }

    /**
     * Builds the callee from the order detail and starts a group call tied to the order number
     * through CallManager.
     */
    private void chatWithBuyerRoom(OrderDetailBean data, View v) {
        UserModel userModel = new UserModel();
        userModel.userName = data.username;
        userModel.userAvatar = data.userProfile;
        userModel.userId = data.uid;
        CallManager.startGroupCallWithUser(HostOrderDetailActivity.this, data.orderNo, userModel);
    }

    private void chatWithSupport(OrderDetailBean data, View v) {
        UserModel userModel = new UserModel();
        userModel.userName = data.username;
        userModel.userAvatar = data.userProfile;
        userModel.userId = data.uid;
        CallManager.postSingleCallWithOrder(HostOrderDetailActivity.this, data.orderNo, userModel);
    }

    private void chatWithBuyer(OrderDetailBean data, View v) {
        UserModel userModel = new UserModel();
        userModel.userName = data.username;
        userModel.userAvatar = data.userProfile;
        userModel.userId = data.uid;
        CallManager.startGroupCallWithUser(HostOrderDetailActivity.this, data.orderNo, userModel);

    }

    /**
     * The second button confirms completion, while the first button gets no listener and only
     * shows.
     */
    private void showCompleteDialog(View v) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.createView();
        messageDialog.setTitle("是否确定完成订单？");
        messageDialog.setMessage("确认完成订单后需提醒用户及时确认订单，收益才会到账");
        messageDialog.setSecondButtonColor(Color.parseColor("#FF9900"));
        messageDialog.setSecondButton(null, new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The loading state is cleared in onSuccessDone when the model posts the result.
                showLoading();
                mViewModel.successOrder(orderNo);
                messageDialog.dismiss();
            }
        });

        messageDialog.setFirstButton(null, null);
        messageDialog.show();

    }

    /**
     * Accepts at once with no confirmation, and onAcceptDone refreshes the page.
     */
    private void acceptOrderClick(View v) {
        showLoading();
        mViewModel.acceptOrder(orderNo);
    }

    /**
     * The refusal is sent from onCancel, which rejects an empty reason with a toast and keeps the
     * dialog open; onConfirm only closes it.
     */
    private void showRefuseDialog(View v) {
        EditDialog editDialog = new EditDialog();
        editDialog.init(this);
        editDialog.setListener(new EditDialog.EditListener() {
            @Override
            public void onConfirm() {
                //取消按钮
                editDialog.dismissDialog();
            }

            @Override
            public void onCancel() {
                if (TextUtils.isEmpty(editDialog.getInputText())) {
                    ToastUtil.show("请输入拒绝理由");
                    return;
                }
                showLoading();
                mViewModel.refuseOrder(orderNo, editDialog.getInputText());
                editDialog.dismissDialog();

            }
        });
        editDialog.showDialog();


    }

    /**
     * Uses the order number from the loaded detail rather than the intent.
     */
    private void requestRating(OrderDetailBean data, View v) {
        showLoading();
        mViewModel.askRating(data.orderNo);
    }

    /**
     * Shows panels by status: 0 the evaluate block, 1 the in-service panel with complete button, 2
     * the second in-service panel, 3 the rejected block, 5 the determined block, 6 rating request
     * or chat. Other codes change nothing.
     */
    public final void updateButtonVisibility(OrderDetailBean data) {
        switch (data.status) {
            // 待评价
            case 6:
                mBinding.llHostDetermined.setVisibility(View.GONE);
                mBinding.llRejected.setVisibility(View.GONE);
                // ratingStatus 0 offers the request-a-rating button; any other value offers chat
                // instead.
                if (data.ratingStatus == 0) {
                    mBinding.rlSeekingFavorableComments.setVisibility(View.VISIBLE);
                    mBinding.rlToBeChat.setVisibility(View.GONE);
                } else {
                    mBinding.rlSeekingFavorableComments.setVisibility(View.GONE);
                    mBinding.rlToBeChat.setVisibility(View.VISIBLE);
                }
                mBinding.llUserServicing.setVisibility(View.GONE);
                mBinding.llUserServicing2.setVisibility(View.GONE);
                mBinding.llEvaluate.setVisibility(View.GONE);
                break;
            // 已完成
            case 5:
                mBinding.llHostDetermined.setVisibility(View.VISIBLE);
                mBinding.llRejected.setVisibility(View.GONE);
                mBinding.rlToBeChat.setVisibility(View.VISIBLE);
                mBinding.rlSeekingFavorableComments.setVisibility(View.GONE);
                mBinding.llUserServicing.setVisibility(View.GONE);
                mBinding.llUserServicing2.setVisibility(View.GONE);
                mBinding.llEvaluate.setVisibility(View.GONE);
                break;
            // 已拒绝
            case 3:
                mBinding.llHostDetermined.setVisibility(View.GONE);
                mBinding.llRejected.setVisibility(View.VISIBLE);
                mBinding.rlToBeChat.setVisibility(View.VISIBLE);
                mBinding.rlSeekingFavorableComments.setVisibility(View.GONE);
                mBinding.llUserServicing.setVisibility(View.GONE);
                mBinding.llEvaluate.setVisibility(View.GONE);
                break;

            // 服务中 / 主播完成
            case 1:
            case 2:
                mBinding.llHostDetermined.setVisibility(View.GONE);
                mBinding.llRejected.setVisibility(View.GONE);
                mBinding.rlToBeChat.setVisibility(View.GONE);
                mBinding.rlSeekingFavorableComments.setVisibility(View.GONE);
                mBinding.llEvaluate.setVisibility(View.GONE);
                if (data.status == 2) {
                    mBinding.llUserServicing2.setVisibility(View.VISIBLE);
                    mBinding.llUserServicing.setVisibility(View.GONE);
                    // Skill id 6 shows the video button; any other skill shows the phone button.
                    if (data.skillId == 6L) {
                        mBinding.rlVideo2.setVisibility(View.VISIBLE);
                        mBinding.rlPhone2.setVisibility(View.GONE);
                    } else {
                        mBinding.rlPhone2.setVisibility(View.VISIBLE);
                        mBinding.rlVideo2.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.llUserServicing.setVisibility(View.VISIBLE);
                    mBinding.llUserServicing2.setVisibility(View.GONE);
                    if (data.skillId == 6L) {
                        mBinding.rlVideo.setVisibility(View.VISIBLE);
                        mBinding.rlPhone.setVisibility(View.GONE);
                    } else {
                        mBinding.rlPhone.setVisibility(View.VISIBLE);
                        mBinding.rlVideo.setVisibility(View.GONE);
                    }
                    mBinding.rlScs.setVisibility(View.VISIBLE);
                }
                break;
            // 待确认
            case 0:
                mBinding.llHostDetermined.setVisibility(View.GONE);
                mBinding.llRejected.setVisibility(View.GONE);
                mBinding.rlToBeChat.setVisibility(View.GONE);
                mBinding.rlSeekingFavorableComments.setVisibility(View.GONE);
                mBinding.llUserServicing.setVisibility(View.GONE);
                mBinding.llEvaluate.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Each action handler ignores the posted value, so success and the null posted on error both
     * clear loading and refetch.
     */
    private void onRatingDone(Object data) {

        dismissLoading();
        initData();
    }

    private void onAcceptDone(Object data) {
        dismissLoading();
        initData();

    }

    private void onRefuseDone(Object data) {
        dismissLoading();
        initData();

    }

    private void onSuccessDone(Object data) {
        dismissLoading();
        initData();
    }


    /**
     * Puts the text on the system clipboard as plain text with a fixed label.
     */
    public void copyToClipboard(String content, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clip);
    }
}
