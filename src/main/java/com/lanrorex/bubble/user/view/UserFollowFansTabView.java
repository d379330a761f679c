/*
 * Turns two bound text tabs into a selectable pair that reports taps by index to a listener.
 * setTabs fills tabItems and tabTitles, which the click handler, updateSelected and
 * setCurrentPosition all index into, so it must run first. Selection changes only the text color,
 * dark for the chosen tab and light grey for the rest; the size stays 18sp in both states.
 */
package com.lanrorex.bubble.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.bubble.user.R;

import app.databinding2.ConstraintTextBinding;
import app.databinding2.ViewFollowFansTagBinding;

public class UserFollowFansTabView extends FrameLayout {
    public ViewFollowFansTagBinding binding;
    public String[] tabTitles;
    public ConstraintTextBinding[] tabItems;

    public UserFollowFansTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    public UserFollowFansTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ViewFollowFansTagBinding.inflate(inflater, this, true);
    }

    public void setTabs(int type, OnTabClickListener listener) {
        if (type == 1) {
            // rightTag is index 0 and leftTag index 1, so listener indices follow this array
            // order; only type 1 assigns the arrays.
            tabItems = new ConstraintTextBinding[]{binding.rightTag, binding.leftTag};
            tabTitles = new String[]{"关注", "粉丝"};
        }

        for (int i = 0; i < tabItems.length; i++) {
            tabItems[i].textView.setText(tabTitles[i]);
            tabItems[i].textView.setTextSize(18);
            tabItems[i].textView.setTextColor(getResources().getColor(R.color.color_C7C7C7));
            // A final copy per iteration lets each lambda capture its own index.
            final int position = i;
            tabItems[i].rootLayout.setOnClickListener(v -> onTabClick(position, listener, v));
        }
    }

    private void onTabClick(int position, OnTabClickListener listener, View v) {
        updateSelected(tabItems[position]);
        // A null listener still gets the selection styling; only the callback is skipped.
        if (listener != null) {
            listener.onClick(position);
        }
    }

    public void updateSelected(ConstraintTextBinding tab) {

        for (int i = 0; i < tabItems.length; i++) {
            // Reference comparison; a binding not in tabItems greys out every tab.
            if (tabItems[i] == tab) {
                tabItems[i].textView.setTextSize(18);
                tabItems[i].textView.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                tabItems[i].textView.setTextSize(18);
                tabItems[i].textView.setTextColor(getResources().getColor(R.color.color_C7C7C7));
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    public void setCurrentPosition(int position) {
        updateSelected(tabItems[position]);
    }

    public interface OnTabClickListener {
        void onClick(int index);
    }
}
