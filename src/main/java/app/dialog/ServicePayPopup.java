/*
 * Bottom-sheet order form for buying a skill service, with a quantity, an optional sub-item
 * choice, a remark and one payment option. setupWithSkill must run first. It creates the binding
 * and dialog that every other method uses, fills the views from the skill and wires the listeners,
 * and only then can showDialog display the sheet. Quantity and sub-item changes feed updatePrice,
 * which keeps the unit and total price labels in step. The pay button sends the order through
 * HabityApi.payBubble, and PayCallback turns the reply into a result dialog, a top-up dialog or a
 * toast.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.BubleOrderBean;
import com.lanrorex.bubble.dialog.bean.SkillServicePayBean;
import com.lanrorex.bubble.user.home.bean.SkillListBean;

import app.account.api.ApiObserver;
import app.api.BaseActivity;
import app.api.WalletManager;
import app.bubble.wallet.adapter.LeftSpaceDecoration;
import app.databinding2.FormBinding;
import app.dialog.banner.SkillServiceAdapter;
import app.log.PayManager;
import app.util.ToastUtils2;
import app.lantaren.api2.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServicePayPopup {

    public Context context;

    /**
     * Last accepted remark text, at most 50 chars, restored when an edit goes over the limit.
     */
    public String inputText;

    public FormBinding binding;

    public Dialog dialog;

    public SkillServiceAdapter payAdapter;

    /**
     * Sent as the pay type of every order. No method here changes it, and payAdapter's selection
     * is not read when paying.
     */
    public String payType = "2";

    public SkillListBean.SkillList skill = null;

    /**
     * True when the skill has sub-items. In that case selectItem indexes skill.subList, and both
     * the price and the order id come from that entry.
     */
    public boolean isSub = false;

    public long price = 0;

    /**
     * Order quantity, kept between 1 and 99 by the plus and minus handlers.
     */
    public int number = 1;

    public int selectItem = 0;

    public ServicePayPopup(Context context) {
        this.context = context;
    }

    public ServicePayPopup setupWithSkill(SkillListBean.SkillList skill) {
        // Order matters here: setRoundedBackground needs the dialog, and bindSkillData needs skill
        // stored first. The API 23 check exists because setRoundedBackground uses
        // LayerDrawable.setLayerInsetTop.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.drawer_service_paly, null, false);
        dialog = new ThemedBottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= 23) {
            setRoundedBackground(dialog);
        }
        this.skill = skill;
        bindSkillData();
        bindListeners();
        return this;
    }

    /**
     * Swallows any exception from dismiss, so the payment callbacks still go on to show their
     * toast or dialog.
     */
    public void dismissSafely() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Hides the loading indicator that prepareTopActivity showed. Both methods look up the top
     * activity at call time and skip screens that are not a BaseActivity.
     */
    public final void notifyTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof BaseActivity) {
            ((BaseActivity) topActivity).dismissLoading();
        }
    }

    /**
     * Single-choice grid of sub-items. convert marks the row at selectItem as selected, and a tap
     * stores that row's position, recomputes the price and rebinds every row, so only one row
     * stays selected.
     */
    public class SkillSubAdapter extends BaseQuickAdapter<SkillListBean.SkillList.SubListBean, BaseViewHolder> {
        public SkillSubAdapter(int layoutResId) {
            super(layoutResId);
        }

        private void onItemClick(int index, View view) {
            selectItem = index;
            updatePrice();
            notifyDataSetChanged();
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, SkillListBean.SkillList.SubListBean item) {
            holder.setText(R.id.bnt_voice, item.name);
            int position = getItemPosition(item);

            holder.getView(R.id.bnt_voice).setSelected(position == selectItem);
            holder.getView(R.id.bnt_voice).setOnClickListener(view -> onItemClick(position, view));
        }
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    /**
     * Icons are refreshed even when the count is already 99 and nothing changes. Example: going
     * from 98 to 99 updates the label and price, and then the add icon switches to its _n
     * drawable.
     */
    private void onIncreaseClick(View view) {
        if (number < 99) {
            number++;
            binding.tvText.setText("" + number);
            updatePrice();
        }
        updateIconStates();
    }

    private void onDecreaseClick(View view) {
        if (number > 1) {
            number--;
            binding.tvText.setText("" + number);
            updatePrice();
        }
        updateIconStates();
    }

    private void onPayClick(View view) {
        submitPayment();
    }

    /**
     * Loading is shown before the request, and PayCallback hides it on both error and reply. The
     * id is the selected sub-item's id in sub mode, otherwise the skill's id. The reply is
     * observed on the main thread because the callback touches views and dialogs.
     */
    public final void submitPayment() {
        prepareTopActivity();
        String skillId;
        if (isSub) {
            skillId = skill.subList.get(selectItem).id + "";
        } else {
            skillId = skill.id + "";
        }
        HabityApi.payBubble(skill.uid, "" + number, payType, skillId, binding.etText.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayCallback(null, false));
    }

    public class PayCallback extends ApiObserver<ApiResponse<BubleOrderBean>> {

        public PayCallback(BaseViewModel viewModel, boolean showToast) {
            super(viewModel, showToast);
        }

        @Override
        public void onError(@NonNull ApiException e) {
            notifyTopActivity();
            dismissSafely();
            ToastUtil.showError("支付失败");
        }

        /**
         * On a failed reply the sheet stays open. PayManager.defaultCode opens the top-up dialog,
         * but only when context is a BaseActivity, and reloads the wallet after its result. Any
         * other failure code toasts the server message.
         */
        @Override
        public void onResult(@NonNull ApiResponse<BubleOrderBean> listApiResponse) {
            notifyTopActivity();
            if (listApiResponse.isSucceed()) {
                dismissSafely();
                PayStateDialog bubbleDialog = new PayStateDialog();
                bubbleDialog.build(ActivityUtils.getTopActivity());
                bubbleDialog.setCallback(() -> {
                    bubbleDialog.dismiss();
                });
                bubbleDialog.show();
                WalletManager.getInstance().loadWalletInfo();
            } else {
                if (listApiResponse.getCode() == PayManager.defaultCode) {
                    if (context instanceof BaseActivity) {
                        PayBubbleDialog payBubbleDialog = new PayBubbleDialog((BaseActivity) context);
                        payBubbleDialog.createDialog(type -> WalletManager.getInstance().loadWalletInfo());
                        payBubbleDialog.showDialog();
                    }
                } else {
                    ToastUtils2.showShortToast(listApiResponse.getMessage());
                }
            }
        }
    }

    /**
     * Picks each button's drawable from the count. The add icon changes at 99 and the remove icon
     * at 1, matching the limits in the click handlers.
     */
    public final void updateIconStates() {
        binding.imgOne.setImageResource(number < 99 ? R.drawable.ic_drawer_service_add : R.drawable.ic_drawer_service_add_n);
        binding.imgTwo.setImageResource(number <= 1 ? R.drawable.ic_drawer_service_del : R.drawable.ic_drawer_service_del_s);
    }

    public final void bindListeners() {
        binding.imgThree.setOnClickListener(this::onCloseClick);
        binding.imgOne.setOnClickListener(this::onIncreaseClick);
        binding.imgTwo.setOnClickListener(this::onDecreaseClick);
        binding.tvTitle.setOnClickListener(this::onPayClick);
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String msg = s.toString();
                LogUtils.i("onTextChanged=======================" + msg);
                // Setting the old text back fires onTextChanged again with at most 50 chars, which
                // is then accepted, and the cursor is placed at its end. Example: typing a 51st
                // char restores the previous 50.
                if (msg.length() > 50) {
                    binding.etText.setText(inputText);
                    binding.etText.setSelection(inputText.length());
                    ToastUtil.showToast("最多可输入50个汉字");
                } else {
                    inputText = msg;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public final void bindSkillData() {
        // skill must be non-null, because this check only decides sub-item mode and the lines
        // below read its icon, name and price directly. updatePrice runs after isSub is set, so
        // the first price uses sub-item 0 when there are sub-items.
        if (skill != null && skill.subList != null && skill.subList.size() > 0) {
            isSub = true;
            binding.tvThre.setVisibility(View.VISIBLE);
            binding.rvTime.setVisibility(View.VISIBLE);
            binding.rvTime.setLayoutManager(new GridLayoutManager(context, 4));
            binding.rvTime.addItemDecoration(new LeftSpaceDecoration(SizeUtils.dp2px(20)));
            BaseQuickAdapter<SkillListBean.SkillList.SubListBean, BaseViewHolder> subAdapter = new SkillSubAdapter(R.layout.item_rv_service_bnt);
            binding.rvTime.setAdapter(subAdapter);
            subAdapter.setList(skill.subList);
        }
        Glide.with(context).load(skill.icon3).into(binding.ivIcon);
        binding.tvFour.setText(skill.name);
        updatePrice();
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        List<SkillServicePayBean> payList = new ArrayList<>();
        // The single payment option, preselected as type 0 in the adapter.
        payList.add(new SkillServicePayBean("气泡支付", com.lanrorex.bizlib.R.drawable.ic_drawer_service_bubble, true, 0));
        payAdapter = new SkillServiceAdapter(R.layout.item_rv_skill_service_pay, payList);
        payAdapter.selectedType = 0;
        binding.rv.setAdapter(payAdapter);
    }

    public final void updatePrice() {
        // The total is the quantity times the unit price of the selected sub-item in sub mode,
        // otherwise of the skill. Example: a unit price of 30 and a number of 3 give a price of
        // 90, so tvTwo shows 30 and labelThree shows 90.
        if (isSub && skill != null && skill.subList.size() > 0 && skill.subList.get(selectItem) != null) {
            price = number * skill.subList.get(selectItem).price;
            binding.tvTwo.setText("" + skill.subList.get(selectItem).price);
        } else {
            price = number * skill.price;
            binding.tvTwo.setText("" + skill.price);
        }
        binding.labelThree.setText("" + price);
    }

    /**
     * The window background becomes two layers: a GradientDrawable with no color set, and a white
     * rectangle whose top is pushed down by the full display height in pixels.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void setRoundedBackground(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            GradientDrawable background = new GradientDrawable();
            GradientDrawable content = new GradientDrawable();
            content.setShape(GradientDrawable.RECTANGLE);
            content.setColor(Color.WHITE);
            LayerDrawable drawable = new LayerDrawable(new Drawable[]{background, content});
            int screenHeight = displayMetrics.heightPixels;
            drawable.setLayerInsetTop(1, screenHeight);
            window.setBackgroundDrawable(drawable);
        }
    }

    public Dialog showDialog() {
        // Shows the sheet only if it is not already showing. Before setupWithSkill this returns
        // null.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    public final Activity prepareTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof BaseActivity) {
            ((BaseActivity) topActivity).showLoading();
        }
        return topActivity;
    }

}
