/*
 * Groups static startup steps: it suppresses the hidden-API warning through reflection, clears
 * caches and starts SDKs on a CPU background thread, schedules an automatic update check for an
 * idle main queue, and starts the JVerification SDK. The methods share no state.
 * checkUpdateWhenIdle goes through addIdleHandler2, which on API 23 and above needs AppHelper's
 * main queue to be non-null, or the check is skipped.
 */
package app.startup;

import android.os.Build;
import android.os.MessageQueue;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bun.miitmdid.content.ContextKeeper;
import com.lanrorex.bubble.biz.setting.UpdateModel;

import app.core.AppHelper;
import app.bubble.core.cache.CacheManager;
import im.call.CallRoomTracker;
import app.bubble.sdk.SdkInitializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StartupTasks {

    public static void disableHiddenApiWarning() {
        // Each reflective block has its own catch, so a failure in the first only prints a stack
        // trace and the second still runs.
        try {
            Class<?> cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Mark the hidden API warning as already shown on the current ActivityThread
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets the flag on the ActivityThread instance returned above.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void runSplashIdleTask() {
        // The work runs on the CPU thread pool, so it does not block the caller; nothing consumes
        // the result.
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Object>() {

            @Override
            public Object doInBackground() {
                LogUtils.d("splash idle task is running");
                CacheManager.getInstance().clearAll();
                SdkInitializer.initialize(ContextKeeper.getApplicationContext());
                CallRoomTracker.INSTANCE.observeCallInfo();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    public static void checkUpdateWhenIdle() {
        addIdleHandler2(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                new UpdateModel().checkUpdateAuto(false);
                // Returning false removes the handler after its first run, so each call checks for
                // updates once.
                return false;
            }
        });
    }

    public static void initJVerification() {
        // Debug mode is switched off before init.
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(AppHelper.getApplication());
    }

    public static void addIdleHandler2(@NonNull MessageQueue.IdleHandler idleHandler) {
        // On API 23 and above, the handler is queued on the main queue and is dropped if that
        // queue is null. Below API 23, it runs at once on the calling thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (null != AppHelper.getMainQueue()) {
                AppHelper.getMainQueue().addIdleHandler(idleHandler);
            }
        } else if (null != idleHandler) {
            idleHandler.queueIdle();
        }
    }
}
