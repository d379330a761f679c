// Stand-in for TitleBar (com.hjq.bar), not served by the registry: a bar with a left (back) view,
// a centred title and a right view, plus a bottom line. It takes its look from the style given
// to initStyle and reports clicks on each part to its OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.BaseTitleBarStyle;

/**
 * Builds its three text views, bottom line and back icon in code, from the global style or from
 * built-in defaults when none is set, and forces the bar height when the parent does not fix it.
 * Apart from what FrameLayout itself takes from attrs, this stub reads none of its own attributes,
 * unlike the library, which takes the title, texts, icons and colours from XML attributes.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static BaseTitleBarStyle sGlobalStyle;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private final int barHeight;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BaseTitleBarStyle style = sGlobalStyle;
        int padding = dp(12);

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setSingleLine(true);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setSingleLine(true);
        rightView.setTextColor(Color.DKGRAY);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        lineView = new View(context);
        lineView.setBackground(new ColorDrawable(0xFFECECEC));

        Drawable backIcon;
        if (style != null) {
            barHeight = style.getTitleBarHeight();
            setBackground(style.getBackground());
            leftView.setBackground(style.getLeftBackground());
            rightView.setBackground(style.getRightBackground());
            backIcon = style.getBackIcon();
            if (style.getLeftColor() != 0) {
                leftView.setTextColor(style.getLeftColor());
            }
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTitleSize());
            titleView.setTextColor(style.getTitleColor());
            rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getRightSize());
            rightView.setTextColor(style.getRightColor());
            if (style.getLineDrawable() != null) {
                lineView.setBackground(style.getLineDrawable());
            }
            lineView.setVisibility(style.isLineVisible() ? VISIBLE : GONE);
        } else {
            barHeight = dp(48);
            setBackgroundColor(Color.WHITE);
            backIcon = createBackArrow();
        }
        setLeftIcon(backIcon);

        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)), Gravity.BOTTOM));

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    /** Sets the style every TitleBar created from now on takes. */
    public static void initStyle(BaseTitleBarStyle style) {
        sGlobalStyle = style;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(barHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitle(CharSequence text) {
        titleView.setText(text);
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        leftView.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public Drawable getLeftIcon() {
        return leftView.getCompoundDrawables()[0];
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TitleBar setRightColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    public TitleBar setRightIcon(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        rightView.setCompoundDrawables(null, null, drawable, null);
        return this;
    }

    public TitleBar setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** The default back icon when no style is set: a dark "<" chevron. */
    private Drawable createBackArrow() {
        int size = dp(24);
        Path path = new Path();
        path.moveTo(size * 0.625f, size * 0.2f);
        path.lineTo(size * 0.325f, size * 0.5f);
        path.lineTo(size * 0.625f, size * 0.8f);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, size, size));
        arrow.getPaint().setColor(0xFF333333);
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(dp(2));
        arrow.setIntrinsicWidth(size);
        arrow.setIntrinsicHeight(size);
        return arrow;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
