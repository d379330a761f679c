/*
 * Backs a list of pop-up menu rows with the adapter's own copy of the items, building each row as
 * a padded TextView and reusing such rows when the list recycles them.
 */
package app.main.biz.base.voiceroom.kit.widget.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of a pop-up menu: one row per item showing its title. A tap on a row is reported
 * to the item click listener with the row's position.
 */
public class PopMenuAdapter extends BaseAdapter {

    private final List<PopMenuItem> items = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public void setItems(List<PopMenuItem> items) {
        // Clearing before copying replaces the items rather than appending; a null list leaves the
        // menu empty, and later changes to the caller's list are not seen.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PopMenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row;
        // Only a recycled TextView is reused; any other view gets a new row with 16 dp horizontal
        // and 10 dp vertical padding.
        if (convertView instanceof TextView) {
            row = (TextView) convertView;
        } else {
            row = new TextView(parent.getContext());
            int horizontal = SizeUtils.dp2px(16);
            int vertical = SizeUtils.dp2px(10);
            row.setPadding(horizontal, vertical, horizontal, vertical);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.setText(getItem(position).getTitle());
        // The click listener is set again on every bind because it captures this position; a
        // recycled row would otherwise report its earlier position. onItemClickListener is read at
        // click time, so a listener set after binding still applies.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return row;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
