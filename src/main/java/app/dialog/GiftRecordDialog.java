/*
 * Builds a bottom-aligned dialog listing gift records, with pull-to-refresh and load-more paging.
 * createDialog inflates the layout, takes the activity-scoped BlindBoxModel, and runs window,
 * list, data and listener setup in that order. loadData sets page and asks the model for that
 * page. The recordGift observer reads the same page field to decide whether to replace or append,
 * and it finishes the matching refresh or load-more state. A dismiss sets isDestory so the
 * activity-bound observer detaches on its next update.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.RecordGiftBean;
import com.lanrorex.bubble.dialog.model.BlindBoxModel;

import app.api.BaseActivity;
import app.databinding2.ItemHeaderBaseBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GiftRecordDialog {
    public BaseActivity host;
    public ItemHeaderBaseBinding binding;
    public BaseDialog dialog;

    public boolean isDestory = false;

    public BlindBoxModel model;
    public GiftRecordAdapter adapter;
    /**
     * Current page, starting at 1. loadData resets it on refresh and increments it on load-more,
     * and the observer treats 1 as a fresh list.
     */
    public int page = 1;

    public GiftRecordDialog(BaseActivity host) {
        this.host = host;
    }

    public GiftRecordDialog createDialog() {
        binding = (ItemHeaderBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(host), R.layout.dialog_gift_record, null, false);
        dialog = new BaseDialog(host, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        // The model is shared with every dialog opened from the same activity. A newly registered
        // observer gets its latest value once the host is active.
        model = new ViewModelProvider(host).get(BlindBoxModel.class);
        initWindow();
        initList();
        // initList must come before initData, because the observer can fire during observe and it
        // uses adapter.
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
        // Runs however the dialog is closed, so isDestory is always set.
        dialog.setOnDismissListener(dialog -> destory());
        binding.imageIcon.setOnClickListener(this::dialogClose);
        binding.imageVip.setOnClickListener(this::dialogHelp);

        // Pull-to-refresh restarts at page 1, and load-more asks for the next page.
        binding.header.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData(true);
        });
        binding.header.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadData(false);
        });

    }


    private void dialogHelp(View view) {
        BlindBoxHelpDialog dialog = new BlindBoxHelpDialog(host);
        dialog.create();
        dialog.getDialog();
    }

    private void dialogClose(View view) {
        dialog.dismiss();
    }

    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // The page advances before the request. For example, on page 2 a load-more sends 3,
            // the observer sees 3 when the result arrives, and it appends.
            page++;
        }
        model.getRecordGift(page);
    }

    public final void initData() {
        model.recordGift.observe(host, new Observer<List<RecordGiftBean.ListBean>>() {
            @Override
            public void onChanged(List<RecordGiftBean.ListBean> list) {
                // The observer is tied to the host's lifecycle, not the dialog's, so it
                // unregisters itself on the first update after dismissal.
                if (isDestory) {
                    model.recordGift.removeObserver(this);
                    return;
                }
                List<RecordGiftBean.ListBean> newlist = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    newlist.addAll(list);
                }
                // The page is read when the result arrives, not when it was requested. With
                // overlapping requests, any result delivered while page is 1 replaces the list.
                int temPage = page;
                BaseQuickAdapter adapter1 = adapter;
                if (temPage == 1) {
                    adapter1.setList(newlist);
                    binding.header.refreshLayout.finishRefresh();
                } else {
                    adapter1.addData(newlist);
                    // An empty later page closes load-more with no more data. An empty first page
                    // just clears the list.
                    if (newlist.size() == 0) {
                        binding.header.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.header.refreshLayout.finishLoadMore();
                    }
                }
            }
        });
        // The initial load resets page to 1, so its result replaces the list.
        loadData(true);
    }

    public final void initList() {
        adapter = new GiftRecordAdapter(R.layout.item_dialog_record);
        binding.header.recyclerView.setLayoutManager(new LinearLayoutManager(host));
        binding.header.recyclerView.setAdapter(adapter);
    }

    public class GiftRecordAdapter extends BaseQuickAdapter<RecordGiftBean.ListBean, BaseViewHolder> {


        public GiftRecordAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, RecordGiftBean.ListBean item) {
            Glide.with(host).load(item.giftIcon).into((ImageView) helper.getView(R.id.iv_head));
            // Shows, for example, Rose*3 for giftName Rose and giftAmount 3, with createTime as
            // the time text.
            helper.setText(com.lanrorex.bizlib.R.id.tv_title, "" + item.giftName + "*" + item.giftAmount);
            helper.setText(R.id.tv_time, item.createTime);
        }
    }

    public final void destory() {
        isDestory = true;
        if (host != null) {
            // Clears any loading indicator left on the host.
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
        // The white layer is pushed down by the display height, so it has no visible area and the
        // window shows through the colorless back layer.
        windowBackground.setLayerInsetTop(1, metrics.heightPixels);

        window.setBackgroundDrawable(windowBackground);
    }

    public Dialog showDialog() {

        // Shows only if not already showing. Returns null before createDialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }
}
