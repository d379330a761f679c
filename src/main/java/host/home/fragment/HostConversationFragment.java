/*
 * Shows the host's conversation list under two fixed system-entry rows, plus a banner that appears
 * when app notifications are off and a long-press popup menu on list rows. onCreateView inflates
 * the binding, runs initConversation to wire the list and build the menu items, then runs
 * initListeners to wire the header views. That order matters because initListeners reads
 * conversationLayout, which initConversation assigns. Opening any chat builds a ChatInfo and
 * starts an activity from the application context with FLAG_ACTIVITY_NEW_TASK. The fragment also
 * observes the "chat_refresh_data" bus channel and reruns initConversation whenever a value
 * arrives.
 */
package host.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.uikit.modules.chat.base.ChatInfo;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.ConversationLayout;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.ConversationListLayout;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.base.ConversationInfo;
import com.lanrorex.bubble.user.ChatActivity;
import com.lanrorex.bubble.user.SystemNewsActivity;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import app.core.AppHelper;
import app.api.BaseFragment;
import app.client.main.base.chat.ui.menu.popup.PopupMenuAdapter;
import app.client.main.base.chat.ui.menu.popup.PopupMenuItem;
import app.client.main.base.chat.ui.menu.popup.PopupMenuItemListener;
import app.main.biz.base.voiceroom.kit.popup.PopupHelper;
import app.route.Navigator;
import app.databinding2.ChatHostBinding;
import app.stats.event.AppActReporter;
import app.main.ui.click.ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Observer<Object> so the fragment itself can be registered on the event bus channel;
 * the posted value is never read.
 */
public class HostConversationFragment extends BaseFragment implements Observer<Object> {
    /**
     * Assigned in onCreateView, and every other method reaches its views through it, so none of
     * them may run before onCreateView.
     */
    public ChatHostBinding binding;
    /**
     * Alias of binding.conversation, assigned in initConversation and null until then.
     */
    public ConversationLayout conversationLayout;

    /**
     * These three popup fields are recreated on each showPopupMenu call and always refer to the
     * most recent popup.
     */
    public PopupMenuAdapter popupAdapter;
    public ListView popupListView;
    public PopupWindow popupWindow;
    /**
     * Reused list: initMenuItems clears and refills it, so repeated reloads never duplicate
     * entries. It currently holds a single delete item.
     */
    public List<PopupMenuItem> menuItems = new ArrayList<>();

    @Override
    public String getPageNameInternal() {
        return "HostChatFragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view must be inflated first because both init methods read from the binding.
        binding = ChatHostBinding.inflate(inflater);
        initConversation();
        initListeners();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This check runs on every resume, so returning from system settings updates the banner.
        // The banner is shown only while notifications are disabled.
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void initListeners() {
        // The title bar's right icon calls Navigator.openFollowFans with argument 0.
        conversationLayout.getTitleBar().getRightIcon().setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Navigator.openFollowFans(0);
                AppActReporter.reportClick("");
            }
        });
        // The top row opens SystemNewsActivity as a single chat (type 1) for the fixed
        // QIPAO_USER_ID account. FLAG_ACTIVITY_NEW_TASK is required because the start comes from
        // the application context, not an activity.
        binding.topLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(ConversationLayout.QIPAO_USER_ID);
                chatInfo.setChatName("");
                AppActReporter.reportClick("");
                Intent intent = new Intent(AppHelper.getApplication(), SystemNewsActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.putExtra("chat_uid", chatInfo.getId());
                intent.putExtra("chat_uname", chatInfo.getChatName());
                intent.putExtra("chat_type", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppHelper.getApplication().startActivity(intent);
            }
        });
        // Same flow as the top row, but for XIAOZHUSHOU_USER_ID and without a click report.
        binding.bottomLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(ConversationLayout.XIAOZHUSHOU_USER_ID);
                chatInfo.setChatName("");
                Intent intent = new Intent(AppHelper.getApplication(), SystemNewsActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.putExtra("chat_uid", chatInfo.getId());
                intent.putExtra("chat_uname", chatInfo.getChatName());
                intent.putExtra("chat_type", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppHelper.getApplication().startActivity(intent);
            }
        });
        binding.moreIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Navigator.openUserOrder();
            }
        });
        // Each divider is visible only while its reported number is positive. INVISIBLE keeps the
        // divider's layout space, so the rows do not shift when it toggles.
        conversationLayout.setOnSystemNewsNumCallback(new ConversationLayout.SystemNewsNumCallback() {
            @Override
            public void onQipaoNumChanged(int num) {
                binding.dividerMiddle.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onXiaozhushouNumChanged(int num) {
                binding.dividerBottom.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // The observer is tied to the fragment's lifecycle, so events stop reaching onChanged once
        // the fragment is destroyed.
        LiveEventBus.get("chat_refresh_data").observe(this, this);

        binding.backIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // This hides the banner only until the next onResume recomputes its visibility
                // from the notification setting.
                binding.contentLayout.setVisibility(View.GONE);
            }
        });

        binding.titleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Navigator.openTrackFoot();
            }
        });
    }

    /**
     * The items are built in a temporary list and then swapped into menuItems. The delete listener
     * casts its object to ConversationInfo, which holds because showPopupMenu passes the pressed
     * row's position and ConversationInfo.
     */
    public final void initMenuItems() {
        List<PopupMenuItem> tmpMenuItems = new ArrayList<>();
        PopupMenuItem item1 = new PopupMenuItem();
        item1.setListener(new PopupMenuItemListener() {
            @Override
            public void onClick(int position, Object object) {
                conversationLayout.deleteConversation(position, (ConversationInfo) object);
            }
        });
        // Titles come from string resources because showPopupMenu matches titles against resource
        // strings to toggle the pin wording.
        item1.setTitle(getResources().getString(R.string.chat_delete));
        tmpMenuItems.add(item1);

        menuItems.clear();
        menuItems.addAll(tmpMenuItems);
    }

    /**
     * This method is also called from onChanged, so each bus event reloads the conversations,
     * re-registers both list listeners and resets the menu items.
     */
    public final void initConversation() {
        conversationLayout = binding.conversation;

        conversationLayout.loadConversations();
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversation) {
                openConversation(conversation);
            }
        });
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position, ConversationInfo conversation) {
                if (conversation.getId().equals("")
                        || conversation.getId().equals("")) {
                    return;
                }
                // The pressed row view is passed on so the popup can be placed relative to it.
                showPopupAtItem(view, position, conversation);
            }
        });
        initMenuItems();
    }

    /**
     * Returns without showing anything when there are no menu items. A fresh content view and
     * adapter are built on every call.
     */
    public final void showPopupMenu(final int position, final ConversationInfo conversationInfo, float x, float y) {
        if (menuItems == null || menuItems.size() == 0) {
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        popupListView = contentView.findViewById(R.id.pop_menu_list);
        // A click on the list itself only dismisses the popup; the item actions run through
        // popupAdapter's own listener, registered below.
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
            }
        });
        int size = menuItems.size();
        for (int i = 0; i < size; i++) {
            final PopupMenuItem menuItem = menuItems.get(i);
            // Swaps the pin wording in place to match the conversation: a pinned one turns
            // "chat_top" into "quit_chat_top", and an unpinned one does the reverse. Items whose
            // titles match neither string stay as they are.
            if (conversationInfo.isTop()) {
                if (menuItem.getTitle().equals(getResources().getString(R.string.chat_top))) {
                    menuItem.setTitle(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (menuItem.getTitle().equals(getResources().getString(R.string.quit_chat_top))) {
                    menuItem.setTitle(getResources().getString(R.string.chat_top));
                }
            }
        }
        popupAdapter = new PopupMenuAdapter();
        popupListView.setAdapter(popupAdapter);
        popupAdapter.setData(menuItems);
        // The float coordinates are truncated to int, e.g. 120.7 becomes 120.
        popupWindow = PopupHelper.showAt(contentView, (int) x, (int) y);
        // Auto-dismisses the popup after 10000 ms (10 seconds) if the user has not already closed
        // it.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10000);
        // The item's listener gets the position and conversation captured from the long press, not
        // the popup row index; the popup is then dismissed.
        popupAdapter.setOnItemClickListener(new PopupMenuAdapter.OnPopupItemClickListener() {
            @Override
            public void onItemClick(int index) {
                PopupMenuItem item = menuItems.get(index);
                if (item.getListener() != null) {
                    item.getListener().onClick(position, conversationInfo);
                }
                popupWindow.dismiss();

            }
        });
    }

    /**
     * The chat type is 2 for group conversations and 1 otherwise, and the id and title are copied
     * from the conversation. A match on the id comparison starts SystemNewsActivity with a click
     * report; every other id starts ChatActivity. Both paths use the same extras as the header
     * rows.
     */
    public final void openConversation(ConversationInfo conversation) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversation.isGroup() ? 2 : 1);
        chatInfo.setId(conversation.getId());
        chatInfo.setChatName(conversation.getTitle());
        // Both branches below assign intent, so it is never null by the time the extras are added.
        Intent intent = null;
        if (conversation.getId().equals("")) {
            intent = new Intent(AppHelper.getApplication(), SystemNewsActivity.class);
            AppActReporter.reportClick("");
        } else {
            intent = new Intent(AppHelper.getApplication(), ChatActivity.class);
        }
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("chat_uid", chatInfo.getId());
        intent.putExtra("chat_uname", chatInfo.getChatName());
        intent.putExtra("chat_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHelper.getApplication().startActivity(intent);
    }

    @Override
    public void onChanged(Object o) {
        // The bus payload is ignored; any posted value triggers the reload.
        initConversation();//刷新新页面
    }

    /**
     * y is the row's position within its parent plus half its height plus a fixed offset: 222 dp
     * while the banner is visible, 130 dp otherwise. Example: a row at y 300 px with height 161 px
     * gives 300 + 80 + dp2px(130), since the halving is integer division.
     */
    public final void showPopupAtItem(View view, int position, ConversationInfo conversation) {
        float x, y;
        if (binding.contentLayout.getVisibility() == View.VISIBLE) {
            x = view.getX();
            y = view.getY() + view.getHeight() / 2 + SmartUtil.dp2px(222);
        } else {
            x = view.getX();
            y = view.getY() + view.getHeight() / 2 + SmartUtil.dp2px(130);
        }

        showPopupMenu(position, conversation, x, y);
    }
}
