// Stand-in for TitleBar (com.hjq.bar.style), not served by the registry: the look every TitleBar
// takes once TitleBar.initStyle has been given a style.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public abstract class BaseTitleBarStyle {
    private final Context context;

    public BaseTitleBarStyle(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public abstract int getTitleBarHeight();

    public abstract boolean isLineVisible();

    public abstract Drawable getLineDrawable();

    public abstract Drawable getBackground();

    public abstract Drawable getLeftBackground();

    public abstract Drawable getRightBackground();

    public abstract Drawable getBackIcon();

    /** Title text size in pixels. */
    public abstract float getTitleSize();

    /** Right text size in pixels. */
    public abstract float getRightSize();

    /** Left text colour; 0 keeps the default. */
    public abstract int getLeftColor();

    public abstract int getTitleColor();

    public abstract int getRightColor();
}
