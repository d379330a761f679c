/*
 * Builds a bottom-aligned dialog that shows a blind box's gifts in a three-column grid.
 * createDialog inflates the layout and takes the activity-scoped BlindBoxModel. It then runs
 * window, list, data and listener setup in that order, and showDialog must come after it. The
 * model's boxGift LiveData feeds the adapter. A dismiss sets isDestory, so the observer, which is
 * bound to the activity rather than the dialog, detaches on its next update.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.BoxGiftBean;
import com.lanrorex.bubble.dialog.model.BlindBoxModel;

import app.api.BaseActivity;
import app.databinding2.FragmentGiftWallBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GiftBoxDialog {
    public BaseActivity host;
    public FragmentGiftWallBinding binding;
    public BaseDialog dialog;

    /**
     * Set once by destory on dismiss and never reset. The boxGift observer checks it so it can
     * unregister itself instead of updating a closed dialog.
     */
    public boolean isDestory = false;

    public BlindBoxModel model;
    public GiftBoxAdapter adapter;

    public GiftBoxDialog(BaseActivity host) {
        this.host = host;
    }

    public GiftBoxDialog createDialog() {
        binding = (FragmentGiftWallBinding) DataBindingUtil.inflate(LayoutInflater.from(host), R.layout.dialog_gift_box, null, false);
        dialog = new BaseDialog(host
                , com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        // The model is scoped to the host activity, so every dialog opened from the same activity
        // shares one model and its last loaded gift list.
        model = new ViewModelProvider(host).get(BlindBoxModel.class);
        initWindow();
        // initList must run before initData. If boxGift already holds a value and the host is
        // started, LiveData can call onChanged during observe, and that call needs adapter.
        initList();
        initData();
        initListener();

        return this;
    }

    public final void initWindow() {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                //设置宽高
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                //位于底部对齐
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }
        //设置透明度
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            applyTransparentBackground(dialog);
        }
    }

    public final void initListener() {
        // Runs on every path that closes the dialog, not only the close image.
        dialog.setOnDismissListener(dialog -> destory());
        binding.imageStart.setOnClickListener(this::dialogClose);
        binding.imageEnd.setOnClickListener(this::dialogConfirm);

    }

    public final void initData() {
        model.boxGift.observe(host, new Observer<List<BoxGiftBean.ListBean>>() {
            @Override
            public void onChanged(List<BoxGiftBean.ListBean> list) {
                // The observer lives as long as the host's lifecycle, so it outlives the dialog;
                // it removes itself on the first update after dismissal.
                if (isDestory) {
                    model.boxGift.removeObserver(this);
                    return;
                }
                // A null or empty result becomes an empty list, which clears the grid rather than
                // keeping stale items.
                List<BoxGiftBean.ListBean> newlist = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    newlist.addAll(list);
                }
                adapter.setList(newlist);
            }
        });
        model.getBoxGift();
    }

    public final void initList() {
        adapter = new GiftBoxAdapter(R.layout.item_dialog_gift_box);
        binding.giftList.setLayoutManager(new GridLayoutManager(host, 3));

        binding.giftList.setAdapter(adapter);
    }

    public class GiftBoxAdapter extends BaseQuickAdapter<BoxGiftBean.ListBean, BaseViewHolder> {


        public GiftBoxAdapter(int layoutResId) {
            super(layoutResId);

        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, BoxGiftBean.ListBean item) {
            // The title joins name and amount with an asterisk. For example, name Rose and
            // giftAmount 3 give Rose*3, and a null name prints as null.
            Glide.with(host).load(item.icon).into((ImageView) holder.getView(R.id.iv_head));
            holder.setText(com.lanrorex.bizlib.R.id.tv_title, "" + item.name + "*" + item.giftAmount);
        }
    }

    private void dialogConfirm(View view) {
        // Builds a BlindBoxHelpDialog for the same host and calls create and then getDialog on it;
        // this dialog stays open.
        BlindBoxHelpDialog dialog = new BlindBoxHelpDialog(host);
        dialog.create();
        dialog.getDialog();
    }

    private void dialogClose(View view) {
        dialog.dismiss();
    }


    public final void destory() {
        isDestory = true;
        if (host != null) {
            // Also clears the host's loading indicator once the dialog is gone.
            host.dismissLoading();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void applyTransparentBackground(@NonNull final Dialog dialog) {
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        final DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final GradientDrawable backDrawable = new GradientDrawable();
        final GradientDrawable frontDrawable = new GradientDrawable();
        frontDrawable.setShape(GradientDrawable.RECTANGLE);
        frontDrawable.setColor(Color.WHITE);

        final Drawable[] layers = new Drawable[2];
        layers[0] = backDrawable;
        layers[1] = frontDrawable;

        final LayerDrawable windowBackground = new LayerDrawable(layers);
        // The white front layer is inset from the top by the full display height. In a window no
        // taller than the display it gets no visible area, so only the colorless back layer shows
        // and the window background is transparent.
        windowBackground.setLayerInsetTop(1, metrics.heightPixels);

        window.setBackgroundDrawable(windowBackground);
    }

    public Dialog showDialog() {

        // Shows only when not already showing. Returns null if createDialog was never called.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }
}
