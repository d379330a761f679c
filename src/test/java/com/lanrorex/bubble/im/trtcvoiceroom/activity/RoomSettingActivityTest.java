/*
 * Tests the room settings screen as the room owner reaches it. setUp starts the backend, logs in
 * the owner of the first seeded room and opens that room. It taps "房间设置" in the room's More panel,
 * then builds the settings screen from the Intent that tap started. The helpers type a password,
 * edit the notice and tap save. The tests then check the backend's room record and what other
 * screens do with it. tearDown leaves the room after each test.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.account.AccountManager;
import app.dialog.AnnouncementDialog;
import app.dialog.PasswordDialog2;
import app.room.chat.LantaRenActivity;
import app.room.chat.LantaRenActivityTest;
import app.route.Navigator;
import backend.BackendServer;
import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomSettingActivityTest {
    /**
     * Backend record of the room; saving updates it, so the tests assert on its fields directly.
     */
    private BackendState.Room room;
    private LantaRenActivity roomScreen;
    private RoomSettingActivity settings;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // The owner of the first room opens its settings from the room's More panel.
        room = BackendServer.state().getRooms().get(0);
        RoomTestSupport.login("13800000001");
        roomScreen = RoomTestSupport.openRoom(room.getId());
        // Lets the room screen's delayed main-looper work run for 600 ms before the More panel is
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        LantaRenActivityTest.clickFunction(roomScreen, "房间设置");
        Intent[] started = new Intent[1];
        // The Intent is taken from the application's started-activity queue because the room
        // screen starts the settings screen.
        AppTestSupport.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        settings = Robolectric.buildActivity(RoomSettingActivity.class, started[0]).setup().get();
    }

    @After
    public void tearDown() {
        RoomTestSupport.leaveRoom();
    }

    /** Turns the password switch on with a tap and types the digits into the dialog it opens. */
    private PasswordDialog2 enterPassword(String digits) {
        settings.binding.sbCheckout.setPressed(true);
        settings.binding.sbCheckout.performClick();
        PasswordDialog2 dialog = (PasswordDialog2) ShadowDialog.getLatestDialog();
        // The digits are committed through an input connection, the way a keyboard delivers them,
        // rather than set as text.
        dialog.binding.passwordInput.onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        // With fewer than 4 digits the dialog stays open and a toast is shown, as
        // checksPasswordLengthAndNotice asserts.
        dialog.binding.confirmText.performClick();
        return dialog;
    }

    private AnnouncementDialog editNotice(String title, String content) {
        settings.binding.llTwo.performClick();
        AnnouncementDialog dialog = (AnnouncementDialog) ShadowDialog.getLatestDialog();
        // Whatever the view names suggest, contentEdit takes the title and titleEdit the content;
        // the saved notice title and content checked below follow this mapping.
        dialog.binding.contentEdit.setText(title);
        dialog.binding.titleEdit.setText(content);
        // hintText is the dialog's confirm control; with an empty title it keeps the dialog open.
        dialog.binding.hintText.performClick();
        return dialog;
    }

    private void save() {
        ArrayList<View> found = new ArrayList<>();
        // The save control is found by its text "保存" inside the title bar.
        settings.binding.titleView.findViewsWithText(found, "保存", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void savesPasswordNoticeAndSeatMode() {
        enterPassword("1234");
        // sbMale is the notice switch, which the second test shows must have a title before
        // saving.
        settings.binding.sbMale.performClick();
        editNotice("房间规则", "文明聊天");
        // This tap is the step this test uses to reach seat mode 2, asserted after saving.
        settings.binding.tvTitle.performClick();
        save();
        AppTestSupport.waitUntil(settings::isFinishing);
        // The switch is stored as the string "1", not a boolean.
        assertEquals("1", room.getPwdSwitch());
        assertEquals("1234", room.getRoomPwd());
        assertEquals("房间规则", room.getNoticeTitle());
        assertEquals("文明聊天", room.getNoticeContent());
        assertEquals(2, room.getSeatMode());
        // The room learns of its new info: in seat-line mode it offers the seat line.
        AppTestSupport.waitUntil(() -> roomScreen.binding.imgSeatList.getVisibility() == View.VISIBLE);

        // The owner leaves; another user, on the home screen, is now asked for the password before entering.
        RoomTestSupport.leaveRoom();
        RoomTestSupport.login("13800000051");
        Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog before = ShadowDialog.getLatestDialog();
        // Asks to enter the room as the second user; a new dialog holding an edit_text field is
        // the password prompt.
        Navigator.observeLantaRen(new EnterLantaRenInfo(room.getId()));
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_text) != null);
        // The second user is not in the room's online list, so the prompt came before any entry.
        assertFalse(room.getOnline().contains(AccountManager.getInstance().getUid()));
    }

    @Test
    public void checksPasswordLengthAndNotice() {
        // Two digits are fewer than the 4 the dialog requires.
        PasswordDialog2 password = enterPassword("12");
        assertTrue(password.isShowing());
        assertTrue(AppTestSupport.toastShown("请输入4位房间密码"));

        // An empty title is refused while content alone is present.
        AnnouncementDialog notice = editNotice("", "文明聊天");
        assertTrue(notice.isShowing());
        assertTrue(AppTestSupport.toastShown("请输入公告标题"));
        notice.dismiss();

        // The notice switched on without a title is refused before anything is sent.
        settings.binding.sbMale.performClick();
        save();
        assertTrue(AppTestSupport.toastShown("请点击派对公告输入标题"));
        // So is a room without a name.
        settings.binding.etInput.setText("");
        save();
        assertTrue(AppTestSupport.toastShown("请输入房间名称"));
        assertFalse(settings.isFinishing());
        // Nothing reached the backend: the notice title is still null.
        assertNull(room.getNoticeTitle());
    }
}
