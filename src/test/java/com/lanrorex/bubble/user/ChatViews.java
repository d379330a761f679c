package com.lanrorex.bubble.user;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.bubble.AppTestSupport;
import com.lanrorex.bubble.biz.splash.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.account.AccountManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the chat, call and gift tests share: finding the shown views by their text (the IM UI kit
 * builds its views in code, without ids) and logging in to the backend and the IM service.
 */
public final class ChatViews {
    private ChatViews() {
    }

    /**
     * Starts the app (its splash screen sets up what follows a login), logs in and waits until the
     * IM service has logged the account in too.
     */
    public static String loginWithIm(String mobile) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.login(mobile);
        String uid = AccountManager.getInstance().getUid();
        AppTestSupport.waitUntil(() -> uid.equals(V2TIMManager.getInstance().getLoginUser()));
        return uid;
    }

    /** The shown view whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of the given type, or null. */
    public static <T extends View> T findShown(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findShown(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen of this class that the app started, skipping the others; null when none. */
    public static Intent nextStarted(Class<?> screen) {
        Intent started;
        while ((started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /** Whether the recharge sheet (PayBubbleDialog) is on screen. */
    public static boolean rechargeSheetShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BottomSheetDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
