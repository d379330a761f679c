/*
 * Binds a RecyclerView grid of gifts, drawing icon, name and label, then either remaining days and
 * stock count or a price, and styling each cell by styleMode and the gift's isSelected flag. Taps
 * reach two handlers through an ItemClickHelper that is created in the constructor. Each handler
 * first informs the GiftSelectListener, then makes the tapped gift the only selected one in both
 * the bound list and the caller's selectedGifts list, and finally redraws everything. Because
 * clearSelection walks selectedGifts, a gift selected through another adapter holding the same
 * list is deselected too.
 */
package live.gift.panel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.common.util.DateUtils;
import app.api.ChannelIds;
import app.gift.panel.ItemClickHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.opensource.svgaplayer.SVGAImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class GiftPanelAdapter extends RecyclerView.Adapter<GiftPanelAdapter.GiftViewHolder> {

    public Context context;
    public List<GiftInfo> gifts;
    /**
     * Never read by binding; it is only forwarded unchanged with each listener callback.
     */
    public int panelType;
    /**
     * Supplied by the caller; after any tap it holds exactly the tapped gift.
     */
    public List<GiftInfo> selectedGifts; // 选择后的礼物列表
    /**
     * With a value outside 1 to 3 no color branch runs, so a recycled cell keeps the colors it had
     * before.
     */
    public int styleMode = 1; // 默认亮色模式 1 亮色 2暗色 3房间模式
    public ItemClickHelper itemClickHelper;
    public RecyclerView recyclerView;
    public GiftSelectListener listener;

    /**
     * Formats the current time string that DateUtils.getDays compares with a gift's expireTime.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * The helper's positions index items directly, so items must be the same list the adapter
     * binds; the constructor passes gifts.
     */
    public final void setupItemClick(final List<GiftInfo> items, Context context) {
        itemClickHelper = new ItemClickHelper(context, recyclerView);
        itemClickHelper.setItemClickListener(new ItemClickHelper.ItemClickListener() {
            @Override
            public void onItemSelect(int position, View view) {
                // The listener runs before any flag changes, so it still sees the previous
                // selection state.
                GiftInfo giftInfo = items.get(position);
                if (listener != null) {
                    listener.onGiftSelect(view, giftInfo, position, panelType);
                }
                //先把选中的全部清空
                clearSelection();
                // Also resets flags on this page that were set without going through
                // selectedGifts. Afterwards only position is selected. clearSelection resets flags
                // only, so selectedGifts is emptied here before the new entry is added.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        giftInfo.isSelected = true; //选中的加上选中状态
                    } else {
                        items.get(i).isSelected = false;
                    }
                }
                selectedGifts.clear();
                selectedGifts.add(giftInfo);

                // A full rebind is used because the newly selected cell and the previously
                // selected one, wherever they are, both change background.
                notifyDataSetChanged(); //通知更新
            }

            @Override
            public void onItemClick(int position, View view) { // 单击
                //先获取礼物item信包
                GiftInfo giftInfo = items.get(position);

                if (listener != null) {
                    listener.onGiftClick(view, giftInfo, position, panelType);
                }
                //先把选中的全部清空
                clearSelection();
                // Same selection reset as in onItemSelect; only the listener method differs.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        giftInfo.isSelected = true; //选中的加上选中状态
                    } else {
                        items.get(i).isSelected = false;
                    }
                }
                selectedGifts.clear();
                selectedGifts.add(giftInfo);

                notifyDataSetChanged(); //通知更新

            }

        });
    }


    // 清除所有选中状态
    public final void clearSelection() {
        // 重置所有按钮状态
        for (int i = 0; i < selectedGifts.size(); i++) {
            // Example: if selectedGifts holds gift A from another adapter's list, A.isSelected
            // becomes false even though A is not in this adapter's items.
            GiftInfo giftInfo = selectedGifts.get(i);
            giftInfo.isSelected = false;
        }

    }

    public GiftPanelAdapter(RecyclerView recyclerView, int panelType, List<GiftInfo> gifts, Context context, List<GiftInfo> selectedGifts, int styleMode) {
        // Assigned before setupItemClick runs, so the ItemClickHelper receives this view rather
        // than null.
        this.recyclerView = recyclerView;
        this.gifts = gifts;
        this.context = context;
        this.panelType = panelType;
        this.selectedGifts = selectedGifts;
        this.styleMode = styleMode;
        // Runs last; the listener field is read only at tap time, so setListener can still be
        // called after construction.
        setupItemClick(gifts, context);
    }

    public void setPanelType(int panelType) {
        if (this.panelType != panelType) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself.
        View v = LayoutInflater.from(context).inflate(R.layout.live_recycle_item_gift_panel, parent, false);
        return new GiftViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, final int position) {
        final GiftInfo giftInfo = gifts.get(position);
        // Cells whose giftBean is null are left untouched by this method.
        if (giftInfo.giftBean != null) {
            Glide.with(holder.iconView).load(giftInfo.giftBean.icon).into(holder.iconView);
            holder.nameView.setText(giftInfo.giftBean.name);
            //礼物标签
            if (!ObjectUtils.isEmpty(giftInfo.giftBean.getNobilityName())) {
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setText(giftInfo.giftBean.getNobilityName());
                holder.labelView.setBackgroundResource(R.drawable.shape_label_1_radius_4);
            } else {
                // Reached only when there is no nobility name, so for a gift that qualifies for
                // both labels, the nobility label wins.
                if (ChannelIds.channelIds.contains(giftInfo.getGiftId())){
                    holder.labelView.setText("新春");
                    holder.labelView.setVisibility(View.VISIBLE);
                    holder.labelView.setBackgroundResource(R.drawable.gift_label_bg_festival);
                }else {
                    holder.labelView.setVisibility(View.GONE);
                }

            }

            //礼物数量
            if (giftInfo.type == 2) {
                //获取当前系统的时间
                int deadline = 0;//剩余天数
                String timeNow = TimeUtils.getNowString(dateFormat);
                // The day count from DateUtils.getDays is cast to int and shown as is.
                deadline = (int) DateUtils.getDays(timeNow, giftInfo.expireTime);
                holder.priceView.setText("有效期" + deadline + "天");
                holder.numView.setText(giftInfo.giftAmount + "");
                holder.numView.setVisibility(View.VISIBLE);
            } else {
                //礼物价格
                if (giftInfo.giftBean.price > 0) {
                    holder.priceView.setText(giftInfo.giftBean.price + "泡泡");
                } else {
                    holder.priceView.setText("免费");

                }
                // INVISIBLE rather than GONE keeps the count's space in the cell layout.
                holder.numView.setVisibility(View.INVISIBLE);
            }
            // Each style branch sets the name color, the price color and the background, because a
            // recycled holder otherwise keeps the previous cell's look.
            if (!giftInfo.isSelected) {//未被选中
                if (styleMode == 1) {
                    holder.nameView.setTextColor(ColorUtils.getColor(R.color.color_666666));
                    holder.priceView.setTextColor(ColorUtils.getColor(R.color.color_ff9900));
                    holder.rootLayout.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
                } else if (styleMode == 2) {//暗色
                    holder.nameView.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.priceView.setTextColor(ColorUtils.getColor(R.color.color_999999));
                    holder.rootLayout.setBackgroundResource(R.drawable.shape_black_4_back);
                } else if (styleMode == 3) {//房间内的礼物列表
                    holder.nameView.setTextColor(Color.parseColor("#C7C7C7"));
                    holder.priceView.setTextColor(ColorUtils.getColor(R.color.color_yellow));
                    holder.rootLayout.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
                }
            } else {//被选中
                if (styleMode == 1) {
                    holder.nameView.setTextColor(ColorUtils.getColor(R.color.color_666666));
                    holder.priceView.setTextColor(ColorUtils.getColor(R.color.color_ff9900));
                    holder.rootLayout.setBackgroundResource(R.drawable.live_gift_shape_choose_true);
                } else if (styleMode == 2) {//暗色
                    holder.nameView.setTextColor(Color.parseColor("#FDE135"));
                    holder.priceView.setTextColor(ColorUtils.getColor(R.color.color_999999));
                    holder.rootLayout.setBackgroundResource(R.drawable.live_gift_shape_black_choose_true);
                } else if (styleMode == 3) {//房间内的礼物列表
                    holder.nameView.setTextColor(Color.parseColor("#C7C7C7"));
                    holder.priceView.setTextColor(ColorUtils.getColor(R.color.color_yellow));
                    holder.rootLayout.setBackgroundResource(R.drawable.shape_room_gift_choose_true_back);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the same list handed to setupItemClick, so tap positions and bound positions
        // agree.
        return gifts.size();
    }

    /**
     * Looks up the cell's subviews once per inflation so that binding does not search the view
     * tree again.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public TextView nameView, priceView, numView, labelView;
        public SVGAImageView iconView;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_gift_root);
            iconView = itemView.findViewById(R.id.iv_gift_icon);
            nameView = itemView.findViewById(R.id.tv_gift_name);
            priceView = itemView.findViewById(R.id.tv_gift_price);
            TextView send = itemView.findViewById(R.id.tv_send);
            numView = itemView.findViewById(R.id.tv_package_gift_num);
            labelView = itemView.findViewById(R.id.label_tv);

        }
    }

    /**
     * May be set or replaced at any time after construction; while it is null, taps still update
     * the selection but no callback runs.
     */
    public void setListener(GiftSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onGiftSelect answers the helper's select event and onGiftClick its single tap. Both receive
     * the tapped cell view and run before the selection is updated.
     */
    public interface GiftSelectListener {
        void onGiftSelect(View imageView, GiftInfo gift, int position, int panelType);

        void onGiftClick(View imageView, GiftInfo gift, int position, int panelType);
    }

}
