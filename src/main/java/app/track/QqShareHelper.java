/*
 * Opens the QQ app on a QR-code page through a deep link, after checking that the package is
 * installed.
 */
package app.track;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class QqShareHelper {

    /**
     * Tests only whether the package is installed, by looking up its application info. A lookup
     * failure means not installed.
     */
    public static boolean isQqInstalled(Context context) {
        String qqPackageName = "com.tencent.mobileqq";

        if (TextUtils.isEmpty(qqPackageName)) {
            return false;
        }

        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    qqPackageName,
                    0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows a toast and returns false when QQ is missing. Otherwise it returns whether an activity
     * accepted the link.
     */
    public static boolean shareToQq(Context context, String qrcode) {
        if (!isQqInstalled(context)) {
            ToastUtils.showLong("请先安装QQ");
            return false;
        }
        boolean share;
        // Fixed prefix whose final query parameter is left open; the code value is appended to it
        // exactly as given.
        final String urlSchema = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";
        try {
            final Intent i = new Intent();
            // The intent carries only data and no action. If no activity handles it,
            // `startActivity` throws `ActivityNotFoundException`, which is turned into false.
            i.setData(Uri.parse(urlSchema + qrcode));
            context.startActivity(i);
            share = true;
        } catch (ActivityNotFoundException e) {
            share = false;
        }
        return share;
    }
}
