/*
 * Builds a horizontal bar in code: a 44dp left icon, a title that takes the remaining width, and a
 * 44dp right icon, all centered vertically. Callers fetch the two icons to set their images and
 * actions, set the title text, and may attach a click handler to the left icon.
 */
package com.lanrorex.bubble.core.im.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the chat and conversation screens: an icon on each side and the title between
 * them. The screens set the icons' images and what they do.
 */
public class TitleBarLayout extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView titleText;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        // Chains to the two-argument constructor so a bar created in code gets the same children
        // as one inflated from XML.
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are converted from dp so the bar keeps its physical size on every screen density;
        // a 44dp square with 10dp padding on each side leaves 24dp for the image.
        int iconSize = dp(44);
        int padding = dp(10);

        leftIcon = new ImageView(context);
        leftIcon.setPadding(padding, padding, padding, padding);
        leftIcon.setContentDescription("返回");
        addView(leftIcon, new LayoutParams(iconSize, iconSize));

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        // Long titles stay on one line and end with an ellipsis instead of pushing the right icon
        // out.
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Width 0 with weight 1 lets the title fill whatever the two fixed-size icons leave, which
        // keeps the icons at the edges.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightIcon = new ImageView(context);
        rightIcon.setPadding(padding, padding, padding, padding);
        addView(rightIcon, new LayoutParams(iconSize, iconSize));
    }

    private int dp(int value) {
        // applyDimension multiplies by the display density, so on a 3x screen dp(44) gives 132 px;
        // the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }
}
