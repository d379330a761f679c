/*
 * Full-screen dialog that shows the gifts from a blind-box draw in a three-column grid and offers
 * either to draw again or to open the gift box. The BaseActivity passed in serves as the inflation
 * context, the Glide owner and the holder of the loading indicator: each dismissal of the dialog
 * calls its dismissLoading. build must run before show. It inflates the binding, creates the
 * dialog, sizes the window, fills the grid and binds the buttons, keeping the model, box id and
 * code for the redraw.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.RecordResul;
import com.lanrorex.bubble.dialog.model.BlindBoxModel;

import app.api.BaseActivity;
import app.databinding2.GiftBoxBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecordResultDialog {

    public BaseActivity listener;
    public BaseDialog dialog;
    public ResultAdapter resultAdapter;
    public GiftBoxBinding binding;

    public RecordResultDialog(BaseActivity listener) {
        this.listener = listener;
    }

    public RecordResultDialog build(List<RecordResul.ListBean> list, BlindBoxModel blindBoxModel, int blindBoxId, String code) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.listener), R.layout.dialog_record_result, null, false);
        dialog = new BaseDialog(this.listener,com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        configureWindow();
        setupList(list);
        setupExtra();
        bindListeners(blindBoxModel, blindBoxId, code);
        return this;
    }
    /**
    * 自定义dialog展示的样式
    */
    public final void configureWindow() {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
    }
    }

    public void dismissSafely() {
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public final void bindListeners(BlindBoxModel blindBoxModel, int blindBoxId, String code) {
        // The listener is registered on the dialog itself, so dismissLoading runs for every way
        // the dialog closes, including the dismissSafely call inside the redraw path.
        dialog.setOnDismissListener(this::onDismiss);
        binding.backImage.setOnClickListener(this::onCloseClick);
        // The lambda captures the model, box id and code passed to build, so every redraw repeats
        // the same request.
        binding.resetButton.setOnClickListener(v -> onOpenBoxClick(blindBoxModel, blindBoxId, code, v));
        binding.showBoxText.setOnClickListener(this::onReceiveClick);
    }

    public final void setupExtra() {
    }

    public final void setupList(List<RecordResul.ListBean> list) {
        resultAdapter = new ResultAdapter(R.layout.item_dialog_record_result);
        // With three columns, eight results fill three rows of 3, 3 and 2.
        binding.giftRecycler.setLayoutManager(new GridLayoutManager(this.listener, 3));
        binding.giftRecycler.setAdapter(resultAdapter);
        // setFlags overwrites every paint flag, leaving only UNDERLINE_TEXT_FLAG set on
        // showBoxText's paint.
        binding.showBoxText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        resultAdapter.setList(list);
    }

    private void onDismiss(DialogInterface dialog) {
        notifyCompleted();
    }

    public final void notifyCompleted() {
        if (this.listener != null) {
            this.listener.dismissLoading();
        }
    }

    public Dialog show() {
        // The isShowing check means a second call does not show the dialog again. If build was
        // never called, null is returned.
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
        }
        return this.dialog;
    }

    private void onCloseClick(View view) {
        this.dialog.dismiss();
    }

    private void onOpenBoxClick(BlindBoxModel blindBoxModel, int blindBoxId, String code, View view) {
        // Closing here also fires onDismiss, which clears the loading on listener. The loading
        // shown by notifyTopActivity goes to whichever activity is on top, and getLuckyDraw
        // receives listener.
        dismissSafely();
        notifyTopActivity();
        blindBoxModel.getLuckyDraw(blindBoxId, code, this.listener);
    }

    public final Activity notifyTopActivity() {
        // The top activity may be null or may not be a BaseActivity, in which case no loading is
        // shown. onOpenBoxClick ignores the returned activity.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof BaseActivity) {
            ((BaseActivity) topActivity).showLoading();
        }
        return topActivity;
    }

    private void onReceiveClick(View view) {
        // This dialog is not dismissed first, so it stays open while the gift box dialog is
        // created and shown.
        GiftBoxDialog giftBoxDialog = new GiftBoxDialog(this.listener);
        giftBoxDialog.createDialog();
        giftBoxDialog.showDialog();
    }

    /**
     * 适配器
     */
    public class ResultAdapter extends BaseQuickAdapter<RecordResul.ListBean, BaseViewHolder> {

        public ResultAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, RecordResul.ListBean item) {
            // Glide ties this image load to the listener activity.
            Glide.with(listener).load(item.icon).into((ImageView) helper.getView(R.id.iv_head));
            // Name and amount are joined with an asterisk, so the name "Rose" with giftAmount 3
            // shows "Rose*3". tv_number shows expireTime followed by the day suffix, so 7 shows
            // "7天".
            helper.setText(com.lanrorex.bizlib.R.id.tv_title, item.name + "*" + item.giftAmount);
            helper.setText(R.id.tv_number, item.expireTime + "天");
        }
    }
}
