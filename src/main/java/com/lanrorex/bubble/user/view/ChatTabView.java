/*
 * Builds a three-tab header, labels the tabs and reports taps to a caller-supplied listener.
 * setTabs must run first because it fills tabItems and tabTitles, which the click handler,
 * updateSelected and setCurrentPosition all index into. The selected tab shows its corner marker
 * and dark text, while the others hide the marker and turn grey; text size stays 18sp either way.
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

import app.databinding2.CornerTagBinding;
import app.databinding2.ViewChatTagBinding;

public class ChatTabView extends FrameLayout {
    public ViewChatTagBinding binding;
    public String[] tabTitles;
    public CornerTagBinding[] tabItems;

    public ChatTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChatTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ViewChatTagBinding.inflate(inflater, this, true);
    }

    public void setTabs(int type, OnTabClickListener listener) {
        if (type == 1) {
            // Array order sets the listener index, so index 1 is tagThree and index 2 is tagTwo;
            // only type 1 assigns these arrays.
            tabItems = new CornerTagBinding[]{binding.tagOne, binding.tagThree, binding.tagTwo};
            tabTitles = new String[]{"消息", "关注", "粉丝"};
        }

        for (int i = 0; i < tabItems.length; i++) {
            // Each tab starts grey; marker visibility is left to the layout until a tab is
            // selected.
            tabItems[i].tagText.setText(tabTitles[i]);
            tabItems[i].tagText.setTextSize(18);
            tabItems[i].tagText.setTextColor(getResources().getColor(R.color.color_C7C7C7));
            // A final copy per iteration lets each lambda capture its own index.
            final int position = i;
            tabItems[i].rootLayout.setOnClickListener(v -> onTabClick(position, listener, v));
        }
    }

    private void onTabClick(int position, OnTabClickListener listener, View v) {
        updateSelected(tabItems[position]);
        // Styling runs before the callback; a null listener only skips the callback.
        if (listener != null) {
            listener.onClick(position);
        }
    }

    public void updateSelected(CornerTagBinding tab) {

        for (int i = 0; i < tabItems.length; i++) {
            // Matched by reference, so a binding not in tabItems leaves every tab unselected.
            if (tabItems[i] == tab) {
                tabItems[i].tagText.setTextSize(18);
                tabItems[i].cornerMarker.setVisibility(VISIBLE);
                tabItems[i].tagText.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                tabItems[i].tagText.setTextSize(18);
                tabItems[i].cornerMarker.setVisibility(INVISIBLE);
                tabItems[i].tagText.setTextColor(getResources().getColor(R.color.color_C7C7C7));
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
