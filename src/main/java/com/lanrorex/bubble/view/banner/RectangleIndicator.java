/*
 * Draws the banner page indicator as a row of rounded bars on a translucent rounded background,
 * and draws nothing when there are fewer than two pages. onMeasure sizes the view from the page
 * count and from the widths and spacing in the inherited indicator config, plus fixed paddings.
 * onDraw lays the bars out left to right inside that size: the current page is a taller bar and
 * the others are centred vertically against it.
 */
package com.lanrorex.bubble.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ConvertUtils;
import com.youth.banner.indicator.BaseIndicator;

/**
 * Description: 矩形指示器
 */
public class RectangleIndicator extends BaseIndicator {

    /**
     * Height of the selected bar in pixels; unselected bars use the configured height and are
     * centred within this span.
     */
    public int selectedLength;

    /**
     * Vertical padding above and below the selected bar, while startOffset is the left and right
     * padding.
     */
    public int topOffset = ConvertUtils.dp2px(3);
    public int startOffset = ConvertUtils.dp2px(4);

    public RectF indicatorRect = new RectF();
    public RectF backgroundRect = new RectF();


    public RectangleIndicator(Context context) {
        this(context, null);
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedLength = ConvertUtils.dp2px(10);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorSize = config.getIndicatorSize();
        // With zero or one page nothing is drawn; onMeasure likewise keeps the base measurement in
        // that case.
        if (indicatorSize <= 1) {
            return;
        }
        mPaint.setColor(Color.parseColor("#4D000000"));
        backgroundRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        canvas.drawRoundRect(backgroundRect, ConvertUtils.dp2px(8), ConvertUtils.dp2px(8), mPaint);

        int translationX = startOffset;
        for (int i = 0; i < indicatorSize; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            int top = config.getCurrentPosition() == i ? topOffset :
                    topOffset + (selectedLength - config.getHeight()) / 2;
            int bottom = config.getCurrentPosition() == i ? topOffset + selectedLength
                    : top + config.getHeight();
            indicatorRect.set(translationX, top, width + translationX, bottom);
            // Each bar starts where the previous one ended plus the configured spacing.
            translationX += width + config.getIndicatorSpace();
            canvas.drawRoundRect(indicatorRect, config.getRadius(), config.getRadius(), mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }
        // Example with three pages and every width and spacing at 4 dp: 2·4 + 2·4 + 4 + 2·4 = 28
        // dp wide and 10 + 2·3 = 16 dp tall, ignoring pixel rounding.
        int measuredWidth = (indicatorSize - 1) * config.getNormalWidth()
                + (indicatorSize - 1) * config.getIndicatorSpace()
                + config.getSelectedWidth() + 2 * startOffset;
        int measuredHeight = selectedLength + topOffset * 2;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
