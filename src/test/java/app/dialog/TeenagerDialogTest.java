/*
 * Walks through the teenager mode flow on the home screen. The user's detail info is loaded first.
 * Finishing the splash then shows the reminder dialog once. Its open button starts the settings
 * page, and finishing the splash a second time the same day adds no dialog. Teenager mode is then
 * turned on at the backend and the profile is reloaded. Sending the activity to the background and
 * bringing it back starts the settings page, and a back press there does not finish it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.OrderTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.user.teenager.TeenagerSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.log.UserInfoManager;
import cn.torsavex.manage.api.HabityApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeenagerDialogTest {
    /**
     * After the start screen a user is reminded of teenager mode once a day and led to its settings; with the mode
     * on, coming back to the foreground locks the app on the settings page, which back doesn't leave.
     */
    @Test
    public void remindedOnceADayAndLockedOnReturnToForeground() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13800000144");
        // The profile must be loaded before the home screen starts, so the reminder has the user's
        // data to decide on.
        UserInfoManager.getInstance().getDetailInfo();
        AppTestSupport.waitUntil(() -> UserInfoManager.getInstance().model.getMainData().getValue() != null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Calls the splash hook directly instead of running a splash screen.
        home.get().onSplashFinish();
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder instanceof TeenagerDialog && reminder.isShowing());
        reminder.findViewById(R.id.text_teenager_open).performClick();
        assertEquals(TeenagerSettingActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        home.get().onSplashFinish();
        // The latest dialog is still the first reminder, so the second splash finish the same day
        // showed no new one.
        assertSame(reminder, ShadowDialog.getLatestDialog());

        // Turns teenager mode on at the backend with the password 1234.
        OrderTestSupport.call(HabityApi.startTeenage("1234"));
        // Drops the shared manager, so the profile fetched next does not mix with the copy loaded
        // before teenager mode was on.
        UserInfoManager.instance = null;
        UserInfoManager.getInstance().getDetailInfo();
        AppTestSupport.waitUntil(UserInfoManager.getInstance()::isTeenager);
        home.pause().stop();
        // Stopping and then restarting the activity simulates leaving the app and returning to the
        // foreground, which triggers the lock.
        home.restart().start().resume();
        Intent locked = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(TeenagerSettingActivity.class.getName(), locked.getComponent().getClassName());
        TeenagerSettingActivity setting = Robolectric.buildActivity(TeenagerSettingActivity.class, locked).setup().get();
        setting.onBackPressed();
        // The page is still not finishing after back, so back cannot leave it.
        assertFalse(setting.isFinishing());
    }
}
