/*
 * Checks the ways out of a voice room and the follow button. Each test enters the second backend
 * room, and where the exit menu is needed it opens the menu by long-pressing the close button.
 * Leaving drops the user from the room's online set. Minimising finishes the room screen but keeps
 * the user in the room, shown in a frame on the home screen that reopens it. tearDown calls
 * leaveRoom after every test.
 */
package room.panel;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.RoomTestSupport;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.account.AccountManager;
import app.lantaren.manager.LantaRenManager;
import app.room.chat.LantaRenActivity;
import backend.BackendServer;
import backend.BackendState;

import static app.room.chat.LantaRenActivityTest.enter;
import static com.lanrorex.bubble.RoomTestSupport.leaveRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitRoomDialogFragmentTest {
    private BackendState.Room room;
    /**
     * The logged-in user's uid, matched against the room's online and fan sets.
     */
    private String me;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        ShadowSettings.setCanDrawOverlays(true);
        RoomTestSupport.login("13900000014");
        me = AccountManager.getInstance().getUid();
        room = BackendServer.state().getRooms().get(1);
    }

    @After
    public void tearDown() {
        leaveRoom();
    }

    /** Long-pressing the close button opens the exit menu. */
    private static ExitRoomDialogFragment openExitMenu(LantaRenActivity activity) {
        activity.closeBtn.performLongClick();
        // The menu is shown in the fl_voice_dialog container after the fragment transaction runs,
        // so the test waits for it there.
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog) instanceof ExitRoomDialogFragment);
        return (ExitRoomDialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_voice_dialog);
    }

    @Test
    public void leavesTheRoom() {
        LantaRenActivity activity = enter(room.getId());
        openExitMenu(activity).binding.confirmText.performClick();
        // Both conditions must hold: the screen is finishing and the backend no longer counts the
        // user online.
        AppTestSupport.waitUntil(() -> activity.isFinishing() && !room.getOnline().contains(me));
        assertFalse(LantaRenManager.getInstance().isInRoom());
    }

    @Test
    public void minimisesToTheHomeScreenAndGoesBack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onSplashFinish();
        Application app = ApplicationProvider.getApplicationContext();
        // Each call takes one recorded start request; the loop drains every request from the home
        // screen's start, so the next one read is the screen the room frame opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the home screen opened at start
        }
        LantaRenActivity activity = enter(room.getId());
        openExitMenu(activity).binding.titleText.performClick();
        // Minimising finishes the room screen, and the home screen gains its room frame.
        AppTestSupport.waitUntil(() -> activity.isFinishing() && home.roomFrame != null);
        // Still in the room, shown on the home screen.
        assertTrue(LantaRenManager.getInstance().isInRoom());
        assertTrue(room.getOnline().contains(me));
        assertEquals(room.getRoomName(), home.roomFrame.binding.subtitle.getText().toString());

        home.roomFrame.performClick();
        // A lambda can only use effectively final locals, so the one-element array carries the
        // intent out of the wait.
        Intent[] started = new Intent[1];
        AppTestSupport.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LantaRenActivity.class.getName(), started[0].getComponent().getClassName());
        // The room id travels in the enter_voice_roominfo extra as an EnterLantaRenInfo.
        assertEquals(room.getId(), ((EnterLantaRenInfo) started[0].getSerializableExtra("enter_voice_roominfo")).getRoomId());
    }

    @Test
    public void minimisedWithoutTheHomeScreenTheClosedScreenHearsNoMoreOfTheRoom() {
        LantaRenActivity activity = enter(room.getId());
        openExitMenu(activity).binding.titleText.performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        // With no home screen present, the controller of the closed room screen is destroyed. The
        // user stays in the room, and the manager's room listener must no longer be that activity.
        RoomTestSupport.roomController.destroy();
        assertTrue(LantaRenManager.getInstance().isInRoom());
        assertNotSame(activity, LantaRenManager.getInstance().roomListener);
    }

    @Test
    public void followsTheRoom() {
        LantaRenActivity activity = enter(room.getId());
        activity.binding.tvFollow.performClick();
        // Following adds the uid to the room's fans and changes the label to 已关注.
        AppTestSupport.waitUntil(() -> room.getFans().contains(me) && "已关注".contentEquals(activity.binding.tvFollow.getText()));
    }
}
