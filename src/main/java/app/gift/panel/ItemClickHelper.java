package app.gift.panel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the items of a RecyclerView by their adapter position. A tap on
 * the same item as the tap before it is also reported as a selection of that item.
 */
public class ItemClickHelper {

    public interface ItemClickListener {
        void onItemClick(int position, View view);

        default void onItemLongClick(int position, View view) {
        }

        /**
         * The item tapped last was tapped again.
         */
        default void onItemSelect(int position, View view) {
        }
    }

    public final RecyclerView recyclerView;
    public ItemClickListener listener;
    /**
     * Adapter position of the last tapped item, or NO_POSITION.
     */
    public int lastClickPosition = RecyclerView.NO_POSITION;

    public ItemClickHelper(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> onItemViewClick(v));
                view.setOnLongClickListener(v -> onItemViewLongClick(v));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public final void onItemViewClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || listener == null) {
            return;
        }
        boolean again = position == lastClickPosition;
        lastClickPosition = position;
        listener.onItemClick(position, view);
        if (again) {
            listener.onItemSelect(position, view);
        }
    }

    public final boolean onItemViewLongClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || listener == null) {
            return false;
        }
        listener.onItemLongClick(position, view);
        return true;
    }
}
