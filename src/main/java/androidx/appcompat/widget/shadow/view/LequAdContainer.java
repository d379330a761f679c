package androidx.appcompat.widget.shadow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout that can take every touch away from its children, so the whole view can be
 * dragged, and afterwards pass a tap on to the child under the finger with resumeClick.
 */
public class LequAdContainer extends FrameLayout {

    /**
     * Decides, per touch event, whether the container keeps the event from its children.
     */
    public interface InterceptCallback {
        boolean shouldIntercept(MotionEvent ev);
    }

    private InterceptCallback intercept;
    private float downX;
    private float downY;

    public LequAdContainer(@NonNull Context context) {
        super(context);
    }

    public LequAdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LequAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(InterceptCallback intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept != null && intercept.shouldIntercept(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Clicks the innermost visible, clickable child under the last touch-down point, if any.
     */
    public void resumeClick() {
        View target = findClickableChild(this, downX, downY);
        if (target != null) {
            target.performClick();
        }
    }

    /**
     * x and y are in the group's own coordinates. Later children are drawn on top, so they are
     * tried first.
     */
    private static View findClickableChild(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float localX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float localY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (localX < 0 || localY < 0 || localX >= child.getWidth() || localY >= child.getHeight()) {
                continue;
            }
            if (child instanceof ViewGroup) {
                View inner = findClickableChild((ViewGroup) child, localX, localY);
                if (inner != null) {
                    return inner;
                }
            }
            if (child.isClickable()) {
                return child;
            }
        }
        return null;
    }
}
