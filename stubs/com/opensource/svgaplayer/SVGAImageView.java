// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served by the registry: an ImageView
// that plays the SVGADrawable it holds. The frames are stepped by a ValueAnimator at the
// animation's fps for the set number of loops (0 = forever), with the callback told of each
// step, repeat, pause and the end. Headless: the drawable draws no picture.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops = 0;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SVGACallback callback;
    private ValueAnimator animator;
    private boolean animating = false;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        if (videoItem == null) {
            setImageDrawable(null);
        } else {
            setImageDrawable(new SVGADrawable(videoItem, new SVGADynamicEntity()));
        }
    }

    public void startAnimation() {
        play(0);
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllListeners();
            running.removeAllUpdateListeners();
            running.cancel();
        }
        animating = false;
        SVGADrawable drawable = getSVGADrawable();
        if (drawable != null) {
            drawable.setCleared(clear);
        }
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) {
            callback.onPause();
        }
    }

    /** Shows frame; with andPlay the animation goes on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SVGADrawable drawable = getSVGADrawable();
        if (drawable == null) {
            return;
        }
        drawable.setCurrentFrame(frame);
        if (andPlay) {
            // Playing from a frame other than 0 runs only that frame onward, so each repeat here
            // restarts at that frame. The SVGAPlayer library instead plays the full range and
            // seeks to the frame, so its repeats begin at frame 0.
            play(frame);
        }
    }

    /** Stops, clears the drawable and releases the animation it held. */
    public void clear() {
        stopAnimation(true);
        SVGADrawable drawable = getSVGADrawable();
        if (drawable != null) {
            drawable.clear();
        }
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
        if (clearsAfterDetached) {
            clear();
        }
    }

    private SVGADrawable getSVGADrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    /**
     * No sound plays here, while the SVGAPlayer library also plays the animation's audio entries
     * as the frames run.
     */
    private void play(int startFrame) {
        stopAnimation(false);
        final SVGADrawable drawable = getSVGADrawable();
        if (drawable == null) {
            return;
        }
        SVGAVideoEntity videoItem = drawable.getVideoItem();
        final int frames = videoItem.frames;
        if (frames <= 0 || videoItem.fps <= 0) {
            return;
        }
        int from = Math.max(0, Math.min(startFrame, frames - 1));
        drawable.setCleared(false);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, frames - 1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration((long) ((frames - from) * (1000.0 / videoItem.fps)));
        valueAnimator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        valueAnimator.addUpdateListener(animation -> {
            int frame = (int) animation.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a natural end gets here: stopAnimation removes the listeners before it
                // cancels. Without clearing, the last frame stays shown.
                stopAnimation();
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = valueAnimator;
        animating = true;
        valueAnimator.start();
    }
}
