package com.lanrorex.bubble.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A chat message shown in the sender's chat bubble: the text over the bubble image loaded from
 * its URL. Without a bubble URL (or until the image loads) a plain rounded bubble is shown.
 */
public class ChatBubbleView extends AppCompatTextView {

    public String bubbleUrl;
    public GradientDrawable defaultBubble;

    public ChatBubbleView(Context context) {
        this(context, null);
    }

    public ChatBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ChatBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultBubble = new GradientDrawable();
        defaultBubble.setColor(Color.parseColor("#33000000"));
        defaultBubble.setCornerRadius(dp(12));
        if (getBackground() == null) {
            setBackground(defaultBubble);
        }
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(dp(12), dp(8), dp(12), dp(8));
        }
    }

    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Sets the text and the bubble image URL; an empty URL shows the plain bubble.
     */
    public void setContent(String content, String bgUrl) {
        setText(content);
        bubbleUrl = bgUrl;
        if (TextUtils.isEmpty(bgUrl)) {
            Glide.with(this).clear(this);
            setBackground(defaultBubble);
            return;
        }
        setBackground(defaultBubble);
        Glide.with(this).load(bgUrl).into(new CustomViewTarget<ChatBubbleView, Drawable>(this) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                getView().setBackground(defaultBubble);
            }

            @Override
            public void onResourceCleared(@Nullable Drawable placeholder) {
                getView().setBackground(defaultBubble);
            }
        });
    }

    public void setBubble(String content, String bgUrl) {
        setContent(content, bgUrl);
    }

    public void showBubble(String content, String bgUrl) {
        setContent(content, bgUrl);
    }

    /**
     * Text color as a color string such as "#FFFEFEFE"; an empty value keeps the current color.
     */
    public void setTextColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        setTextColor(Color.parseColor(color));
    }

    public void setBubbleTextColor(String color) {
        setTextColor(color);
    }
}
