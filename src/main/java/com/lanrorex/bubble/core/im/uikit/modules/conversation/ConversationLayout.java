package com.lanrorex.bubble.core.im.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanrorex.bubble.core.im.uikit.component.TitleBarLayout;
import com.lanrorex.bubble.core.im.uikit.modules.chat.base.ChatInfo;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation screen: a title bar over the IM conversations of the logged-in account, latest
 * first. The conversations with the two notice accounts (bubble notices and the assistant) are not
 * listed; their unread counts go to the SystemNewsNumCallback instead. While on screen the list is
 * loaded again whenever a message arrives.
 */
public class ConversationLayout extends LinearLayout {
    public static final String QIPAO_USER_ID = "qipao";
    public static final String XIAOZHUSHOU_USER_ID = "xiaozhushou";
    private static final int PAGE_SIZE = 100;
    private static final int TYPE_ALL = 0;

    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private SystemNewsNumCallback systemNewsNumCallback;
    private int loadedType = TYPE_ALL;
    private int loadGeneration;

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            loadConversationsByType(loadedType);
        }
    };

    public interface SystemNewsNumCallback {
        void onQipaoNumChanged(int qipaoNum);

        void onXiaozhushouNumChanged(int xiaozhushouNum);
    }

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("消息");
        titleBar.getRightIcon().setImageResource(android.R.drawable.ic_menu_myplaces);
        titleBar.getRightIcon().setContentDescription("关注");
        titleBar.setBackgroundColor(Color.WHITE);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void setOnSystemNewsNumCallback(SystemNewsNumCallback callback) {
        this.systemNewsNumCallback = callback;
    }

    public void loadConversations() {
        loadConversationsByType(TYPE_ALL);
    }

    /**
     * Loads the conversations of one kind: ChatInfo.TYPE_C2C, ChatInfo.TYPE_GROUP, or 0 for all.
     */
    public void loadConversationsByType(int type) {
        loadedType = type;
        int generation = ++loadGeneration;
        loadPage(generation, 0, new ArrayList<>());
    }

    private void loadPage(int generation, long nextSeq, List<V2TIMConversation> collected) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                if (generation != loadGeneration) {
                    return;
                }
                collected.addAll(result.getConversationList());
                if (!result.isFinished()) {
                    loadPage(generation, result.getNextSeq(), collected);
                } else {
                    showConversations(collected);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void showConversations(List<V2TIMConversation> all) {
        int qipaoNum = 0;
        int xiaozhushouNum = 0;
        List<ConversationInfo> shown = new ArrayList<>();
        for (V2TIMConversation conversation : all) {
            boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
            if (!group && QIPAO_USER_ID.equals(conversation.getUserID())) {
                qipaoNum = conversation.getUnreadCount();
                continue;
            }
            if (!group && XIAOZHUSHOU_USER_ID.equals(conversation.getUserID())) {
                xiaozhushouNum = conversation.getUnreadCount();
                continue;
            }
            if (loadedType == ChatInfo.TYPE_C2C && group || loadedType == ChatInfo.TYPE_GROUP && !group) {
                continue;
            }
            shown.add(new ConversationInfo(conversation));
        }
        conversationList.setConversations(shown);
        if (systemNewsNumCallback != null) {
            systemNewsNumCallback.onQipaoNumChanged(qipaoNum);
            systemNewsNumCallback.onXiaozhushouNumChanged(xiaozhushouNum);
        }
    }

    /**
     * Deletes the conversation and its messages from this account, then takes its row out.
     */
    public void deleteConversation(int position, ConversationInfo conversationInfo) {
        if (conversationInfo == null) {
            return;
        }
        V2TIMManager.getConversationManager().deleteConversation(conversationInfo.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                conversationList.removeConversation(position, conversationInfo);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        super.onDetachedFromWindow();
    }
}
