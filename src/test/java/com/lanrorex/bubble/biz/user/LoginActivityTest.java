/*
 * Drives the SMS login screen end to end against the test backend. Each test types into the real
 * views, clicks, and then polls with AppTestSupport.waitUntil until the app or the backend shows
 * the outcome. A login runs in two steps. requestCode asks for a code and reads it back from the
 * backend. fill types the phone number, the code and the privacy box, then presses the login
 * button. Success is checked on both the app's account and the backend's sessions. Refusals are
 * checked by toast text and by the backend holding no user for the number.
 */
package com.lanrorex.bubble.biz.user;

import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.AccountManager;
import app.core.AppHelper;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked straight away.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        String code = requestCode("13800000001");
        fill("13800000001", code, true);
        // The login counts only when the app is logged in with this number and its token matches a
        // session the backend holds, so a token the server never issued fails the wait.
        AppTestSupport.waitUntil(() -> AccountManager.getInstance().isLoggedIn()
                && "13800000001".equals(AccountManager.getInstance().getMobile())
                && BackendServer.state().getSessions().stream()
                .anyMatch(s -> s.getToken().equals(AccountManager.getInstance().getLoginToken())));
        assertTrue(BackendServer.state().userByMobile("13800000001") != null);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        String code = requestCode("13900000002");
        // Picks a code that cannot be the real one: if the backend issued 000000 the test sends
        // 111111, and for any other code it sends 000000.
        fill("13900000002", code.equals("000000") ? "111111" : "000000", true);
        AppTestSupport.waitUntil(() -> AppTestSupport.toastShown("验证码错误或已过期"));
        assertNull(BackendServer.state().userByMobile("13900000002"));
        assertTrue(!activity.isFinishing());
    }

    /** The screen's own checks: a short number gets no code, and an unticked privacy box stops the login. */
    @Test
    public void shortPhoneAndUntickedPrivacyBoxAreRefused() {
        ((EditText) activity.findViewById(R.id.phone_Et)).setText("1380000");
        activity.findViewById(R.id.get_code_tv).performClick();
        AppTestSupport.waitUntil(() -> AppTestSupport.toastShown(activity.getString(R.string.notice_phone_invalid)));
        // A seven-digit number is refused on the screen, so the backend never stores a code for
        // it.
        assertNull(BackendServer.state().smsCode("1380000"));

        String code = requestCode("13900000003");
        // The code here is real, so only the unticked privacy box can stop this login.
        fill("13900000003", code, false);
        AppTestSupport.waitUntil(() -> AppTestSupport.toastShown(activity.getString(R.string.need_agree_privacy_tip)));
        assertNull(BackendServer.state().userByMobile("13900000003"));
    }

    /** WeChat login: the ShareSDK stand-in can't authorise, and the screen shows its error. */
    @Test
    public void wechatLoginReportsThatWechatIsNotAvailable() {
        // The splash screen is run and AppHelper is waited on before the WeChat click, so the
        // click acts on an app that reports itself initialised.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.waitUntil(AppHelper::isInitialized);
        ((CheckBox) activity.findViewById(R.id.check_private_cb)).setChecked(true);
        activity.findViewById(R.id.login_wechat_iv).performClick();
        AppTestSupport.waitUntil(() -> AppTestSupport.toastShown("Wechat showUser is not available in this environment"));
        assertTrue(!activity.isFinishing());
    }

    private String requestCode(String mobile) {
        ((EditText) activity.findViewById(R.id.phone_Et)).setText(mobile);
        activity.findViewById(R.id.get_code_tv).performClick();
        // Reading the code from the backend gives the value the server will check. The wait ends
        // only once it is non-null, so the caller never gets null.
        AppTestSupport.waitUntil(() -> BackendServer.state().smsCode(mobile) != null);
        return BackendServer.state().smsCode(mobile);
    }

    private void fill(String mobile, String code, boolean privacyAgreed) {
        ((EditText) activity.findViewById(R.id.phone_Et)).setText(mobile);
        ((EditText) activity.findViewById(R.id.code_Et)).setText(code);
        ((CheckBox) activity.findViewById(R.id.check_private_cb)).setChecked(privacyAgreed);
        activity.findViewById(R.id.register_bt).performClick();
    }
}
