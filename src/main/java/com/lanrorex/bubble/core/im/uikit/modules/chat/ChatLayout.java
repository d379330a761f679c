/*
 * Builds a vertical chat screen in code, top to bottom: title bar, call notice, skill order card,
 * three status bars, the message list with a gift button block over its corner, and the input.
 * setChatInfo clears the list and asks the IM message manager for the newest page of history.
 * Scrolling back asks for older pages through loadHistory, and the loadingHistory flag allows only
 * one request at a time. Outgoing messages from InputLayout, or a resend, go through sendMessage.
 * While the view is attached, a listener adds incoming messages of the current chat and marks it
 * read. Most parts start hidden and are exposed through getters, so the hosting screen decides
 * what to show.
 */
package com.lanrorex.bubble.core.im.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.uikit.component.TitleBarLayout;
import com.lanrorex.bubble.core.im.uikit.modules.chat.base.ChatInfo;
import com.lanrorex.bubble.core.im.uikit.modules.chat.layout.input.InputLayout;
import com.lanrorex.bubble.core.im.uikit.modules.chat.layout.message.MessageLayout;
import com.lanrorex.bubble.core.im.uikit.modules.message.MessageInfo;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat screen's body: title bar, the call notice, the skill order card, the voice chat status
 * and balance warnings, the message list with the gift buttons over it, and the input. It shows
 * the IM history of the chat set with setChatInfo, sends what is typed or built through the IM
 * service, and adds the chat's incoming messages while it is on screen.
 */
public class ChatLayout extends LinearLayout {
    /**
     * Number of messages asked for per history request; a page that comes back this full is taken
     * to mean older messages may exist.
     */
    private static final int PAGE_SIZE = 20;

    private final TitleBarLayout titleBar;
    private final LinearLayout noticeLayout;
    private final ImageView noticeOtherAvatar;
    private final TextView noticeText;
    private final ImageView noticeSelfAvatar;
    private final FrameLayout choosePlaceOrder;
    private final LinearLayout skillLayout;
    private final ImageView skillIcon;
    private final TextView skillName;
    private final TextView skillPrice;
    private final TextView tvPay;
    private final TextView voiceStatusLayout;
    private final TextView timeInsufficient;
    private final TextView sendGiftTextLayout;
    private final FrameLayout contentLayout;
    private final MessageLayout messageLayout;
    private final LinearLayout giftLayout;
    private final TextView sendImageView;
    private final SVGAImageView sendSVGAImageView;
    private final InputLayout inputLayout;

    /**
     * The chat currently shown, null until setChatInfo. History callbacks compare the chat they
     * captured with this field by reference, so results for a chat that has since been replaced
     * are dropped.
     */
    private ChatInfo chatInfo;
    /**
     * True while a history request is in flight; it blocks a second request so pages are not
     * loaded twice or out of order.
     */
    private boolean loadingHistory;

    /**
     * Registered only between onAttachedToWindow and onDetachedFromWindow, so messages that arrive
     * while the view is off the window are not added here.
     */
    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Messages of other chats are ignored. A message whose id is already in the list is
            // skipped, so the same message is never shown twice.
            if (!belongsToChat(msg) || messageLayout.containsMessage(msg.getMsgID())) {
                return;
            }
            messageLayout.addMessage(new MessageInfo(msg));
            // The new message is now on screen, so the whole chat is marked read through the IM
            // message manager.
            markRead();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        titleBar = new TitleBarLayout(context);
        titleBar.setBackgroundColor(Color.WHITE);
        // Each addView in this vertical layout stacks below the one before, so the order of these
        // calls is the order on screen.
        addView(titleBar, matchWrap());

        // Call notice: the other side, the call time, this side.
        noticeLayout = new LinearLayout(context);
        noticeLayout.setOrientation(HORIZONTAL);
        noticeLayout.setGravity(Gravity.CENTER_VERTICAL);
        noticeLayout.setPadding(dp(12), dp(6), dp(12), dp(6));
        noticeLayout.setBackgroundColor(Color.parseColor("#FFF7E6"));
        noticeOtherAvatar = new ImageView(context);
        noticeLayout.addView(noticeOtherAvatar, new LayoutParams(dp(28), dp(28)));
        noticeText = newText("", "#FF9900", 13);
        noticeText.setGravity(Gravity.CENTER);
        noticeLayout.addView(noticeText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        noticeSelfAvatar = new ImageView(context);
        noticeLayout.addView(noticeSelfAvatar, new LayoutParams(dp(28), dp(28)));
        // Hidden until the hosting screen shows it through getNoticeLayout; updateCallInfo only
        // fills in its contents.
        noticeLayout.setVisibility(GONE);
        addView(noticeLayout, matchWrap());

        // Order card of the host's skill; the card shows once showSkillInfo has filled it.
        choosePlaceOrder = new FrameLayout(context);
        skillLayout = new LinearLayout(context);
        skillLayout.setOrientation(HORIZONTAL);
        skillLayout.setGravity(Gravity.CENTER_VERTICAL);
        skillLayout.setPadding(dp(12), dp(8), dp(12), dp(8));
        skillLayout.setBackgroundColor(Color.WHITE);
        skillIcon = new ImageView(context);
        skillLayout.addView(skillIcon, new LayoutParams(dp(40), dp(40)));
        LinearLayout skillText = new LinearLayout(context);
        skillText.setOrientation(VERTICAL);
        skillText.setPadding(dp(10), 0, dp(10), 0);
        skillName = newText("", "#333333", 15);
        skillText.addView(skillName, matchWrap());
        skillPrice = newText("", "#FF9900", 13);
        skillText.addView(skillPrice, matchWrap());
        skillLayout.addView(skillText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvPay = newText("下单", "#FFFFFF", 14);
        tvPay.setBackgroundColor(Color.parseColor("#FF9900"));
        tvPay.setPadding(dp(14), dp(6), dp(14), dp(6));
        skillLayout.addView(tvPay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        skillLayout.setVisibility(GONE);
        choosePlaceOrder.addView(skillLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The card needs both views visible: showSkillInfo shows skillLayout, and this outer
        // container is shown by the host through getChoosePlaceOrder.
        choosePlaceOrder.setVisibility(GONE);
        addView(choosePlaceOrder, matchWrap());

        // newBar adds each bar to this layout as soon as it is created, so these three hidden bars
        // sit between the order card and the message list, in this order.
        voiceStatusLayout = newBar("语音聊天中", "#FF9900", "#FFF7E6");
        timeInsufficient = newBar("余额不足，聊天即将结束，请及时充值", "#E02020", "#FFECEC");
        sendGiftTextLayout = newBar("送个礼物给对方吧", "#FF9900", "#FFF7E6");

        // Message list, with the gift buttons over its lower right corner.
        contentLayout = new FrameLayout(context);
        contentLayout.setBackgroundColor(Color.parseColor("#F5F6F9"));
        messageLayout = new MessageLayout(context);
        contentLayout.addView(messageLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        giftLayout = new LinearLayout(context);
        giftLayout.setOrientation(VERTICAL);
        giftLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        sendSVGAImageView = new SVGAImageView(context);
        sendSVGAImageView.setContentDescription("礼物");
        giftLayout.addView(sendSVGAImageView, new LayoutParams(dp(60), dp(60)));
        sendImageView = newText("礼物", "#FF9900", 13);
        sendImageView.setGravity(Gravity.CENTER);
        giftLayout.addView(sendImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        giftLayout.setVisibility(GONE);
        // BOTTOM|END anchors the gift block 12dp from the lower corner on the end side. Because it
        // is added after the list, it is drawn on top of it.
        FrameLayout.LayoutParams giftParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        giftParams.setMargins(0, 0, dp(12), dp(12));
        contentLayout.addView(giftLayout, giftParams);
        // Height 0 with weight 1 makes the message area take all the height the other rows leave,
        // which keeps the input at the bottom.
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        inputLayout = new InputLayout(context);
        addView(inputLayout, matchWrap());

        // InputLayout sends typed text by calling back into this layout's sendMessage, so it needs
        // this reference before anything is typed.
        inputLayout.setChatLayout(this);
        messageLayout.setMessageHandler(new MessageLayout.MessageHandler() {
            @Override
            public void loadMore() {
                // The oldest message currently listed is the anchor, so the next page holds the
                // messages just before it.
                loadHistory(messageLayout.getOldestMessage());
            }

            @Override
            public void resend(MessageInfo info) {
                // retry true keeps the failed message where it is instead of adding a second copy.
                sendMessage(info, true);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private LayoutParams matchWrap() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private TextView newText(String text, String color, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    /**
     * Creates a hidden, centered status line and appends it to this layout at once; the order of
     * the calls decides the order on screen.
     */
    private TextView newBar(String text, String color, String background) {
        TextView bar = newText(text, color, 13);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(dp(12), dp(6), dp(12), dp(6));
        bar.setBackgroundColor(Color.parseColor(background));
        bar.setVisibility(GONE);
        addView(bar, matchWrap());
        return bar;
    }

    /**
     * The default behaviour: the title bar's left icon closes the screen.
     */
    public void initDefault() {
        // The icon closes the screen only when this view's context is itself an Activity; with any
        // other context the click does nothing.
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Shows the chat with this account or group: its name in the title and its latest messages.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo == null ? "" : chatInfo.getChatName());
        // Clearing the list and resetting the flag lets the new chat load its newest page even
        // while a request for the previous chat is still pending. That old result is dropped later
        // by the identity check in loadHistory.
        messageLayout.clearMessages();
        loadingHistory = false;
        loadHistory(null);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    private boolean isGroup() {
        return chatInfo != null && chatInfo.getType() == ChatInfo.TYPE_GROUP;
    }

    private boolean hasChat() {
        // A chat without an id cannot be loaded, marked read or sent to, so every IM call here
        // checks this first.
        return chatInfo != null && !TextUtils.isEmpty(chatInfo.getId());
    }

    /**
     * Loads the page of messages older than last (the newest page when last is null).
     */
    private void loadHistory(MessageInfo last) {
        // Nothing is loaded without a chat, and a request that is already running wins; a later
        // scroll asks again.
        if (!hasChat() || loadingHistory) {
            return;
        }
        loadingHistory = true;
        // Captured so the callback can tell whether the chat changed while the request was
        // pending.
        final ChatInfo requested = chatInfo;
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                // This result belongs to a chat no longer shown. loadingHistory is left alone
                // because setChatInfo already reset it for the new chat.
                if (requested != chatInfo) {
                    return;
                }
                loadingHistory = false;
                List<MessageInfo> oldestFirst = new ArrayList<>();
                // The list arrives newest first, as the parameter name states. Walking it
                // backwards builds the oldest-first list the message layout takes, so a page [m20
                // … m1] becomes [m1 … m20].
                for (int i = newestFirst.size() - 1; i >= 0; i--) {
                    oldestFirst.add(new MessageInfo(newestFirst.get(i)));
                }
                // The second argument is true when the page is full: 20 messages means more
                // history may exist, while 7 means the start of the chat was reached.
                messageLayout.addHistory(oldestFirst, newestFirst.size() >= PAGE_SIZE);
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                if (requested == chatInfo) {
                    loadingHistory = false;
                }
            }
        };
        // A null anchor asks for the newest messages; otherwise the page ends just before this
        // message.
        V2TIMMessage lastMessage = last == null ? null : last.getTimMessage();
        // Group and one-to-one chats use separate history calls, keyed by the same chat id.
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE_SIZE, lastMessage, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE_SIZE, lastMessage, callback);
        }
    }

    private void markRead() {
        if (!hasChat()) {
            return;
        }
        if (isGroup()) {
            // The null callback means the outcome of marking read is not observed.
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    private boolean belongsToChat(V2TIMMessage message) {
        if (!hasChat() || message == null) {
            return false;
        }
        // A group message must carry this group's id. A one-to-one message must have no group id
        // and this user's id, so a group message from the same user does not appear here.
        if (isGroup()) {
            return chatInfo.getId().equals(message.getGroupID());
        }
        return message.getGroupID() == null && chatInfo.getId().equals(message.getUserID());
    }

    /**
     * Sends the message to this chat and shows it at the bottom; retry resends a message already
     * shown (one whose sending failed).
     */
    public void sendMessage(MessageInfo info, boolean retry) {
        // Nothing is sent without a built IM message and a chat to send it to.
        if (info == null || info.getTimMessage() == null || !hasChat()) {
            return;
        }
        info.setSelf(true);
        // A new message appears at the bottom right away. A retried message is already listed, so
        // only its display is refreshed.
        if (!retry) {
            messageLayout.addMessage(info);
        }
        String id = chatInfo.getId();
        // The SDK takes a receiver user id for one-to-one chats and a group id for groups, with
        // the other argument null; the chat id goes into whichever one applies.
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), isGroup() ? null : id, isGroup() ? id : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // Redrawn on success and on failure alike, so the list follows the state
                        // the IM message now holds.
                        messageLayout.refreshMessage(info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        messageLayout.refreshMessage(info);
                    }
                });
        // Runs right after the send starts and before either callback, so the list redraws the
        // message as soon as sending begins.
        messageLayout.refreshMessage(info);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed before super so no message is added to a view that is leaving
        // the window.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        super.onDetachedFromWindow();
    }

    /**
     * The other side's chat bubble for its text messages.
     */
    public void setChatBubble(String bgUrl, String textColor) {
        messageLayout.setChatBubble(bgUrl, textColor);
    }

    /**
     * Fills the call notice with both sides and the call time so far.
     */
    public void updateCallInfo(UserModel otherInfo, UserModel selfInfo, String strTime) {
        loadAvatar(noticeOtherAvatar, otherInfo == null ? null : otherInfo.userAvatar);
        loadAvatar(noticeSelfAvatar, selfInfo == null ? null : selfInfo.userAvatar);
        // Falls back to the user id when the name is empty; with no other user, the name part is
        // empty.
        String name = otherInfo == null ? "" : (TextUtils.isEmpty(otherInfo.userName) ? otherInfo.userId : otherInfo.userName);
        noticeText.setText("与" + name + "通话中 " + (strTime == null ? "" : strTime));
    }

    private void loadAvatar(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing the drawable when there is no url keeps an earlier avatar from staying on
            // screen.
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }

    /**
     * Shows the order card of one of the host's skills.
     */
    public void showSkillInfo(String icon, String name, int price, int id) {
        loadAvatar(skillIcon, icon);
        skillName.setText(name);
        // The price is shown as the number followed by the coin unit text, so 30 becomes "30币".
        skillPrice.setText(price + "币");
        skillLayout.setVisibility(VISIBLE);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /**
     * The area behind the message list.
     */
    public View getLayout() {
        return contentLayout;
    }

    public View getNoticeLayout() {
        return noticeLayout;
    }

    /**
     * Outer container of the order card. Its visibility is set apart from the card inside it,
     * which getLayout_choose_place_to_order returns.
     */
    public View getChoosePlaceOrder() {
        return choosePlaceOrder;
    }

    public View getLayout_choose_place_to_order() {
        return skillLayout;
    }

    public View getTvPay() {
        return tvPay;
    }

    public View getLayout_voice_status() {
        return voiceStatusLayout;
    }

    public View getTimeInsufficient() {
        return timeInsufficient;
    }

    public View getSendGiftTextLayout() {
        return sendGiftTextLayout;
    }

    public View getGiftLayout() {
        return giftLayout;
    }

    public View getSendImageView() {
        return sendImageView;
    }

    public SVGAImageView getSendSVGAImageView() {
        return sendSVGAImageView;
    }
}
