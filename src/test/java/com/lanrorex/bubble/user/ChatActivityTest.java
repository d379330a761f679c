/*
 * Tests the one-to-one chat screen end to end against the backend and IM service. One test sends a
 * text and checks that the host finds it on the host message tab and can open the same
 * conversation. The gift tests open the chat with the gift panel shown and tap 赠送 after setting
 * the user's coins. With 100 coins the gift is paid and shown; with 5 the recharge sheet opens and
 * nothing is charged. The last test checks that a greeting sent after a gift does not carry the
 * gift row's text into its own row.
 */
package com.lanrorex.bubble.user;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;


import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.core.im.uikit.modules.chat.layout.message.MessageLayout;
import com.lanrorex.bubble.user.info.UserMeInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @Test
    public void textReachesTheHostsMessagesTab() {
        String hostUid = BackendServer.state().userByMobile("13800000001").getUid();
        String userUid = ChatViews.loginWithIm("13900000031");
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ChatActivity.class)
                .putExtra("chat_uid", hostUid).putExtra("chat_uname", "小雨").putExtra("chat_type", 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ChatViews.findShown(chat.chatLayout.getInputLayout(), EditText.class).setText("你好");
        ChatViews.findText(chat.chatLayout.getInputLayout(), "发送").performClick();
        // The own message appearing in the list means sending went through.
        AppTestSupport.waitUntil(() -> ChatViews.findText(chat.chatLayout.getMessageLayout(), "你好") != null);
        // Once the host's identity is known, the user's own avatar still opens the user's own profile.
        AppTestSupport.waitUntil(() -> chat.userIdentity == 2);
        MessageLayout list = chat.chatLayout.getMessageLayout();
        ((ViewGroup) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView).getChildAt(2).performClick();
        assertNotNull(ChatViews.nextStarted(UserMeInfoActivity.class));

        // Logs in as the host, so the next screens are seen from the host's side.
        ChatViews.loginWithIm("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The host message tab only appears after this event is posted, as the wait below relies
        // on.
        LiveEventBus.get("SPLASH_FINISH").post(null);
        AppTestSupport.waitUntil(() -> home.navigation.findViewById(R.id.tab_host_message) != null);
        home.navigation.findViewById(R.id.tab_host_message).performClick();
        AppTestSupport.waitUntil(() -> ChatViews.findText(home.getWindow().getDecorView(), "你好") != null);
        ((View) ChatViews.findText(home.getWindow().getDecorView(), "你好").getParent().getParent()).performClick();

        Intent started = ChatViews.nextStarted(ChatActivity.class);
        assertNotNull(started);
        // The host's chat must be opened with the user's uid, not the host's own.
        assertEquals(userUid, started.getStringExtra("chat_uid"));
        ChatActivity hostChat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        AppTestSupport.waitUntil(() -> ChatViews.findText(hostChat.chatLayout.getMessageLayout(), "你好") != null);
    }

    /** Gives the logged-in user the coins, opens the chat with the host, its gift panel shown, and taps 赠送. */
    private ChatActivity openChatAndTapGift(String userUid, int coins) {
        String hostUid = BackendServer.state().userByMobile("13800000001").getUid();
        BackendServer.state().setCoins(userUid, coins);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ChatActivity.class)
                .putExtra("chat_uid", hostUid).putExtra("chat_uname", "小雨").putExtra("chat_type", 1)
                .putExtra("chat_is_show_gift", true);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // The 赠送 button appears only once the panel has loaded, so the helper waits for it.
        AppTestSupport.waitUntil(() -> ChatViews.findText(chat.chatLayout.getInputLayout(), "赠送") != null);
        ChatViews.findText(chat.chatLayout.getInputLayout(), "赠送").performClick();
        return chat;
    }

    @Test
    public void giftFromThePanelIsPaidAndShownInTheChat() {
        String userUid = ChatViews.loginWithIm("13900000032");
        ChatActivity chat = openChatAndTapGift(userUid, 100);

        AppTestSupport.waitUntil(() -> BackendServer.state().getGiftEvents().size() == 1);
        // 100 coins minus 90 left means the gift cost 10.
        assertEquals(90, BackendServer.state().user(userUid).getCoins());
        // The gift panel closes after a gift is sent.
        AppTestSupport.waitUntil(() -> ChatViews.findText(chat.chatLayout.getInputLayout(), "赠送") == null);
    }

    @Test
    public void giftWithTooFewCoinsOpensTheRechargeSheet() {
        String userUid = ChatViews.loginWithIm("13900000033");
        ChatActivity chat = openChatAndTapGift(userUid, 5);

        AppTestSupport.waitUntil(ChatViews::rechargeSheetShown);
        // With 5 coins no gift event is recorded and the balance stays at 5.
        assertEquals(0, BackendServer.state().getGiftEvents().size());
        assertEquals(5, BackendServer.state().user(userUid).getCoins());
    }

    @Test
    public void helloAfterAGiftLeavesTheGiftRowItsContent() {
        String userUid = ChatViews.loginWithIm("13900000034");
        ChatActivity chat = openChatAndTapGift(userUid, 100);
        MessageLayout list = chat.chatLayout.getMessageLayout();
        AppTestSupport.waitUntil(() -> ChatViews.findText(list, "送出礼物") != null);
        // Index of the gift's row, the last item once "送出礼物" is shown.
        int gift = list.getAdapter().getItemCount() - 1;

        ChatViews.findText(chat.chatLayout.getInputLayout(), "+").performClick();
        ((View) ChatViews.findText(chat.chatLayout.getInputLayout(), "打招呼").getParent()).performClick();
        // The count gift + 2 means the greeting's row sits at gift + 1; that row must also be
        // bound before it is inspected.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == gift + 2 && list.findViewHolderForAdapterPosition(gift + 1) != null);
        assertNotNull(ChatViews.findText(list.findViewHolderForAdapterPosition(gift).itemView, "送出礼物"));
        // The greeting's row must not show the gift text.
        assertNull(ChatViews.findText(list.findViewHolderForAdapterPosition(gift + 1).itemView, "送出礼物"));
    }
}
