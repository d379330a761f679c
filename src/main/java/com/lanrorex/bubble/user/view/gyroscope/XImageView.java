/*
 * Image view that draws its drawable unscaled and centred, then shifts it by a fraction of the
 * largest allowed offset for a gyroscope parallax effect. onMeasure sets maxOffsetX and maxOffsetY
 * from the drawable's intrinsic size and the padded view size. setOffset stores the two ratios and
 * requests a redraw. onDraw translates the canvas by ratio times maximum before the normal image
 * drawing, and setGyroscopeManager hands this view to an ImageGyroTracker.
 */
package com.lanrorex.bubble.user.view.gyroscope;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.gyroscope.ImageGyroTracker;

public class XImageView extends AppCompatImageView {
    /**
     * Multipliers of the maximum offsets, with no range enforced here; for example, a ratio of 0.5
     * with maxOffsetX 100 shifts the image by 50 px.
     */
    public double offsetRatioX;
    public double offsetRatioY;
    public float maxOffsetX;
    public float maxOffsetY;

    public XImageView(Context context) {
        super(context);
        init();
    }

    public XImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOffset(double ratioX, double ratioY) {
        this.offsetRatioX = ratioX;
        this.offsetRatioY = ratioY;
        invalidate();
    }
    public final void init(){
        // The drawable must stay at its intrinsic size, or the size gap used as the offset bound
        // would not match what is drawn.
        setScaleType(ScaleType.CENTER);
    }
    @Override
    public void onDraw(Canvas canvas) {
        // Without a drawable, or in the layout preview, the image is drawn untranslated.
        if (getDrawable() == null || isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        float xOffset = (float) (maxOffsetX * offsetRatioX);
        float yOffset = (float) (maxOffsetY * offsetRatioY);
        // save and restore confine the translation to this one draw pass, so it cannot accumulate
        // from frame to frame.
        canvas.save();
        canvas.translate(xOffset, 0);
        canvas.translate(0, yOffset);
        super.onDraw(canvas);
        canvas.restore();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Padding is subtracted, so the bound is measured against the content area. For example, a
        // 1200 px drawable in a 1000 px content width gives maxOffsetX 100.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        if (getDrawable() != null) {
            int drawableWidth = getDrawable().getIntrinsicWidth();
            int drawableHeight = getDrawable().getIntrinsicHeight();
            // The largest shift is half the size difference between drawable and view
            maxOffsetX = Math.abs((drawableWidth - parentWidth) * 0.5f);
            // abs keeps the bound positive even when the drawable is smaller than the view.
            maxOffsetY = Math.abs((drawableHeight - parentHeight) * 0.5f);
        }
    }

    public void setGyroscopeManager(final ImageGyroTracker imageGyroTracker) {
        if (imageGyroTracker != null) {
            imageGyroTracker.addView(this);
        }
    }
    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any requested type, including one from XML, is replaced with CENTER to keep the offset
        // bounds valid.
        super.setScaleType(ScaleType.CENTER);
    }
}
