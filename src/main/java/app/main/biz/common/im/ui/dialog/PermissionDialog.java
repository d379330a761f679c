package app.main.biz.common.im.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the permissions calls need: runtime permissions (microphone, camera) through the system
 * request, and the floating window permission through a dialog that leads to its settings screen.
 */
public class PermissionDialog {

    public static final int REQUEST_CODE_PERMISSION = 0x7A02;

    /**
     * Asks for permission unless it is granted already. The answer comes to the activity's
     * onRequestPermissionsResult.
     */
    public static void request(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE_PERMISSION);
    }

    public static void requestPermission(Activity activity, String permission) {
        request(activity, permission);
    }

    /**
     * Tells the user that the call window needs the floating window permission. "去设置" opens the
     * permission's settings screen for this app and then calls listener; "取消" only closes.
     */
    public static void show(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("悬浮窗权限")
                .setMessage("通话中离开通话页面需要显示悬浮窗，请在设置中允许本应用显示在其他应用的上层")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
