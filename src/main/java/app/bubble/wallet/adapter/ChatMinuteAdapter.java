/*
 * Adapter for a list of chat minute and price options that tracks one selected item by position. A
 * click stores the position, rebinds every item so only that one shows the selected background,
 * then reports the position to the listener.
 */
package app.bubble.wallet.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.baselib.bean.ChatPriceBean;
import com.lanrorex.bubble.core.R;

import org.jetbrains.annotations.NotNull;

public class ChatMinuteAdapter extends BaseQuickAdapter<ChatPriceBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first option shows as selected before any click.
     */
    public int selectedPosition = 0;


    public ChatMinuteAdapter(int layoutResId) {
        super(layoutResId);
    }


    private void selectPosition(int position, View view) {
        selectedPosition = position;
        // A full refresh is needed because the previously selected item's background must also
        // change.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ChatPriceBean bean) {
        baseViewHolder.setText(R.id.tv_number, bean.getMinutes() + "");
        baseViewHolder.setText(R.id.tv_price,bean.getPrice());
        // The position is looked up at bind time and captured by the click handler below.
        final int position = getItemPosition(bean);
        if (selectedPosition == position) {
            baseViewHolder.itemView.setBackgroundResource(R.drawable.ic_goumia_pre);
        } else {
            baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_item_my_wallet_number_bg);
        }
        baseViewHolder.itemView.setOnClickListener(v -> selectPosition(position, v));
    }

    /**
     * Optional. Clicks still update the selection when it is null.
     */
    public ChatMinuteSelectListener listener;

    public interface ChatMinuteSelectListener {
        void onSelected(int position);
    }

}
