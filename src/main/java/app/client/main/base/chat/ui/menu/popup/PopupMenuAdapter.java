/*
 * Backs a popup menu list: each row is a TextView showing its item's title, and a tap on a row is
 * passed to the listener as that row's index. setData replaces the rows and refreshes the list,
 * and each tap reads the listener current at that moment.
 */
package app.client.main.base.chat.ui.menu.popup;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of a popup menu: one row per item showing its title. A tap on a row is
 * reported with the row's index.
 */
public class PopupMenuAdapter extends BaseAdapter {
    private final List<PopupMenuItem> data = new ArrayList<>();
    private OnPopupItemClickListener onItemClickListener;

    public interface OnPopupItemClickListener {
        void onItemClick(int index);
    }

    public void setData(List<PopupMenuItem> items) {
        data.clear();
        // A null list leaves the menu empty.
        if (items != null) {
            data.addAll(items);
        }
        // Without this, the list view keeps drawing the old rows and count.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnPopupItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PopupMenuItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled view is reused only if it is a TextView; otherwise a new styled row is built.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(parent.getContext());
            // 12dp is converted to pixels, so at density 2.0 rows get 24px vertical and 48px
            // horizontal padding.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            textView.setPadding(padding * 2, padding, padding * 2, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setText(getItem(position).getTitle());
        // The click handler is set on every bind, because a recycled row would otherwise report
        // its previous position.
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        return textView;
    }
}
