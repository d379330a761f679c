// Stand-in for AndroidPicker (cn.qqtheme.framework.picker), not served by the registry: the
// bottom dialog every picker shows, with a cancel / title / confirm bar over one column per
// wheel. Each column lists its choices (a single-choice ListView stands for the wheel); a click
// selects a choice and confirm hands the selection to the picker's listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice ListView stands in for the library's wheel, so in this stub a choice becomes
 * selected only when it is clicked. On the library's wheels the choice is the one scrolled to the
 * centre, so scrolling a list here leaves the selection unchanged.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    private Dialog dialog;
    private TextView titleView;
    private CharSequence titleText = "";
    private boolean canceledOnTouchOutside = true;
    private int topPadding = -1;
    private boolean useWeight = true;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /** Vertical padding of the top bar, in pixels. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /** true: the columns share the width by weight; false: each is as wide as its content. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** The library's wheels can wrap round; a list has no such mode, so this is ignored. */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Adds the picker's columns to body. */
    protected abstract void makeCenterView(LinearLayout body);

    /** Confirm was pressed; report the selection. */
    protected abstract void onSubmit();

    protected Column addColumn(LinearLayout body, float weight) {
        Column column = new Column(activity);
        LinearLayout.LayoutParams params = useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight > 0 ? weight : 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        body.addView(column.listView, params);
        return column;
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = topPadding >= 0 ? topPadding : dp(10);
        topBar.setPadding(dp(10), padding, dp(10), padding);

        TextView cancelView = createBarText("取消", 0xFF666666);
        cancelView.setOnClickListener(v -> dismiss());
        titleView = createBarText(titleText, 0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        TextView submitView = createBarText("确定", 0xFFFF9900);
        submitView.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        topBar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.HORIZONTAL);
        makeCenterView(body);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        d.setContentView(root);
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView createBarText(CharSequence text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(dp(6), dp(4), dp(6), dp(4));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /** One wheel: its choices and the selected one. */
    protected static class Column {
        final ListView listView;
        private final List<String> items = new ArrayList<>();
        private final ArrayAdapter<String> adapter;
        private OnSelectListener listener;

        Column(Context context) {
            listView = new ListView(context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                select(position);
                if (listener != null) {
                    listener.onSelected(position);
                }
            });
        }

        void setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
        }

        void setItems(List<String> newItems, int selected) {
            items.clear();
            items.addAll(newItems);
            adapter.notifyDataSetChanged();
            select(items.isEmpty() ? -1 : Math.max(0, Math.min(selected, items.size() - 1)));
        }

        private void select(int index) {
            if (index >= 0) {
                listView.setItemChecked(index, true);
                listView.setSelection(Math.max(0, index - 2));
            } else {
                listView.clearChoices();
            }
        }
    }

    interface OnSelectListener {
        void onSelected(int index);
    }
}
