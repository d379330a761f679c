package app.ui.splash;

import android.app.Dialog;
import android.os.Looper;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.biz.splash.SplashActivity;
import com.lanrorex.bubble.biz.user.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.AccountManager;
import app.api.WalletManager;
import app.core.storage.KvStore;
import app.log.UserInfoManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /** The privacy terms count as not yet accepted again for the tests that follow in this process. */
    @After
    public void tearDown() {
        KvStore.store.remove("PRIVATE");
    }

    /** A fresh install: the privacy terms, then (one-key login not available) the SMS login screen. */
    @Test
    public void acceptingPrivacyTermsWithoutAccountOpensLogin() {
        KvStore.store.remove("PRIVATE");
        KvStore.accountStore.remove("qp_account");
        AccountManager.instance = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.selfdg_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok", KvStore.store.getString("PRIVATE"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
