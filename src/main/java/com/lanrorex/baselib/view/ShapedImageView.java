package com.lanrorex.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanrorex.bubble.R;

/**
 * ImageView clipped to a circle or a rounded rectangle, with an optional border.
 */
public class ShapedImageView extends AppCompatImageView {

    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    public int shapeMode;
    public float roundRadius;
    public float strokeWidth;
    public final Path clipPath = new Path();
    public final RectF shapeRect = new RectF();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapedImageView, defStyleAttr, 0);
        shapeMode = ta.getInt(R.styleable.ShapedImageView_siv_shapeMode, SHAPE_CIRCLE);
        roundRadius = ta.getDimension(R.styleable.ShapedImageView_siv_roundRadius, 0);
        strokeWidth = ta.getDimension(R.styleable.ShapedImageView_siv_strokeWidth, 0);
        strokePaint.setColor(ta.getColor(R.styleable.ShapedImageView_siv_strokeColor, Color.WHITE));
        ta.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    public void setShapeMode(int shapeMode) {
        this.shapeMode = shapeMode;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /**
     * Sets the border drawn inside the shape's edge: its width in pixels and its colour.
     */
    public void setBorder(int width, int color) {
        strokeWidth = width;
        strokePaint.setStrokeWidth(width);
        strokePaint.setColor(color);
        invalidate();
    }

    public final void buildShape(Path path, float inset) {
        path.reset();
        shapeRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (shapeMode == SHAPE_CIRCLE) {
            float radius = Math.min(shapeRect.width(), shapeRect.height()) / 2f;
            path.addCircle(shapeRect.centerX(), shapeRect.centerY(), radius, Path.Direction.CW);
        } else {
            path.addRoundRect(shapeRect, roundRadius, roundRadius, Path.Direction.CW);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        buildShape(clipPath, 0);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (strokeWidth > 0) {
            // The border is drawn inside the shape's edge.
            Path border = new Path();
            buildShape(border, strokeWidth / 2f);
            canvas.drawPath(border, strokePaint);
        }
    }
}
