/*
 * Drives the teenager-mode screen end to end against the in-process backend. A logged-in user's
 * detail info is loaded first. One screen instance then turns the mode on with a password typed
 * twice, and a second instance has to turn it off. Each step checks both the client flag in
 * UserInfoManager and the stored user record in BackendServer.state(), so the screen, the client
 * cache and the backend must agree. The type helper feeds digits through the password view's input
 * connection, the same path the soft keyboard takes.
 */
package com.lanrorex.bubble.user.teenager;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.lanrorex.bubble.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.log.UserInfoManager;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeenagerSettingActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Dropping the shared manager instance keeps user state cached by an earlier test out of
        // this one.
        UserInfoManager.instance = null;
    }

    /** Turn on with a password typed twice; a wrong or short password doesn't turn it off, the right one does. */
    @Test
    public void turnsOnAndOffWithPassword() {
        AppTestSupport.login("13800000141");
        UserInfoManager.getInstance().getDetailInfo();
        // The screen is built only once the main data has arrived, so it can see the user's
        // current teenager state when it picks its button label.
        AppTestSupport.waitUntil(() -> UserInfoManager.getInstance().model.getMainData().getValue() != null);

        TeenagerSettingActivity on = Robolectric.buildActivity(TeenagerSettingActivity.class).setup().get();
        type(on, "1234");
        // After the first four digits the screen still shows the turn-on label; the second entry
        // of the same digits confirms the password.
        assertEquals("开启青少年模式", on.binding.buttonText.getText().toString());
        type(on, "1234");
        on.binding.buttonText.performClick();
        AppTestSupport.waitUntil(on::isFinishing);
        assertTrue(UserInfoManager.getInstance().isTeenager());
        assertEquals(1, BackendServer.state().userByMobile("13800000141").getIsTeenage());
        assertEquals("1234", BackendServer.state().userByMobile("13800000141").getTeenagePassword());

        TeenagerSettingActivity off = Robolectric.buildActivity(TeenagerSettingActivity.class).setup().get();
        assertEquals("关闭青少年模式", off.binding.buttonText.getText().toString());
        type(off, "12");
        off.binding.buttonText.performClick();
        // Two digits are too short to submit. After the click, 600 ms of main-looper time pass so
        // any delayed handling of the short entry runs before the view is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        off.binding.passwordView.clear();
        type(off, "9999");
        off.binding.buttonText.performClick();
        AppTestSupport.waitUntil(() -> AppTestSupport.toastShown("密码错误"));
        // A wrong four-digit password keeps the screen open, and the backend flag stays at 1.
        assertFalse(off.isFinishing());
        assertEquals(1, BackendServer.state().userByMobile("13800000141").getIsTeenage());

        off.binding.passwordView.clear();
        type(off, "1234");
        // The same 600 ms idle lets the freshly typed digits settle before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        off.binding.buttonText.performClick();
        AppTestSupport.waitUntil(off::isFinishing);
        assertFalse(UserInfoManager.getInstance().isTeenager());
        assertEquals(0, BackendServer.state().userByMobile("13800000141").getIsTeenage());
        // Turning the mode off sets the backend flag back to 0 and removes the stored password.
        assertNull(BackendServer.state().userByMobile("13800000141").getTeenagePassword());
    }

    /** Types digits as the number keyboard does. */
    private static void type(TeenagerSettingActivity activity, String digits) {
        // commitText delivers the whole digit string as one keyboard commit, and 1 puts the cursor
        // after it.
        activity.binding.passwordView.onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
    }
}
