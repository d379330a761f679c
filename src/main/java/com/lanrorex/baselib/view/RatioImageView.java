/*
 * An ImageView that keeps the width its parent measured and derives the height from a
 * width-to-height ratio. The ratio is read from the riv_ratio attribute, defaulting to 1 (a
 * square), and setRatio changes it at runtime and requests a new layout.
 */
package com.lanrorex.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanrorex.bubble.R;

/**
 * ImageView whose height follows its width by a fixed ratio (width / height).
 */
public class RatioImageView extends AppCompatImageView {

    public float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, 0);
        ratio = ta.getFloat(R.styleable.RatioImageView_riv_ratio, 1f);
        ta.recycle();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero or negative ratio keeps the normal measurement, which also avoids dividing by
        // zero.
        if (ratio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        // A width of 300 with ratio 1.5 gives a height of 200. The height spec is ignored, so the
        // view can exceed a bounded height.
        setMeasuredDimension(width, Math.round(width / ratio));
    }
}
