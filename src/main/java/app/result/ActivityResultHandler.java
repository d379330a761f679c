package app.result;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * Actions that need the overlay (floating window) permission, which calls and rooms use to stay on
 * screen while the app is in the background. The permission is granted on a system settings
 * screen started for a result; BaseActivity hands every activity result here, and an action that
 * was waiting for the permission runs once the user comes back with it granted.
 */
public class ActivityResultHandler {

    public static final int REQUEST_CODE_OVERLAY = 0x7A01;

    /**
     * Runs the action, with the activity the user is on.
     */
    public interface Callback {
        void onGranted(Activity activity);
    }

    /**
     * The action waiting for the settings screen to return, if any.
     */
    public static Callback pending;

    public static boolean isGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean isReady(Context context) {
        return isGranted(context);
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Opens the system screen where the user grants the overlay permission to this app, from the
     * activity on top. Its result comes back to that activity with REQUEST_CODE_OVERLAY.
     */
    public static void requestOverlay() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY);
    }

    /**
     * Runs the callback now when the permission is granted; otherwise keeps it and asks for the
     * permission, and the callback runs when the user returns with it granted.
     */
    public static void handle(Callback callback) {
        dispatch(callback);
    }

    /**
     * As handle. A null callback only asks for the permission when it is missing.
     */
    public static void dispatch(Callback callback) {
        if (isGranted(Utils.getApp())) {
            pending = null;
            if (callback != null) {
                callback.onGranted(ActivityUtils.getTopActivity());
            }
            return;
        }
        pending = callback;
        requestOverlay();
    }

    /**
     * Runs the waiting callback when the settings screen returned with the permission granted.
     */
    public static void dispatchResult(Activity activity, int requestCode) {
        if (requestCode != REQUEST_CODE_OVERLAY || !isGranted(activity)) {
            return;
        }
        Callback callback = pending;
        pending = null;
        if (callback != null) {
            callback.onGranted(activity);
        }
    }

    /**
     * Drops the waiting callback when the settings screen returned without the permission.
     */
    public static void checkResult(Activity activity, int requestCode) {
        if (requestCode == REQUEST_CODE_OVERLAY && !isGranted(activity)) {
            pending = null;
        }
    }

    public static void clearPending() {
        pending = null;
    }
}
