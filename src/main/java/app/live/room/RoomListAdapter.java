/*
 * Binds each HomeLiveRoomBean into a grid cell: the cover loads through Glide with a default
 * background shown while loading and on failure, and the text views get the room name, the
 * popularity passed through PlayCountFormatter, and the id prefixed with "ID:", so id 1024 shows
 * as "ID:1024".
 */
package app.live.room;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.bean.live.HomeLiveRoomBean;

import org.jetbrains.annotations.NotNull;

import app.track.PlayCountFormatter;

public class RoomListAdapter  extends BaseQuickAdapter<HomeLiveRoomBean, BaseViewHolder> {


    public RoomListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HomeLiveRoomBean item) {
        ImageView imgBg = helper.getView(R.id.img_item_room_bg);
        Glide.with(imgBg.getContext())
                .load(item.getCoverPic())
                .error(R.drawable.img_host_default_bg)
                .placeholder(R.drawable.img_host_default_bg)
                .into(imgBg);
        helper.setText(R.id.tv_room_name, item.getRoomName());
        helper.setText(R.id.tv_room_hot, PlayCountFormatter.format(item.getPopularity()));
        helper.setText(R.id.tv_room_id, "ID:"+item.getId());
    }
}
