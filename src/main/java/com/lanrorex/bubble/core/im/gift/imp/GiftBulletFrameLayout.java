/*
 * Shows a gift banner with the sender's avatar and the gift icon. Message 1001 sent to its handler
 * triggers the entrance. startEntranceAnimation builds a slide-in for the group and then the icon,
 * loads the images when the first slide starts, and posts HideRunnable 3000 ms later. HideRunnable
 * calls createExitAnimator, whose first animator removes this view from its parent when it ends.
 * setGift must be called before the entrance, because loadGiftImages reads the gift at that
 * moment.
 */
package com.lanrorex.bubble.core.im.gift.imp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanrorex.bubble.core.R;

import app.gift.panel.AnimatorUtils;

public class GiftBulletFrameLayout extends FrameLayout implements Handler.Callback {
    protected LayoutInflater inflater;

    private ImageView giftIcon;
    private ImageView sendUserIcon;

    private GiftInfo gift;

    private View bulletView;
    private RelativeLayout giftGroup;
    private Runnable hideTask;

    /**
     * Handler(this) routes every message to handleMessage below.
     */
    Handler handler = new Handler(this);

    public GiftBulletFrameLayout(Context context) {
        this(context, null);
    }

    public GiftBulletFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);

        initView();
    }

    /**
     * The first animator gets the arguments 0, -100, 500 and 0, and the second gets 100, 0, 0 and
     * 0; playInSequence chains them.
     */
    public AnimatorSet createExitAnimator() {
        ObjectAnimator animator = AnimatorUtils.createTranslationFadeAnimator(this,0f,-100f,500,0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The parent may already be null if the view was detached, so the check keeps a
                // repeated end from throwing.
                ViewGroup vg = (ViewGroup) getParent();
                if (vg != null) vg.removeView(GiftBulletFrameLayout.this);
            }
        });
        return AnimatorUtils.playInSequence(animator,AnimatorUtils.createTranslationFadeAnimator(this,100f,0,0,0));
    }

    public void hideIcon(){
        giftIcon.setVisibility(INVISIBLE);
    }

    private void loadGiftImages() {
        // With no gift or no giftBean, nothing loads and the visibility stays as it was.
        if (gift == null || gift.giftBean == null) return;
        setVisibility(VISIBLE);
        RequestBuilder<Drawable> imgSendUserIconReBuild;
        // A null or empty avatar URL falls back to default_user_icon.
        if (!TextUtils.isEmpty(gift.sendUserHeadIcon)) {
            imgSendUserIconReBuild = Glide.with(sendUserIcon).load(gift.sendUserHeadIcon);
        } else {
            imgSendUserIconReBuild = Glide.with(sendUserIcon).load(R.drawable.default_user_icon);
        }
        imgSendUserIconReBuild.into(sendUserIcon);

        // The gift icon has no fallback, so an empty URL leaves the previous image in place.
        if (!TextUtils.isEmpty(gift.giftBean.icon)) {
            Glide.with(giftIcon).load(gift.giftBean.icon).into(giftIcon);
        }
    }

    private void initView() {
        // Inflating with a null root drops the XML root's layout_ attributes, and addView then
        // applies FrameLayout's default params.
        bulletView = inflater.inflate(R.layout.live_layout_gift_bullet, null);
        giftGroup = bulletView.findViewById(R.id.gift_group);
        giftIcon = bulletView.findViewById(R.id.iv_gift_icon);
        sendUserIcon = bulletView.findViewById(R.id.iv_send_user_icon);
        TextView sendUserName = bulletView.findViewById(R.id.tv_send_user_name);
        TextView giftTitle = bulletView.findViewById(R.id.tv_gift_title);

        addView(bulletView);

    }

    private void startEntranceAnimation() {
        // The icon stays hidden until its own slide starts in anim2's onAnimationStart.
        hideIcon();
        // The start offset is minus the current width, so a 720 px view gives -720; before layout
        // getWidth() is 0, which gives no offset.
        ObjectAnimator anim1 = AnimatorUtils.createTranslationXAnimator(giftGroup, -getWidth(), 0, 400, new OvershootInterpolator());
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                loadGiftImages();
            }
        });
        ObjectAnimator anim2 = AnimatorUtils.createTranslationXAnimator(giftIcon, -getWidth(), 0, 400, new DecelerateInterpolator());
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                giftIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        AnimatorSet set = AnimatorUtils.playInSequence(anim1, anim2);

        hideTask = new HideRunnable();
        // The 3000 ms delay counts from this call, not from the end of the slide-in.
        handler.postDelayed(hideTask, 3000L);
    }



    public GiftInfo getGift() {
        return gift;
    }

    /**
     * Setting the gift does not refresh the view; it shows on the next entrance.
     */
    public void setGift(GiftInfo gift) {
        this.gift = gift;
    }

    private class HideRunnable implements Runnable {

        @Override
        public void run() {
            createExitAnimator();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                startEntranceAnimation();
                break;
        }
        return true;
    }
}
