/*
 * Loads gift icons only for the first three entries of the list; every later row is left without a
 * load.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.bean.GiftItem;

import org.jetbrains.annotations.NotNull;

public class GiftTopAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {


    public GiftTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GiftItem item) {
        // Positions 0, 1 and 2 load their icon; at 3 or more the method returns before touching
        // the view.
        int position = getItemPosition(item);
        if (position >= 3) {
            return;
        }
        Glide.with(helper.itemView).load(item.getIcon()).into(((ImageView) helper.getView(R.id.host_head_iv)));
    }



}
