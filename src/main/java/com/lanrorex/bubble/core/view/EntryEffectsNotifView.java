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
import com.lanrorex.bubble.core.bean.EntryEffectsNotifyBean;

import java.util.ArrayDeque;
import java.util.Queue;

import app.databinding.EntryEffectsNotifBinding;
import app.image.ImageLoader;

/**
 * Slide-in banner for a user entering the voice room: the user's entry effect picture, or their
 * level badge, with "name 进入房间". Like the other room banners it enters from the right over
 * 1000 ms, starts leaving at 3000 ms and is hidden at 4500 ms. Entries that arrive while one is
 * shown wait their turn, in order.
 */
public class EntryEffectsNotifView extends FrameLayout {

    public EntryEffectsNotifBinding binding;
    public int slideDistance = SizeUtils.dp2px(420);

    private final Queue<EntryEffectsNotifyBean> pending = new ArrayDeque<>();
    private boolean showing;

    public EntryEffectsNotifView(@NonNull Context context) {
        super(context);
        initView();
    }

    public EntryEffectsNotifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EntryEffectsNotifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        binding = EntryEffectsNotifBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.getRoot().setVisibility(GONE);
        binding.getRoot().setTranslationX(slideDistance);
    }

    public void showEffect(EntryEffectsNotifyBean bean) {
        if (showing) {
            pending.add(bean);
            return;
        }
        showing = true;

        binding.tvName.setText(bean.user + " 进入房间");
        if (bean.level > 0) {
            binding.ulv.setVisibility(VISIBLE);
            binding.ulv.setLevel(bean.level);
        } else {
            binding.ulv.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(bean.entryEffectsBg)) {
            ImageLoader.loadApngUrl(binding.ivBg, bean.entryEffectsBg, true, false);
        } else {
            binding.ivBg.setImageDrawable(null);
        }

        // From slideDistance to 0, overshooting past 0 before it settles.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(animation -> binding.getRoot().setTranslationX(slideDistance * (float) animation.getAnimatedValue()));
        animator.setDuration(1000);
        animator.setInterpolator(new OvershootInterpolator());
        binding.getRoot().setVisibility(VISIBLE);
        animator.start();

        ThreadUtils.runOnUiThreadDelayed(this::animateOut, 3000);
    }

    public final void animateOut() {
        // From 0 to -slideDistance, leaving to the left.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> binding.getRoot().setTranslationX(-(slideDistance * (float) animation.getAnimatedValue())));
        animator.setDuration(1000);
        animator.start();

        ThreadUtils.runOnUiThreadDelayed(this::hideNotif, 1500);
    }

    private void hideNotif() {
        binding.getRoot().setVisibility(GONE);
        binding.getRoot().setTranslationX(slideDistance);
        showing = false;
        EntryEffectsNotifyBean next = pending.poll();
        if (next != null) {
            showEffect(next);
        }
    }
}
