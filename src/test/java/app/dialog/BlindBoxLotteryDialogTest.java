/*
 * Runs the room's blind box lottery against the in-process backend. A host opens a room, a second
 * user joins it, and the lottery dialog is opened from the room screen. With a fresh backend the
 * second user holds 200 coins, as the no-spend test confirms. One draw leaves 180, so a single
 * draw costs 20. At that price a hundred draws would cost 2000, so that request must spend
 * nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Looper;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.RoomTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.room.chat.LantaRenActivity;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlindBoxLotteryDialogTest {
    private Dialog lottery;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        String roomId = RoomTestSupport.hostWithOpenRoom("13800000021");
        RoomTestSupport.login("13800000022");
        LantaRenActivity activity = RoomTestSupport.openRoom(roomId);
        // Advances the main looper's clock by 600 ms, so work posted while the room opens runs
        // before the lottery button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.iv_blind_box_lottery).performClick();
        // The dialog opens asynchronously, so the test polls until one shows before keeping it.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        lottery = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        // Leaving the room lets the next test start outside of it.
        RoomTestSupport.leaveRoom();
    }

    @Test
    public void drawsOnceIntoPackage() {
        lottery.findViewById(R.id.ll_lottery1).performClick();
        // The draw's result comes as a new dialog holding the gift list, so the wait needs both a
        // different dialog and that list to be present.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != lottery
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_gift_box) != null);
        assertEquals(1, BackendServer.state().getDrawRecords().size());
        assertEquals(180, BackendServer.state().userByMobile("13800000022").getCoins());
    }

    @Test
    public void hundredDrawsWithTooFewCoinsSpendNothing() {
        lottery.findViewById(R.id.ll_lottery100).performClick();
        // Any new dialog means the server has answered; only then is it checked that no draw was
        // recorded and no coins were spent.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != lottery);
        assertTrue(BackendServer.state().getDrawRecords().isEmpty());
        assertEquals(200, BackendServer.state().userByMobile("13800000022").getCoins());
    }
}
