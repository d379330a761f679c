/*
 * Conversation-list panel. When its view is created, it binds the layout, loads the conversations
 * and rebuilds a one-entry delete menu, and it reloads whenever the "chat_refresh_data"
 * LiveEventBus event fires. Tapping the panel root pops the parent fragment manager's back stack
 * and hides this fragment. Tapping a conversation builds a ChatInfo and starts SystemNewsActivity
 * or ChatActivity from the application context. refreshConversations reads binding, so it can only
 * run after onCreateView has inflated it.
 */
package app.room.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FragmentUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.uikit.modules.chat.base.ChatInfo;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.ConversationLayout;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.base.ConversationInfo;
import com.lanrorex.bubble.user.ChatActivity;
import com.lanrorex.bubble.user.SystemNewsActivity;

import app.api.BaseFragment;
import app.core.AppHelper;
import app.databinding2.FragmentRoomChatBinding;
import app.im.menu.MenuAction;
import app.im.menu.MenuActionListener;
import app.stats.event.AppActReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */

public class ChatFragment extends BaseFragment implements Observer<Object> {

    /**
     * Set in onCreateView; refreshConversations and addListeners both dereference it, so calling
     * either earlier throws a NullPointerException.
     */
    public FragmentRoomChatBinding binding;

    @Override
    public String getPageNameInternal() {
        return "ChatFragment";
    }

    /**
     * Reassigned from binding on every refresh; the delete action reads it when clicked, so it
     * deletes through the current layout.
     */
    public ConversationLayout conversationLayout;

    /**
     * Filled in place by loadDeleteMenu (cleared, then refilled), so anything holding this list
     * reference sees the rebuilt entries.
     */
    public List<MenuAction> items = new ArrayList<>();

    /**
     * Runs for each "chat_refresh_data" post and reloads the whole list, menu included; the event
     * payload is ignored.
     */
    @Override
    public void onChanged(Object o) {
        refreshConversations();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRoomChatBinding.inflate(inflater);

        // Must follow the inflate above because it reads binding.conversationLayout.
        refreshConversations();
        addListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void dismissPanel(View view) {
        FragmentUtils.pop(getParentFragmentManager());
        FragmentUtils.hide(ChatFragment.this);
    }

    public final void addListeners() {
        binding.getRoot().setOnClickListener(v -> dismissPanel(v));

        // The fragment is passed as lifecycle owner, so LiveEventBus stops delivering to this
        // observer once the fragment is destroyed.
        LiveEventBus.get("chat_refresh_data").observe(this, this);
    }

    public final void refreshConversations() {
        conversationLayout = binding.conversationLayout;
        conversationLayout.loadConversationsByType(1);
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        // Reattached on every refresh; item taps go through onItemClick to openChat.
        conversationLayout.getConversationList().setOnItemClickListener((view, position, conv) -> onItemClick(view, position, conv));
        loadDeleteMenu();
    }

    public final void loadDeleteMenu() {
        // Built in a local list first and then copied into the field, so the field is only cleared
        // once the new entry is ready.
        List<MenuAction> items = new ArrayList<>();

        MenuAction stickyTop = new MenuAction();
        stickyTop.setClickListener(new MenuActionListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // Casts the payload to ConversationInfo, so a caller passing any other object gets
                // a ClassCastException.
                conversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        stickyTop.setName(getResources().getString(R.string.chat_delete));
        items.add(stickyTop);
        this.items.clear();
        this.items.addAll(items);
    }

    private void onItemClick(View view, int position, ConversationInfo conversationInfo) {
        openChat(conversationInfo);
    }


    public final void openChat(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations map to chat type 2, all others to 1.
        chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());

        Intent intent;
        // An empty id reports a click and routes to SystemNewsActivity; any other id opens
        // ChatActivity. A null id would throw here.
        if (conversationInfo.getId().equals("")) {
            AppActReporter.reportClick("");
            intent = new Intent(AppHelper.getApplication(), SystemNewsActivity.class);
        } else {
            intent = new Intent(AppHelper.getApplication(), ChatActivity.class);
        }
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("chat_uid", chatInfo.getId());
        intent.putExtra("chat_uname", chatInfo.getChatName());
        // chat_type is always 1 in the extras, even when chatInfo carries type 2 for a group.
        intent.putExtra("chat_type", 1);
        // Required because the activity is started from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHelper.getApplication().startActivity(intent);
    }
}
