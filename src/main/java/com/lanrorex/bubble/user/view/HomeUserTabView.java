/*
 * Styles a row of icon-and-title tabs and slides an indicator view toward the selected one. The
 * inflated binding is not kept, so tabItems and indicator must be assigned from outside before
 * updateSelected or setCurrentPosition runs. The chosen tab gets a selected icon and a 15sp dark
 * title, the rest an unselected icon and a 13sp grey title.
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

import app.databinding2.ConstrainedItemBinding;
import app.databinding2.ViewUserTabHomeBinding;

public class HomeUserTabView extends FrameLayout {
    public ConstrainedItemBinding[] tabItems;
    public View indicator;

    public HomeUserTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HomeUserTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewUserTabHomeBinding viewUserTabHomeBinding = ViewUserTabHomeBinding.inflate(inflater, this, true);
    }


    public void updateSelected(ConstrainedItemBinding tab) {
        for (int i = 0; i < tabItems.length; i++) {
            // Matched by reference; the indicator animation is skipped while indicator is null.
            if (tabItems[i] == tab) {
                // 选中状态
                tabItems[i].icon.setSelected(true);
                tabItems[i].titleText.setTextSize(15);
                tabItems[i].titleText.setTextColor(getResources().getColor(R.color.color_333333));

                // 设置指示器位置
                if (indicator != null) {
                    // Target x is the tab's left edge plus its divider's offset inside the tab: a
                    // tab at x=200 with a divider at x=40 gives 240.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX",
                            indicator.getX(), tabItems[i].getRoot().getX()+tabItems[i].divider.getX());
                    animator.start();
                }
            } else {
                // 未选中状态
                tabItems[i].icon.setSelected(false);
                tabItems[i].titleText.setTextSize(13);
                tabItems[i].titleText.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    public void setCurrentPosition(int position) {
        updateSelected(tabItems[position]);
        // Posting repeats the animation from the UI-thread queue, so positions are read again
        // after already queued work such as a pending layout; indicator must be non-null here.
        indicator.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX",
                        indicator.getX(), tabItems[position].getRoot().getX()+ tabItems[position].divider.getX());
                animator.start();
            }
        });

    }
}
