/*
 * ViewFlipper that reads MarqueeView's styleable attributes into its own fields and applies only
 * the flip interval to itself. The notice list and the click listener are just stored and returned
 * by their accessors.
 */
package com.lanrorex.bubble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.lanrorex.bubble.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.sunfusheng.marqueeview.Utils;

import java.util.ArrayList;
import java.util.List;

public class ForcedTextView extends ViewFlipper {
    // Default attributes of MarqueeView.
    public int flipInterval = 3000;    // Execute flip every 3 seconds by default.
    public int animDuration = 1000;    // Animation duration : 1000ms.
    public int textSize = 14;          // Text size : 14sp.
    public int textColor = Color.WHITE;
    public boolean flipAnimated = false;
    /**
     * Taken from attribute index 1, the same attribute whose presence sets flipAnimated.
     */
    public int direction = 0;

    public List<String> notices = new ArrayList<>();  // Message list of marquee specified.
    public MarqueeView.OnItemClickListener itemClickListener;  // Item click event callback.

    public ForcedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read by raw index into the MarqueeViewStyle array, so each index depends
        // on the order of that styleable's entries.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);

        flipInterval = array.getInteger(3, flipInterval);
        boolean hasAnimDuration = array.hasValue(0);
        int dAnimDuration = array.getInteger(0, animDuration);

        if (hasAnimDuration) {
            animDuration = dAnimDuration;
        }
        boolean singleLine = array.getBoolean(4, false);
        if (array.hasValue(6)) {
            // The dimension arrives in pixels and is converted back to sp; without the attribute,
            // textSize stays at 14.
            textSize = Utils.px2sp(context, (int) array.getDimension(6, textSize));
        }
        textColor = array.getColor(5, textColor);
        int gravity = array.getInt(2, 0x00000000);

        // flipAnimated becomes true whenever index 1 is set, whatever its value.
        flipAnimated = array.hasValue(1);
        direction = array.getInt(1, direction);

        // The array is recycled only after every value has been read, since it must not be read
        // after recycling.
        array.recycle();

        setFlipInterval(flipInterval);
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    public int getPosition() {
        // Each child is expected to carry an Integer tag; a child without one fails when the tag
        // is unboxed.
        return (int) getCurrentView().getTag();
    }


    public void setOnItemClickListener(MarqueeView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }


}
