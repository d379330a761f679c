/*
 * Shows blind-box gifts as banner pages. Each page gets its static icon through Glide and a hint
 * that is visible only when tagCode is "xy". It also gets an SVGA animation decoded from
 * iconDynamic, which is cached per list item in entityCache and replayed from there on later
 * binds. The view tag ties each asynchronous decode result to the holder's current item, and
 * releaseEntities frees every cached animation.
 */
package app.dialog.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.BlindBoxGiftBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/*************************************************************
 *  @Desc 抽盲盒礼物banner
 *************************************************************/
public class BlindBoxBannerAdapter extends BannerAdapter<BlindBoxGiftBean.ListBean, BlindBoxBannerAdapter.BlindBoxViewHolder> {

    /**
     * Keyed by list item. It is filled only by decode callbacks on non-emulator devices and
     * emptied by releaseEntities.
     */
    public Map<BlindBoxGiftBean.ListBean, SVGAVideoEntity> entityCache = new HashMap<>();


    /**
     * Clears each cached entity before dropping the map entries, so every page decodes its
     * animation from the URL again on its next bind.
     */
    public void releaseEntities() {
        for (SVGAVideoEntity entity : entityCache.values()) {
            entity.clear();
        }
        entityCache.clear();
    }

    public BlindBoxBannerAdapter(List<BlindBoxGiftBean.ListBean> data) {
        super(data);
    }

    @Override
    public BlindBoxViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BlindBoxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_blind_box_lottery_banner, parent, false));
    }

    @Override
    public void onBindView(BlindBoxViewHolder holder, BlindBoxGiftBean.ListBean data, int position, int size) {
        // On emulators holders are never recycled, and the decode callback skips caching there, so
        // each bind decodes anew.
        if(DeviceUtils.isEmulator()){
            holder.setIsRecyclable(false);
        }

        Glide.with(holder.itemView.getContext()).load(data.icon).into(holder.topImage);
        if (data.tagCode.equals("xy")) {
            holder.hintText.setVisibility(View.VISIBLE);
        } else {
            holder.hintText.setVisibility(View.GONE);
        }

        // Stops the view from clearing its video item when it detaches, so a page scrolled off and
        // back keeps its animation.
        holder.headView.setClearsAfterDetached(false);
        // Records which item this holder now shows; the decode callback compares against it.
        holder.headView.setTag(data);
        SVGAVideoEntity svgaVideoEntity = entityCache.get(data);
        if (svgaVideoEntity == null) {
            // A new parser is made for each uncached bind, and decoding finishes later in the
            // callback.
            SVGAParser svgaParser = new SVGAParser(holder.headView.getContext());

            try {
                svgaParser.decodeFromURL(new URL(data.iconDynamic), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        if(!DeviceUtils.isEmulator()){
                            entityCache.put(data, videoItem);
                        }
                        // The holder may have been rebound while decoding ran. For example, the
                        // holder is bound to A and then rebound to B before A finishes: A is still
                        // cached, but A's callback sees tag B and does not touch the view.
                        if (holder.headView.getTag() != data) {
                            return;
                        }

                        holder.headView.setVideoItem(videoItem);
                        holder.headView.startAnimation();

                    }

                    // A failed decode leaves the head view as it was; the static icon from Glide
                    // is still set.
                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                // A bad iconDynamic URL only prints the stack trace, and the page gets no
                // animation.
                e.printStackTrace();
            }
        } else {
            // A cached entity plays at once, with no download.
            holder.headView.setVideoItem(svgaVideoEntity);
            holder.headView.startAnimation();

        }
    }

    /**
     * Looks up the three views once per inflated page; iv_top comes from a different R class than
     * the other two.
     */
    public class BlindBoxViewHolder extends BaseViewHolder {
        public SVGAImageView headView;
        public ImageView topImage;
        public TextView hintText;

        public BlindBoxViewHolder(@NotNull View itemView) {
            super(itemView);

            headView = itemView.findViewById(R.id.iv_head);
            topImage = itemView.findViewById(com.lanrorex.bizlib.R.id.iv_top);
            hintText = itemView.findViewById(R.id.tv_hint);
        }
    }
}
