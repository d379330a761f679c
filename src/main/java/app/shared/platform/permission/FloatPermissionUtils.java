package app.shared.platform.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * The permission to draw over other apps, which the floating call window needs.
 */
public class FloatPermissionUtils {

    /**
     * Always true before Android M, where the permission is granted at install.
     */
    public static boolean hasFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user grants the permission to this app.
     */
    public static void requestFloatPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + AppUtils.getAppPackageName()));
        ActivityUtils.startActivity(intent);
    }
}
