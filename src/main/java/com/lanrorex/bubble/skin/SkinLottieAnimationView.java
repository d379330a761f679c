/*
 * Plays Lottie animations from raw resources while following the skin-support library.
 * setAnimation records the raw id and loads the active skin's replacement when one exists, falling
 * back to the app resource otherwise. applySkin stops the current animation, reloads the recorded
 * id through that same lookup and starts playing again.
 */
package com.lanrorex.bubble.skin;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinLottieAnimationView extends LottieAnimationView implements SkinCompatSupportable {
    /**
     * Stays 0 until setAnimation(int) runs; while it is 0, applySkin only cancels.
     */
    public int animationResId;

    public SkinLottieAnimationView(Context context) {
        this(context, null);
    }

    public SkinLottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        cancelAnimation();
        if (animationResId != 0) {
            setAnimation(animationResId);
            playAnimation();
        }
    }

    @Override
    public void setAnimation(int rawRes) {
        this.animationResId = rawRes;
        int target = SkinCompatResources.getInstance().getTargetResId(getContext(), rawRes);
        int compatDrawable = SkinCompatHelper.checkResourceId(target);
        if (compatDrawable != 0) {
            // The skin's raw stream is passed with a null cache key, so Lottie does not cache it
            // under a key.
            super.setAnimation(SkinCompatResources.getInstance().getSkinResources().openRawResource(target), null);
        } else {
            super.setAnimation(rawRes);
        }
    }
}
