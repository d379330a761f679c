/*
 * Tests the speed dating tab of the home screen. openTab finishes the splash through the event
 * bus, selects the tab and waits until the price is loaded, which allowPayMatching shows as
 * anything but -1. startMatching gives the user 100 coins and starts matching. It returns once the
 * backend records one chat order. The tests cover a match through an accepted call, a user with
 * too few coins, and leaving the page while matching. Each test that starts a call hangs it up at
 * the end.
 */
package app.dress;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.im.TRTCAudioCallActivity2Test;
import com.lanrorex.bubble.user.ChatActivity;
import com.lanrorex.bubble.user.ChatViews;
import com.tencent.trtc.TRTCStandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.dravino.CallManager;
import app.media.AudioPlayManager;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpeedDatingFragmentTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // The user has let the app show over others (calls need it).
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Opens the speed dating tab of the home screen once its price is known. */
    private SpeedDatingFragment openTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tab bar appears only after the splash finish event, so the test posts that event
        // itself.
        LiveEventBus.get("SPLASH_FINISH").post(null);
        AppTestSupport.waitUntil(() -> home.navigation.findViewById(R.id.tab_speed_dating) != null);
        home.navigation.findViewById(R.id.tab_speed_dating).performClick();
        AppTestSupport.waitUntil(() -> home.currentTab instanceof SpeedDatingFragment
                && ((SpeedDatingFragment) home.currentTab).allowPayMatching != -1);
        return (SpeedDatingFragment) home.currentTab;
    }

    /** Gives the user 100 coins, opens the tab and starts matching until a call is ordered. */
    private SpeedDatingFragment startMatching(String userUid) {
        BackendServer.state().setCoins(userUid, 100);
        SpeedDatingFragment tab = openTab();
        // Tapping the close icon starts matching.
        tab.binding.closeIcon.performClick();
        AppTestSupport.waitUntil(() -> BackendServer.state().getChatOrders().size() == 1);
        return tab;
    }

    @Test
    public void matchingOrdersACallWithAnOpenHostAndAMatchOpensTheChat() {
        String userUid = ChatViews.loginWithIm("13900000051");
        SpeedDatingFragment tab = startMatching(userUid);
        assertTrue(tab.isMatching);
        String hostUid = BackendServer.state().getChatOrders().get(0).getProviderUid();
        // The host picked for the order has identity 2.
        assertEquals(2, BackendServer.state().user(hostUid).getIdentity());
        // The host's device accepts and enters the call's room: the match opens the chat with the host.
        AppTestSupport.waitUntil(() -> CallManager.obtainInstance().callInfo != null && CallManager.obtainInstance().callInfo.callStatus == 1);
        JsonObject invite = TRTCAudioCallActivity2Test.lastSignal(hostUid);
        // The host's device answers the invite with accept.
        TRTCAudioCallActivity2Test.remoteSends(hostUid, userUid, invite, "accept");
        // Resetting the price to -1 lets the later wait prove that the tab reloaded it after the
        // match.
        tab.allowPayMatching = -1;
        // The host enters the room whose id the invite carried; this completes the match.
        TRTCStandInServer.enterRoom(invite.get("roomId").getAsInt(), hostUid);
        Intent[] chat = new Intent[1];
        // The lambda writes into a one-element array because it cannot assign a local variable.
        AppTestSupport.waitUntil(() -> (chat[0] = ChatViews.nextStarted(ChatActivity.class)) != null);
        assertEquals(hostUid, chat[0].getStringExtra("chat_uid"));
        // The chat opens with type 2; a missing extra would read as 0 and fail.
        assertEquals(2, chat[0].getIntExtra("chat_type", 0));
        // The tab reloads its price; the call ends.
        AppTestSupport.waitUntil(() -> tab.allowPayMatching != -1);
        // Hangs up the call so it does not carry over into the next test.
        TRTCAudioCallActivity2Test.hangUpAndSettle();
    }

    @Test
    public void matchingWithTooFewCoinsOpensTheRechargeSheet() {
        String userUid = ChatViews.loginWithIm("13900000052");
        // 5 coins are set after login, so the balance is too low for matching.
        BackendServer.state().setCoins(userUid, 5);
        SpeedDatingFragment tab = openTab();
        tab.binding.closeIcon.performClick();

        AppTestSupport.waitUntil(ChatViews::rechargeSheetShown);
        // No chat order was placed, so nothing was spent before the recharge sheet appeared.
        assertEquals(0, BackendServer.state().getChatOrders().size());
    }

    @Test
    public void leavingThePageWhileMatchingStopsItsMusic() {
        SpeedDatingFragment tab = startMatching(ChatViews.loginWithIm("13900000053"));
        String music = "file:///android_asset/audio/speed_dating_audio.mp3";
        assertTrue(AudioPlayManager.getInstance().isMusicActive(music));

        // commitNow removes the fragment at once, so its teardown has run by the next line.
        tab.getParentFragmentManager().beginTransaction().remove(tab).commitNow();
        assertFalse(AudioPlayManager.getInstance().isMusicActive(music));
        // Matching still started a call, so it is hung up here as well.
        TRTCAudioCallActivity2Test.hangUpAndSettle();
    }
}
