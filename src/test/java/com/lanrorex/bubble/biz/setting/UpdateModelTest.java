package com.lanrorex.bubble.biz.setting;

import android.content.Intent;
import android.os.Environment;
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
        BackendServer.state().publishVersion("1.2.0", "修复已知问题", 2);
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Robolectric.buildActivity(com.lanrorex.bubble.biz.main.HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        AppTestSupport.waitUntil(() -> DialogQueue.getInstance().getCurrentDialog() instanceof UpdateDialog
                && DialogQueue.getInstance().getCurrentDialog().isShowing());
        UpdateDialog dialog = (UpdateDialog) DialogQueue.getInstance().getCurrentDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.update_des_tv)).getText().toString());
        // 立即升级 downloads the APK and hands it to the installer.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dialog.findViewById(R.id.update_bt).performClick();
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
        AppTestSupport.waitUntil(() -> model.updateResponseData.getValue() != null);
        assertEquals(false, model.updateResponseData.getValue().getData().hasUpdate());
    }
}
