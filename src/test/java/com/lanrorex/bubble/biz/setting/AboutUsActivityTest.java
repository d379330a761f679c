/*
 * Logs in, reaches About us from the Settings row, and clicks the QQ row twice. With no QQ package
 * installed, the click shows a toast. After the package is registered with the shadow package
 * manager, the click starts an intent whose data names the group. App config is then reloaded from
 * the backend, and ServiceDialog is checked for the WeChat account and QQ group texts.
 */
package com.lanrorex.bubble.biz.setting;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialog.ServiceDialog;
import app.log.AppConfigProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /** Settings -> About us -> the QQ row opens the service QQ group the backend names (or asks to install QQ). */
    @Test
    public void aboutUsJoinsServiceQqGroupAndServiceDialogShowsContacts() {
        AppTestSupport.startBackend();
        AppTestSupport.login("13800000142");
        Application app = ApplicationProvider.getApplicationContext();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.binding.settingItem1.rootLayout.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), started.getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started).setup().get();
        about.findViewById(R.id.wechat_qq).performClick();
        // The toast is waited for, since the row's handling may finish after the click returns.
        AppTestSupport.waitUntil(() -> AppTestSupport.toastShown("请先安装QQ"));

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // A PackageInfo with only a package name is enough for the app to find QQ by that name.
        shadowOf(app.getPackageManager()).installPackage(qq);
        // Moves the main looper clock on 600 ms, so the second click comes that long after the
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        about.findViewById(R.id.wechat_qq).performClick();
        AppTestSupport.waitUntil(() -> {
            // peek leaves the intent queued. The wait ends only on an intent that carries data,
            // which the next line then takes.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getData() != null;
        });
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("k10086002"));

        AppConfigProvider.getInstance().load();
        // The dialog reads the config, so the test waits until the reload has brought the WeChat
        // account.
        AppTestSupport.waitUntil(() -> "bubble_service".equals(AppConfigProvider.getInstance().getConfig().getWXAccount()));
        ServiceDialog dialog = new ServiceDialog(setting);
        dialog.show();
        assertEquals("微信公众号：bubble_service", dialog.wxTextView.getText().toString());
        assertEquals("官方QQ群：10086002", ((TextView) dialog.qqTextView).getText().toString());
    }
}
