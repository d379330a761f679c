package com.lanrorex.bubble.core.im.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of conversations: avatar, name, last message, its time and the unread count. Taps and
 * long presses are reported with the row's position and conversation.
 */
public class ConversationListLayout extends RecyclerView {
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private OnItemClickListener2 onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    public ConversationListLayout(@NonNull Context context) {
        this(context, null);
    }

    public ConversationListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setConversations(List<ConversationInfo> list) {
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes out the row of this conversation: the one at position, or wherever it now is.
     */
    public void removeConversation(int position, ConversationInfo info) {
        int index = position >= 0 && position < conversations.size() && conversations.get(position) == info
                ? position : conversations.indexOf(info);
        if (index < 0) {
            for (int i = 0; i < conversations.size(); i++) {
                if (TextUtils.equals(conversations.get(i).getConversationId(), info.getConversationId())) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            conversations.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    static String preview(V2TIMMessage message) {
        if (message == null) {
            return "";
        }
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return message.getTextElem().getText();
        }
        V2TIMCustomElem elem = message.getCustomElem();
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && elem != null && !TextUtils.isEmpty(elem.getDescription())) {
            return elem.getDescription();
        }
        return "[消息]";
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            holder.bind(conversations.get(position));
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView lastMessage;
        final TextView time;
        final TextView unread;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(10), dp(16), dp(10));
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            avatar = new ImageView(context);
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setShape(GradientDrawable.OVAL);
            placeholder.setColor(Color.parseColor("#DDDDDD"));
            avatar.setBackground(placeholder);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(dp(12), 0, dp(12), 0);
            title = newText(context, "#333333", 16);
            middle.addView(title);
            lastMessage = newText(context, "#999999", 13);
            middle.addView(lastMessage);
            row.addView(middle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            LinearLayout end = new LinearLayout(context);
            end.setOrientation(LinearLayout.VERTICAL);
            end.setGravity(Gravity.END);
            time = newText(context, "#999999", 12);
            end.addView(time);
            unread = newText(context, "#FFFFFF", 11);
            unread.setGravity(Gravity.CENTER);
            unread.setPadding(dp(6), 0, dp(6), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setCornerRadius(dp(8));
            badge.setColor(Color.parseColor("#E02020"));
            unread.setBackground(badge);
            end.addView(unread);
            row.addView(end, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        private TextView newText(Context context, String color, int sp) {
            TextView text = new TextView(context);
            text.setTextColor(Color.parseColor(color));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            return text;
        }

        void bind(ConversationInfo info) {
            title.setText(TextUtils.isEmpty(info.getTitle()) ? info.getId() : info.getTitle());
            V2TIMMessage message = info.getLastMessage();
            lastMessage.setText(preview(message));
            time.setText(message == null || message.getTimestamp() == 0 ? ""
                    : DateFormat.format("MM-dd HH:mm", message.getTimestamp() * 1000).toString());
            unread.setText(info.getUnreadCount() > 99 ? "99+" : String.valueOf(info.getUnreadCount()));
            unread.setVisibility(info.getUnreadCount() > 0 ? VISIBLE : GONE);
            if (TextUtils.isEmpty(info.getIconUrl())) {
                avatar.setImageDrawable(null);
            } else {
                Glide.with(avatar).load(info.getIconUrl()).into(avatar);
            }
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getAdapterPosition(), info);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, getAdapterPosition(), info);
                }
                return true;
            });
        }
    }
}
