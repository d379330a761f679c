/*
 * Draws a spinner of twelve rounded bars (circle, rectangle, circle) spaced 30 degrees apart
 * around the centre, with rising opacity, and turns it in whole 30-degree steps while an endlessly
 * repeating animator runs. start registers this object as the update listener, so each tick sets
 * rotation and requests a redraw; stop removes the listeners and cancels.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends BaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int rotation = 0;

    public int cachedWidth = 0;
    public int cachedHeight = 0;

    public Path path = new Path();

    public LoadingDrawable() {
        // Runs from 30 to 3600 over 10000 ms, about 357 degrees per second; after snapping to 30
        // degrees that is one step roughly every 84 ms. The null interpolator makes the animation
        // linear.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int height = bounds.height();
        int width = bounds.width();

        // For a width of 220, size is 10 and the bar spans x 180 to 220 including its round caps;
        // below a width of 22 size stays 1.
        float size = Math.max(1, width / 22f);

        if (cachedHeight != height || cachedWidth != width) {
            path.reset();
            path.addCircle(width - size, height / 2f, size, Path.Direction.CW);
            path.addRect(width - 5f * size, height / 2f - size, width - size, height / 2f + size, Path.Direction.CW);
            path.addCircle(width - 5f * size, height / 2f, size, Path.Direction.CW);
            cachedHeight = height;
            cachedWidth = width;
        }

        // save and restore undo the thirteen rotations below, so later drawing on the same canvas
        // is not turned.
        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++){//把圆等分为12份
            // Opacity rises by 17 per spoke from 85, capped at 255, replacing any alpha set through setAlpha.
            int alpha = Math.min(255, 17 * (i + 5));
            paint.setAlpha(alpha);
            // The rotate comes before each draw, so the first bar sits 30 degrees past rotation
            // and the twelfth lands a full turn on.
            canvas.rotate(30f, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    /**
     * Integer division floors the value, e.g. 3599 gives 119 and then 3570, so the spinner jumps a
     * whole bar at a time.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // snap to whole 30-degree steps
        rotation = (int) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard stops a repeated start from registering this listener a second time.
        if (!animator.isRunning()){
            animator.addUpdateListener(LoadingDrawable.this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()){
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
