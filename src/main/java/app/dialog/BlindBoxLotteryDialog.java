/*
 * Builds and runs a bottom-anchored blind-box lottery dialog. setup() inflates the binding,
 * creates the BaseDialog and BlindBoxModel, and requests the lucky value. It then registers three
 * observeForever observers and wires the click handlers. The gift list fills the banner once, and
 * each lucky value redraws the progress bar and switches between the normal and double themes.
 * Each non-empty draw result refreshes room gifts and the lucky value and opens a
 * RecordResultDialog. Dismissing calls onDestroy(), which unregisters the observers and sets
 * isDestroy so late callbacks unregister themselves. setup() must run before showDialog() or any
 * other method, since they all read dialog, binding or model.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.BlindBoxGiftBean;
import com.lanrorex.bubble.dialog.bean.LuckyValueBean;
import com.lanrorex.bubble.dialog.bean.RecordResul;
import com.lanrorex.bubble.dialog.model.BlindBoxModel;
import com.lanrorex.bubble.view.CountTimeWidget;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.api.BaseActivity;
import app.databinding2.LotteryBinding;
import app.dialog.banner.BlindBoxBannerAdapter;
import app.dialog.banner.HeadAnimTransformer;
import app.room.gift.RoomGiftManager;
import base.click.DebouncingClickListener;

import java.util.Arrays;
import java.util.List;

public class BlindBoxLotteryDialog {

    public BaseDialog dialog;
    public BaseActivity activity;
    public LotteryBinding binding;
    public BlindBoxModel model;
    public BlindBoxBannerAdapter adapter;
    public String roomId;
    /**
     * Set only by onDestroy(); each observer checks it and removes itself instead of touching
     * released views.
     */
    public boolean isDestroy = false;
    /**
     * One-based banner page index: onPageSelected stores position + 1, and updateCurrPageIndex
     * wraps it between 1 and pageCount.
     */
    public int currentPos = 1;
    /**
     * Count of the last draw request, set before the request so the result observer passes the
     * matching count to RecordResultDialog.
     */
    public int giftBoxCount = 1;

    /**
     * Tips cycled by tipsFlipper while the room is not in double mode; applyLuckyTheme restarts
     * them on every normal-mode update.
     */
    public List<String> tipsNormal = Arrays.asList("百连抽获取稀有奖品的概率更高哦~","每抽一次都可以获得随机礼物~ ","幸运值满时可开启直播间暴走模式~","暴走模式下，特殊、稀有礼物概率翻倍！");
    public List<String> tipsDouble = Arrays.asList("当前直播间已开启暴走模式，特殊、稀有礼物概率翻倍！！","当前直播间已开启暴走模式，特殊、稀有礼物概率翻倍！！");
    public BlindBoxLotteryDialog(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Configures the banner from the first non-null gift list and then unregisters itself, so the
     * adapter and transformer are set up only once. A null value leaves it registered for a later
     * list.
     */
    public Observer<List<BlindBoxGiftBean.ListBean>> blindBoxDataObserver = new Observer<List<BlindBoxGiftBean.ListBean>>() {
        @Override
        public void onChanged(List<BlindBoxGiftBean.ListBean> listBeans) {
            if (isDestroy) {
                model.blindBoxData.removeObserver(this);
                return;
            }
            if (listBeans != null) {
                pageCount = listBeans.size();
                adapter = new BlindBoxBannerAdapter(listBeans);
                binding.banner.setAdapter(adapter);
                binding.banner.setIndicator(new CircleIndicator(activity));
                binding.banner.setBannerGalleryMZ(110, 0.5f);
                binding.banner.addPageTransformer(new HeadAnimTransformer());
                model.blindBoxData.removeObserver(this);
            }
        }
    };

    /**
     * Stays registered until destroy, so every lucky value posted by the model, including those
     * after a draw or a countdown, redraws the progress bar.
     */
    public Observer<LuckyValueBean> luckyValueDateObserver = new Observer<LuckyValueBean>() {
        @Override
        public void onChanged(LuckyValueBean luckyValueBean) {
            if (isDestroy) {
                model.luckyValueDate.removeObserver(this);
                return;
            }
            if (luckyValueBean != null) {
                updateLuckyProgress(luckyValueBean);
            }
        }
    };

    /**
     * Handles draw results. Loading is dismissed and room gifts are reloaded before the destroy
     * check, so the loading indicator shown on the top activity is cleared even if this dialog was
     * closed while the request ran.
     */
    public Observer<List<RecordResul.ListBean>> luckyDrawDateObserver = new Observer<List<RecordResul.ListBean>>() {
        @Override
        public void onChanged(List<RecordResul.ListBean> datas) {
            notifyTopActivity();
            if (datas != null && datas.size() > 0) {
                RoomGiftManager.getInstance().loadRoomGifts();
            }
            if (isDestroy) {
                model.luckyDrawData.removeObserver(this);
                return;
            }
            // Only a non-empty result refreshes the lucky value and shows the result dialog; an
            // empty or null list just ends loading.
            if (datas != null && datas.size() > 0) {
                requestLuckyValue();
                RecordResultDialog resultDialog = new RecordResultDialog(activity);
                resultDialog.build(datas,model,giftBoxCount,roomId);
                resultDialog.show();
            }
        }
    };

    /**
     * Returns null if setup() has not been called, and does not re-show a dialog that is already
     * visible.
     */
    public Dialog showDialog() {

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Shows the loading indicator on whichever BaseActivity is on top; notifyTopActivity()
     * dismisses it when a draw result arrives.
     */
    public final Activity getTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof BaseActivity){
            ((BaseActivity)topActivity).showLoading();
        }
        return topActivity;
    }

    public final void notifyTopActivity() {

        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof BaseActivity){
            ((BaseActivity)topActivity).dismissLoading();
        }
    }
    public final void requestLuckyValue() {
        model.getLuckyValue(roomId);
    }
    /**
     * Order matters: model and roomId must be set before initData(), because requestLuckyValue()
     * passes roomId to model.getLuckyValue().
     */
    public BlindBoxLotteryDialog setup(String roomId) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_blind_box_lottery, null, false);
        dialog = new BaseDialog(activity, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        model = new BlindBoxModel();
        this.roomId = roomId;
        initWindow();
        initData();
        initObservers();
        initClickListener();

        return this;
    }

    /**
     * Anchors the window to the screen bottom at full width, with height following the content.
     */
    public final void initWindow() { Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置Dialog的高
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // 设置全透明背景样式
            setBackgroundStyle(dialog);
        }
    }

    /**
     * Layer 0 is an empty GradientDrawable, so it draws nothing. Layer 1 is white but inset from
     * the top by the full screen height, so within the window it starts below the bottom edge and
     * stays out of view.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void setBackgroundStyle(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = window.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            GradientDrawable topGradientDrawable = new GradientDrawable();
            GradientDrawable bottomGradientDrawable = new GradientDrawable();
            bottomGradientDrawable.setShape(GradientDrawable.RECTANGLE);
            bottomGradientDrawable.setColor(0xffffffff);
            Drawable[] drawables = new Drawable[2];
            drawables[0] = topGradientDrawable;
            drawables[1] = bottomGradientDrawable;
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            // Example: on a 1920 px tall display the white layer starts 1920 px below the window
            // top, while the window wraps its content inside the screen.
            layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels);
            window.setBackgroundDrawable(layerDrawable);
        }
    }

    /**
     * The gift observer is registered before getBlindBoxGift() so the fetched list is delivered.
     * observeForever is not tied to a lifecycle, so onDestroy() must remove each of these
     * observers.
     */
    public final void initObservers() {
        model.blindBoxData.observeForever(blindBoxDataObserver);
        model.getBlindBoxGift();
        model.luckyValueDate.observeForever(luckyValueDateObserver);
        model.luckyDrawData.observeForever(luckyDrawDateObserver);
    }

    public final void initClickListener() {
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPos one-based so updateCurrPageIndex compares it with pageCount
                // directly.
                currentPos = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Every dismissal, including the close button, runs onDestroy() and releases observers and
        // the banner.
        dialog.setOnDismissListener(dialog -> onDestroy());

        binding.nextButton.setOnClickListener(view -> updateCurrPageIndex(true));
        binding.prevButton.setOnClickListener(view -> updateCurrPageIndex(false));
        binding.closeButton.setOnClickListener(view -> dialog.dismiss());
        binding.helpButton.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                BlindBoxHelpDialog helpDialog = new BlindBoxHelpDialog(activity);
                helpDialog.create();
                helpDialog.getDialog();
            }
        });
        binding.drawOneButton.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Shows loading on the top activity; it is cleared when luckyDrawDateObserver
                // receives the result.
                getTopActivity();
                giftBoxCount = 1;
                model.getLuckyDraw(1, roomId,activity);
            }
        });
        binding.drawTwoButton.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                getTopActivity();
                giftBoxCount = 2;
                model.getLuckyDraw(2, roomId,activity);
            }
        });
        binding.drawThreeButton.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                getTopActivity();
                giftBoxCount = 3;
                model.getLuckyDraw(3, roomId,activity);
            }
        });
        binding.recordButton.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                GiftRecordDialog recordDialog = new GiftRecordDialog(activity);
                recordDialog.createDialog();
                recordDialog.showDialog();
            }
        });
        binding.boxButton.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                GiftBoxDialog boxDialog = new GiftBoxDialog(activity);
                boxDialog.createDialog();
                boxDialog.showDialog();
            }
        });

        // When the countdown started in applyLuckyTheme ends, a fresh lucky value is requested,
        // which may switch the theme back.
        binding.countTimeWidget.setCountDownListener(aVoid -> {
            if (!isDestroy) {
                requestLuckyValue();
            }
        });
    }

    /**
     * Wraps at both ends before scrolling. Example with pageCount 5: next from 5 goes to 1, and
     * prev from 1 goes to 5. Before the gift list arrives pageCount is 0, so next from 1 gives 2
     * and prev gives 0.
     */
    public final void updateCurrPageIndex(boolean isNext) {
        if (isNext) {
            if (currentPos == pageCount) {
                currentPos = 1;
            } else {
                currentPos = currentPos + 1;
            }
        } else {
            if (currentPos > 1) {
                currentPos = currentPos - 1;
            } else {
                currentPos = pageCount;
            }
        }
        binding.banner.setCurrentItem(currentPos, true);
    }

    /**
     * Unregisters all three observers before setting the flag, stops the tip flipper, dismisses
     * loading on the owning activity, and releases the banner and adapter.
     */
    public final void onDestroy() {
        model.blindBoxData.removeObserver(blindBoxDataObserver);
        model.luckyValueDate.removeObserver(luckyValueDateObserver);
        model.luckyDrawData.removeObserver(luckyDrawDateObserver);
        isDestroy = true;
        binding.tipsFlipper.stopFlipping();
        if (activity != null) {
            activity.dismissLoading();
        }
        binding.banner.destroy();
        if (adapter != null) {
            adapter.releaseEntities();
        }
    }

    /**
     * Tracks which theme is currently applied, so applyLuckyTheme swaps resources only when the
     * mode changes.
     */
    public boolean isDouble = false;
    /**
     * Loads the normal-mode progress image and makes the first lucky-value request; the result
     * reaches luckyValueDateObserver once initObservers() registers it, if the LiveData holds a
     * value by then.
     */
    public final void initData() {
        Glide.with(activity).load(R.drawable.img_blind_box_lottery_dialog_progress).into(binding.progressImage);
        requestLuckyValue();

    }

    /**
     * Number of gifts in the banner; 0 until blindBoxDataObserver receives the list.
     */
    public int pageCount = 0;
    public final void updateLuckyProgress(LuckyValueBean value) {

        int hasLucky = value.luckyVal;
        // In double mode the bar is drawn full regardless of luckyVal.
        if (value.isDouble) {
            hasLucky = value.luckyValMax;
        }
        int max = value.luckyValMax;

        // Values outside 0..max leave the bar, texts and theme as they were.
        if (hasLucky > max || hasLucky < 0) {

        } else {
            // The image slides left by the missing fraction of a 122 dp track. Example: max 100
            // and luck 25 give 75 / 100 × 122 = 91.5 dp to the left; full luck gives 0.
            float move = (max - hasLucky) * 1.0f / max * 122.0f;
            LogUtils.e("banner-progress----"+move);
            binding.progressImage.setTranslationX(-SizeUtils.dp2px(move));
            binding.luckyValueText.setText(hasLucky + "");
            binding.luckyMaxText.setText(max + "");
            applyLuckyTheme(value);
        }
    }

    /**
     * The parameter is the whole LuckyValueBean; its isDouble flag is compared with the field
     * this.isDouble to decide whether to swap theme resources.
     */
    public final void applyLuckyTheme(LuckyValueBean isDouble) {
        if (isDouble.isDouble) {
            if (!this.isDouble) {
                this.isDouble = true;
                binding.titleImage.setImageResource(R.drawable.ic_blind_box_lottery_text_top_bz);
                binding.centerView.setBackgroundResource(R.drawable.ic_blind_box_lottery_center_bg_bz);
                binding.topButton.setBackgroundResource(R.drawable.ic_blind_box_lottery_top_bnt_bg_bz);
                binding.topButton.setText("暴走模式");
                binding.topButton.setTextColor(activity.getResources().getColor(R.color.white));
                binding.bottomBgImage.setImageResource(R.drawable.ic_blind_box_lottery_banner_bom_bg_bz);
                binding.progressView.setBackgroundResource(R.drawable.shape_dialog_blind_box_lottery_progress_in_bg_bz);
                Glide.with(activity).load(R.drawable.img_blind_box_lottery_dialog_progress_sss).into(binding.progressImage);
                binding.luckyValueText.setTextColor(activity.getResources().getColor(R.color.text_red));
                binding.luckyValueText.setTextSize(14);
                binding.doubleLabel.setVisibility(View.VISIBLE);
                binding.drawOneButton.setBackgroundResource(R.drawable.ic_blind_box_lottery_bnt_bg1_bz);
                binding.drawTwoButton.setBackgroundResource(R.drawable.ic_blind_box_lottery_bnt_bg1_bz);
                binding.drawThreeButton.setBackgroundResource(R.drawable.ic_blind_box_lottery_bnt_bg2_bz);
                binding.recordButton.setBackgroundResource(R.drawable.img_blind_box_lottery_record_bnt_bg_bz);
                binding.boxButton.setBackgroundResource(R.drawable.img_blind_box_lottery_box_bnt_bg_bz);
                binding.tipsFlipper.startWithList(tipsDouble);
            }
            // The countdown restarts with leftTime on every double-mode value, even when the theme
            // is already applied.
            binding.countTimeWidget.start(isDouble.leftTime, CountTimeWidget.defaultFormatter);
        } else {
            // Normal tips restart on every non-double update, while the resource swap below runs
            // only when leaving double mode.
            binding.tipsFlipper.startWithList(tipsNormal);

            if (this.isDouble) {
                this.isDouble = false;
                binding.titleImage.setImageResource(R.drawable.ic_blind_box_lottery_text_top);
                binding.centerView.setBackgroundResource(R.drawable.ic_blind_box_lottery_center_bg);
                binding.topButton.setBackgroundResource(R.drawable.ic_blind_box_lottery_top_bnt_bg);
                binding.topButton.setText("盲盒礼物");
                binding.topButton.setTextColor(activity.getResources().getColor(R.color.color_box_text1));
                binding.bottomBgImage.setImageResource(R.drawable.ic_blind_box_lottery_banner_bom_bg);
                binding.progressView.setBackgroundResource(R.drawable.shape_dialog_blind_box_lottery_progress_in_bg);
                Glide.with(activity).load(R.drawable.img_blind_box_lottery_dialog_progress).into(binding.progressImage);
                binding.luckyValueText.setTextColor(activity.getResources().getColor(R.color.white));
                binding.luckyValueText.setTextSize(10);
                binding.doubleLabel.setVisibility(View.GONE);
                binding.drawOneButton.setBackgroundResource(R.drawable.ic_blind_box_lottery_bnt_bg1);
                binding.drawTwoButton.setBackgroundResource(R.drawable.ic_blind_box_lottery_bnt_bg1);
                binding.drawThreeButton.setBackgroundResource(R.drawable.ic_blind_box_lottery_bnt_bg2);
                binding.recordButton.setBackgroundResource(R.drawable.img_blind_box_lottery_record_bnt_bg);
                binding.boxButton.setBackgroundResource(R.drawable.img_blind_box_lottery_box_bnt_bg);
            }

        }
    }
}
