package com.lanrorex.bubble.im;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.user.ChatViews;
import com.tencent.trtc.TRTCStandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.call.callback.TrtcCallHelper;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TRTCVideoCallActivityTest {
    @After
    public void endCall() {
        TRTCAudioCallActivity2Test.hangUpAndSettle();
    }

    /**
     * A user with 100 coins calls the host by video, and the host answers and enters the room.
     */
    private static TRTCVideoCallActivity connectedCall(String userMobile) {
        AppTestSupport.startBackend();
        String hostUid = BackendServer.state().userByMobile("13800000001").getUid();
        String userUid = ChatViews.loginWithIm(userMobile);
        BackendServer.state().setCoins(userUid, 100);
        // Tapping the dialog's left panel places the video call; the invite checked below must
        // carry callType 2 for that.
        TRTCAudioCallActivity2Test.openCallDialog(hostUid).callDialog.binding.leftPanel.performClick();

        Intent[] call = new Intent[1];
        // The one-slot array carries the found Intent out of the lambda, which cannot assign a
        // local variable.
        AppTestSupport.waitUntil(() -> (call[0] = ChatViews.nextStarted(TRTCVideoCallActivity.class)) != null);
        TRTCVideoCallActivity screen = Robolectric.buildActivity(TRTCVideoCallActivity.class, call[0]).setup().get();
        JsonObject invite = TRTCAudioCallActivity2Test.lastSignal(hostUid);
        assertEquals(2, invite.get("callType").getAsInt());
        TRTCAudioCallActivity2Test.remoteSends(hostUid, userUid, invite, "accept");
        // The room id is taken from the invite, so the host enters the same room the screen
        // joined.
        TRTCStandInServer.enterRoom(invite.get("roomId").getAsInt(), hostUid);
        // Both conditions are needed: the flag alone could be seen before the timer has been reset
        // to 00:00.
        AppTestSupport.waitUntil(() -> screen.connected && "00:00".contentEquals(screen.tvTime.getText()));
        return screen;
    }

    @Test
    public void connectedVideoCallIsChargedEachMinuteUntilHangUp() {
        TRTCVideoCallActivity screen = connectedCall("13900000045");
        String userUid = BackendServer.state().userByMobile("13900000045").getUid();
        // Advancing the main looper by one second is enough for the order's first minute to be
        // charged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(() -> BackendServer.state().getChatOrders().get(0).getChargedMinutes() == 1);

        screen.ivHangup.performClick();
        // Status 5 is the order state this test waits for once the hang-up has reached the
        // backend.
        AppTestSupport.waitUntil(() -> screen.isFinishing() && BackendServer.state().getChatOrders().get(0).getOrderStatus() == 5);
        // 100 coins at the start minus 80 left means 20 coins were taken over the whole call.
        assertEquals(80, BackendServer.state().user(userUid).getCoins());
    }

    @Test
    public void launchWhileTheCallHelperIsBusyIsDroppedAndDestroyedWithoutACrash() {
        TRTCVideoCallActivity screen = connectedCall("13900000046");
        // Hanging up marks the call helper busy, which onCreate reads as a call in progress.
        screen.ivHangup.performClick();
        AppTestSupport.waitUntil(() -> screen.isFinishing() && TrtcCallHelper.from(screen).isCallInProgress()
                && BackendServer.state().getChatOrders().get(0).getOrderStatus() == 5);

        // An incoming video call's screen (type 1) is now dropped before its views exist.
        Intent incoming = new Intent(screen, TRTCVideoCallActivity.class).putExtra("type", 1);
        ActivityController<TRTCVideoCallActivity> dropped = Robolectric.buildActivity(TRTCVideoCallActivity.class, incoming).setup();
        // The screen finishes inside onCreate, so it is already finishing once setup returns.
        assertTrue(dropped.get().isFinishing());
        // Destroying a screen whose views were never built must still complete.
        dropped.destroy();
        assertTrue(dropped.get().isDestroyed());
    }
}
