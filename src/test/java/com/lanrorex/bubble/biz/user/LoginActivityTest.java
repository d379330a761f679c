package com.lanrorex.bubble.biz.user;

import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_Et)).setText("13800000001");
        activity.findViewById(R.id.get_code_tv).performClick();
        AppTestSupport.waitUntil(() -> BackendServer.state().smsCode("13800000001") != null);
        ((EditText) activity.findViewById(R.id.code_Et)).setText(BackendServer.state().smsCode("13800000001"));
        ((CheckBox) activity.findViewById(R.id.check_private_cb)).setChecked(true);
        activity.findViewById(R.id.register_bt).performClick();
        AppTestSupport.waitUntil(() -> AccountManager.getInstance().isLoggedIn()
                && "13800000001".equals(AccountManager.getInstance().getMobile()));
        assertEquals("13800000001", AccountManager.getInstance().getMobile());
        assertTrue(BackendServer.state().userByMobile("13800000001") != null);
    }
}
