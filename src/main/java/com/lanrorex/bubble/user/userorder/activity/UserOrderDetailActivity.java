/*
 * Shows one user order, reached through the route "/app/userorder" with an order number and a type
 * index as extras. onCreate sets a placeholder status from typeNames, starts observing the view
 * model and shows a loading state. Every onResume requests the detail again. bindOrderDetail then
 * fills the fields, hides the loading state, picks which action buttons show by status and rebinds
 * their listeners to the fresh data. Finishing an order goes through a confirm dialog and then
 * finishOrder; its LiveData result triggers another detail request, so the page redraws with the
 * new status.
 */
package com.lanrorex.bubble.user.userorder.activity;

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
import com.lanrorex.bubble.user.R;
import com.lanrorex.bubble.user.userorder.model.UserOrderDetailModel;
import com.lanrorex.bubble.user.userorder.model.bean.OrderDetailBean;

import app.route.Navigator;
import app.api.BaseActivity;
import app.call.CallManager;
import base.click.DebouncingClickListener;
import app.databinding2.AbstractServiceOrderDetailBinding;
import app.dialog.MessageDialog;
import app.lantaren.api2.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

@Route("/app/userorder")
public class UserOrderDetailActivity extends BaseActivity {
    public AbstractServiceOrderDetailBinding binding;
    public UserOrderDetailModel viewModel;
    /**
     * Index into typeNames, read from the "type" extra; it must be 0 to 5, because List.get throws
     * for any other value.
     */
    public int type = 0;
    /**
     * Replaced in onCreate by the "orderNo" extra, which can be null or empty; initData then skips
     * loading entirely.
     */
    public String orderNo = "-1";
    public final List<String> typeNames = Arrays.asList("", "", "", "", "", "");
    /**
     * Indexed by data.payPlatform; indices 0 and 3 share one label, and values of 4 or more leave
     * the text unset.
     */
    public String[] payPlatformNames = {"泡泡", "", "", "泡泡"};

    /**
     * Indexed by data.status; the nine entries cover statuses 0 to 8.
     */
    public String[] statusNames = {"", "", "", "",
            "", "", "", "", ""};

    @Override
    public String getPageNameInternal() {
        return "用户订单详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_user_order_detail);
        viewModel = new ViewModelProvider(this).get(UserOrderDetailModel.class);
        type = getIntent().getIntExtra("type", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        binding.titleBar.setTitle("");
        // This text is only a placeholder until bindOrderDetail overwrites it for a status that
        // has a matching entry.
        binding.statusText.setText(typeNames.get(type));

        observeData();
        // The loading state stays until the first detail arrives in bindOrderDetail.
        showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the order after returning from chat, a
        // call or the evaluation screen, e.g. a rating submitted there shows up on return.
        initData();
    }

    public final void initData() {
        if (!TextUtils.isEmpty(orderNo)) {
            viewModel.getOrderDetail(orderNo);
        }
    }


    public final void observeData() {
        // Both observers are registered in onCreate, before the first request in onResume, so the
        // first result is not missed.
        viewModel.OrderDtailData.observe(this, this::bindOrderDetail);
        viewModel.finishOrder.observe(this, this::onOrderFinished);
    }


    private void bindOrderDetail(OrderDetailBean data) {
        dismissLoading();

        binding.titleText.setText(data.providerName);
        binding.skillText.setText(data.skillName);

        // A status of 9 or more keeps the placeholder from typeNames; e.g. status 4 picks
        // statusNames[4].
        if (data.status < statusNames.length) {
            binding.statusText.setText(statusNames[data.status]);
        }

        if (data.payPlatform < payPlatformNames.length) {
            binding.payPlatformText.setText(payPlatformNames[data.payPlatform]);
        }

        // Concatenation turns the numeric quantity and amount into text, e.g. a quantity of 2
        // shows as 2.
        binding.qtyText.setText(data.qty + "");
        binding.payAmountText.setText(data.payAmount + "");
        binding.createTimeText.setText(data.createtime);
        Glide.with(this).load(data.providerProfile).into(binding.avatarImage);
        binding.orderNoText.setText(orderNo);

        // 设置备注（如果存在）
        if (!TextUtils.isEmpty(data.memo)) {
            // Switching to the main text color sets real content apart from the layout's default
            // look; an empty value leaves both text and color as they were.
            binding.memoText.setText(data.memo);
            binding.memoText.setTextColor(getResources().getColor(R.color.main_text_leve1));
        }

        // 设置服务评价（如果存在）
        if (!TextUtils.isEmpty(data.orderRating)) {
            binding.ratingText.setText(data.orderRating);
            binding.ratingText.setTextColor(getResources().getColor(R.color.main_text_leve1));
        }

        // 设置备注信息（如果存在）
        if (!TextUtils.isEmpty(data.remark)) {
            binding.remarkText.setText(data.remark);
            binding.remarkText.setTextColor(getResources().getColor(R.color.main_text_leve1));
        }

        // Visibility is decided before listeners are rebound; listeners are set on every button
        // either way, and hidden ones simply cannot be tapped.
        updateButtonVisibility(data);
        bindClickListeners(data);
    }

    public final void updateButtonVisibility(OrderDetailBean data) {
        // Each handled status sets every top-row button and both action layouts explicitly, which
        // overwrites any visibility left from an earlier load; statuses 4, 7 and 8 match no case
        // and keep whatever was shown before.
        switch (data.status) {
            case 0:
                binding.leftButton.setVisibility(View.GONE);
                binding.middleButton.setVisibility(View.GONE);
                binding.chatButton.setVisibility(View.VISIBLE);
                binding.callButton.setVisibility(View.GONE);
                binding.detailButton.setVisibility(View.GONE);
                binding.primaryActionLayout.setVisibility(View.GONE);
                binding.secondaryActionLayout.setVisibility(View.GONE);
                binding.shareButton.setVisibility(View.GONE);
                break;

            case 1:
            case 2:
                binding.leftButton.setVisibility(View.GONE);
                binding.middleButton.setVisibility(View.GONE);
                binding.chatButton.setVisibility(View.GONE);
                binding.callButton.setVisibility(View.GONE);
                binding.detailButton.setVisibility(View.GONE);
                binding.shareButton.setVisibility(View.GONE);

                // Status 2 uses the primary layout with the finish button, and status 1 uses the
                // secondary layout without it. In both, skillId 6 shows the chat button instead of
                // the call button, e.g. status 1 with skillId 3 shows only callSecondaryButton.
                if (data.status == 2) {
                    binding.primaryActionLayout.setVisibility(View.VISIBLE);
                    binding.secondaryActionLayout.setVisibility(View.GONE);
                    if (data.skillId == 6) {
                        binding.chatPrimaryButton.setVisibility(View.VISIBLE);
                        binding.callPrimaryButton.setVisibility(View.GONE);
                    } else {
                        binding.callPrimaryButton.setVisibility(View.VISIBLE);
                        binding.chatPrimaryButton.setVisibility(View.GONE);
                    }
                    binding.finishButton.setVisibility(View.VISIBLE);
                } else {
                    binding.secondaryActionLayout.setVisibility(View.VISIBLE);
                    binding.primaryActionLayout.setVisibility(View.GONE);
                    if (data.skillId == 6) {
                        binding.chatSecondaryButton.setVisibility(View.VISIBLE);
                        binding.callSecondaryButton.setVisibility(View.GONE);
                    } else {
                        binding.callSecondaryButton.setVisibility(View.VISIBLE);
                        binding.chatSecondaryButton.setVisibility(View.GONE);
                    }
                    binding.finishButton.setVisibility(View.GONE);
                }
                break;

            case 3:
                binding.leftButton.setVisibility(View.GONE);
                binding.middleButton.setVisibility(View.VISIBLE);
                binding.chatButton.setVisibility(View.GONE);
                binding.callButton.setVisibility(View.GONE);
                binding.detailButton.setVisibility(View.VISIBLE);
                binding.primaryActionLayout.setVisibility(View.GONE);
                binding.secondaryActionLayout.setVisibility(View.GONE);
                binding.shareButton.setVisibility(View.GONE);
                break;

            // Status 5 shows the left button and the call button; the call button opens the
            // provider's page for this skill.
            case 5:
                binding.leftButton.setVisibility(View.VISIBLE);
                binding.middleButton.setVisibility(View.GONE);
                binding.chatButton.setVisibility(View.GONE);
                binding.callButton.setVisibility(View.VISIBLE);
                binding.detailButton.setVisibility(View.GONE);
                binding.primaryActionLayout.setVisibility(View.GONE);
                binding.secondaryActionLayout.setVisibility(View.GONE);
                binding.shareButton.setVisibility(View.GONE);
                break;
            // Status 6 shows only the share button, which opens the evaluation screen.
            case 6:
                binding.leftButton.setVisibility(View.GONE);
                binding.middleButton.setVisibility(View.GONE);
                binding.chatButton.setVisibility(View.GONE);
                binding.callButton.setVisibility(View.GONE);
                binding.detailButton.setVisibility(View.GONE);
                binding.primaryActionLayout.setVisibility(View.GONE);
                binding.secondaryActionLayout.setVisibility(View.GONE);
                binding.shareButton.setVisibility(View.VISIBLE);
                break;
        }
    }





    /**
     * Reloading after finishOrder re-runs bindOrderDetail, whose status switch then swaps the
     * buttons. The loading shown when the user confirmed is cleared here first, and the reload
     * itself does not show it again.
     */
    private void onOrderFinished(Object data) {
        dismissLoading();
        initData();
    }

    /**
     * Runs after every detail load; each setOnClickListener replaces the previous listener, so the
     * lambdas always capture the newest data.
     */
    public final void bindClickListeners(OrderDetailBean data) {
        binding.chatButton.setOnClickListener(it -> {
            Navigator.openChat(data.providerUid, data.providerName, 3);
        });
        binding.callButton.setOnClickListener(it -> {
            Navigator.openHostDetailsWithSkill(data.providerUid,data.skillId+"");
        });
        binding.detailButton.setOnClickListener(it -> {
            Navigator.openHostDetailsWithSkill(data.providerUid,data.skillId+"");
        });
        // The finish path uses the orderNo field taken from the intent, while the chat and call
        // helpers below use data.orderNo from the response.
        binding.finishButton.setOnClickListener(this::onFinishOrderClick);
        binding.chatPrimaryButton.setOnClickListener(it -> chatWithProviderPrimary(data, it));
        binding.callPrimaryButton.setOnClickListener(it -> callProviderPrimary(data, it));
        binding.chatSecondaryButton.setOnClickListener(it -> chatWithProviderSecondary(data, it));
        binding.callSecondaryButton.setOnClickListener(it -> callProviderSecondary(data, it));
        binding.shareButton.setOnClickListener(it -> onShareClick(data, it));
        binding.copyOrderNoButton.setOnClickListener(it -> onCopyOrderNoClick(it));
    }

    private void onShareClick(OrderDetailBean data, View view) {
        // The evaluation screen gets the provider name, skill name, order number and avatar;
        // returning from it triggers onResume, which reloads the order.
        Navigator.openServiceEvaluate(data.providerName,data.skillName,orderNo,data.providerProfile);


    }
    public void copyToClipboard(String content, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only the clip's description; only content is placed on the clipboard.
        ClipData data = ClipData.newPlainText("Label", content);
        manager.setPrimaryClip(data);
    }
    private void onCopyOrderNoClick(View view) {
        // Copies the order number from the intent, the same value shown in orderNoText.
        copyToClipboard(orderNo,this);
        ToastUtil.showText("已复制到剪切板");
    }

    /**
     * Builds a UserModel from the provider's id, name and avatar, then starts a group call through
     * CallManager keyed by the order number; chatWithProviderSecondary does exactly the same for
     * the secondary layout.
     */
    private void chatWithProviderPrimary(OrderDetailBean data, View view) {
        UserModel userModel = new UserModel();
        userModel.userName = data.providerName;
        userModel.userAvatar = data.providerProfile;
        userModel.userId = data.providerUid;
        CallManager.startGroupCallWithUser(this, data.orderNo, userModel);
    }

    /**
     * Builds the same UserModel but starts the call through postSingleCallWithOrder;
     * callProviderSecondary repeats this for the secondary layout.
     */
    private void callProviderPrimary(OrderDetailBean data, View view) {
        UserModel userModel = new UserModel();
        userModel.userId = data.providerUid;
        userModel.userName = data.providerName;
        userModel.userAvatar = data.providerProfile;
        CallManager.postSingleCallWithOrder(this, data.orderNo, userModel);
    }

    private void chatWithProviderSecondary(OrderDetailBean data, View view) {
        UserModel userModel = new UserModel();
        userModel.userName = data.providerName;
        userModel.userAvatar = data.providerProfile;
        userModel.userId = data.providerUid;
        CallManager.startGroupCallWithUser(this, data.orderNo, userModel);
    }

    private void callProviderSecondary(OrderDetailBean data, View view) {
        UserModel userModel = new UserModel();
        userModel.userId = data.providerUid;
        userModel.userName = data.providerName;
        userModel.userAvatar = data.providerProfile;
        CallManager.postSingleCallWithOrder(this, data.orderNo, userModel);
    }

    private void onFinishOrderClick(View view) {
        // createView runs before the title, message and button setters, which all act on the
        // created dialog.
        MessageDialog dialog = new MessageDialog(this);
        dialog.createView();
        dialog.setTitle("是否确定完成订单？");
        dialog.setMessage("确认完成订单后该订单收益将转入主播账户");
        dialog.setSecondButtonColor(Color.parseColor("#FF9900"));
        dialog.setSecondButton(null, new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The loading state is shown before the request and the dialog is dismissed right
                // away; onOrderFinished later clears the loading and reloads the order.
                showLoading();
                viewModel.finishOrder(orderNo);
                dialog.dismiss();
            }
        });
        dialog.setFirstButton(null, null);
        dialog.show();
    }
}
