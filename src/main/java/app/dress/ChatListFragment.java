/*
 * Shows the conversation list inside a ConversationLayout and routes taps to chat screens, long
 * presses to a popup menu, and header buttons to other pages. onCreateView calls
 * setupConversationList before setupListeners, because the listeners read the conversationLayout
 * field that the first call assigns. A LiveEventBus "chat_refresh_data" event reruns
 * setupConversationList, which reloads conversations, reattaches the item listeners and rebuilds
 * menuItems. A long press goes through showPopupAt, which picks a vertical offset from the
 * inputLayout visibility, and then through showPopup, whose menu actions receive the pressed
 * position and ConversationInfo. onResume shows inputLayout only while notifications are disabled
 * for the app.
 */
package app.dress;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import app.api.BaseFragment;
import app.main.ui.click.ClickListener;
import app.core.AppHelper;
import app.databinding2.UserChatBinding;
import app.route.Navigator;
import app.stats.event.AppActReporter;
import app.main.biz.base.voiceroom.kit.widget.menu.PopMenuAction;
import app.main.biz.base.voiceroom.kit.widget.menu.PopMenuAdapter;
import app.main.biz.base.voiceroom.kit.widget.menu.PopMenuItem;
import app.main.biz.base.voiceroom.kit.popup.PopupHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own Observer so that onChanged can receive the refresh event registered in
 * setupListeners.
 */
public class ChatListFragment extends BaseFragment implements Observer<Object> {
    public UserChatBinding binding;
    public ConversationLayout conversationLayout;
    /**
     * Entries for the long-press popup. initMenuItems empties and refills this one list instance,
     * so showPopup and the adapter click handler index the current entries.
     */
    public List<PopMenuItem> menuItems = new ArrayList<>();
    public PopMenuAdapter popMenuAdapter;
    /**
     * Holds the most recently shown popup. The ListView listener, the adapter listener and the
     * delayed dismiss each act on whatever this field refers to when they run.
     */
    public PopupWindow popupWindow;
    public ListView popMenuList;

    @Override
    public String getPageNameInternal() {
        return "ChatFragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserChatBinding.inflate(inflater);
        setupConversationList();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // NotificationManagerCompat reports the app-wide notification setting, so this is
        // rechecked on each resume. HomePagerFragment also forwards its own onResume here.
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            binding.inputLayout.setVisibility(View.GONE);
        } else {
            binding.inputLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the header buttons, the unread-count masks and the refresh event. It needs
     * conversationLayout to be set, so it must run after setupConversationList, and it is called
     * only from onCreateView.
     */
    public final void setupListeners() {
        // 标题点击
        conversationLayout.getTitleBar().getRightIcon().setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Navigator.openFollowFans(0);
                //用户点击
                AppActReporter.reportClick("");
            }
        });

        binding.emojiLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Builds a one-to-one ChatInfo (type 1) for the fixed QIPAO_USER_ID account and
                // opens SystemNewsActivity with it, passing the id and name again as separate
                // extras.
                ChatInfo mChatInfo = new ChatInfo();
                mChatInfo.setType(1);
                mChatInfo.setId(ConversationLayout.QIPAO_USER_ID);
                mChatInfo.setChatName("");
                //用户点击
                AppActReporter.reportClick("");

                Intent intent = new Intent(AppHelper.getApplication(), SystemNewsActivity.class);
                intent.putExtra("chatInfo", mChatInfo);
                intent.putExtra("chat_uid", mChatInfo.getId());
                intent.putExtra("chat_uname", mChatInfo.getChatName());
                intent.putExtra("chat_type", 1);
                // The Intent is started from the application context rather than from an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppHelper.getApplication().startActivity(intent);
            }
        });

        binding.voiceLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Same launch as the handler above, but for the XIAOZHUSHOU_USER_ID account and
                // without the click report.
                ChatInfo mChatInfo = new ChatInfo();
                mChatInfo.setType(1);
                mChatInfo.setId(ConversationLayout.XIAOZHUSHOU_USER_ID);
                mChatInfo.setChatName("");

                Intent intent = new Intent(AppHelper.getApplication(), SystemNewsActivity.class);
                intent.putExtra("chatInfo", mChatInfo);
                intent.putExtra("chat_uid", mChatInfo.getId());
                intent.putExtra("chat_uname", mChatInfo.getChatName());
                intent.putExtra("chat_type", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppHelper.getApplication().startActivity(intent);
            }
        });

        // 订单点击
        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // 订单
                Navigator.openUserOrder();
            }
        });

        //系统通知
        conversationLayout.setOnSystemNewsNumCallback(new ConversationLayout.SystemNewsNumCallback() {

            @Override
            public void onQipaoNumChanged(int qipaoNum) {
                // INVISIBLE rather than GONE keeps the badge's space in the layout, so nearby
                // views do not shift when a count drops to zero. Any positive count shows it.
                binding.touchMask.setVisibility(qipaoNum > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onXiaozhushouNumChanged(int xiaozhushouNum) {
                // Same rule for the second counter: a count above zero shows panelMask.
                binding.panelMask.setVisibility(xiaozhushouNum > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // Tied to this fragment's lifecycle. Each event posted on this key ends in onChanged.
        LiveEventBus.get("chat_refresh_data").observe(this, this);

        binding.moreButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Hides the prompt only until the next onResume, which sets its visibility again
                // from the notification setting.
                binding.inputLayout.setVisibility(View.GONE);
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
     * Rebuilds the popup menu with a single delete entry. Clearing before adding means that
     * repeated calls from setupConversationList, such as after each refresh event, leave one entry
     * instead of stacking duplicates.
     */
    public final void initMenuItems() {
        List<PopMenuItem> temps = new ArrayList<>();
        PopMenuItem topChatItem = new PopMenuItem();
        topChatItem.setAction(new PopMenuAction() {
            @Override
            public void onAction(int position, Object object) {
                // The position and object come from showPopup's adapter listener, which passes the
                // long-pressed index and its ConversationInfo, and the cast relies on that.
                conversationLayout.deleteConversation(position, ((ConversationInfo) object));
            }
        });
        topChatItem.setTitle(getResources().getString(R.string.chat_delete));
        temps.add(topChatItem);
        menuItems.clear();
        menuItems.addAll(temps);
    }

    /**
     * Takes the layout from the binding, starts loading conversations, hides the layout's built-in
     * title bar and attaches the row tap and long-press handlers.
     */
    public final void setupConversationList() {
        conversationLayout = binding.conversationLayout;
        conversationLayout.loadConversations();
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChat(conversationInfo);
            }
        });
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                // Long presses open the popup only for conversations whose id passes this check;
                // all others are ignored.
                if (!conversationInfo.getId().equals("") && !conversationInfo.getId().equals("")) {
                    showPopupAt(view, position, conversationInfo);
                }
            }
        });

        initMenuItems();
    }

    /**
     * Returns early with no popup when there are no menu entries. Otherwise it inflates a fresh
     * menu view each time, relabels the pin and unpin entries to match the conversation, shows the
     * popup at the given offsets and schedules an automatic dismiss.
     */
    public final void showPopup(int position, ConversationInfo conversationInfo, float xOffset, float yOffset) {
        if (menuItems == null || menuItems.size() == 0) {
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        popMenuList = contentView.findViewById(R.id.pop_menu_list);
        popMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
            }
        });
        for (int i = 0; i < menuItems.size(); i++) {
            PopMenuItem item = menuItems.get(i);
            // An item showing the pin label is switched to the unpin label when the conversation
            // is already pinned, and back otherwise. Titles are compared as strings, and other
            // entries such as delete are left unchanged.
            if (conversationInfo.isTop()) {
                if (item.getTitle().equals(getResources().getString(R.string.chat_top))) {
                    item.setTitle(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (item.getTitle().equals(getResources().getString(R.string.quit_chat_top))) {
                    item.setTitle(getResources().getString(R.string.chat_top));
                }
            }

        }

        popMenuAdapter = new PopMenuAdapter();
        popMenuList.setAdapter(popMenuAdapter);
        popMenuAdapter.setItems(menuItems);
        // The float offsets are cast to int pixels, so 410.7f becomes 410.
        popupWindow = PopupHelper.showAt(contentView, (int) (xOffset), (int) (yOffset));
        // Dismisses the popup after 10000 ms (10 seconds) if nothing was chosen. The runnable
        // reads the popupWindow field at the moment it fires.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10000);
        popMenuAdapter.setOnItemClickListener(new PopMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes menuItems, the same list given to the adapter through setItems. The
                // captured position and conversationInfo are the long-pressed conversation row,
                // not the menu row.
                PopMenuItem menuItem = menuItems.get(pos);
                if (menuItem.getAction() != null) {
                    menuItem.getAction().onAction(position, conversationInfo);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Group conversations map to ChatInfo type 2 and all others to type 1. The id comparison below
     * chooses between SystemNewsActivity and ChatActivity, and both receive the same four extras.
     */
    public final void startChat(ConversationInfo conversationInfo) {
        ChatInfo mChatInfo = new ChatInfo();
        mChatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        mChatInfo.setId(conversationInfo.getId());
        mChatInfo.setChatName(conversationInfo.getTitle());

        Intent intent = null;
        if (conversationInfo.getId().equals("")) {
            //点击系统通知
            AppActReporter.reportClick("");
            intent = new Intent(AppHelper.getApplication(), SystemNewsActivity.class);
        } else {
            intent = new Intent(AppHelper.getApplication(), ChatActivity.class);
        }
        intent.putExtra("chatInfo", mChatInfo);
        intent.putExtra("chat_uid", mChatInfo.getId());
        intent.putExtra("chat_uname", mChatInfo.getChatName());
        intent.putExtra("chat_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHelper.getApplication().startActivity(intent);

    }

    /**
     * Places the popup from the pressed row's coordinates within its parent: x is the row's left
     * edge, and y is its vertical centre plus a fixed drop of 222 dp while inputLayout is visible
     * and 130 dp otherwise. For example, with row y=400 px, height 121 px, the prompt visible and
     * a density of 2, the integer half-height is 60, so y = 400 + 60 + 444 = 904 px.
     */
    public final void showPopupAt(View view, int position, ConversationInfo conversationInfo) {
        Log.d("startPopShow", "" + view.getX() + "" + view.getY());
        float xOffset;
        float yOffset;
        if (binding.inputLayout.getVisibility() == View.VISIBLE) {
            xOffset = view.getX();
            yOffset = view.getY() + view.getHeight() / 2 + SmartUtil.dp2px(222);
        } else {
            xOffset = view.getX();
            yOffset = view.getY() + view.getHeight() / 2 + SmartUtil.dp2px(130);
        }
        showPopup(position, conversationInfo, xOffset, yOffset);
    }

    @Override
    public void onChanged(Object o) {
        // Each refresh event reloads conversations and reattaches the list listeners and menu
        // entries through the same path used at creation.
        setupConversationList();
    }
}
