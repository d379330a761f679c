/*
 * Tests the version check against versions published on the backend. A newer version found at
 * startup puts an UpdateDialog in DialogQueue with the backend's description. Its update button
 * downloads the APK and starts an ACTION_VIEW intent whose data uses the FileProvider authority.
 * For "1.0.0", a direct UpdateModel call gets hasUpdate false. On the Settings screen, the same
 * row first shows the up-to-date toast and, after a newer version is published, queues the dialog.
 */
package com.lanrorex.bubble.biz.setting;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import app.dialog.DialogQueue;
import app.dialog.UpdateDialog;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateModelTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @Test
    public void startUpCheckQueuesTheUpdateDialogForANewerVersion() {
        // "1.2.0" is newer than the app; "1.0.0" in the other tests is answered with hasUpdate
        // false.
        BackendServer.state().publishVersion("1.2.0", "修复已知问题", 2);
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // HomeActivity is built from the intent SplashActivity started, and the check result shows
        // up as a queued dialog.
        Robolectric.buildActivity(com.lanrorex.bubble.biz.main.HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // The dialog can be current in the queue before it shows, so the wait needs both
        // conditions.
        AppTestSupport.waitUntil(() -> DialogQueue.getInstance().getCurrentDialog() instanceof UpdateDialog
                && DialogQueue.getInstance().getCurrentDialog().isShowing());
        UpdateDialog dialog = (UpdateDialog) DialogQueue.getInstance().getCurrentDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.update_des_tv)).getText().toString());
        // 立即升级 downloads the APK and hands it to the installer.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dialog.findViewById(R.id.update_bt).performClick();
        // Each try takes one started intent off the queue, so intents that are not ACTION_VIEW are
        // passed over. The array keeps the matching intent for the assertion.
        Intent[] install = new Intent[1];
        AppTestSupport.waitUntil(() -> (install[0] = shadowOf(splash.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("com.lanrorex.bubble.FileProvider", install[0].getData().getAuthority());
    }

    @Test
    public void noDialogWhenTheAppIsUpToDate() {
        BackendServer.state().publishVersion("1.0.0", "当前版本", 2);
        UpdateModel model = new UpdateModel();
        model.getUpdateInfo();
        // The response arrives asynchronously, so the test waits for the LiveData value.
        AppTestSupport.waitUntil(() -> model.updateResponseData.getValue() != null);
        assertEquals(false, model.updateResponseData.getValue().getData().hasUpdate());
    }

    @Test
    public void secondCheckOnTheSettingsScreenOffersANewerVersion() {
        BackendServer.state().publishVersion("1.0.0", "当前版本", 2);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.settingItem4.rootLayout.performClick();
        AppTestSupport.waitUntil(() -> AppTestSupport.toastShown("已是最新版本,快去体验吧!"));

        // The same screen's model checks again after a newer version is out.
        BackendServer.state().publishVersion("1.3.0", "新版本说明", 2);
        // Moves the clock on a second before the row's second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.binding.settingItem4.rootLayout.performClick();
        AppTestSupport.waitUntil(() -> DialogQueue.getInstance().getCurrentDialog() instanceof UpdateDialog
                && DialogQueue.getInstance().getCurrentDialog().isShowing());
        UpdateDialog dialog = (UpdateDialog) DialogQueue.getInstance().getCurrentDialog();
        assertEquals("新版本说明", ((TextView) dialog.findViewById(R.id.update_des_tv)).getText().toString());
        dialog.dismiss();
        // The dialog is dismissed and the looper drained, so no update dialog stays showing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
