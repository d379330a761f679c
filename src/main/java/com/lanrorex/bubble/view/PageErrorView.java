package com.lanrorex.bubble.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding2.PageErrorViewBinding;

/**
 * Empty or error state of a page: an icon, a message and, when a reset listener is set, a retry
 * text. It starts hidden unless its layout says otherwise.
 */
public class PageErrorView extends FrameLayout {

    public interface OnResetClickListener {
        void onResetClick();
    }

    public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    public static final String DEFAULT_ERROR_MESSAGE = "网络异常，请检查网络后重试";
    public static final String DEFAULT_RETRY_TEXT = "重新加载";

    public PageErrorViewBinding binding;
    public OnResetClickListener resetClickListener;

    public PageErrorView(Context context) {
        this(context, null);
    }

    public PageErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "visibility") == null) {
            setVisibility(GONE);
        }
        initView();
    }

    public final void initView() {
        binding = PageErrorViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (TextUtils.isEmpty(binding.messageText.getText())) {
            binding.messageText.setText(DEFAULT_ERROR_MESSAGE);
        }
        if (TextUtils.isEmpty(binding.titleText.getText())) {
            binding.titleText.setText(DEFAULT_RETRY_TEXT);
        }
        binding.titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resetClickListener != null) {
                    resetClickListener.onResetClick();
                }
            }
        });
        binding.titleText.setVisibility(GONE);
    }

    /**
     * Prepares the view as an empty-list view: no retry text and no reset listener.
     */
    public void setup() {
        resetClickListener = null;
        binding.titleText.setVisibility(GONE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIcon(int resId) {
        binding.iconView.setImageResource(resId);
        binding.iconView.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void setMessage(String message) {
        binding.messageText.setText(message);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Shows the network error message; the retry text shows when a reset listener is set.
     */
    public void showError() {
        binding.messageText.setText(DEFAULT_ERROR_MESSAGE);
        binding.titleText.setVisibility(resetClickListener != null ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public void hideError() {
        setVisibility(GONE);
    }

    /**
     * A tap on the retry text calls the listener. The retry text is shown only while a listener
     * is set.
     */
    public void setOnResetClickListener(OnResetClickListener listener) {
        resetClickListener = listener;
        binding.titleText.setVisibility(listener != null ? VISIBLE : GONE);
    }
}
