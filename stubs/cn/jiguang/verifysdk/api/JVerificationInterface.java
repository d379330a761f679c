// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served by the registry. One-key
// login needs the carrier's network and JIGUANG's servers, which are not available here: the
// environment check says no, and a login request reports failure code 6001 (no token) through
// its VerifyListener, so the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JVerificationInterface {
    private static final String TAG = "JVerification";
    /** The SDK's code for "fetching the login token failed". */
    private static final int CODE_LOGIN_TOKEN_FAILED = 6001;
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: one-key login is not available in this environment");
        }
    }

    /** Whether the network supports one-key login: never here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** The authorisation page is never shown here, so its look is not kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    /** Reports, after the call has returned, that no login token can be had. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_LOGIN_TOKEN_FAILED,
                "one-key login is not available in this environment", null));
    }

    /** The authorisation page is never opened here, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
