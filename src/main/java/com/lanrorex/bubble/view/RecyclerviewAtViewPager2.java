package com.lanrorex.bubble.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed in a ViewPager2 page. A drag along its own scroll direction is kept by the
 * list (the pager may not intercept it) while the list can still scroll that way; a drag across
 * that direction, or past the list's end, goes to the pager.
 */
public class RecyclerviewAtViewPager2 extends RecyclerView {

    public float startX;
    public float startY;
    public int touchSlop;

    public RecyclerviewAtViewPager2(Context context) {
        this(context, null);
    }

    public RecyclerviewAtViewPager2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerviewAtViewPager2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    break;
                }
                LayoutManager layoutManager = getLayoutManager();
                boolean vertical = layoutManager == null || layoutManager.canScrollVertically();
                boolean keep;
                if (vertical) {
                    // Content moves opposite to the finger: dragging down scrolls toward the top.
                    keep = Math.abs(dy) > Math.abs(dx) && canScrollVertically(dy > 0 ? -1 : 1);
                } else {
                    keep = Math.abs(dx) > Math.abs(dy) && canScrollHorizontally(dx > 0 ? -1 : 1);
                }
                getParent().requestDisallowInterceptTouchEvent(keep);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
