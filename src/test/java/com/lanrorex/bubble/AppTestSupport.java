package com.lanrorex.bubble;

import android.app.Application;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrorex.bubble.biz.user.UserModel;

import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.core.storage.KvStore;
import backend.BackendServer;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in, waiting for the app's background work, and a
 * logged-in account made through the app's own login.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the backend stand-in on the port the app's settings name, with fresh state. */
    public static void startBackend() {
        resetApp();
        BackendServer.start();
        BackendServer.reset();
    }

    /**
     * The app's stores outlive each test's application in this JVM (blankj keeps its preferences): start from a first
     * run with no account, so no token of an earlier test reaches the fresh backend.
     */
    public static void resetApp() {
        KvStore.accountStore.remove("qp_account", true);
        KvStore.store.remove("PRIVATE", true);
        AccountManager.instance = null;
    }

    /** Runs the main looper (and lets network threads answer) until the condition holds, at most 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** Logs in with a phone number and the SMS code the backend sent, as LoginActivity does. */
    public static void login(String mobile) {
        UserModel userModel = new UserModel();
        new com.lanrorex.bubble.biz.setting.CheckCodeModel().sendCheckCode(mobile, "login");
        waitUntil(() -> BackendServer.state().smsCode(mobile) != null);
        String oldToken = AccountManager.getInstance().getLoginToken();
        userModel.phoneLogin(mobile, BackendServer.state().smsCode(mobile), 0);
        // The app keeps an account from an earlier login until the new one replaces it: wait for this number's
        // account with a new token that the backend issued now.
        waitUntil(() -> AccountManager.getInstance().isLoggedIn() && mobile.equals(AccountManager.getInstance().getMobile())
                && !java.util.Objects.equals(oldToken, AccountManager.getInstance().getLoginToken())
                && BackendServer.state().getSessions().stream()
                .anyMatch(s -> s.getToken().equals(AccountManager.getInstance().getLoginToken())));
    }

    /** Measures and lays out the activity's window on a 1080 x 1920 phone screen, as the system would before drawing it. */
    public static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Whether a toast with this text was shown, a plain toast or one with its own view (as blankj's ToastUtils makes). */
    public static boolean toastShown(String text) {
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        for (Toast toast : shadowOf((Application) ApplicationProvider.getApplicationContext()).getShownToasts()) {
            TextView view = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (view != null && text.contentEquals(view.getText())) {
                return true;
            }
        }
        return false;
    }

    /** The text of the latest toast, also of those that show their text in a view of their own. */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : textIn(toast.getView());
    }

    private static String textIn(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
