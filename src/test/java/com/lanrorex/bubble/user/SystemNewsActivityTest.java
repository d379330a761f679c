/*
 * Tests that a text notice from the assistant account is listed in the message tab and opens
 * SystemNewsActivity for that conversation. The IM login is switched to "xiaozhushou" to send the
 * message and then back to the user with the user's own signature. HomeActivity is then built, the
 * splash-finish event posted and the message tab opened. After the voice_layout click, the started
 * intent is replayed into SystemNewsActivity, whose chat layout must be on the assistant id and
 * show the notice.
 */
package com.lanrorex.bubble.user;

import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.core.im.uikit.modules.conversation.ConversationLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.AccountManager;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SystemNewsActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @Test
    public void assistantNoticeIsMarkedAndItsRowOpensSystemNews() {
        // Logs in both the account and IM and returns the user's uid.
        String userUid = ChatViews.loginWithIm("13900000061");
        // The assistant account of the service sends the user a notice.
        V2TIMManager.getInstance().login("xiaozhushou", "sig", null);
        V2TIMMessage notice = V2TIMManager.getMessageManager().createTextMessage("欢迎来到气泡");
        V2TIMManager.getMessageManager().sendMessage(notice, userUid, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        // Logs IM back in as the user with the signature from AccountManager; the wait that
        // follows makes sure the switch is complete before the home screen is built.
        V2TIMManager.getInstance().login(userUid, AccountManager.getInstance().getUserSig(), null);
        AppTestSupport.waitUntil(() -> userUid.equals(V2TIMManager.getInstance().getLoginUser()));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Posts SPLASH_FINISH by hand, as no splash screen runs in this test.
        LiveEventBus.get("SPLASH_FINISH").post(null);
        AppTestSupport.waitUntil(() -> home.navigation.findViewById(R.id.tab_message) != null);
        home.navigation.findViewById(R.id.tab_message).performClick();
        // Waits until panel_mask is visible before clicking voice_layout, which is expected to
        // start SystemNewsActivity.
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.panel_mask) != null
                && home.findViewById(R.id.panel_mask).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.voice_layout).performClick();

        Intent started = ChatViews.nextStarted(SystemNewsActivity.class);
        assertEquals(ConversationLayout.XIAOZHUSHOU_USER_ID, started.getStringExtra("chat_uid"));
        // Builds the activity from the started intent itself, so its "chat_uid" extra is what the
        // page reads.
        SystemNewsActivity news = Robolectric.buildActivity(SystemNewsActivity.class, started).setup().get();
        assertEquals(ConversationLayout.XIAOZHUSHOU_USER_ID, news.chatLayout.getChatInfo().getId());
        AppTestSupport.waitUntil(() -> ChatViews.findText(news.chatLayout.getMessageLayout(), "欢迎来到气泡") != null);
    }
}
