/*
 * Shows a membership notice that slides in from the right, stays, slides out to the left and
 * hides, then reports to the PopupEffectManager callback. showMemberNotif fills the texts and an
 * APNG background from the bean and starts the slide-in. onDisplayTimeout and animateOut follow on
 * delayed UI-thread posts, and hideNotif restores the off-screen start state that initView sets
 * up.
 */
package com.lanrorex.bubble.core.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.bubble.core.bean.OpenMemberBean;

import app.image.ImageLoader;
import app.databinding.MemberNotifiBindingBase;
import app.base.core.feature.popup.PopupEffectManager;

public class MemberNotifView extends FrameLayout {

    public MemberNotifiBindingBase binding;
    /**
     * 420 dp in pixels; the hidden root rests at plus this value.
     */
    public int slideDistance = SizeUtils.dp2px(420);

    public MemberNotifView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MemberNotifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MemberNotifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        binding = MemberNotifiBindingBase.inflate(LayoutInflater.from(getContext()), this, true);
        binding.getRoot().setVisibility(GONE);
        binding.getRoot().setTranslationX(slideDistance);
    }

    public void showMemberNotif(OpenMemberBean bean, OnClickListener clickListener, PopupEffectManager.Callback callback) {
        final String name = bean.user;
        // Empty strings leave whatever text the previous notice put in these views.
        if (!TextUtils.isEmpty(name)) {
            binding.roomIdText.setText(name);
        }

        final String roomNumber = bean.noName;
        if (!TextUtils.isEmpty(roomNumber)) {
            binding.addressText.setText(roomNumber);
        }

        // With a room id, the fixed label and the id are shown, and clicks on the id go straight
        // to clickListener, with no debouncing wrapper. Without a room id both views are hidden,
        // but a listener set by an earlier call stays on levelText.
        if (!TextUtils.isEmpty(bean.openRoomId)) {
            binding.nameText.setVisibility(VISIBLE);
            binding.levelText.setVisibility(VISIBLE);
            binding.nameText.setText("在房间");
            binding.levelText.setText(bean.openRoomId);


            binding.levelText.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            });
        } else {
            binding.nameText.setVisibility(GONE);
            binding.levelText.setVisibility(GONE);
        }

        ImageLoader.loadApngUrl(binding.backgroundImage, bean.noOpenPicture, true, false);

        // Translation runs from slideDistance to 0 over 1000 ms and overshoots slightly past 0
        // before settling; the root is made visible just before start.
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

        // 3000 ms from the slide-in start, plus the 1500 ms hide delay in animateOut, puts the
        // callback about 4500 ms after this call.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            onDisplayTimeout(callback);
        }, 3000);
    }

    private void onDisplayTimeout(PopupEffectManager.Callback callback) {
        animateOut(callback);
    }

    public final void animateOut(PopupEffectManager.Callback callback) {
        // Moves the root from 0 to minus slideDistance, off the left edge, with the default curve.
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

        ThreadUtils.runOnUiThreadDelayed(() -> {
            hideNotif(callback);
        }, 1500);
    }

    private void hideNotif(PopupEffectManager.Callback callback) {
        binding.getRoot().setVisibility(GONE);
        // Returning the root to plus slideDistance lets the next notice slide in from the right
        // again.
        binding.getRoot().setTranslationX(slideDistance);
        if (callback != null) {
            callback.onFinish();
        }
    }
}
