/*
 * Bottom navigation bar that lets items draw outside its bounds, consumes long presses on items,
 * and forwards item selection to an ItemSelectListener. A selection calls onItemPositionChanged
 * first, but only when setTranslation(true) was called, then returns the listener's result, or
 * false when no listener is set.
 */
package com.lanrorex.bubble.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class BottomNavigationViewMe extends BottomNavigationViewEx {

    public ItemSelectListener itemListener;
    public boolean translationEnabled = false;

    public BottomNavigationViewMe(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationViewMe(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomNavigationViewMe(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context) {
        this.setClipChildren(false);
        // The first child is taken to be the menu view. Clipping is turned off at both levels so
        // item content that overflows is not cut off.
        ViewGroup mNavigationMenuView = (ViewGroup) this.getChildAt(0);
        mNavigationMenuView.setClipChildren(false);
        // Only items already present while the constructor runs get the long-press handler; items
        // added later keep the default behaviour.
        if (mNavigationMenuView.getChildCount() > 0){
            for (int i = 0; i < mNavigationMenuView.getChildCount(); i++) {
                View mItemView = getBottomNavigationItemView(i);
                mItemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true marks the long press as handled, so the default
                        // long-press handling does not run.
                        return true;
                    }
                });
            }
        }

        setOnNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                if (translationEnabled) {
                    onItemPositionChanged(getMenuItemPosition(menuItem));
                }
                // Returning false leaves the tapped item unselected, so with no listener set no
                // tap changes the selection.
                return itemListener != null && itemListener.onItemSelected(menuItem);
            }
        });

    }

    /**
     * Empty hook that receives the selected item's menu position while translation is enabled.
     */
    public void onItemPositionChanged(int currentItem) {

    }

    public void setOnNavigatMeItemListener(ItemSelectListener listener) {
        this.itemListener = listener;
    }

    public void setTranslation(boolean enabled) {
        this.translationEnabled = enabled;
    }

    public interface ItemSelectListener {
        boolean onItemSelected(@NonNull MenuItem item);
    }
}
