/*
 * Shows a chat as a vertical RecyclerView backed by one list of MessageInfo, with a single header
 * row at position 0 ahead of the messages. Every adapter position is therefore the list index plus
 * one, and the item count is the list size plus one even when the list is empty. The setters for
 * look (system mode, name visibility, chat bubble, custom drawer) store a field and redraw all
 * rows, because RowHolder.bind reads those fields each time it binds. Tapping the header calls
 * MessageHandler.loadMore, and addHistory prepends older messages and decides whether the header
 * stays visible. Taps and long presses go out through OnItemClickListener, and showItemPopMenu
 * offers copying for text messages.
 */
package com.lanrorex.bubble.core.im.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanrorex.bubble.core.im.uikit.modules.message.MessageInfo;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.main.biz.kit.im.uikit.modules.chat.layout.message.holder.CustomMessageDrawListener;
import app.main.biz.kit.im.uikit.modules.chat.layout.message.holder.CustomMessageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat, oldest at the top. Position 0 of the list is a header that loads older
 * messages, so message i sits at position i + 1. Text messages are drawn here; custom ones by the
 * CustomMessageDrawListener, or as their description when it draws nothing. A message that ends up
 * with no content is not shown.
 */
public class MessageLayout extends RecyclerView {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    /**
     * Oldest first; adapter position p shows messages.get(p - 1).
     */
    private final List<MessageInfo> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private OnItemClickListener onItemClickListener;
    private CustomMessageDrawListener customMessageDrawListener;
    private MessageHandler messageHandler;
    private boolean systemNews;
    private int leftNameVisibility = VISIBLE;
    /**
     * Drives the header row: when false, the header is hidden and given zero height.
     */
    private boolean hasMore;
    /**
     * Applied only to bubbles of messages the user did not send, and read each time a bubble is
     * made in newBubble.
     */
    private String bubbleBgUrl;
    private String bubbleTextColor;

    public interface OnItemClickListener {
        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    }

    /**
     * What the chat does when older messages are asked for and when a failed message is tapped.
     */
    public interface MessageHandler {
        void loadMore();

        void resend(MessageInfo info);
    }

    public MessageLayout(@NonNull Context context) {
        this(context, null);
    }

    public MessageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(CustomMessageDrawListener listener) {
        this.customMessageDrawListener = listener;
        // Redraws every row, because custom content is only produced inside bind.
        adapter.notifyDataSetChanged();
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    /**
     * A system notice list: no avatars, each message across the whole width.
     */
    public void setSystemNews(boolean systemNews) {
        this.systemNews = systemNews;
        adapter.notifyDataSetChanged();
    }

    /**
     * Whether the sender's name shows above the messages of the other side.
     */
    public void setLeftNameVisibility(int visibility) {
        this.leftNameVisibility = visibility;
        adapter.notifyDataSetChanged();
    }

    /**
     * The chat bubble (background picture and text colour) of the other side's text messages;
     * empty values keep the plain bubble.
     */
    public void setChatBubble(String bgUrl, String textColor) {
        this.bubbleBgUrl = bgUrl;
        this.bubbleTextColor = textColor;
        adapter.notifyDataSetChanged();
    }

    public void clearMessages() {
        messages.clear();
        hasMore = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts older messages (oldest first) above the ones shown.
     */
    public void addHistory(List<MessageInfo> older, boolean hasMore) {
        // Only the first batch, loaded into an empty list, scrolls to the newest message; later
        // batches do not scroll.
        boolean first = messages.isEmpty();
        // Inserting at 0 keeps the whole list oldest first, provided the batch is oldest first
        // too.
        messages.addAll(0, older);
        this.hasMore = hasMore;
        adapter.notifyDataSetChanged();
        if (first) {
            scrollToBottom();
        }
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        // After the add, the new message's index is size - 1, so its position is size; with 3
        // messages already shown, the new one is at index 3 and position 4.
        adapter.notifyItemInserted(messages.size());
        scrollToBottom();
    }

    public void refreshMessage(MessageInfo info) {
        // indexOf matches with MessageInfo.equals; a message that is not in the list redraws
        // nothing.
        int index = messages.indexOf(info);
        if (index >= 0) {
            adapter.notifyItemChanged(index + 1);
        }
    }

    /**
     * Whether the list already holds the message with this id (as the sender's own copy, say).
     */
    public boolean containsMessage(String msgID) {
        for (MessageInfo info : messages) {
            // Messages with no SDK message are skipped, and the whole list is scanned each call.
            if (info.getTimMessage() != null && TextUtils.equals(info.getTimMessage().getMsgID(), msgID)) {
                return true;
            }
        }
        return false;
    }

    public MessageInfo getOldestMessage() {
        // Null when nothing is loaded.
        return messages.isEmpty() ? null : messages.get(0);
    }

    private void scrollToBottom() {
        // The last position equals messages.size(); with no messages that is 0, the header itself.
        scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * The long-press menu of the message at index (its position minus the header): text can be
     * copied.
     */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        // Only text messages get a menu; a null info, a missing SDK message or any other type
        // returns without showing anything.
        if (messageInfo == null || messageInfo.getTimMessage() == null
                || messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return;
        }
        // The text is read when the menu is built, so the copy holds the text as it was at the
        // long press.
        String text = messageInfo.getTimMessage().getTextElem().getText();
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // getSystemService can return null; the copy is then skipped, but the click still
            // reports as handled.
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
            }
            return true;
        });
        menu.show();
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other position is a message row.
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the header, so the count is never 0.
            return messages.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                TextView header = new TextView(parent.getContext());
                header.setGravity(Gravity.CENTER);
                header.setTextColor(Color.parseColor("#999999"));
                header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                header.setText("查看更多消息");
                header.setPadding(0, dp(8), 0, dp(8));
                header.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // ViewHolder is abstract, so the header uses an empty anonymous subclass.
                return new RecyclerView.ViewHolder(header) {
                };
            }
            return new RowHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                // Both visibility and height change so that a hidden header leaves no gap. Holders
                // are reused, so both are set back when hasMore turns true again.
                holder.itemView.setVisibility(hasMore ? VISIBLE : GONE);
                holder.itemView.getLayoutParams().height = hasMore ? LayoutParams.WRAP_CONTENT : 0;
                holder.itemView.setOnClickListener(v -> {
                    if (messageHandler != null) {
                        messageHandler.loadMore();
                    }
                });
                return;
            }
            ((RowHolder) holder).bind(messages.get(position - 1));
        }
    }

    /**
     * Builds one layout for both sides: left avatar, a weighted column with name and content, then
     * right avatar. The content frame goes to the CustomMessageHolder constructor, and bind fills
     * it through setContentView.
     */
    private class RowHolder extends CustomMessageHolder {
        final LinearLayout row;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final LinearLayout column;
        final TextView nameText;
        final TextView statusText;

        RowHolder(Context context) {
            // Creates the row and content frame first, so they can be passed to the super
            // constructor, which must run before any field is set.
            this(context, new LinearLayout(context), new FrameLayout(context));
        }

        private RowHolder(Context context, LinearLayout row, FrameLayout content) {
            super(row, content);
            this.row = row;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(12), dp(6), dp(12), dp(6));
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            leftAvatar = newAvatar(context);
            row.addView(leftAvatar, avatarParams());

            column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(8), 0, dp(8), 0);
            nameText = new TextView(context);
            nameText.setTextColor(Color.parseColor("#999999"));
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            column.addView(nameText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            LinearLayout contentRow = new LinearLayout(context);
            contentRow.setOrientation(LinearLayout.HORIZONTAL);
            contentRow.setGravity(Gravity.CENTER_VERTICAL);
            statusText = new TextView(context);
            statusText.setText("!");
            statusText.setTextColor(Color.parseColor("#E02020"));
            statusText.setPadding(dp(6), 0, dp(6), 0);
            statusText.setContentDescription("重新发送");
            contentRow.addView(statusText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            contentRow.addView(content, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            column.addView(contentRow, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // A width of 0 with weight 1 lets the column take all the space left by the two 40 dp
            // avatars.
            row.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            rightAvatar = newAvatar(context);
            row.addView(rightAvatar, avatarParams());
        }

        private ImageView newAvatar(Context context) {
            ImageView avatar = new ImageView(context);
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setShape(GradientDrawable.OVAL);
            placeholder.setColor(Color.parseColor("#DDDDDD"));
            avatar.setBackground(placeholder);
            avatar.setContentDescription("头像");
            return avatar;
        }

        private LinearLayout.LayoutParams avatarParams() {
            return new LinearLayout.LayoutParams(dp(40), dp(40));
        }

        void bind(MessageInfo info) {
            V2TIMMessage message = info.getTimMessage();
            boolean self = info.isSelf();

            // Picks the avatar on the sender's side. In system mode both avatars are hidden, but
            // the picked one still gets its image and click listener.
            ImageView avatar = self ? rightAvatar : leftAvatar;
            leftAvatar.setVisibility(!self && !systemNews ? VISIBLE : GONE);
            rightAvatar.setVisibility(self && !systemNews ? VISIBLE : GONE);
            column.setGravity(self ? Gravity.END : Gravity.START);
            String faceUrl = message == null ? null : message.getFaceUrl();
            // Clearing Glide's request and the drawable keeps a reused row from showing the face
            // of the message it showed before.
            if (!TextUtils.isEmpty(faceUrl)) {
                Glide.with(avatar).load(faceUrl).into(avatar);
            } else {
                Glide.with(avatar).clear(avatar);
                avatar.setImageDrawable(null);
            }
            avatar.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
                }
            });

            String name = message == null ? null : message.getNickName();
            // Falls back to info.getFromUser() when the message has no nickname or there is no SDK
            // message.
            nameText.setText(TextUtils.isEmpty(name) ? info.getFromUser() : name);
            // Own messages never show a name; messages from others follow leftNameVisibility.
            nameText.setVisibility(self ? GONE : leftNameVisibility);

            // Only the user's own messages whose status is send-failed show the mark. Tapping it
            // hands the whole MessageInfo to MessageHandler.resend.
            boolean failed = self && message != null && message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            statusText.setVisibility(failed ? VISIBLE : GONE);
            statusText.setOnClickListener(v -> {
                if (messageHandler != null) {
                    messageHandler.resend(info);
                }
            });

            // Drops the content left from the message this holder showed before, so the hasContent
            // checks below reflect only this message.
            setContentView(null);
            if (message != null && message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                setContentView(newBubble(message.getTextElem().getText(), self));
            } else if (message != null && message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                if (customMessageDrawListener != null) {
                    // The listener may put content in through this holder. Only when it sets none
                    // does a non-empty description of the custom element become a plain bubble.
                    customMessageDrawListener.onDrawMessage(this, info);
                }
                V2TIMCustomElem elem = message.getCustomElem();
                if (!hasContent() && elem != null && !TextUtils.isEmpty(elem.getDescription())) {
                    setContentView(newBubble(elem.getDescription(), self));
                }
            }
            if (hasContent()) {
                // The long press is attached to the content view, the first child of the content
                // frame, rather than to the whole row.
                contentContainer.getChildAt(0).setOnLongClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageLongClick(v, getAdapterPosition(), info);
                    }
                    return true;
                });
            }
            // A message that ends with no content (another element type, or a custom one with no
            // drawing and no description) collapses to zero height. A later bind that has content
            // restores the height.
            boolean shown = hasContent();
            row.setVisibility(shown ? VISIBLE : GONE);
            row.getLayoutParams().height = shown ? LayoutParams.WRAP_CONTENT : 0;
        }

        private TextView newBubble(String text, boolean self) {
            TextView bubble = new TextView(row.getContext());
            bubble.setText(text);
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            bubble.setPadding(dp(12), dp(8), dp(12), dp(8));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(8));
            background.setColor(Color.parseColor(self ? "#FF9900" : "#FFFFFF"));
            bubble.setBackground(background);
            bubble.setTextColor(self ? Color.WHITE : Color.parseColor("#333333"));
            // Own bubbles keep the fixed colours. Bubbles from others use bubbleTextColor when
            // Color.parseColor accepts it, such as "#FF0000" or "red".
            if (!self && !TextUtils.isEmpty(bubbleTextColor)) {
                try {
                    bubble.setTextColor(Color.parseColor(bubbleTextColor));
                } catch (IllegalArgumentException e) {
                    // Not a colour: the plain text colour stays.
                }
            }
            if (!self && !TextUtils.isEmpty(bubbleBgUrl)) {
                // Glide loads the picture into the bubble's background rather than into an image.
                // Until it arrives, or if loading fails, the rounded plain background stays, since
                // both callbacks are empty.
                Glide.with(bubble).load(bubbleBgUrl).into(new CustomViewTarget<TextView, Drawable>(bubble) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setBackground(resource);
                    }
                });
            }
            return bubble;
        }
    }
}
