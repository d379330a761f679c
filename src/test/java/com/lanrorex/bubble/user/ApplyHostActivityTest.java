/*
 * Tests the screen a user reaches to apply as a host, with two starting points. The first test
 * opens the Me tab, taps its third badge to reach the apply screen, and expects an unverified user
 * to be sent to real-name verification. The second logs in a host account whose identity status is
 * 2 and loads the app config. It then expects applying to open a dialog showing the config's QQ
 * group.
 */
package com.lanrorex.bubble.user;

import android.content.Intent;
import android.widget.TextView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.host.HostAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.LoginCoordinator;
import app.log.AppConfigProvider;
import app.log.UserInfoManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyHostActivityTest {
    @Test
    public void meTabMenuLeadsToRealNameCheck() {
        AppTestSupport.startBackend();
        // Starts listening for IM messages before login, the same order the splash screen uses.
        LoginCoordinator.getInstance().observeImMessages(); // as SplashActivity does
        AppTestSupport.login("13800000041");
        AppTestSupport.waitUntil(() -> UserInfoManager.getInstance().getDetailInfo() != null
                && "13800000041".equals(UserInfoManager.getInstance().getDetailInfo().getMobile()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("page_num", "me")).setup().get();
        // Tabs are built by an explicit call here; currentTab is then the Me tab the Intent asked
        // for.
        home.initTabs();
        UserMyFragment me = (UserMyFragment) home.currentTab;
        // Waits until all 6 badges are laid out; the one at index 2 opens the apply screen.
        AppTestSupport.waitUntil(() -> me.binding.recyclerBadges.getChildCount() == 6);
        me.binding.recyclerBadges.getChildAt(2).performClick();
        Intent apply = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplyHostActivity.class.getName(), apply.getComponent().getClassName());

        ApplyHostActivity activity = Robolectric.buildActivity(ApplyHostActivity.class, apply).setup().get();
        activity.binding.btnApply.performClick();
        // A user not yet verified is sent to RealNameActivity instead of seeing the group.
        assertEquals(RealNameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user whose real name is verified is shown the QQ group that hosts join. */
    @Test
    public void verifiedUserIsShownTheHostsQqGroup() {
        AppTestSupport.startBackend();
        HostAccounts.loginHost("13800000146");
        // Clearing the singleton drops any detail info cached earlier, so the next call fetches
        // the host's own.
        UserInfoManager.instance = null;
        // This call starts the load; the wait below checks its result.
        UserInfoManager.getInstance().getDetailInfo();
        AppConfigProvider.getInstance().load();
        // Both the host's identity status and the config's group number must have loaded before
        // the screen is opened.
        AppTestSupport.waitUntil(() -> UserInfoManager.getInstance().getDetailInfo().getIdentityStatus() == 2
                && "10086001".equals(AppConfigProvider.getInstance().getConfig().getQQGroup()));
        ApplyHostActivity activity = Robolectric.buildActivity(ApplyHostActivity.class).setup().get();
        activity.binding.btnApply.performClick();
        TextView group = ShadowDialog.getLatestDialog().findViewById(R.id.text_be_host_qq);
        assertEquals("QQ群：10086001", group.getText().toString());
    }
}
