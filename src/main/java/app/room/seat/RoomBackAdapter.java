/*
 * Adapter for room background thumbnails. Each row shows the item's image resource and reveals the
 * img_select mark only when the item's back id equals selectedId.
 */
package app.room.seat;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomBackInfo;

import org.jetbrains.annotations.NotNull;

public class RoomBackAdapter extends BaseQuickAdapter<RoomBackInfo, BaseViewHolder> {
    /**
     * Defaults to 0. setSelect only stores the value and does not refresh rows, so callers must
     * trigger a redraw for the mark to move.
     */
    public int selectedId;

    public RoomBackAdapter(int layoutResId ) {
        super(layoutResId );
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, RoomBackInfo roomBackInfo ) {
        ImageView img_back = baseViewHolder.getView(R.id.img_room_small_back);
        img_back.setImageResource( roomBackInfo.getTest() );

        baseViewHolder.setGone( R.id.img_select,selectedId != roomBackInfo.getBackId());
    }

    public void setSelect(int backId) {
        selectedId = backId;
    }
}
