/*
 * Tests voice calls between a user and host 13800000001. The backend, IMStandInServer and
 * TRTCStandInServer act for the other party's device. Call steps travel as custom C2C messages
 * holding JSON. lastSignal reads the newest one this account has with a peer, and remoteSends
 * posts one in the peer's name. connectedCall takes a call from the chat's call dialog to a
 * running call with its first minute charged. The charge tests then advance the main looper's
 * clock and read chat orders, coins and gift events from the backend. hangUpAndSettle runs after
 * every test.
 */
package com.lanrorex.bubble.im;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;
import com.lanrorex.bubble.core.im.liteav.server.CallService;
import com.lanrorex.bubble.user.ChatActivity;
import com.lanrorex.bubble.user.ChatViews;
import com.lanrorex.bubble.view.GiftView;
import com.tencent.imsdk.v2.IMStandInServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.api.WalletManager;
import app.dravino.CallManager;
import app.util.DurationUtils;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TRTCAudioCallActivity2Test {
    private String hostUid;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // The host's uid is looked up after each backend start.
        hostUid = BackendServer.state().userByMobile("13800000001").getUid();
    }

    /**
     * Hangs up a call left going and lets the app's last charge and balance requests finish: answered after the next
     * test's backend reset, they would log that test's account out.
     */
    @After
    public void endCall() {
        hangUpAndSettle();
    }

    public static void hangUpAndSettle() {
        CallManager.obtainInstance().hangUp();
        // The wait ends only when WalletManager has cleared both chatInfo and walletLiveData,
        // which the test takes as no charge or balance request left.
        AppTestSupport.waitUntil(() -> WalletManager.getInstance().chatInfo == null && WalletManager.getInstance().walletLiveData == null);
    }

    /** Opens the chat with the host and its call dialog (voice on the right, video on the left). */
    static ChatActivity openCallDialog(String hostUid) {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ChatActivity.class)
                .putExtra("chat_uid", hostUid).putExtra("chat_uname", "小雨").putExtra("chat_type", 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // Idling the main looper for 600 ms, once after opening and once after the call type
        // button, lets the chat's delayed work run before the dialog's panels are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        chat.chatLayout.getInputLayout().getCallType().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return chat;
    }

    private void callFromChat() {
        // rightPanel is the voice choice of the dialog opened above.
        openCallDialog(hostUid).callDialog.binding.rightPanel.performClick();
    }

    private Intent nextCallScreen() {
        // Returns null when no call screen has been started, which the too-few-coins test relies
        // on.
        return ChatViews.nextStarted(TRTCAudioCallActivity2.class);
    }

    private static TRTCAudioCallActivity2 openStartedCallScreen() {
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] call = new Intent[1];
        AppTestSupport.waitUntil(() -> (call[0] = ChatViews.nextStarted(TRTCAudioCallActivity2.class)) != null);
        return Robolectric.buildActivity(TRTCAudioCallActivity2.class, call[0]).setup().get();
    }

    /** The newest call step in this account's conversation with peer, as the IM service keeps it. */
    public static JsonObject lastSignal(String peer) {
        Object[] found = new Object[1];
        // Asking for one message with no starting message returns the newest. The callback fills
        // found[0], and an error leaves it null, so the wait does not end on an error.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                found[0] = messages;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        AppTestSupport.waitUntil(() -> found[0] != null);
        V2TIMMessage message = ((List<V2TIMMessage>) found[0]).get(0);
        // The custom element's bytes are read as UTF-8 JSON, the form the app's call steps take.
        return JsonParser.parseString(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A call step that the other party's device sends, in the form the app sends its own. */
    public static void remoteSends(String from, String to, JsonObject signal, String action) {
        // deepCopy keeps the caller's object unchanged. hostAcceptsAnIncomingCall sends the same
        // invite first with action invite and later with hangup, and each send sets action only in
        // its own copy.
        JsonObject step = signal.deepCopy();
        step.addProperty("action", action);
        IMStandInServer.sendC2CCustomMessage(from, to, step.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Calls the host from the chat; the host's device accepts and enters the call's room. */
    private TRTCAudioCallActivity2 connectedCall(String mobile, long coins) {
        String userUid = ChatViews.loginWithIm(mobile);
        // Coins are set right after login, before the call is placed, so the check made when
        // calling sees them.
        BackendServer.state().setCoins(userUid, coins);
        callFromChat();
        TRTCAudioCallActivity2 screen = openStartedCallScreen();
        assertEquals("正在呼叫...", screen.binding.contentText.getText().toString());
        // The invite the app sent to the host supplies the call's fields, and its roomId is the
        // room the host then enters.
        JsonObject invite = lastSignal(hostUid);
        assertEquals("invite", invite.get("action").getAsString());
        remoteSends(hostUid, userUid, invite, "accept");
        TRTCStandInServer.enterRoom(invite.get("roomId").getAsInt(), hostUid);
        // 00:00 on the screen marks the call as connected with its timer running.
        AppTestSupport.waitUntil(() -> "00:00".contentEquals(screen.binding.contentText.getText()));
        // The first minute is charged at the call's first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(() -> BackendServer.state().getChatOrders().get(0).getChargedMinutes() == 1);
        return screen;
    }

    @Test
    public void connectedVoiceCallIsChargedEachMinuteUntilHangUp() {
        TRTCAudioCallActivity2 screen = connectedCall("13900000041", 100);
        String userUid = BackendServer.state().getChatOrders().get(0).getUid();
        // 61 more simulated seconds move the call into its second minute. Of the 100 coins, 80
        // remain after two charged minutes, 20 in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppTestSupport.waitUntil(() -> BackendServer.state().getChatOrders().get(0).getChargedMinutes() == 2);
        assertEquals(80, BackendServer.state().user(userUid).getCoins());
        String shown = screen.binding.contentText.getText().toString();

        screen.binding.hangupImage.performClick();
        // The wait also needs the order's status to reach 5. The length the backend stores, once
        // formatted, must equal the timer text read just before hang-up.
        AppTestSupport.waitUntil(() -> screen.isFinishing() && BackendServer.state().getChatOrders().get(0).getOrderStatus() == 5);
        assertEquals(shown, DurationUtils.formatSeconds(BackendServer.state().getChatOrders().get(0).getChatLength()));
    }

    @Test
    public void giftSentDuringTheCallIsPaid() {
        TRTCAudioCallActivity2 screen = connectedCall("13900000043", 100);
        GiftView gift = ChatViews.findShown(screen.binding.giftLayout, GiftView.class);
        // The test waits for a selected gift before balanceText sends it.
        AppTestSupport.waitUntil(() -> gift.selectedGift != null);
        gift.binding.balanceText.performClick();
        AppTestSupport.waitUntil(() -> BackendServer.state().getGiftEvents().size() == 1);
        // The 100 coins, less the first minute and the gift, leave 80.
        assertEquals(80, BackendServer.state().user(BackendServer.state().getChatOrders().get(0).getUid()).getCoins());
    }

    @Test
    public void callThatRunsOutOfCoinsRefusesGiftsAndHangsUp() {
        // 10 coins pay the first minute only, so the gift attempt opens the recharge sheet instead
        // of sending a gift.
        TRTCAudioCallActivity2 screen = connectedCall("13900000044", 10);
        GiftView gift = ChatViews.findShown(screen.binding.giftLayout, GiftView.class);
        AppTestSupport.waitUntil(() -> gift.selectedGift != null);
        gift.binding.balanceText.performClick();
        AppTestSupport.waitUntil(ChatViews::rechargeSheetShown);

        // The second minute can't be paid: the next check hangs up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The first 61 s bring chatStatus to 1, and the following 60 s bring the check that closes
        // the screen.
        AppTestSupport.waitUntil(() -> WalletManager.getInstance().chatInfo.getChatStatus() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppTestSupport.waitUntil(screen::isFinishing);
        // Only the first minute was charged, and no gift went through.
        assertEquals(1, BackendServer.state().getChatOrders().get(0).getChargedMinutes());
        assertEquals(0, BackendServer.state().getGiftEvents().size());
    }

    @Test
    public void voiceCallWithTooFewCoinsOpensTheRechargeSheet() {
        String userUid = ChatViews.loginWithIm("13900000042");
        // With 5 coins the call is not started: no chat order is made and no call screen is
        // opened.
        BackendServer.state().setCoins(userUid, 5);
        callFromChat();

        AppTestSupport.waitUntil(ChatViews::rechargeSheetShown);
        assertEquals(0, BackendServer.state().getChatOrders().size());
        assertNull(nextCallScreen());
    }

    @Test
    public void hostAcceptsAnIncomingCall() {
        String callerUid = BackendServer.state().userByMobile("13800000002").getUid();
        ChatViews.loginWithIm("13800000001");
        Application app = ApplicationProvider.getApplicationContext();
        // CallService is built from the service intent the app has started by now and given a
        // start command, so it is running when the invite arrives.
        Robolectric.buildService(CallService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        // The caller's device enters the call's room and invites the host.
        TRTCStandInServer.enterRoom(4321, callerUid);
        JsonObject invite = new JsonObject();
        invite.addProperty("businessID", "av_call");
        invite.addProperty("callId", "call-1");
        invite.addProperty("roomId", 4321);
        invite.addProperty("callType", 1);
        invite.add("invitees", new Gson().toJsonTree(Collections.singletonList(hostUid)));
        invite.addProperty("timeout", 30);
        // The fields follow the form of an invite the app sends itself, and remoteSends adds the
        // invite action.
        invite.add("callModel", new Gson().toJsonTree(new CallSendModel(1, 1)));
        remoteSends(callerUid, hostUid, invite, "invite");

        TRTCAudioCallActivity2 screen = openStartedCallScreen();
        assertEquals("向你发起语音通话", screen.binding.contentText.getText().toString());
        // 600 ms of idling runs the screen's pending main-thread work before the answer button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.binding.dialingImage.performClick();
        AppTestSupport.waitUntil(() -> "00:00".contentEquals(screen.binding.contentText.getText()));
        assertEquals("accept", lastSignal(callerUid).get("action").getAsString());
        // Answering on the host's side creates no chat order.
        assertEquals(0, BackendServer.state().getChatOrders().size());

        // The caller hangs up with a copy of the same invite and leaves the room, and the screen
        // closes on that.
        remoteSends(callerUid, hostUid, invite, "hangup");
        TRTCStandInServer.exitRoom(4321, callerUid);
        AppTestSupport.waitUntil(screen::isFinishing);
    }
}
