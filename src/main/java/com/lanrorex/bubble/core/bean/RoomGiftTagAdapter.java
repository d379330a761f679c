/*
 * Binds LantaRenGiftBean tag groups to rows, showing each tagName and colouring the row at
 * selectPosition apart from the others; type chooses between two colour sets, and it is 0 when the
 * one-argument constructor is used.
 */
package com.lanrorex.bubble.core.bean;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.core.R;

import org.jetbrains.annotations.NotNull;

public class RoomGiftTagAdapter extends BaseQuickAdapter<LantaRenGiftListBean.LantaRenGiftBean, BaseViewHolder> {

    private int type;
    private int selectPosition = 0;

    public RoomGiftTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RoomGiftTagAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, LantaRenGiftListBean.LantaRenGiftBean item) {
        helper.setText(R.id.tv_wheat_num, item.tagName);
        // Selected row: color_yellow when type is 0, otherwise color_FF9900. Other rows:
        // color_C7C7C7 when type is 0, otherwise color_999999.
        helper.setTextColor(R.id.tv_wheat_num, ColorUtils.getColor(selectPosition == helper.getAdapterPosition() ? type == 0 ? R.color.color_yellow : R.color.color_FF9900 : type == 0 ? R.color.color_C7C7C7 : R.color.color_999999));
    }


    /**
     * notifyDataSetChanged rebinds every row, so the row that was selected before loses its
     * highlight colour.
     */
    public void setSelect(int adapterPosition) {
        selectPosition = adapterPosition;
        notifyDataSetChanged();
    }
}
