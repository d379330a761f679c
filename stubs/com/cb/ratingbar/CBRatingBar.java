// Stand-in for CBRatingBar (com.cb.ratingbar), not served by the registry: a row of five-point
// stars, filled with the fill colour and covered with the cover colour up to the progress. When
// touch is enabled, touching or dragging sets the progress to the touched star and reports it.
package com.cb.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CBRatingBar extends View {
    /** Cover grows from the left. */
    public static final int COVER_DIR_LEFT_TO_RIGHT = 0;
    /** Cover grows from the right. */
    public static final int COVER_DIR_RIGHT_TO_LEFT = 1;

    private int starSize = 60;
    private int starCount = 5;
    private int starSpace = 10;
    private boolean showStroke = true;
    private int starFillColor = Color.LTGRAY;
    private int starCoverColor = Color.YELLOW;
    private int starMaxProgress = 100;
    private float starProgress = 0;
    private boolean canTouch = false;
    private int coverDir = COVER_DIR_LEFT_TO_RIGHT;
    private OnStarTouchListener onStarTouchListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public CBRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CBRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStrokeWidth(2);
    }

    public CBRatingBar setStarSize(int starSize) {
        this.starSize = starSize;
        requestLayout();
        return this;
    }

    public CBRatingBar setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        return this;
    }

    public CBRatingBar setStarSpace(int starSpace) {
        this.starSpace = starSpace;
        requestLayout();
        return this;
    }

    public CBRatingBar setShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
        invalidate();
        return this;
    }

    public CBRatingBar setStarFillColor(int starFillColor) {
        this.starFillColor = starFillColor;
        invalidate();
        return this;
    }

    public CBRatingBar setStarCoverColor(int starCoverColor) {
        this.starCoverColor = starCoverColor;
        invalidate();
        return this;
    }

    public CBRatingBar setStarMaxProgress(int starMaxProgress) {
        this.starMaxProgress = starMaxProgress;
        invalidate();
        return this;
    }

    public CBRatingBar setStarProgress(float starProgress) {
        this.starProgress = Math.max(0, Math.min(starProgress, starMaxProgress));
        invalidate();
        return this;
    }

    public CBRatingBar setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
        return this;
    }

    public CBRatingBar setCoverDir(int coverDir) {
        this.coverDir = coverDir;
        invalidate();
        return this;
    }

    public CBRatingBar setOnStarTouchListener(OnStarTouchListener onStarTouchListener) {
        this.onStarTouchListener = onStarTouchListener;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + starCount * starSize + Math.max(0, starCount - 1) * starSpace;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (starCount <= 0 || starMaxProgress <= 0) {
            return;
        }
        float covered = starProgress / starMaxProgress * starCount; // stars covered, fractional
        for (int i = 0; i < starCount; i++) {
            int index = coverDir == COVER_DIR_RIGHT_TO_LEFT ? starCount - 1 - i : i;
            float left = getPaddingLeft() + index * (starSize + starSpace);
            float top = getPaddingTop();
            buildStar(left, top);
            paint.setStyle(showStroke ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setColor(starFillColor);
            canvas.drawPath(starPath, paint);
            float part = Math.max(0, Math.min(1, covered - i));
            if (part > 0) {
                canvas.save();
                if (coverDir == COVER_DIR_RIGHT_TO_LEFT) {
                    canvas.clipRect(left + starSize * (1 - part), top, left + starSize, top + starSize);
                } else {
                    canvas.clipRect(left, top, left + starSize * part, top + starSize);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(starCoverColor);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.382f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            if (coverDir == COVER_DIR_RIGHT_TO_LEFT) {
                x = starCount * starSize + Math.max(0, starCount - 1) * starSpace - x;
            }
            int touched = (int) Math.ceil(x / (starSize + starSpace));
            touched = Math.max(1, Math.min(starCount, touched));
            setStarProgress((float) touched * starMaxProgress / starCount);
            if (onStarTouchListener != null) {
                onStarTouchListener.onStarTouch(touched);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnStarTouchListener {
        void onStarTouch(int touchCount);
    }
}
