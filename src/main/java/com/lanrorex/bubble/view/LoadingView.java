/*
 * Draws a 270-degree round-capped arc whose start angle comes from the uptime clock, and asks for
 * another frame after each draw while shown, so the arc turns once per second. The arc is fit into
 * the largest square centered in the padded area.
 */
package com.lanrorex.bubble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanrorex.bubble.R;

/**
 * Loading indicator: an arc that turns once a second while the view is shown.
 */
public class LoadingView extends View {

    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    public int defaultSize;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultSize = dp(32);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, 0);
        int color = ta.getColor(R.styleable.LoadingView_lv_color, Color.parseColor("#FF999999"));
        // The stroke defaults to 3dp; onDraw insets the arc by half of it so the whole stroke
        // stays inside the square.
        float strokeWidth = ta.getDimension(R.styleable.LoadingView_lv_strokeWidth, dp(3));
        ta.recycle();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(color);
        arcPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Truncates toward zero: 3dp at density 2.75 gives 8, not 8.25.
     */
    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 32dp plus padding; resolveSize grants that unless the parent's spec is EXACTLY or
        // a smaller AT_MOST.
        setMeasuredDimension(resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = arcPaint.getStrokeWidth() / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        // Milliseconds into the current second map to degrees: 250ms gives 90 and 750ms gives 270.
        float angle = (SystemClock.uptimeMillis() % 1000L) * 360f / 1000f;
        canvas.drawArc(arcRect, angle, 270f, false, arcPaint);
        // Frames stop once the view or an ancestor is hidden, and resume with the next draw after
        // it is shown again.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
