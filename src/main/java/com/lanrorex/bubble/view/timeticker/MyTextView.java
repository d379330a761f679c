/*
 * Draws an ordinary TextView and then paints a thin solid black band across its vertical middle,
 * giving a strike-through look.
 */
package com.lanrorex.bubble.view.timeticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
    public Paint paint;

    public MyTextView(Context context) {
        this(context, null);
        initPaint();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        // Anti-aliased fill paint, used only for the band drawn in onDraw.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the band sits over the text. Integer halving with a 2-pixel
        // span: a height of 41 gives 41/2 = 20, so the band covers y 19 to 21 across the full
        // measured width.
        canvas.drawRect(0, getMeasuredHeight() / 2 - 1, getMeasuredWidth(), getMeasuredHeight() / 2 + 1, paint);
    }
}
