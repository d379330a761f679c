/*
 * RecyclerView adapter for an emoji panel: each row shows an emoji's icon, loaded with Glide, and
 * its name. Clicks come from an ItemClickHelper attached to the RecyclerView. A click first
 * notifies the listener, then clears the selection flag on every emoji in clearSelection, marks
 * the clicked emoji, appends it to that list and redraws all rows.
 */
package app.room.seat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmojiBean;

import app.gift.panel.ItemClickHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EmojiPanelAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {
    public RecyclerView recyclerView;
    public List<EmojiBean> emojis;
    public Context context;
    public OnEmojiSelectListener listener;// 监听点击事件
    /**
     * Emojis whose selection flag may be set. Entries are only appended, so clicking the same
     * emoji twice adds it twice; clearing the flags still works with duplicates.
     */
    public List<EmojiBean> clearSelection;
    /**
     * Not used for any limit here; it is only forwarded to the listener on each click.
     */
    public int maxSelect;
    public ItemClickHelper emojiPopup2;

    public EmojiPanelAdapter(RecyclerView rv, int num, List<EmojiBean> emojis, Context context, List<EmojiBean> clearSelection) {
        super(R.layout.emoji_panel_item, emojis);
        this.recyclerView = rv;
        this.emojis = emojis;
        this.context = context;
        this.maxSelect = num;
        this.clearSelection = clearSelection;
        // Must stay after the recyclerView assignment, because ItemClickHelper is built with that
        // field and would otherwise get null.
        setupPopup(emojis,context);
    }

    public final void clearSelections() {
        for (EmojiBean unicornSelectBean : clearSelection) {
            unicornSelectBean.isSelected = false;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, EmojiBean unicornSelectBean) {
        ImageView imageView = holder.findView(R.id.iv_emoji_icon);
        Glide.with(imageView).load(unicornSelectBean.icon1).placeholder(0).into(imageView);
        holder.setText(R.id.tv_emoji_name, unicornSelectBean.name);

    }

    public final void setupPopup(List<EmojiBean> mEmojis, Context context) {
        emojiPopup2 = new ItemClickHelper(context, recyclerView);
        emojiPopup2.setOnItemClickListener(new ItemClickHelper.ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Indexes the list captured when the adapter was built, so the position must be
                // valid for that list.
                EmojiBean emoji = mEmojis.get(position);

                // The listener runs before the selection changes, so during the callback the
                // previously selected emoji is still flagged.
                if (listener != null) {
                    listener.onEmojiSelected(v, emoji, position,maxSelect);
                }

                // Clearing before flagging leaves at most one emoji in clearSelection marked, the
                // one just clicked.
                clearSelections();
                emoji.isSelected = true;
                clearSelection.add(emoji);
                notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int position, View v) {
            }
        });
    }

    public void setListener(OnEmojiSelectListener listener) {
        this.listener = listener;
    }

    public interface OnEmojiSelectListener {
        void onEmojiSelected(View view, EmojiBean entity, int position, int maxSelect);
    }
}
