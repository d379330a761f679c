package com.lanrorex.bubble;

import android.os.Looper;

import com.lanrorex.bubble.biz.user.UserModel;

import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import backend.BackendServer;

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
        BackendServer.start();
        BackendServer.reset();
    }

    /** Runs the main looper (and lets network threads answer) until the condition holds, at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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
        userModel.phoneLogin(mobile, BackendServer.state().smsCode(mobile), 0);
        // A test before may have left an account logged in: wait for this one's.
        waitUntil(() -> AccountManager.getInstance().isLoggedIn() && BackendServer.state().userByMobile(mobile) != null
                && BackendServer.state().userByMobile(mobile).getUid().equals(AccountManager.getInstance().getUid()));
    }
}
