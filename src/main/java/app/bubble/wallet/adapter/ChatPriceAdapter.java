/*
 * Adapter for chat price options that tracks one selected item by position. Unlike the minute
 * adapter, it paints the selection on the inner view ll_c rather than on the whole item. A click
 * stores the position, rebinds every item and then reports the position to the listener.
 */
package app.bubble.wallet.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.baselib.bean.ChatPriceBean;
import com.lanrorex.bubble.core.R;

import org.jetbrains.annotations.NotNull;

public class ChatPriceAdapter extends BaseQuickAdapter<ChatPriceBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first price shows as selected before any click.
     */
    public int selectedPosition = 0;

    public ChatPriceAdapter(int layoutResId) {
        super(layoutResId);
    }


    private void selectPosition(int position, View view) {
        selectedPosition = position;
        // Rebinding all items clears the previous selection's background.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ChatPriceBean bean) {
        baseViewHolder.setText(R.id.tv_number, bean.getPrice());
        // The position is looked up when binding and captured by the click handler.
        final int position = getItemPosition(bean);
        if (selectedPosition == position) {
            baseViewHolder.findView(R.id.ll_c).setBackgroundResource(R.drawable.ic_dialog_paybubble_opeb_bg);
        } else {
            baseViewHolder.findView(R.id.ll_c).setBackgroundResource(R.drawable.shape_item_my_wallet_number_bg);
        }
        baseViewHolder.itemView.setOnClickListener(v -> selectPosition(position, v));
    }


    /**
     * Optional. Clicks still update the selection when it is null.
     */
    public ChatPriceSelectListener listener;

    public interface ChatPriceSelectListener {
        void onSelected(int position);
    }
}
