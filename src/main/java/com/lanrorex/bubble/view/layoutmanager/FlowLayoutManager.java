package com.lanrorex.bubble.view.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new row when the next item does not fit. With
 * fullyLayout every item is laid out, so a wrap_content list grows to hold all rows; otherwise
 * only the rows in view are laid out and the list scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    public Context context;
    public boolean fullyLayout;
    public int verticalScrollOffset;
    public int totalHeight;

    public FlowLayoutManager(Context context, boolean fullyLayout) {
        this.context = context;
        this.fullyLayout = fullyLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            verticalScrollOffset = 0;
            totalHeight = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        totalHeight = layoutItems(recycler, fullyLayout ? Integer.MAX_VALUE : verticalScrollOffset + getVerticalSpace());
        if (!fullyLayout) {
            // Keeps the offset inside the content after items were removed.
            verticalScrollOffset = Math.max(0, Math.min(verticalScrollOffset, totalHeight - getVerticalSpace()));
            detachAndScrapAttachedViews(recycler);
            layoutItems(recycler, verticalScrollOffset + getVerticalSpace());
        }
    }

    /**
     * Lays out the items whose rows start above limitBottom (content coordinates below the top
     * padding) and returns the
     * height of all rows, items below the limit included.
     */
    public final int layoutItems(RecyclerView.Recycler recycler, int limitBottom) {
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int offset = fullyLayout ? 0 : verticalScrollOffset;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        int x = left;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (x + width > right && x > left) {
                // Does not fit: starts the next row.
                rowTop += rowHeight;
                rowHeight = 0;
                x = left;
            }
            int top = rowTop - offset;
            boolean visible = rowTop - getPaddingTop() < limitBottom && rowTop + height > offset;
            if (fullyLayout || visible) {
                layoutDecorated(view, x + lp.leftMargin, top + lp.topMargin,
                        x + lp.leftMargin + getDecoratedMeasuredWidth(view),
                        top + lp.topMargin + getDecoratedMeasuredHeight(view));
            } else {
                removeAndRecycleView(view, recycler);
            }
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        return rowTop + rowHeight + getPaddingBottom();
    }

    public final int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return !fullyLayout;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (fullyLayout || getChildCount() == 0) {
            return 0;
        }
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int target = Math.max(0, Math.min(verticalScrollOffset + dy, maxOffset));
        int consumed = target - verticalScrollOffset;
        if (consumed == 0) {
            return 0;
        }
        verticalScrollOffset = target;
        detachAndScrapAttachedViews(recycler);
        layoutItems(recycler, verticalScrollOffset + getVerticalSpace());
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return verticalScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return totalHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
