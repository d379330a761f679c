/*
 * Static helpers that build ObjectAnimators for a view: a horizontal slide with an interpolator
 * the caller chooses, a combined vertical slide and fade-out, and a runner that plays two
 * animators one after the other. The animators returned by the two builders are not started; only
 * playInSequence starts anything.
 */
package app.gift.panel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

public class AnimatorUtils {

    /**
     * 创建view水平移动 动画
     */
    public static ObjectAnimator createTranslationXAnimator(View view,
                                                         float startStranslationX,
                                                         float endTranslationX,
                                                         int duration,
                                                         TimeInterpolator interpolator){
        // Animates the "translationX" property by name, so the view's translation is set on each
        // frame from the start value to the end value over duration milliseconds.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view,"translationX",startStranslationX,endTranslationX);
        translateAnim.setInterpolator(interpolator);
        translateAnim.setDuration(duration);
        return translateAnim;
    }

    public static ObjectAnimator createTranslationFadeAnimator(View view,
                                                            float startTranslationY,
                                                            float endTranslationY,
                                                            int duration,
                                                            int startDelay){
        PropertyValuesHolder translationYHolder = PropertyValuesHolder.ofFloat("translationY",startTranslationY,endTranslationY);
        // Alpha always runs from fully opaque to transparent, whatever the view's current alpha
        // is, so the view ends hidden.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationYHolder, alphaHolder);
        // The delay counts from start(); after it, the translation and the fade run together for
        // the same duration.
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static AnimatorSet playInSequence(ObjectAnimator a,ObjectAnimator b) {
        AnimatorSet set = new AnimatorSet();
        // b begins only after a ends. The set is started here, so the caller gets back a set that
        // is already running, which it can cancel or attach listeners to.
        set.play(a).before(b);
        set.start();
        return set;
    }

}
