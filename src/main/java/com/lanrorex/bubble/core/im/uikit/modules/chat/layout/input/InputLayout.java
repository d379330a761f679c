/*
 * Builds the chat input area in code as four stacked parts: the normal text row, the voice chat
 * text row, the more panel inherited from the superclass, and the gift panel; only the normal row
 * and whatever the superclass shows are visible at first. Both text rows send through the
 * ChatLayout given to setChatLayout, which creates a text IM message. Typing "@" in a group chat
 * asks the host to pick a member, whose name updateInputText then inserts. setGiftData turns tag
 * tabs and package gifts into GiftInfo items for a four-column grid. Sending passes the selected
 * gift, with the count cycled through GIFT_COUNTS, to OnGiftClickListener. Calls build a UserModel
 * from the chat's info and hand it to CallManager.
 */
package com.lanrorex.bubble.core.im.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;
import com.lanrorex.bubble.core.bean.QpGiftListBean;
import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.lanrorex.bubble.core.im.uikit.modules.chat.ChatLayout;
import com.lanrorex.bubble.core.im.uikit.modules.chat.base.ChatInfo;
import com.lanrorex.bubble.core.im.uikit.modules.message.MessageInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import app.call.CallManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Input area of a chat: the text row of a normal chat (with the call button), the text row of a
 * voice chat (with the continue button), the "more" panel and the gift panel. Typed text is sent
 * through the ChatLayout it belongs to.
 */
public class InputLayout extends InputLayoutUI {
    /**
     * The count button cycles through these on each tap and wraps back to the first after the
     * last.
     */
    private static final int[] GIFT_COUNTS = {1, 10, 66, 188, 520, 1314};
    /**
     * Tab value of the package tab; being negative, it never clashes with a tag tab's list index.
     */
    private static final int TAB_PACKAGE = -1;

    private final LinearLayout normalInputLayout;
    private final TextView callTypeButton;
    private final EditText normalEdit;
    private final LinearLayout voiceChatInputLayout;
    private final EditText voiceChatEdit;
    private final TextView continueChatButton;
    private final LinearLayout giftPanel;
    private final LinearLayout giftTabs;
    private final TextView balanceText;
    private final TextView giftCountText;
    private final GiftAdapter giftAdapter = new GiftAdapter();

    private ChatLayout chatLayout;
    private OnStartActivityListener startActivityListener;
    private OnGiftClickListener onGiftClickListener;
    private OnContinueChatClickListener onContinueChatClickListener;

    /**
     * Tag tabs as last given to setGiftData; a tab value from 0 to size-1 indexes this list.
     */
    private final List<LantaRenGiftListBean.LantaRenGiftBean> giftTabData = new ArrayList<>();
    private final List<LantaRenGiftListBean.PkgGiftBean> packageGifts = new ArrayList<>();
    /**
     * An index into giftTabData, or TAB_PACKAGE; starts on the first tag tab.
     */
    private int selectedTab = 0;
    /** Whether the user picked the package tab (rather than it being shown for want of gift tabs). */
    private boolean packageTabChosen;
    /**
     * The gift highlighted in the grid. selectGift clears the flag on the previous gift before
     * setting it on the new one.
     */
    private GiftInfo selectedGift;
    /**
     * Index into GIFT_COUNTS of the count to send.
     */
    private int giftCountIndex = 0;

    public interface OnStartActivityListener {
        boolean handleStartGroupLiveActivity();

        /**
         * An "@" was typed in a group chat: the screen picks the member to mention and hands the
         * choice back through updateInputText.
         */
        void onStartGroupMemberSelectActivity();
    }

    public interface OnGiftClickListener {
        void onRechargeClick();

        void onSendGift(GiftInfo gift, int count);
    }

    public interface OnContinueChatClickListener {
        void onContinueChatClick();
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);

        // Text row of a normal chat: call button, text, "more" button, send button.
        normalInputLayout = newRow();
        callTypeButton = newTextButton("通话", "#333333");
        normalInputLayout.addView(callTypeButton, wrap());
        normalEdit = newEdit();
        normalInputLayout.addView(normalEdit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // moreButton is inherited from the superclass and sits between the text field and the send
        // button.
        normalInputLayout.addView(moreButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView normalSend = newTextButton("发送", "#FF9900");
        // Each row sends from its own text field.
        normalSend.setOnClickListener(v -> sendText(normalEdit));
        normalInputLayout.addView(normalSend, wrap());
        addView(normalInputLayout, matchWrap());

        // Text row of a voice chat: text, send button, continue button.
        voiceChatInputLayout = newRow();
        voiceChatEdit = newEdit();
        voiceChatInputLayout.addView(voiceChatEdit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView voiceSend = newTextButton("发送", "#FF9900");
        voiceSend.setOnClickListener(v -> sendText(voiceChatEdit));
        voiceChatInputLayout.addView(voiceSend, wrap());
        continueChatButton = newTextButton("继续聊天", "#FF9900");
        // Hidden until the host shows it through getContinue_chat_btn.
        continueChatButton.setVisibility(GONE);
        continueChatButton.setOnClickListener(v -> {
            if (onContinueChatClickListener != null) {
                onContinueChatClickListener.onContinueChatClick();
            }
        });
        voiceChatInputLayout.addView(continueChatButton, wrap());
        // The voice row starts hidden; the host switches rows with setNormalInputVisibility and
        // setVoiceChatInputVisibility.
        voiceChatInputLayout.setVisibility(GONE);
        addView(voiceChatInputLayout, matchWrap());

        // The inherited more panel is added after both rows, so it opens below whichever row is
        // shown.
        addView(morePanel, matchWrap());

        // Gift panel: tabs, the gifts of the chosen tab, then balance, recharge, count and send.
        giftPanel = new LinearLayout(context);
        giftPanel.setOrientation(VERTICAL);
        giftPanel.setBackgroundColor(Color.parseColor("#222222"));
        giftPanel.setVisibility(GONE);
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        giftTabs = new LinearLayout(context);
        giftTabs.setOrientation(HORIZONTAL);
        tabScroll.addView(giftTabs);
        giftPanel.addView(tabScroll, matchWrap());
        RecyclerView giftGrid = new RecyclerView(context);
        // Four gifts per row, in a grid 200dp tall that scrolls when there are more.
        giftGrid.setLayoutManager(new GridLayoutManager(context, 4));
        giftGrid.setAdapter(giftAdapter);
        giftPanel.addView(giftGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));
        LinearLayout giftBottom = newRow();
        balanceText = newTextButton("", "#FFFFFF");
        giftBottom.addView(balanceText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView rechargeText = newTextButton("充值", "#FF9900");
        rechargeText.setOnClickListener(v -> {
            if (onGiftClickListener != null) {
                onGiftClickListener.onRechargeClick();
            }
        });
        giftBottom.addView(rechargeText, wrap());
        giftCountText = newTextButton("x" + GIFT_COUNTS[0], "#FFFFFF");
        giftCountText.setOnClickListener(v -> {
            // At index 5 (1314), the next tap gives (5+1)%6 = 0, which is back to x1.
            giftCountIndex = (giftCountIndex + 1) % GIFT_COUNTS.length;
            giftCountText.setText("x" + GIFT_COUNTS[giftCountIndex]);
        });
        giftBottom.addView(giftCountText, wrap());
        TextView sendGiftText = newTextButton("赠送", "#FF9900");
        sendGiftText.setOnClickListener(v -> sendGift());
        giftBottom.addView(sendGiftText, wrap());
        giftPanel.addView(giftBottom, matchWrap());
        addView(giftPanel, matchWrap());
        // Gives the balance line its text before any data arrives.
        setGiftBalance(0);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(8), dp(6), dp(8), dp(6));
        return row;
    }

    private TextView newTextButton(String text, String color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setPadding(dp(10), dp(8), dp(10), dp(8));
        return button;
    }

    private EditText newEdit() {
        EditText edit = new EditText(getContext());
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        edit.setMaxLines(4);
        edit.setHint("说点什么吧");
        // Each field gets its own watcher instance.
        edit.addTextChangedListener(new MentionWatcher());
        return edit;
    }

    private LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * The chat whose messages this input sends; set by the ChatLayout holding it.
     */
    public void setChatLayout(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    private void sendText(EditText edit) {
        String text = edit.getText().toString();
        // Blank or whitespace-only input is not sent. Any other text is sent as typed, with its
        // surrounding spaces kept.
        if (TextUtils.isEmpty(text.trim()) || chatLayout == null) {
            return;
        }
        MessageInfo info = new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
        info.setSelf(true);
        chatLayout.sendMessage(info, false);
        // The field is cleared right after the message is handed off, whether or not the send
        // later succeeds.
        edit.setText("");
    }

    private class MentionWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a single inserted '@' triggers this. Typing "@" gives count 1 with '@' at
            // start; pasting several characters at once, or deleting, does not trigger it.
            if (count != 1 || s.charAt(start) != '@' || startActivityListener == null || chatLayout == null) {
                return;
            }
            ChatInfo chatInfo = chatLayout.getChatInfo();
            // In one-to-one chats, "@" stays ordinary text.
            if (chatInfo != null && chatInfo.getType() == ChatInfo.TYPE_GROUP) {
                startActivityListener.onStartGroupMemberSelectActivity();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private EditText currentEdit() {
        // The voice field is used only when the voice row is visible and the normal row is not; in
        // every other case, including both rows hidden, the normal field is used.
        return voiceChatInputLayout.getVisibility() == VISIBLE && normalInputLayout.getVisibility() != VISIBLE ? voiceChatEdit : normalEdit;
    }

    /**
     * Puts the chosen member's name card after the "@" just typed.
     */
    public void updateInputText(String name, String id) {
        // Falls back to the id when there is no name card; with neither, there is nothing to
        // insert.
        if (TextUtils.isEmpty(name)) {
            name = id;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        EditText edit = currentEdit();
        // getSelectionStart gives -1 when the field has no selection, and clamping turns that into
        // the start. With "hi @" and the cursor at 4, inserting Tom gives "hi @Tom ".
        int cursor = Math.max(edit.getSelectionStart(), 0);
        edit.getText().insert(cursor, name + " ");
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    public View getCallType() {
        return callTypeButton;
    }

    public View getContinue_chat_btn() {
        return continueChatButton;
    }

    public void setNormalInputVisibility(int visibility) {
        normalInputLayout.setVisibility(visibility);
    }

    public void setVoiceChatInputVisibility(int visibility) {
        voiceChatInputLayout.setVisibility(visibility);
    }

    public void setOnContinueChatClickListener(OnContinueChatClickListener listener) {
        this.onContinueChatClickListener = listener;
    }

    /**
     * Builds the callee from the chat info, turning a null name or avatar into an empty string.
     * With no chat or no chat id, nobody is called.
     */
    private UserModel chatPartner() {
        ChatInfo chatInfo = chatLayout == null ? null : chatLayout.getChatInfo();
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        UserModel user = new UserModel();
        user.userId = chatInfo.getId();
        user.userName = chatInfo.getChatName() == null ? "" : chatInfo.getChatName();
        user.userAvatar = chatInfo.getChatAvatar() == null ? "" : chatInfo.getChatAvatar();
        return user;
    }

    /**
     * Calls the other side of this chat by voice; the call goes through the order check of
     * CallManager.
     */
    public void startAudioCall(CallSendModel callSendModel) {
        UserModel user = chatPartner();
        if (user != null) {
            CallManager.startSingleCall(getContext(), user, callSendModel);
        }
    }

    public void startVideoCall(CallSendModel callSendModel) {
        UserModel user = chatPartner();
        if (user != null) {
            List<UserModel> users = new ArrayList<>();
            users.add(user);
            // Passes a list that holds only the other side to CallManager.startGroupCallWithModel.
            CallManager.startGroupCallWithModel(getContext(), users, callSendModel);
        }
    }

    // ---- Gift panel ----

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        this.onGiftClickListener = listener;
    }

    public void toggleGiftPanel() {
        // Opening the gift panel hides the more panel so only one shows; closing it leaves the
        // more panel as it is.
        boolean show = giftPanel.getVisibility() != VISIBLE;
        giftPanel.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            morePanel.setVisibility(GONE);
        }
    }

    public void setGiftBalance(long balance) {
        balanceText.setText("余额：" + balance);
    }

    /**
     * Fills the panel: one tab per gift tag and a last tab for the package gifts. The tab shown
     * before stays shown when it still exists.
     */
    public void setGiftData(ArrayList<LantaRenGiftListBean.LantaRenGiftBean> gifts, ArrayList<LantaRenGiftListBean.PkgGiftBean> pkgGifts, long balance) {
        giftTabData.clear();
        if (gifts != null) {
            giftTabData.addAll(gifts);
        }
        packageGifts.clear();
        if (pkgGifts != null) {
            packageGifts.addAll(pkgGifts);
        }
        // The current tab is kept only when it still applies. A tag index past the new list falls
        // back, so tab 3 with two tags becomes 0. The package tab is kept only if the user picked
        // it; if it was shown only because no tags existed, it gives way to tab 0 once tags
        // arrive. With no tags at all, the package tab is shown.
        if (selectedTab == TAB_PACKAGE ? !packageTabChosen : selectedTab >= giftTabData.size()) {
            selectedTab = giftTabData.isEmpty() ? TAB_PACKAGE : 0;
        }
        showGiftTab(selectedTab);
        setGiftBalance(balance);
    }

    private void showGiftTab(int tab) {
        selectedTab = tab;
        // Tabs are rebuilt on each call so their colors follow selectedTab, which is set just
        // before.
        giftTabs.removeAllViews();
        for (int i = 0; i < giftTabData.size(); i++) {
            addGiftTab(giftTabData.get(i).getTagName(), i);
        }
        // The package tab always comes last, even when there are no package gifts.
        addGiftTab("背包", TAB_PACKAGE);

        List<GiftInfo> gifts = new ArrayList<>();
        if (tab == TAB_PACKAGE) {
            for (LantaRenGiftListBean.PkgGiftBean packGift : packageGifts) {
                GiftInfo info = new GiftInfo();
                info.giftBean = packGift;
                info.expireTime = packGift.getExpireTime();
                info.giftAmount = packGift.getGiftAmount();
                // Type 2 marks a package gift; the adapter shows the amount held instead of a
                // price.
                info.type = 2;
                gifts.add(info);
            }
        } else if (tab >= 0 && tab < giftTabData.size() && giftTabData.get(tab).getGiftList() != null) {
            for (QpGiftListBean.QpGiftBean qpGift : giftTabData.get(tab).getGiftList()) {
                GiftInfo info = new GiftInfo();
                // Tag gifts are converted to the package bean so both kinds share one GiftInfo
                // shape.
                info.giftBean = qpGift.toPkgGiftBean();
                info.type = GiftInfo.GIFT_TYPE_NORMAL;
                gifts.add(info);
            }
        }
        // The gift chosen before stays chosen when the new list holds it; otherwise the first is.
        GiftInfo chosen = null;
        for (GiftInfo info : gifts) {
            // Gifts are matched by id because the GiftInfo objects are new on every call;
            // switching tabs and back keeps the same gift chosen when its id is there.
            if (selectedGift != null && TextUtils.equals(selectedGift.getGiftId(), info.getGiftId())) {
                chosen = info;
                break;
            }
        }
        // An empty tab leaves no gift chosen, and sendGift then asks the user to pick one.
        if (chosen == null && !gifts.isEmpty()) {
            chosen = gifts.get(0);
        }
        // Selecting before setGifts means the adapter binds with the flags already set.
        selectGift(chosen);
        giftAdapter.setGifts(gifts);
    }

    private void addGiftTab(String name, int tab) {
        TextView tabView = newTextButton(name == null ? "" : name, tab == selectedTab ? "#FF9900" : "#999999");
        tabView.setOnClickListener(v -> {
            // Each tap records whether the package tab was picked, so setGiftData can keep it;
            // tapping the current tab changes nothing else.
            packageTabChosen = tab == TAB_PACKAGE;
            if (selectedTab != tab) {
                showGiftTab(tab);
            }
        });
        giftTabs.addView(tabView, wrap());
    }

    private void selectGift(GiftInfo gift) {
        if (selectedGift != null) {
            // The old object's flag is cleared even when it is no longer in the grid, so only one
            // gift is flagged at a time.
            selectedGift.isSelected = false;
        }
        selectedGift = gift;
        if (gift != null) {
            gift.isSelected = true;
        }
    }

    private void sendGift() {
        if (selectedGift == null) {
            Toast.makeText(getContext(), "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        if (onGiftClickListener != null) {
            // After two taps on the count button, for example, the count sent is 66.
            onGiftClickListener.onSendGift(selectedGift, GIFT_COUNTS[giftCountIndex]);
        }
    }

    private class GiftAdapter extends RecyclerView.Adapter<GiftHolder> {
        private final List<GiftInfo> gifts = new ArrayList<>();

        void setGifts(List<GiftInfo> list) {
            gifts.clear();
            gifts.addAll(list);
            // The whole grid rebinds because the selection frame may have moved to another item.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(dp(4), dp(6), dp(4), dp(6));
            // MATCH_PARENT width fills the grid cell, so the centered icon and texts sit in the
            // middle of it.
            item.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ImageView icon = new ImageView(parent.getContext());
            item.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
            TextView name = newTextButton("", "#FFFFFF");
            name.setPadding(0, dp(2), 0, 0);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.addView(name, wrap());
            TextView price = newTextButton("", "#999999");
            price.setPadding(0, 0, 0, 0);
            price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            item.addView(price, wrap());
            return new GiftHolder(item, icon, name, price);
        }

        @Override
        public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
            GiftInfo gift = gifts.get(position);
            LantaRenGiftListBean.PkgGiftBean bean = gift.giftBean;
            holder.name.setText(gift.getGiftName());
            if (bean != null) {
                // Package gifts show "x" and the amount held; other gifts show their price and the
                // coin unit.
                holder.price.setText(gift.type == 2 ? "x" + gift.giftAmount : bean.getPrice() + "币");
                Glide.with(holder.icon).load(bean.getIcon()).into(holder.icon);
            } else {
                holder.price.setText("");
            }
            // An orange rounded frame marks the selected gift. The else branch clears it, because
            // holders are reused for other items.
            if (gift.isSelected) {
                GradientDrawable frame = new GradientDrawable();
                frame.setCornerRadius(dp(6));
                frame.setStroke(dp(1), Color.parseColor("#FF9900"));
                holder.itemView.setBackground(frame);
            } else {
                holder.itemView.setBackground(null);
            }
            holder.itemView.setOnClickListener(v -> {
                selectGift(gift);
                // A full refresh removes the frame from the previously chosen item, wherever it
                // is.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }
    }

    /**
     * Keeps the three views built in onCreateViewHolder so binding does not have to look them up
     * again.
     */
    private static class GiftHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView price;

        GiftHolder(View itemView, ImageView icon, TextView name, TextView price) {
            super(itemView);
            this.icon = icon;
            this.name = name;
            this.price = price;
        }
    }
}
