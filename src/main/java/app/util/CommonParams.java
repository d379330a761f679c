package app.util;

import android.text.TextUtils;

import app.account.AccountManager;
import app.core.AppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters sent with every encrypted request (RetryInterceptor adds them, replacing request
 * keys of the same name): who is asking (uid, login_token), from which installation (device_id)
 * and which build (version, channel, platform), and when (timestamp, seconds).
 */
public class CommonParams {

    public static Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        AccountManager accountManager = AccountManager.getInstance();
        params.put("uid", nonNull(accountManager.getUid()));
        params.put("login_token", nonNull(accountManager.getLoginToken()));
        params.put("device_id", getDeviceId());
        params.put("version", nonNull(AppHelper.getVersionName()));
        params.put("channel", AppHelper.getChannel());
        params.put("platform", "android");
        params.put("timestamp", System.currentTimeMillis() / 1000);
        return params;
    }

    public static String getDeviceId() {
        return DeviceUtils2.getDeviceId();
    }

    /**
     * The from_visitor value of logins and binds: this installation, whose visitor account (if
     * any) the server merges into the account being signed in.
     */
    public static String getExtraParam() {
        return getDeviceId();
    }

    private static String nonNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
