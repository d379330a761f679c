/*
 * Checks and requests the two external storage permissions together through `PermissionUtils`.
 */
package app.track;

import android.Manifest;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * 权限申请工具类
 */
public class PermissionHelper {

    /**
     * Called only when every requested permission is granted; a denial calls nothing.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * 检查是否有存储权限
     */
    public static boolean isStorageGranted() {
        // True only when both read and write storage permissions are granted.
        return PermissionUtils.isGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        );
    }

    /**
     * 申请存储权限
     */
    public static void requestStorage(final PermissionCallback callback) {
        PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).callback((isAllGranted, granted, deniedForever, denied) -> {
            // A partial or permanent denial, or a null callback, ends the request silently.
            if (isAllGranted && callback != null) {
                callback.onGranted();
            }
        }).request();
    }
}
