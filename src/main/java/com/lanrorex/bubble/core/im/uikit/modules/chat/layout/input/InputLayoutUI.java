/*
 * Builds a hidden "+" button and a hidden horizontal panel, and keeps a list of actions in step
 * with the views in that panel. customizeInput makes the button visible, and tapping it calls
 * toggleMorePanel. That method opens the panel only when at least one action has been added with
 * addAction, and closes it otherwise. customizeMoreActions empties both the list and the panel, so
 * it belongs before a fresh series of addAction calls. Tapping an action's cell closes the panel
 * before that action's own listener runs.
 */
package com.lanrorex.bubble.core.im.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.biz.kit.im.uikit.modules.chat.layout.input.InputMoreAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of the chat input that a screen customises: the "more" button and the panel of
 * actions it opens. The panel holds only the actions added with addAction.
 */
public abstract class InputLayoutUI extends LinearLayout {
    protected final TextView moreButton;
    protected final LinearLayout morePanel;
    /**
     * Holds one entry for each child of morePanel, in the same order; toggleMorePanel only checks
     * whether it is empty.
     */
    private final List<InputMoreAction> moreActions = new ArrayList<>();

    public InputLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        moreButton = new TextView(context);
        moreButton.setText("+");
        moreButton.setGravity(Gravity.CENTER);
        moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        moreButton.setContentDescription("更多");
        moreButton.setVisibility(GONE);
        moreButton.setOnClickListener(v -> toggleMorePanel());

        morePanel = new LinearLayout(context);
        morePanel.setOrientation(HORIZONTAL);
        morePanel.setPadding(dp(12), dp(8), dp(12), dp(8));
        morePanel.setVisibility(GONE);
    }

    protected int dp(int value) {
        // Converts density-independent pixels to whole pixels for the current screen, dropping any
        // fraction; at a density of 2.0, dp(12) gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows the "more" button, so the actions added to the panel can be reached.
     */
    public void customizeInput() {
        moreButton.setVisibility(VISIBLE);
    }

    /**
     * Takes out the actions added before, so a screen that sets its actions up again does not
     * get them twice.
     */
    public void customizeMoreActions() {
        moreActions.clear();
        morePanel.removeAllViews();
    }

    public void addAction(InputMoreAction action) {
        moreActions.add(action);
        // Each action gets a cell 64 dp wide, added after the earlier ones, so the panel shows
        // actions in the order addAction was called.
        morePanel.addView(createActionView(action), new LayoutParams(dp(64), LayoutParams.WRAP_CONTENT));
    }

    protected void toggleMorePanel() {
        // Closes the panel when it is open or when no actions exist, and opens it otherwise, so
        // with an empty list a tap never shows an empty panel.
        morePanel.setVisibility(morePanel.getVisibility() == VISIBLE || moreActions.isEmpty() ? GONE : VISIBLE);
    }

    private View createActionView(InputMoreAction action) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // An icon value of 0 means no icon, and the cell then holds only the title view.
        if (action.getIcon() != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(action.getIcon());
            item.addView(icon, new LayoutParams(dp(40), dp(40)));
        }
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#666666"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // A title of 0 leaves the text empty, but the title view is still added below.
        if (action.getTitle() != 0) {
            title.setText(action.getTitle());
        }
        item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(v -> {
            // The panel closes first, and it closes even when the action has no listener.
            morePanel.setVisibility(GONE);
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick(v);
            }
        });
        return item;
    }
}
