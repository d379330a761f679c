/*
 * Vertical wheel picker that draws a column of text items shifted by a pixel offset and highlights
 * the middle row as a band. Touch drags change scrollOffset directly; on release snapToItem starts
 * an OverScroller animation, and computeScroll copies the scroller's position back into
 * scrollOffset each frame. updateLayout derives row height, offset bounds and band edges from the
 * view size on the first draw. A pending selectedIndex is turned into an offset on the next draw,
 * and getCenterItem and getCenterItemPosion round the offset to a whole row before reading the
 * centered index.
 */
package com.lanrorex.bubble.view.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class WheelView2 extends View {
    public Shader gradientShader;
    public LinearGradient fadeGradient;
    /**
     * Pixel shift added to i * itemHeight to get row i's top, so the centered index is
     * -scrollOffset / itemHeight + (visibleCount - 1) / 2; a positive value moves items down.
     */
    public float scrollOffset = 0;
    public OverScroller scroller;
    public ArrayList<Item> items;
    /**
     * initView bumps an even value to the next odd one so a single middle row exists.
     */
    public int visibleCount = 5;
    public float textSize = 16;
    public boolean circular = false; //是否循环显示item
    /**
     * Multiplies the release speed in pixels per millisecond to get the extra fling distance in
     * snapToItem.
     */
    public int rate = 120; //手指滑动释放之后的，惯性滚动速率
    public int viewHeight; //视图高度，包括Padding
    public int viewWidth;
    public int textColor = Color.BLACK;
    public int lineColor = Color.GRAY;
    // calculated
    public int itemHeight; //每个item的高度，算上间距
    public int centerX;
    public Paint textPaint;
    public Paint shaderPaint;
    public Paint maskPaint;
    public float maskTop;
    public float maskBottom;
    public float itemSize;
    /**
     * 待居中显示的位置，-1 表示没有
     */
    public int selectedIndex = -1;

    /**
     * item 总数
     */
    public int itemCount = 0;
    /**
     * 底部滑动到时偏移量
     */
    public int minOffset;
    /**
     * 最大偏移量
     */
    public int maxOffset;
    public int totalHeight; //所有Items总高度加起来
    public float lastY;
    public float downY;
    public long downTime; //手指按下屏幕的时间
    /**
     * updateLayout does its work only while this is true and then clears it.
     */
    public boolean needsLayout = true; //是否需要更新一些布局相关数据
    public WheelView2(Context context) {
        this(context, null);
    }
    public WheelView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public WheelView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    /**
     * Fills totalHeight lazily when it is still zero; with no items it stays 0.
     */
    private int getRealHeight() {
        if (totalHeight == 0)
            totalHeight = itemCount * itemHeight;
        return totalHeight;
    }
    /**
     * Non-circular overscroll past either end animates back to minOffset or maxOffset over 400 ms;
     * a quick release (at most 250 ms and at least half a row of travel) flings; anything else
     * settles on the nearest row.
     */
    public final void snapToItem() {
        long now = System.currentTimeMillis();
        //拖动超过最底部-> one below bottom items back to top items
        if (!circular && scrollOffset < -(getRealHeight() - (visibleCount + 1) / 2 * itemHeight)) {
            //SUPPRESS CHECKSTYLE 1
            scroller.startScroll(
                    0,
                    (int) scrollOffset,
                    0,
                    itemHeight * ((visibleCount + 1) / 2) - getRealHeight() - (int) scrollOffset,
                    400);
        }
        //拖动超过最靠前的->one above top items scroll to bottom items
        else if (!circular && scrollOffset > itemHeight * ((visibleCount - 1) / 2)) {
            //SUPPRESS CHECKSTYLE 1
            scroller.startScroll(
                    0,
                    (int) scrollOffset,
                    0,
                    itemHeight * ((visibleCount - 1) / 2) - (int) scrollOffset,
                    400);
        }
        // fling
        else if (now - downTime <= 250
                && Math.abs(lastY - downY) >= itemHeight / 2) {
            // Integer division truncates toward zero, so the target is a whole row rounded toward
            // zero: rate 120, 150 px in 100 ms and offset -200 give -20, which becomes 0.
            int offset = (int) (rate * (lastY - downY) / (now - downTime) + scrollOffset) / itemHeight * itemHeight;
            if (!circular) {
                if (offset < minOffset) {
                    //SUPPRESS CHECKSTYLE 1
                    offset = minOffset;
                } else if (offset > maxOffset)
                    offset = maxOffset;
            }
            // Distance is the target minus the current offset, so the animation ends exactly on
            // the target.
            scroller.startScroll(0, (int) scrollOffset, 0, (int) (offset - scrollOffset), 400);
        }
        // 对齐到最近的 item
        else {
            // Java's % keeps the sign of scrollOffset, so the remainder is negative for negative
            // offsets.
            int remainder = (int) scrollOffset % itemHeight;
            int dis2 = Math.abs(remainder);
            // With itemHeight 100, offset -260 gives remainder -60, which is past half a row, so
            // it moves -40 to -300; offset -230 gives -30 and moves +30 to -200.
            if (dis2 > itemHeight / 2) {
                float scrollTo = scrollOffset < 0 ? -itemHeight : itemHeight;
                scroller.startScroll(0, (int) scrollOffset, 0, (int) scrollTo - remainder);
            } else {
                scroller.startScroll(0, (int) scrollOffset, 0, remainder * -1);
            }
        }
    }
    /**
     * Works out to scope + height / 2 - (bottom + top) / 2, which centers the font's top-to-bottom
     * box inside the row starting at scope.
     */
    public final float computeBaseline(Paint paint, float scope, float height) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        return (scope * 2 + height - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
    }
    public final void initView() {
        scroller = new OverScroller(getContext());
        items = new ArrayList<Item>();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.dp2px(textSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        shaderPaint = new Paint();
        maskPaint = new Paint();
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
    }
    @Override
    public void computeScroll() {
        // Runs during drawing; while the animation is active it adopts the current y and
        // invalidates to get the next frame.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
        }
        super.computeScroll();
    }
    public final void updateLayout() {
        if (!needsLayout)
            return;
        viewWidth = getWidth();
        centerX = (int) viewWidth / 2;
        viewHeight = getHeight();
        // Integer division, so any leftover pixels of the padded height are not assigned to a row.
        itemHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / visibleCount;
        totalHeight = itemCount * itemHeight;
        minOffset = -(getRealHeight() - itemHeight * ((visibleCount + 1) / 2));
        maxOffset = ((visibleCount - 1) / 2) * itemHeight;
        itemSize = itemHeight;
        // maskTop and maskBottom bracket the middle row, centered in the padded area.
        maskTop = (viewHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() - itemSize / 2;
        maskBottom = (viewHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() + itemSize / 2;
        int mask = viewHeight;
        int[] shaderColors = {0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff};
        // The repeated stops at maskTop and maskBottom give hard color edges at the band borders
        // instead of a blend.
        float[] shaderPositions = new float[]{0f, maskTop / mask, maskTop / mask, maskBottom / mask, maskBottom / mask, 1f};
        gradientShader = new LinearGradient(0, 0, 0, mask, shaderColors, shaderPositions, Shader.TileMode.CLAMP);
        shaderPaint.setShader(gradientShader);
        needsLayout = false;
    }
    /**
     * Finger movement down gives a positive delta and moves the items down.
     */
    public final void moveOffset(float offset) {
        this.scrollOffset += offset;
        invalidate();
    }
    public Object getCenterItem() {
        // A pending index is returned as is, without touching the offset.
        if (selectedIndex >= 0)
            return items.get(selectedIndex).value;
        // Rounds to the nearest row the same way snapToItem does, but it writes scrollOffset and
        // stops any animation, so calling it makes the wheel jump.
        int remainder = itemHeight > 0 ? (int) scrollOffset % itemHeight : 0;
        int dis2 = Math.abs(remainder);
        if (dis2 > itemHeight / 2) {
            scrollOffset = scrollOffset < 0 ? scrollOffset - itemHeight : scrollOffset + itemHeight;
        }
        scrollOffset -= remainder;
        scroller.forceFinished(true);
        invalidate();
        int index = 0;
        if (!circular) {
            if (scrollOffset < minOffset) {
                // Non-circular offsets beyond the bounds clamp to the last or first item.
                index = itemCount - 1;
            } else if (scrollOffset > maxOffset) {
                index = 0;
            } else {
                index = (int) (-scrollOffset / itemHeight + (visibleCount - 1) / 2);
            }
        } else {
            // Circular offsets outside the bounds are wrapped into [minOffset, minOffset +
            // totalHeight): with 10 items of 100, minOffset -700 and offset 300 give -700, index
            // 9.
            if (scrollOffset < minOffset) {
                float test = scrollOffset - minOffset;
                int rem = (int) (test % totalHeight);
                rem = rem < 0 ? rem + totalHeight : rem;
                scrollOffset = rem + minOffset;
            } else if (scrollOffset >= maxOffset) {
                float test = scrollOffset - minOffset;
                int rem = (int) (test % totalHeight);
                rem = rem < 0 ? rem + totalHeight : rem;
                scrollOffset = rem + minOffset;
            }
            index = (int) (-scrollOffset / itemHeight + (visibleCount - 1) / 2);
        }
        // With no items this returns null.
        return itemCount > 0 ? items.get(index).value : null;
    }
    /**
     * Same rounding, clamping and wrapping as getCenterItem, with the same side effects on the
     * offset and scroller.
     */
    public int getCenterItemPosion() {
        if (selectedIndex >= 0)
            return selectedIndex;
        int remainder = itemHeight > 0 ? (int) scrollOffset % itemHeight : 0;
        int dis2 = Math.abs(remainder);
        if (dis2 > itemHeight / 2) {
            scrollOffset = scrollOffset < 0 ? scrollOffset - itemHeight : scrollOffset + itemHeight;
        }
        scrollOffset -= remainder;
        scroller.forceFinished(true);
        invalidate();
        int index = 0;
        if (!circular) {
            if (scrollOffset < minOffset) {
                index = itemCount - 1;
            } else if (scrollOffset > maxOffset) {
                index = 0;
            } else {
                index = (int) (-scrollOffset / itemHeight + (visibleCount - 1) / 2);
            }
        } else {
            if (scrollOffset < minOffset) {
                float test = scrollOffset - minOffset;
                int rem = (int) (test % totalHeight);
                rem = rem < 0 ? rem + totalHeight : rem;
                scrollOffset = rem + minOffset;
            } else if (scrollOffset >= maxOffset) {
                float test = scrollOffset - minOffset;
                int rem = (int) (test % totalHeight);
                rem = rem < 0 ? rem + totalHeight : rem;
                scrollOffset = rem + minOffset;
            }
            index = (int) (-scrollOffset / itemHeight + (visibleCount - 1) / 2);
        }
        return index;
    }
    /**
     * 画选择条区域
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run before the band is drawn because it supplies maskTop, maskBottom and
        // itemHeight.
        updateLayout();
        textPaint.setColor(lineColor);
        shaderPaint.setShader(gradientShader);
        // Rebuilt on every draw because it spans the band's current edges.
        fadeGradient = new LinearGradient(0, maskTop, viewWidth, maskBottom, new int[]{Color.parseColor("#00EEEEEE"), Color.parseColor("#26E2E2E2"), Color.parseColor("#00D8D8D8")}, new float[]{0, 0.5f, 1f}, Shader.TileMode.CLAMP);
        canvas.drawRect(0, 0, viewWidth, viewHeight, shaderPaint);
        maskPaint.setShader(fadeGradient);
        canvas.drawRect(0, maskTop, viewWidth, maskBottom, maskPaint);
        // A pending index becomes the offset that centers it: index 6, visibleCount 5 and
        // itemHeight 100 give -400; it is then cleared so dragging works again.
        if (selectedIndex >= 0) {
            scrollOffset = -(selectedIndex - (visibleCount - 1) / 2) * itemHeight;
            selectedIndex = -1;
        }
        // floor keeps the first drawn row correct for positive offsets, where the value is
        // negative.
        int startIndex = (int) Math.floor(-scrollOffset / itemHeight);
        // Two extra rows cover rows that are only partly visible while scrolling.
        for (int i = startIndex, j = 0; i < visibleCount + startIndex + 2; i++, j++) {
            float itemTop = i * itemHeight + scrollOffset;
            // Row startIndex + 2 is drawn white; it is the middle row when visibleCount is 5 and
            // the offset is on a row boundary.
            if (i == startIndex + 2) {
                textPaint.setColor(Color.parseColor("#ffFFFFFF"));
            } else {
                textPaint.setColor(textColor);
            }
            if (i >= 0 && i < itemCount) {
                canvas.drawText(items.get(i).text, centerX,
                        computeBaseline(textPaint, itemTop, itemHeight),
                        textPaint);
            } else if (circular && itemCount > 0) {
                // Wraps out-of-range indices into the list, for example -1 with 10 items becomes
                // 9.
                canvas.drawText(items.get(i % itemCount < 0 ? i % itemCount + itemCount : i % itemCount).text,
                        centerX,
                        computeBaseline(textPaint, itemTop, itemHeight),
                        textPaint);
            }
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used, so deltas do not depend on where the view sits.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running animation so the finger takes over from the current offset.
                scroller.forceFinished(true);
                downTime = System.currentTimeMillis();
                lastY = downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveOffset(event.getRawY() - lastY);
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToItem();
                invalidate();
        }
        // Always true so this view receives the whole gesture, including the up event that
        // triggers the snap.
        return true;
    }
    /**
     * 设置分割线的颜色
     */
    public void setLineColor(int color) {
        this.lineColor = color;
        invalidate();
    }
    /**
     * 设置文字颜色
     */
    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }
    /**
     * set text size
     */
    public void setTextSize(float size) {
        this.textSize = size;
        // The size is given in dp and converted to pixels for the paint.
        textPaint.setTextSize(SizeUtils.dp2px(size));
        invalidate();
    }
    /**
     * set items circle
     */
    public void setCircle(boolean circular) {
        // Takes effect on the next snap, draw or center lookup; no redraw is requested here.
        this.circular = circular;
    }
    /**
     * set current selected item
     *
     * @param index
     */
    public void setCenterItem(int index) {
        // Out-of-range indices are ignored; a valid one is applied on the next onDraw.
        if (index >= 0 && index < itemCount) {
            this.selectedIndex = index;
        }
        invalidate();
    }
    /**
     * set current selected item by text
     *
     * @param text
     */
    public void setCenterItem(String text) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // The first item with equal text wins; text must be non-null because equals is called
            // on it, and no match leaves the selection unchanged.
            if (text.equals(items.get(i).text)) {
                selectedIndex = i;
                invalidate();
                return;
            }
        }
    }
    /**
     * set fling rate
     *
     * @param rate
     */
    public void setRate(int rate) {
        // Only changes how far a fling travels.
        this.rate = rate;
    }
    /**
     * text is what gets drawn; value is what getCenterItem returns.
     */
    public class Item {
        public String text;
        public Object value;
    }
}
