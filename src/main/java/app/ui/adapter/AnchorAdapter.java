/*
 * Fills a recycled list row from one anchor record: Glide loads the show picture and the avatar,
 * text views get the nickname, formatted popularity, price and order count, an online marker is
 * toggled, and the voice play widget receives song info built from the voice URL.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.VoicePlayWidget;
import com.lanrorex.bubble.user.home.bean.UserIndexAnchorListBean;

import app.track.PlayCountFormatter;
import app.track.SongInfoUtils;

import org.jetbrains.annotations.NotNull;

public class AnchorAdapter extends BaseQuickAdapter<UserIndexAnchorListBean.AnchorInfo, BaseViewHolder> {


    public AnchorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserIndexAnchorListBean.AnchorInfo item) {
        ImageView headIv = helper.getView(R.id.host_head_iv);
        Glide.with(headIv).load(item.getShowPictureUrl()).placeholder(R.drawable.img_host_default_bg).into(headIv);
        ImageView userHeadIv = helper.getView(R.id.user_head_iv);
        // skipMemoryCache(true) keeps the avatar out of Glide's memory cache, so each bind reloads
        // it from the disk cache or the network.
        Glide.with(userHeadIv).load(item.getProfilePhotoUrl()).skipMemoryCache(true).into(userHeadIv);

        helper.setText(R.id.tv_name, item.nickname);
        // The number is turned into a String by concatenation before it is formatted.
        helper.setText(R.id.tv_popularity, PlayCountFormatter.format(item.popularity + ""));
        helper.setText(R.id.tv_price, item.price + "");
        helper.setText(R.id.tv_order, "" +  PlayCountFormatter.format(item.orderAmountReceive + "") + "");
        // Only status 1 shows the online marker; any other value hides it.
        if (item.onlineStatus == 1) {
            helper.setVisible(R.id.img_online, true);
        } else {
            helper.setVisible(R.id.img_online, false);
        }

        VoicePlayWidget voiceWgt = helper.getView(R.id.voice_play_wgt);
        voiceWgt.setSongInfo(SongInfoUtils.buildSongInfo(item.getVoiceUrl()));
        helper.setGone(R.id.tv_order, true);
    }

}
