/*
 * Hosts the inflated home tab layout and switches which of the externally assigned tab bindings
 * looks selected. Callers must assign `tabs`, and `indicator` for animation, before selecting
 * anything, because neither is filled in here. `setSelectedTab` restyles every tab and slides the
 * indicator under the chosen one. `setCurrentPosition` picks a tab by index and then posts a
 * second slide, so it runs after any pending layout has set real positions.
 */
package com.lanrorex.bubble.host.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.bubble.host.R;

import app.databinding2.HostTabHomeBinding;
import app.databinding2.ItemBinding;

/**
 * 首页 tab view
 */
public class HomeHostTabView extends FrameLayout {

    /**
     * Optional underline view. When it is null, `setSelectedTab` skips its animation, but
     * `setCurrentPosition` posts on it and so needs it to be non-null.
     */
    public View indicator;
    /**
     * Tab item bindings in display order, assigned from outside. Each index is a position for
     * `setCurrentPosition`, and matching in `setSelectedTab` is by reference.
     */
    public ItemBinding[] tabs;

    public HomeHostTabView(@NonNull Context context) {
        super(context);

        initTabView();
    }

    public HomeHostTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initTabView();
    }

    public final void initTabView() {
        // 加载布局
        HostTabHomeBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }


    /**
     * Selection is by identity (`==`), so a binding that is not in `tabs` leaves every tab in the
     * unselected style.
     */
    public void setSelectedTab(ItemBinding view) {

        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                // 选中态
                tabs[i].ivIcon.setSelected(true);
                tabs[i].tvName.setTextSize(20);
                tabs[i].tvName.setTextColor(getResources().getColor(R.color.color_333333));

                // The target X is the tab root's X plus its dividing view's X; for example, a root
                // at 200 with the divider at 30 slides translationX from the indicator's current X
                // to 230.
                if (indicator != null) {
                    // 执行平移动画
                    ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX",
                            indicator.getX(),
                            tabs[i].getRoot().getX() + tabs[i].dividing.getX()
                    );
                    animator.start();
                }

            } else {
                // 非选中态
                tabs[i].ivIcon.setSelected(false);
                tabs[i].tvName.setTextSize(18);
                tabs[i].tvName.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }

    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    /**
     * `position` must lie in 0..tabs.length-1, or the array access throws.
     */
    public void setCurrentPosition(int position) {


        setSelectedTab(tabs[position]);


        // Posting defers the same slide until the indicator's queued work has run, so the tab
        // positions read here are the ones from layout, not zeros from before measuring.
        indicator.post(new Runnable() {
            @Override
            public void run() {
                // 执行平移动画
                ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX",
                        indicator.getX(),
                        tabs[position].getRoot().getX() + tabs[position].dividing.getX()
                );
                animator.start();
            }
        });
    }

}
