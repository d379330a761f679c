/*
 * Shows strings as single-line rows in a LinearLayout inside this ScrollView. onMeasure fixes the
 * height from the first row's height, onScrollChanged keeps selectedIndex on the row nearest the
 * middle and restarts a 60ms stop check, and that check snaps to a row boundary before
 * onRowSettled reports the row. setItems resets the rows, selection and scroll together.
 */
package com.lanrorex.bubble.view.wheelView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanrorex.bubble.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. The list shown is padded with offset blank rows above and below
 * the items, so offset * 2 + 1 rows are visible and any item can reach the middle row. When the
 * wheel stops it snaps to a row and reports the middle one; the index reported counts the
 * padding, so the first item is at index offset.
 */
public class WheelView3 extends ScrollView {

    /**
     * Receives an index into the padded list, so subtract offset for the position in the list
     * passed to setItems.
     */
    public interface OnWheelViewListener {
        void onItemSelected(int index, String name);
    }

    public LinearLayout container;
    public List<String> items = new ArrayList<>();
    public OnWheelViewListener onWheelViewListener;
    /**
     * Blank rows at each end, and the index of the middle visible row when scrollY is 0; never
     * negative.
     */
    public int offset;
    public int selectedIndex;
    /**
     * Height of one row in pixels, 0 until the first measure with rows; snapping and the
     * middle-row lines wait for it.
     */
    public int itemHeight;
    public float textSize;
    public int textColor;
    public int selectedTextColor;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scroll position of the last reported selection; settling again at the same position reports
     * nothing.
     */
    public int lastScrollY;

    /**
     * Runs a little after the last scroll change: snaps to the nearest row, then reports it.
     */
    public final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            if (itemHeight == 0) {
                return;
            }
            int scrollY = getScrollY();
            // With 100px rows, scrollY 260 has remainder 60, past half, so it snaps to 300; 240
            // and 250 both go back to 200.
            int remainder = scrollY % itemHeight;
            if (remainder != 0) {
                int target = remainder > itemHeight / 2 ? scrollY - remainder + itemHeight : scrollY - remainder;
                // Returning here relies on the snap scroll calling onScrollChanged, which posts
                // this check again; the next run finds no remainder and reports.
                smoothScrollTo(0, target);
                return;
            }
            // Row scrollY / itemHeight sits at the top edge, and the middle row is offset rows
            // below it.
            onRowSettled(scrollY / itemHeight + offset);
        }
    };

    public WheelView3(Context context) {
        this(context, null);
    }

    public WheelView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WheelView3, defStyleAttr, 0);
        // The default of 3 blank rows gives a seven-row wheel; negative values become 0.
        offset = Math.max(0, ta.getInt(R.styleable.WheelView3_wv_offset, 3));
        textSize = ta.getDimension(R.styleable.WheelView3_wv_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textColor = ta.getColor(R.styleable.WheelView3_wv_textColor, Color.parseColor("#FF999999"));
        selectedTextColor = ta.getColor(R.styleable.WheelView3_wv_selectedTextColor, Color.parseColor("#FF333333"));
        linePaint.setColor(ta.getColor(R.styleable.WheelView3_wv_lineColor, Color.parseColor("#FFE5E5E5")));
        ta.recycle();
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selectedIndex = offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        onWheelViewListener = listener;
    }

    /**
     * Shows the items with the first one in the middle row.
     */
    public void setItems(List<String> list) {
        items.clear();
        // The blank rows let the first and last items reach the middle: with offset 3 and items A,
        // B the padded list has 8 rows and A is index 3.
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            container.addView(createItemView(item));
        }
        selectedIndex = offset;
        // With lastScrollY at 0, the first item, already centered at scrollY 0, is reported only
        // after the wheel moves away and back.
        lastScrollY = 0;
        scrollTo(0, 0);
        updateItemColors();
        requestLayout();
    }

    public List<String> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public final TextView createItemView(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (container.getChildCount() > 0) {
            TextView first = (TextView) container.getChildAt(0);
            // The first row stands in for every row, since each is built by createItemView with
            // one text size, one line and the same padding.
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = first.getMeasuredHeight();
            // Exactly offset * 2 + 1 rows are visible.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Rounds to the nearest row so the highlight follows the finger: t = 250 with 100px
            // rows gives row 3 plus offset.
            int middle = Math.round((float) t / itemHeight) + offset;
            if (middle != selectedIndex) {
                selectedIndex = middle;
                updateItemColors();
            }
        }
        // Each scroll change pushes the stop check 60ms back, so it runs only after the scroll has
        // been still that long.
        removeCallbacks(scrollStopCheck);
        postDelayed(scrollStopCheck, 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A lift with no further scrolling brings no scroll change, so the check is posted here
        // too to snap a wheel left between rows.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(scrollStopCheck);
            postDelayed(scrollStopCheck, 60);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // A third of the speed keeps a fling within a few rows.
        super.fling(velocityY / 3);
    }

    public final void onRowSettled(int index) {
        // Indexes in the blank rows are ignored; with an empty list every row is blank and nothing
        // is reported.
        if (index < offset || index >= items.size() - offset) {
            return;
        }
        selectedIndex = index;
        updateItemColors();
        if (getScrollY() != lastScrollY) {
            lastScrollY = getScrollY();
            if (onWheelViewListener != null) {
                onWheelViewListener.onItemSelected(index, items.get(index));
            }
        }
    }

    public final void updateItemColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex ? selectedTextColor : textColor);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight == 0) {
            return;
        }
        // Two lines frame the middle row; the canvas is in content coordinates.
        float top = getScrollY() + itemHeight * offset;
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the pending check stops it from scrolling or reporting after the view leaves
        // the window.
        removeCallbacks(scrollStopCheck);
        super.onDetachedFromWindow();
    }
}
