package com.lanrorex.bubble.core.im.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the participants of a video call: the first fills the view, the others float small at
 * the top right. When another participant joins while this user fills the view, the newcomer takes
 * its place. Tapping a small view swaps it with the big one; tapping the big one is reported to
 * the OnZeroViewClickListener.
 */
public class TRTCVideoLayoutManager extends FrameLayout {
    public static final int MAX_USER = 9;

    private final List<Entry> entries = new ArrayList<>();
    private String mySelfUserId;
    private OnZeroViewClickListener onZeroViewClickListener;

    public interface OnZeroViewClickListener {
        void onClick();
    }

    private static final class Entry {
        final String userId;
        final TRTCVideoLayout layout;

        Entry(String userId, TRTCVideoLayout layout) {
            this.userId = userId;
            this.layout = layout;
        }
    }

    public TRTCVideoLayoutManager(Context context) {
        this(context, null);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMySelfUserId(String userId) {
        this.mySelfUserId = userId;
    }

    public void setOnZeroViewClick(OnZeroViewClickListener listener) {
        this.onZeroViewClickListener = listener;
    }

    public TRTCVideoLayout findVideoLayout(String userId) {
        if (userId == null) {
            return null;
        }
        for (Entry entry : entries) {
            if (entry.userId.equals(userId)) {
                return entry.layout;
            }
        }
        return null;
    }

    /**
     * The layout of this user, made when there is none yet. Null for an empty id or when the call
     * already shows MAX_USER participants.
     */
    public TRTCVideoLayout createVideoLayout(String userId) {
        TRTCVideoLayout layout = findVideoLayout(userId);
        return layout != null ? layout : allocVideoLayout(userId);
    }

    /**
     * Makes a new layout for this user; the caller has found none. Null for an empty id or when
     * the call already shows MAX_USER participants.
     */
    public TRTCVideoLayout allocVideoLayout(String userId) {
        if (TextUtils.isEmpty(userId) || entries.size() >= MAX_USER) {
            return null;
        }
        TRTCVideoLayout layout = new TRTCVideoLayout(getContext());
        Entry entry = new Entry(userId, layout);
        layout.setOnClickListener(v -> onLayoutClick(entry));
        boolean selfIsBig = !entries.isEmpty() && entries.get(0).userId.equals(mySelfUserId);
        if (selfIsBig && !userId.equals(mySelfUserId)) {
            entries.add(0, entry);
        } else {
            entries.add(entry);
        }
        addView(layout);
        relayout();
        return layout;
    }

    public void removeVideoLayout(String userId) {
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            if (entry.userId.equals(userId)) {
                entries.remove(i);
                removeView(entry.layout);
                relayout();
                return;
            }
        }
    }

    private void onLayoutClick(Entry entry) {
        int index = entries.indexOf(entry);
        if (index == 0) {
            if (onZeroViewClickListener != null) {
                onZeroViewClickListener.onClick();
            }
        } else if (index > 0) {
            entries.remove(index);
            Entry big = entries.remove(0);
            entries.add(0, entry);
            entries.add(index, big);
            relayout();
        }
    }

    private void relayout() {
        int smallWidth = dp(100);
        int smallHeight = dp(150);
        int margin = dp(12);
        for (int i = 0; i < entries.size(); i++) {
            TRTCVideoLayout layout = entries.get(i).layout;
            LayoutParams params;
            if (i == 0) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                params = new LayoutParams(smallWidth, smallHeight, Gravity.TOP | Gravity.END);
                params.topMargin = margin + (i - 1) * (smallHeight + margin);
                params.rightMargin = margin;
            }
            layout.setLayoutParams(params);
        }
        // The big view is drawn first so the small ones stay on top of it.
        for (Entry entry : entries) {
            entry.layout.bringToFront();
        }
        requestLayout();
        invalidate();
    }
}
