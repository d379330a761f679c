/*
 * Adapter for recharge products showing coin amount and price, with one selected item tracked by
 * position. A click stores the position, rebinds every item so only that one shows the selected
 * background, then reports the position to the listener.
 */
package app.bubble.wallet.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.bean.RechargeProductBean;

import org.jetbrains.annotations.NotNull;

public class RechargeProductAdapter extends BaseQuickAdapter<RechargeProductBean.ListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first product shows as selected before any click.
     */
    public int selectedPosition = 0;

    public RechargeProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Prints the whole number with two decimals, for example 30 becomes "30.00". It uses the
     * default locale, so the decimal separator can differ.
     */
    public static String formatPrice(int price) {
        return String.format("%.2f", price * 1.0);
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
    public void convert(@NotNull BaseViewHolder baseViewHolder, RechargeProductBean.ListBean bean) {
        baseViewHolder.setText(R.id.tv_number, bean.coinAmount + "");
        // payAmount is shown as given, formatted only to two decimals.
        baseViewHolder.setText(R.id.tv_price, formatPrice(bean.payAmount));
        // The position is looked up when binding and captured by the click handler.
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
    public RechargeSelectListener listener;

    public void setListener(RechargeSelectListener listener) {
        this.listener = listener;
    }

    public interface RechargeSelectListener {
        void onSelected(int position);
    }
}
