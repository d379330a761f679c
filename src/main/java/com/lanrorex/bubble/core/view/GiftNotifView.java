/*
 * Slides a gift notice in from the right, holds it, slides it out to the left, then hides it and
 * reports completion. showGiftNotif fills the texts and images from the bean, starts the slide-in
 * and posts onDisplayTimeout on the UI thread. That leads to animateOut, which posts hideNotif.
 * hideNotif restores the hidden, off-screen state that initView sets, so the same view can be
 * shown again.
 */
package com.lanrorex.bubble.core.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.bean.GiftNotifyBean;

import app.image.ImageLoader;
import app.databinding.GiftNotifiBinding;
import app.base.core.feature.popup.PopupEffectManager;
import base.click.DebouncingClickListener;

public class GiftNotifView extends FrameLayout {

    public GiftNotifiBinding binding;
    /**
     * Pixel offset, 420 dp converted once; the hidden root rests at plus this value and leaves at
     * minus this value.
     */
    public int slideDistance = SizeUtils.dp2px(420);

    public GiftNotifView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GiftNotifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GiftNotifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        binding = GiftNotifiBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.getRoot().setVisibility(GONE);
        binding.getRoot().setTranslationX(slideDistance);
    }

    public void showGiftNotif(GiftNotifyBean bean, OnClickListener clickListener, PopupEffectManager.Callback callback) {
        final String name = bean.user;
        // Empty fields are not cleared, so they keep the text from any earlier notice.
        if (!TextUtils.isEmpty(name)) {
            binding.tvName.setText(name);
        }

        final String roomNumber = bean.room;
        if (!TextUtils.isEmpty(roomNumber)) {
            binding.tvRoomNumber.setText(roomNumber);

            // The listener is attached only when a room number is present, and a null
            // clickListener is ignored on click.
            binding.tvRoomNumber.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
        }

        final String giftName = bean.giftName;
        final String giftNum = bean.giftNum;
        // Both parts must be non-empty; giftName "Rose" with giftNum "3" reads "Rose x3".
        if (!TextUtils.isEmpty(giftName) && !TextUtils.isEmpty(giftNum)) {
            binding.tvGiftName.setText(giftName + " x" + giftNum);
        }

        Glide.with(getContext())
                .asBitmap()
                .load(bean.userAvatar)
                .into(binding.ivHead);

        Glide.with(getContext())
                .asBitmap()
                .load(bean.giftIcon)
                .into(binding.ivGift);

        ImageLoader.loadApngResource(binding.ivBg, R.drawable.apng_rga_top, true, false);

        // The value runs from 1 to 0, so translationX moves from slideDistance to 0, and halfway
        // the root sits 210 dp right of rest. The overshoot interpolator carries the value briefly
        // below 0, so the root passes a little left of rest before settling.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.getRoot().setTranslationX(slideDistance * value);
            }
        });
        animator.setDuration(1000);
        animator.setInterpolator(new OvershootInterpolator());
        binding.getRoot().setVisibility(VISIBLE);
        animator.start();

        // The delay counts from the start of the 1000 ms slide-in, so the notice rests for about
        // 2000 ms. Nothing cancels this post, so every call schedules its own slide-out.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            onDisplayTimeout(callback);
        }, 3000);
    }

    private void onDisplayTimeout(PopupEffectManager.Callback callback) {
        animateOut(callback);
    }

    public final void animateOut(PopupEffectManager.Callback callback) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.getRoot().setTranslationX(-(slideDistance * value));
            }
        });
        animator.setDuration(1000);
        animator.start();

        // Hiding comes 500 ms after the 1000 ms slide-out ends, so the root is already off-screen;
        // the callback fires about 4500 ms after showGiftNotif.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            hideNotif(callback);
        }, 1500);
    }

    /**
     * Putting the root back at plus slideDistance makes the next slide-in enter from the right
     * instead of jumping from the left.
     */
    private void hideNotif(PopupEffectManager.Callback callback) {
        binding.getRoot().setVisibility(GONE);
        binding.getRoot().setTranslationX(slideDistance);
        if (callback != null) {
            callback.onFinish();
        }
    }
}
