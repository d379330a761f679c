/*
 * Tests the ways the app logs out: confirming in Settings, an IM kick-off from another device, and
 * a token the backend has expired when HomeActivity auto-logs in. It also tests that the WeChat
 * row binds nothing. Each logout ends in a process exit, which expectRestart turns into a caught
 * exception by installing a SecurityManager for the duration of the action. Each case checks that
 * the account is logged out and its stored "qp_account" entry is gone.
 */
package com.lanrorex.bubble.biz.setting;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.biz.splash.SplashActivity;
import com.tencent.imsdk.v2.IMStandInServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

import app.account.AccountManager;
import app.api.LoginCoordinator;
import app.core.storage.KvStore;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // as SplashActivity does at start: the login/logout observer
        LoginCoordinator.getInstance().observeImMessages();
    }

    /** The privacy terms count as not yet accepted again for the tests that follow in this process. */
    @After
    public void tearDown() {
        KvStore.store.remove("PRIVATE");
    }

    @Test
    public void logoutAfterConfirmingRestartsTheApp() {
        AppTestSupport.login("13800000061");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.binding.btOut.performClick();
        // The logout click shows a confirm dialog whose message is compared with the string
        // resource.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_qdtcdl), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // Moves the looper clock on 600 ms before the confirm click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        expectRestart(() -> dialog.findViewById(R.id.tv_right).performClick());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertNull(KvStore.accountStore.getString("qp_account", null));
        // The restart shows up as SplashActivity started from the settings screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat binding: the ShareSDK stand-in can't authorise, so nothing is bound. */
    @Test
    public void wechatRowBindsNothing() {
        AppTestSupport.login("13800000062");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.binding.settingItem5.rootLayout.performClick();
        // The row's bind attempt ends with the user model in its error state, and the test waits
        // for that.
        AppTestSupport.waitUntil(() -> activity.userModel.isError());
        assertEquals("去绑定", activity.binding.settingItem5.subtitleText.getText().toString());
        assertNull(AccountManager.getInstance().getPlatformInfo(2));
    }

    /** The same account logs in on another device: IM kicks this one off and the app logs out. */
    @Test
    public void imKickOffLogsOut() {
        AppTestSupport.login("13800000063");
        String uid = AccountManager.getInstance().getUid();
        // The kick only reaches this session once IM reports this uid as logged in, so the test
        // waits for that first.
        AppTestSupport.waitUntil(() -> uid.equals(V2TIMManager.getInstance().getLoginUser()));
        IMStandInServer.loginOnOtherDevice(uid);
        // Running the looper delivers the kick notice, which shows the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.toastShown("您的帐号已在其它终端登录"));
        // The logout follows some time after the toast, so two seconds of looper time are run
        // inside expectRestart.
        expectRestart(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)));
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    /** The stored session has expired on the server: auto-login at start answers -10001 and the app logs out. */
    @Test
    public void tokenErrorAtAutoLoginLogsOut() {
        // Marks the privacy terms as accepted for HomeActivity's start; tearDown removes the mark.
        KvStore.store.put("PRIVATE", "ok");
        AppTestSupport.login("13800000064");
        String uid = AccountManager.getInstance().getUid();
        AppTestSupport.waitUntil(() -> uid.equals(V2TIMManager.getInstance().getLoginUser()));
        // The backend now answers this token with the session-expired error.
        BackendServer.state().expireSession(AccountManager.getInstance().getLoginToken());
        // Clears the held AccountManager instance, as a new process would have none, before
        // HomeActivity starts and auto-logs in.
        AccountManager.instance = null;
        expectRestart(() -> Robolectric.buildActivity(HomeActivity.class).setup());
        assertNull(AccountManager.getInstance().getAccountInfo());
        assertNull(KvStore.accountStore.getString("qp_account", null));
    }

    /** Logout relaunches the app and ends the process (System.exit), which the test host can't allow: it stops it there. */
    static void expectRestart(Runnable action) {
        // A one-element array lets the anonymous SecurityManager set the flag.
        boolean[] exited = {false};
        // Both checkPermission overrides allow everything, so only checkExit stops anything.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                // The exception stops System.exit and unwinds the thread that called it.
                throw new SecurityException("process exit");
            }
        });
        try {
            action.run();
            // If the exit happened on another thread, the action returns normally, so the test
            // waits for the flag.
            AppTestSupport.waitUntil(() -> exited[0]);
        } catch (RuntimeException e) {
            // Only the exception caused by the blocked exit is absorbed; any other failure is
            // rethrown.
            if (!exited[0]) {
                throw e;
            }
        } finally {
            // Removes the manager whether or not the action failed.
            System.setSecurityManager(null);
        }
    }
}
