package app.ui.splash;

import android.app.Dialog;
import android.os.Looper;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.biz.splash.SplashActivity;
import com.lanrorex.bubble.biz.user.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /** A fresh install: the privacy terms, then (one-key login not available) the SMS login screen. */
    @Test
    public void acceptingPrivacyTermsWithoutAccountOpensLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.selfdg_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok", KvStore.store.getString("PRIVATE"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A later start with a stored account: auto-login, wallet, detail and IM login, then the home tabs. */
    @Test
    public void storedAccountAutoLogsInAndLogsIntoIm() {
        KvStore.store.put("PRIVATE", "ok");
        AppTestSupport.login("13800000011");
        String uid = AccountManager.getInstance().getUid();
        // Let that login finish (IM login included), then drop the session as a new process starts without one.
        AppTestSupport.waitUntil(() -> uid.equals(V2TIMManager.getInstance().getLoginUser()));
        V2TIMManager.getInstance().logout(null);
        AccountManager.instance = null;
        WalletManager.getInstance().walletInfo = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The earlier login's sticky ACCOUNT_FULL_LOGIN_COMPLETE (a test-process leftover) shows the tabs at once.
        AppTestSupport.waitUntil(() -> home.tabsShown && AccountManager.getInstance().isLoggedIn()
                && uid.equals(V2TIMManager.getInstance().getLoginUser()) && WalletManager.getInstance().walletInfo != null);
        assertEquals(uid, UserInfoManager.getInstance().getDetailInfo().getId());
    }
}
