/*
 * Builds paged emoji grids for a picker and tracks which emoji was last picked. createPage slices
 * the full emoji list into one page of spanCount × maxRows items and wires that page's adapter
 * back to the factory. pageCount gives the number of pages the caller should create, so createPage
 * is only called with a page below that count. A pick is first reported to the registered listener
 * and then stored as selectedIndex.
 */
package app.lantaren.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmojiBean;

import app.room.seat.EmojiPanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelFactory {
    /**
     * The factory's own list, handed to every page's adapter, so all pages share this one
     * instance.
     */
    private List<EmojiBean> emojis = new ArrayList<>();
    /**
     * Stays at -1 until the first pick; after that it holds the emojiIndex the adapter reported.
     */
    private int selectedIndex = -1;
    private OnEmojiSelectedListener listener;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setListener(OnEmojiSelectedListener listener) {
        this.listener = listener;
    }

    public View createPage(Context context, int page, List<EmojiBean> emojis, int spanCount, int maxRows) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.live_layout_gift_panel, null);
        RecyclerView contentRV = view.findViewById(R.id.chart_face_gv);
        contentRV.setLayoutManager(new GridLayoutManager(context, spanCount));
        List<EmojiBean> subList = new ArrayList<>();
        // Example: spanCount 4 and maxRows 2 give 8 items a page, so page 1 covers indices 8 up to
        // 16. With 13 emojis the end is clamped to 13, and the page shows 5 items. A page whose
        // start index is past the list size makes subList throw.
        int startIndex = page * maxRows * spanCount;
        int endIndex = (page + 1) * maxRows * spanCount;
        subList.addAll(emojis.subList(startIndex, endIndex > emojis.size() ? emojis.size() : endIndex));
        EmojiPanelAdapter adapter = new EmojiPanelAdapter(contentRV, page, subList, context, this.emojis);
        contentRV.setAdapter(adapter);
        adapter.setListener(new EmojiPanelAdapter.OnEmojiSelectListener() {
            @Override
            public void onEmojiSelected(View view, EmojiBean emojiBean, int pageIndex, int emojiIndex) {
                // The listener runs before selectedIndex is updated, so calling getSelectedIndex
                // from inside it still returns the previous pick.
                if (listener != null) {
                    listener.onEmojiSelected(pageIndex, emojiBean);
                }
                selectedIndex = emojiIndex;
            }
        });
        return contentRV;
    }

    /**
     * Ceiling division. For 13 emojis with 4 columns and 2 rows, 13 / 8 is 1 with remainder 5, so
     * the result is 2. Zero emojis give 0 pages, and a zero spanCount or maxRow throws
     * ArithmeticException.
     */
    public int pageCount(int emojisCount, int spanCount, int maxRow) {
        int count = emojisCount / (spanCount * maxRow);
        if (emojisCount % (spanCount * maxRow) != 0) {
            count++;
        }
        return count;
    }

    public interface OnEmojiSelectedListener {
        public void onEmojiSelected(int position, EmojiBean emojiBean);
    }

    /**
     * The room screen's emoji picks: a pick reported as selected is handed on to onEmojiClick.
     */
    public interface OnEmojiClickListener extends OnEmojiSelectedListener {
        void onEmojiClick(int position, EmojiBean emojiBean);

        /**
         * Implementers only write onEmojiClick. The position it receives is the page index that
         * createPage's callback passes along.
         */
        @Override
        default void onEmojiSelected(int position, EmojiBean emojiBean) {
            onEmojiClick(position, emojiBean);
        }
    }
}
