/*
 * Drives a three-tab record switcher whose selected tab gets larger dark text and an indicator
 * view animated toward it. setTabs labels the tabs, installs click handlers and points indicator
 * at the layout's spTab, so it must run before updateSelected or setCurrentPosition, which index
 * tabItems and move indicator. Taps restyle the tabs, animate the indicator and then pass the
 * index to the listener.
 */
package com.lanrorex.bubble.user.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.bubble.user.R;

import app.databinding2.ContentBinding;
import app.databinding2.UserOrderTabBaseBinding;

public class UserOrderTabView extends FrameLayout {
    public String[] tabTitles;
    public ContentBinding[] tabItems;
    public View indicator;
    public UserOrderTabBaseBinding binding;

    public UserOrderTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    public UserOrderTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = UserOrderTabBaseBinding.inflate(inflater, this, true);
    }

    public void setTabs(int type, OnTabClickListener listener) {
        if (type == 1) {
            // Array order gives the listener indices 0 to 2 for these tabs; only type 1 assigns
            // these arrays.
            tabItems = new ContentBinding[]{binding.tabAll, binding.tabWaitingPay, binding.tabPayed};
            tabTitles = new String[]{"通话记录", "点单记录", "接单记录"};
        }

        for (int i = 0; i < tabItems.length; i++) {
            tabItems[i].label.setText(tabTitles[i]);
            tabItems[i].label.setTextSize(13);
            tabItems[i].label.setTextColor(getResources().getColor(R.color.color_666666));
            final int position = i;
            tabItems[i].container.setOnClickListener(v -> onTabClick(position, listener, v));
            // Assigned inside the loop, so it is set only when tabItems has at least one entry.
            indicator = binding.spTab;
        }
    }

    private void onTabClick(int position, OnTabClickListener listener, View v) {
        updateSelected(tabItems[position]);
        if (listener != null) {
            listener.onClick(position);
        }
    }

    public void updateSelected(ContentBinding tab) {
        for (int i = 0; i < tabItems.length; i++) {
            if (tabItems[i] == tab) {
                // 选中状态
                tabItems[i].label.setTextSize(15);
                tabItems[i].label.setTextColor(getResources().getColor(R.color.color_333333));

                // 设置指示器位置
                if (indicator != null) {
                    // Target x is the tab's left edge plus its divider's offset in it, e.g. a tab
                    // at 300 with a divider at 30 gives 330; the start value is the indicator's
                    // current x.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX",
                            indicator.getX(), tabItems[i].getRoot().getX()+tabItems[i].divider.getX());
                    animator.start();
                }
            } else {
                // 未选中状态
                tabItems[i].label.setTextSize(13);
                tabItems[i].label.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    public void setCurrentPosition(int position) {
        updateSelected(tabItems[position]);
        // Posting queues a second animation on the UI thread after the immediate one, so positions
        // are read again once work already queued, such as a pending layout, has run.
        indicator.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX",
                        indicator.getX(), tabItems[position].getRoot().getX()+ tabItems[position].divider.getX());
                animator.start();
            }
        });

    }

    public interface OnTabClickListener {
        void onClick(int index);
    }
}
