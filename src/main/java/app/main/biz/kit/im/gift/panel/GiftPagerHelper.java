package app.main.biz.kit.im.gift.panel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;

import java.util.ArrayList;
import java.util.List;

import live.gift.panel.GiftPanelAdapter;

/**
 * Splits a gift list into pages of columns x rows gifts, each page a grid (a RecyclerView with a
 * GiftPanelAdapter), and reports the gift picks of all pages to one listener. The pages share one
 * list of selected gifts, so a pick on one page unselects the gifts of the others. Tapping a gift
 * picks it; tapping the picked gift again asks to send it.
 */
public class GiftPagerHelper {

    /**
     * Listener with onGiftSelected for a pick and onSelectedGiftClick for a send.
     */
    public interface OnGiftClickListener {
        void onSelectedGiftClick(int position, GiftInfo info);

        void onGiftSelected(int position, GiftInfo info);
    }

    /**
     * Listener with onGiftItemClick for a pick and onGiftItemSend for a send.
     */
    public interface GiftItemListener {
        void onGiftItemSend(int position, GiftInfo gift);

        void onGiftItemClick(int position, GiftInfo gift);
    }

    /**
     * Listener with onGiftItemClick for a pick and onGiftItemSelected for a send.
     */
    public interface OnGiftItemListener {
        void onGiftItemSelected(int position, GiftInfo gift);

        void onGiftItemClick(int position, GiftInfo gift);
    }

    /**
     * The gifts picked, shared by the adapters of all pages.
     */
    public final List<GiftInfo> selectedGifts = new ArrayList<>();
    /**
     * The page of the last pick. Pages whose adapter was made for another page are redrawn when
     * it is handed to them (GiftPanelAdapter.setPanelType).
     */
    public int panelType;
    public OnGiftClickListener onGiftClickListener;
    public GiftItemListener giftItemListener;
    public OnGiftItemListener onGiftItemListener;

    public int getPageCount(int giftCount, int columns, int rows) {
        int pageSize = columns * rows;
        if (pageSize <= 0) {
            return 0;
        }
        return (giftCount + pageSize - 1) / pageSize;
    }

    public int calculatePageCount(int giftCount, int columns, int rows) {
        return getPageCount(giftCount, columns, rows);
    }

    /**
     * The grid of page (from 0): the gifts from page * columns * rows on, at most columns * rows
     * of them, in columns columns. styleMode is GiftPanelAdapter's (1 light, 2 dark, 3 room).
     */
    public View createPageView(Context context, int page, List<GiftInfo> gifts, int columns, int rows, int styleMode) {
        int pageSize = columns * rows;
        int start = Math.min(page * pageSize, gifts.size());
        int end = Math.min(start + pageSize, gifts.size());
        List<GiftInfo> pageGifts = new ArrayList<>(gifts.subList(start, end));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        GiftPanelAdapter adapter = new GiftPanelAdapter(recyclerView, page, pageGifts, context, selectedGifts, styleMode);
        adapter.setListener(new GiftPanelAdapter.GiftSelectListener() {
            @Override
            public void onGiftSelect(View imageView, GiftInfo gift, int position, int pageOfGift) {
                panelType = pageOfGift;
                notifySend(start + position, gift);
            }

            @Override
            public void onGiftClick(View imageView, GiftInfo gift, int position, int pageOfGift) {
                panelType = pageOfGift;
                notifyPick(start + position, gift);
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public int getPanelType() {
        return panelType;
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        onGiftClickListener = listener;
    }

    public void setGiftItemListener(GiftItemListener listener) {
        giftItemListener = listener;
    }

    public void setOnGiftItemListener(OnGiftItemListener listener) {
        onGiftItemListener = listener;
    }

    public final void notifyPick(int position, GiftInfo gift) {
        if (onGiftClickListener != null) {
            onGiftClickListener.onGiftSelected(position, gift);
        }
        if (giftItemListener != null) {
            giftItemListener.onGiftItemClick(position, gift);
        }
        if (onGiftItemListener != null) {
            onGiftItemListener.onGiftItemClick(position, gift);
        }
    }

    public final void notifySend(int position, GiftInfo gift) {
        if (onGiftClickListener != null) {
            onGiftClickListener.onSelectedGiftClick(position, gift);
        }
        if (giftItemListener != null) {
            giftItemListener.onGiftItemSend(position, gift);
        }
        if (onGiftItemListener != null) {
            onGiftItemListener.onGiftItemSelected(position, gift);
        }
    }
}
