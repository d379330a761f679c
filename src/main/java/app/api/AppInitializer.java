/*
 * Registers two app foreground and background listeners at startup. The first opens the teenager
 * setting screen when the app comes back to the foreground with a logged-in teenager account,
 * unless that screen is already on top. The second is the shared call-activity listener from
 * CallActivityMonitor. init passes the given context to the first and the application context to
 * the second.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.lanrorex.bubble.user.teenager.TeenagerSettingActivity;

import app.account.AccountManager;
import im.call.CallActivityMonitor;
import app.route.Navigator;
import app.log.UserInfoManager;

public class AppInitializer {

    public static void init(Context context) {
        // 注册app前后台状态监听
        registerForegroundListener(context);

        registerStatsListener(context.getApplicationContext());
    }

    /**
     * 注册APP前后台监听器，用于打开青少年模式
     */
    public static void registerForegroundListener(Context context) {
        // The listener is anonymous and no reference is kept, so nothing here can unregister it.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {

            {
                SystemClock.elapsedRealtime();
            }

            @Override
            public void onForeground(Activity activity) {
                if (AccountManager.getInstance().isLoggedIn()
                        && UserInfoManager.getInstance().isTeenager()) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // A null top activity skips the redirect. Skipping when the setting screen is
                    // already on top stops it from being opened again over itself.
                    if (topActivity != null && !(topActivity instanceof TeenagerSettingActivity)) {
                        Navigator.openTeenagerSetting();
                    }
                }
            }

            @Override
            public void onBackground(Activity activity) {
                SystemClock.elapsedRealtime();
            }
        });
    }

    public static void registerStatsListener(Context context) {
        // Registers the single shared CallActivityMonitor.LISTENER instance rather than building a
        // new listener.
        AppUtils.registerAppStatusChangedListener(CallActivityMonitor.LISTENER);
    }
}
