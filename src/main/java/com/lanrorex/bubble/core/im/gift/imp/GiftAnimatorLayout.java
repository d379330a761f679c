/*
 * Plays Lottie animations loaded from URLs one after another, queuing any URL that arrives while
 * one is playing. URLs come in as mHandler messages and are appended to urlQueue. When isAnimating
 * is false, playFirstAnimation starts the head of the queue. Each animation's update listener
 * calls playNextOrStop on its final frame, which either chains the next URL or hides the view. The
 * queue and the flag are changed without locking, so the handler messages and the animator
 * callbacks are relied on to run on the same thread.
 */
package com.lanrorex.bubble.core.im.gift.imp;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrorex.bubble.core.R;

import java.util.LinkedList;

public class GiftAnimatorLayout extends LinearLayout {
    private LinkedList<String> urlQueue;
    private LottieAnimationView animationView;
    private boolean isAnimating;

    /**
     * A no-argument Handler binds to the looper of the thread that builds this view.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what is 0x65 are handled, and obj must be a String or the cast
            // throws ClassCastException.
            if (msg.what == 0x65) {
                String url = (String) msg.obj;
                urlQueue.addLast(url);
                // While an animation runs, the URL just waits in the queue until the
                // end-of-animation listener reaches it.
                if (!isAnimating) {
                    playFirstAnimation();
                }
            }
        }
    };

    public GiftAnimatorLayout(Context context) {
        super(context);
        urlQueue = new LinkedList<>();
        initView();
    }

    public GiftAnimatorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        urlQueue = new LinkedList<>();
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_layout_lottie_animator, this, true);
        animationView = findViewById(R.id.lottie_view);
        LinearLayout giftBulletGroup = findViewById(R.id.gift_bullet_group);
    }

    private void playFirstAnimation() {
        // removeFirst throws NoSuchElementException on an empty queue. Both callers reach it only
        // right after adding a URL or after an isEmpty check.
        String url = urlQueue.removeFirst();
        // A null or empty entry is skipped, and the queue advances at once.
        if (TextUtils.isEmpty(url)) {
            playNextOrStop();
        } else {
            animationView.setVisibility(VISIBLE);
            animationView.setAnimationFromUrl(url);
            // Drop the listener of the previous animation so only one reacts to the end
            animationView.removeAllUpdateListeners();
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float percent = animation.getAnimatedFraction();
                    // The fraction equals 1 only on the final frame, which is where the next
                    // queued URL gets its turn.
                    if (percent == 1) {
                        playNextOrStop();
                    }
                }
            });
            animationView.playAnimation();
            // While this is true, new URLs from the handler are queued instead of started.
            isAnimating = true;
        }
    }

    /**
     * Plays the next queued URL, or hides the view and clears isAnimating when none is left.
     */
    private void playNextOrStop() {
        if (urlQueue.isEmpty()) {
            animationView.clearAnimation();
            animationView.setVisibility(GONE);
            isAnimating = false;
        } else {
            playFirstAnimation();
        }
    }
}
