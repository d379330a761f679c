/*
 * Adapter for a seat list in picker style. Each row shows the seat user's avatar, or a default
 * icon when the seat has no user or avatar. A number label is left blank for indexes 0 and 8. The
 * label has a highlighted style when the item is selected.
 */
package app.room.seat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.trtcvoiceroom.ui.base.LantaRenSeatEntity;

import app.core.AppHelper;

import org.jetbrains.annotations.NotNull;

public class WheatAdapter extends BaseQuickAdapter<LantaRenSeatEntity, BaseViewHolder> {
    public WheatAdapter(int layoutResId ) {
        super(layoutResId );
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, LantaRenSeatEntity item ) {
        ShapedImageView img_wheat = baseViewHolder.getView( R.id.img_wheat );
        // Both checks must pass: a seat with a stale avatar string but no user still gets the
        // default icon.
        if (!ObjectUtils.isEmpty( item.userAvatar ) && item.hasUser()) {
            // Loaded with the application context, so the request follows the application
            // lifecycle rather than the screen's. The room cover shows while loading, and the
            // default user icon shows on failure.
            Glide.with( AppHelper.getApplication() ).load( item.userAvatar ).placeholder( R.drawable.icon_room_cover_moren ).error( R.drawable.default_user_icon ).into( img_wheat );
        } else {
            img_wheat.setImageResource( R.drawable.default_user_icon );
        }

        // Example: index 3 shows "3", while index 0 and index 8 both show an empty label.
        baseViewHolder.setText( R.id.tv_wheat_num, item.getIndex() == 0 ? "" : item.getIndex() == 8 ? "" : item.getIndex() + "" );

        // Both branches set text color and background, so a recycled row never keeps the previous
        // item's selection style.
        if (item.isSelected()) {
            baseViewHolder.setTextColor( R.id.tv_wheat_num, ColorUtils.getColor( com.lanrorex.bizlib.R.color.color_333333 ) );
            baseViewHolder.setBackgroundResource( R.id.tv_wheat_num, com.lanrorex.bizlib.R.drawable.shape_yellow_jb_qian_radius_13 );
        } else {
            baseViewHolder.setTextColor( R.id.tv_wheat_num, ColorUtils.getColor( R.color.white ) );
            baseViewHolder.setBackgroundResource( R.id.tv_wheat_num, com.lanrorex.bizlib.R.drawable.shape_95989d_100 );
        }

    }
}
