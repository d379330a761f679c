/*
 * Binds each gift as an icon plus a "name*count" label, loading the icon with Glide either as it
 * is or cropped to a circle, depending on a flag given at construction.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.bean.GiftItem;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import org.jetbrains.annotations.NotNull;

public class GiftAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {

    /**
     * Read on every bind, so changing it affects rows bound afterwards; rows already on screen
     * keep their crop until they are rebound.
     */
    public boolean circleCrop;

    public GiftAdapter(int layoutResId, boolean circleCrop) {
        super(layoutResId);
        this.circleCrop = circleCrop;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GiftItem item) {
        RequestBuilder<Drawable> requestBuilder;
        if (circleCrop) {
            helper.setTextColor(R.id.text_gift_num, Color.parseColor("#333333"));
            // CircleCrop scales and crops the icon into a circle before it is set on the view.
            requestBuilder = Glide.with(helper.itemView).load(item.getIcon()).transforms(new CircleCrop());
        } else {
            helper.setTextColor(R.id.text_gift_num, Color.parseColor("#333333"));
            requestBuilder = Glide.with(helper.itemView).load(item.getIcon());
        }
        requestBuilder.into((ImageView) helper.getView(R.id.host_head_iv));
        // A gift named Rose with a count of 3 shows as Rose*3.
        helper.setText(R.id.text_gift_num, item.getGiftName() + "*" + item.getGiftNum());
    }



}
