package com.lanrorex.bubble.im;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.user.ChatActivity;
import com.lanrorex.bubble.user.ChatViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TRTCAudioCallActivity2Test {
    private String hostUid;
    private ChatActivity chat;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        hostUid = BackendServer.state().userByMobile("13800000001").getUid();
    }

    /** Opens the chat with the host and picks a voice call in the call dialog. */
    private void callFromChat() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ChatActivity.class)
                .putExtra("chat_uid", hostUid).putExtra("chat_uname", "小雨").putExtra("chat_type", 1);
        chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        chat.chatLayout.getInputLayout().getCallType().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        chat.callDialog.binding.rightPanel.performClick();
    }

    private Intent nextCallScreen() {
        return ChatViews.nextStarted(TRTCAudioCallActivity2.class);
    }

    @Test
    public void voiceCallFromChatOrdersTheCallAndShowsTheCallingScreen() {
        String userUid = ChatViews.loginWithIm("13900000041");
        BackendServer.state().setCoins(userUid, 100);
        callFromChat();

        AppTestSupport.waitUntil(() -> BackendServer.state().getChatOrders().size() == 1);
        Intent[] call = new Intent[1];
        AppTestSupport.waitUntil(() -> (call[0] = nextCallScreen()) != null);
        TRTCAudioCallActivity2 screen = Robolectric.buildActivity(TRTCAudioCallActivity2.class, call[0]).setup().get();
        AppTestSupport.waitUntil(() -> ChatViews.findText(screen.getWindow().getDecorView(), "小雨") != null);
        assertEquals("正在呼叫...", screen.binding.contentText.getText().toString());

        screen.binding.hangupImage.performClick();
        AppTestSupport.waitUntil(screen::isFinishing);
    }

    @Test
    public void voiceCallWithTooFewCoinsOpensTheRechargeSheet() {
        String userUid = ChatViews.loginWithIm("13900000042");
        BackendServer.state().setCoins(userUid, 5);
        callFromChat();

        AppTestSupport.waitUntil(ChatViews::rechargeSheetShown);
        assertEquals(0, BackendServer.state().getChatOrders().size());
        assertNull(nextCallScreen());
    }
}
