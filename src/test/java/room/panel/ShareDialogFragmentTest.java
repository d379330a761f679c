/*
 * Tests the room's share sheet under Robolectric with the test backend. A logged-in account enters
 * room 1, opens the sheet from the room's functions, checks the share URL passed to it, taps two
 * share targets and then closes the sheet. No share can complete in the test environment, so each
 * tap is confirmed by the ShareSDK log line it leaves, and the sheet is expected to stay open
 * until its title is tapped.
 */
package room.panel;

import android.os.Looper;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.RoomTestSupport;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.room.chat.LantaRenActivity;
import backend.BackendServer;
import backend.BackendState;

import static app.room.chat.LantaRenActivityTest.clickFunction;
import static app.room.chat.LantaRenActivityTest.enter;
import static com.lanrorex.bubble.RoomTestSupport.leaveRoom;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Makes the overlay permission check report the permission as granted for the app during
        // these tests.
        ShadowSettings.setCanDrawOverlays(true);
        RoomTestSupport.login("13900000013");
    }

    @After
    public void tearDown() {
        leaveRoom();
    }

    /**
     * True once the ShareSDK log tag holds the exact not-available message for that platform name.
     */
    private static boolean shareTried(String platform) {
        return ShadowLog.getLogsForTag("ShareSDK").stream()
                .anyMatch(log -> log.msg.equals(platform + " share is not available in this environment"));
    }

    @Test
    public void sharesTheRoomToWechatAndMoments() {
        BackendState.Room room = BackendServer.state().getRooms().get(1);
        LantaRenActivity activity = enter(room.getId());
        clickFunction(activity, "分享");
        // Waits until the fragment in the dialog container is the share sheet and has resumed, so
        // its binding and arguments are ready.
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog) instanceof ShareDialogFragment
                && activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog).isResumed());
        ShareDialogFragment share = (ShareDialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog);
        // The share URL must end with the share page, carrying the room's id as roomid.
        assertTrue(((LiveRoomInfo) share.getArguments().getSerializable("room_info")).getLiveRoomShareUrl()
                .endsWith("/share.html?roomid=" + room.getId()));

        // The share reaches WeChat's platform, which can't share here; the app hands it no listener, so it shows
        // nothing and the sheet stays open.
        share.binding.promotion.performClick();
        AppTestSupport.waitUntil(() -> shareTried("Wechat"));
        // Lets main-thread work posted up to 600 ms ahead run before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        share.binding.qrCode.performClick();
        AppTestSupport.waitUntil(() -> shareTried("WechatMoments"));
        assertTrue(share.isResumed());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        share.binding.tvTitle.performClick();
        // Tapping the title removes the sheet, after which the container no longer holds a
        // ShareDialogFragment.
        AppTestSupport.waitUntil(() -> !share.isAdded());
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog) instanceof ShareDialogFragment);
    }
}
