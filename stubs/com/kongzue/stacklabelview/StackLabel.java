// Stand-in for StackLabelView (com.kongzue.stacklabelview), not served by the registry: shows its
// labels as child TextViews laid out in wrapping rows. In select mode a click toggles the label's
// selection before the click listener hears of it; with app:maxSelectNum a label beyond that many is
// not selected, though the listener still hears the click.
package com.kongzue.stacklabelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the label strings, rebuilds one styled TextView per label on every setLabels or
 * setSelectMode call, and wraps them into rows in onMeasure and onLayout by the same spacing rule.
 * Colours, text size, margins and padding are fixed in this stub, and of its XML attributes only
 * maxSelectNum is read, looked up by name at run time, whereas the library also reads its colours,
 * margins and paddings from attributes.
 */
public class StackLabel extends ViewGroup {
    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int BACKGROUND_COLOR = Color.parseColor("#F4F4F4");
    private static final int SELECT_TEXT_COLOR = Color.WHITE;
    private static final int SELECT_BACKGROUND_COLOR = Color.parseColor("#FF9900");

    private final List<String> labels = new ArrayList<>();
    private final List<Integer> selectIndexList = new ArrayList<>();
    private boolean selectMode = false;
    private int maxSelectNum = -1;
    private OnLabelClickListener onLabelClickListener;

    private final int itemMargin;
    private final int itemPaddingHorizontal;
    private final int itemPaddingVertical;

    public StackLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemMargin = dp(8);
        itemPaddingHorizontal = dp(12);
        itemPaddingVertical = dp(6);
        int maxAttr = context.getResources().getIdentifier("maxSelectNum", "attr", context.getPackageName());
        if (attrs != null && maxAttr != 0) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{maxAttr});
            maxSelectNum = a.getInt(0, -1);
            a.recycle();
        }
    }

    public StackLabel setLabels(List<String> labels) {
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        selectIndexList.clear();
        refreshViews();
        return this;
    }

    /**
     * Turns select mode on or off. The labels whose text is in selectLabels start selected.
     */
    public StackLabel setSelectMode(boolean selectMode, List<String> selectLabels) {
        this.selectMode = selectMode;
        selectIndexList.clear();
        if (selectMode && selectLabels != null) {
            for (int i = 0; i < labels.size(); i++) {
                if (selectLabels.contains(labels.get(i))) {
                    selectIndexList.add(i);
                }
            }
        }
        refreshViews();
        return this;
    }

    public StackLabel setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
        return this;
    }

    /** Selected indexes in the order they were selected. */
    public List<Integer> getSelectIndexList() {
        return selectIndexList;
    }

    /** Selected indexes in ascending order. */
    public int[] getSelectIndexArray() {
        List<Integer> sorted = new ArrayList<>(selectIndexList);
        Collections.sort(sorted);
        int[] result = new int[sorted.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = sorted.get(i);
        }
        return result;
    }

    private void refreshViews() {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setGravity(Gravity.CENTER);
            label.setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical);
            label.setOnClickListener(v -> onLabelClicked(index, v));
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            applyState(label, selectIndexList.contains(i));
        }
    }

    private void onLabelClicked(int index, View v) {
        if (selectMode) {
            Integer boxed = index;
            if (selectIndexList.contains(boxed)) {
                selectIndexList.remove(boxed);
            } else if (maxSelectNum <= 0 || selectIndexList.size() < maxSelectNum) {
                selectIndexList.add(boxed);
            }
            applyState((TextView) v, selectIndexList.contains(boxed));
        }
        if (onLabelClickListener != null) {
            onLabelClickListener.onClick(index, v, labels.get(index));
        }
    }

    private void applyState(TextView label, boolean selected) {
        label.setSelected(selected);
        label.setTextColor(selected ? SELECT_TEXT_COLOR : TEXT_COLOR);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setColor(selected ? SELECT_BACKGROUND_COLOR : BACKGROUND_COLOR);
        label.setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + itemMargin + w > maxLineWidth) {
                totalHeight += lineHeight + itemMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? itemMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        totalHeight += lineHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + itemMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + itemMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
