// Stand-in for AndroidPicker (cn.qqtheme.framework.picker), not served by the registry: a dialog
// listing one set of choices; confirm reports the selected one.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items = new ArrayList<>();
    private int selectedIndex = 0;
    private Column column;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            if (column != null) {
                column.setItems(names(), index);
            }
        }
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    @Override
    protected void makeCenterView(LinearLayout body) {
        column = addColumn(body, 1f);
        column.setItems(names(), selectedIndex);
        column.setOnSelectListener(index -> selectedIndex = index);
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && selectedIndex < items.size()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(String.valueOf(item));
        }
        return names;
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
