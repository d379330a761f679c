package app.bubble.sdk;

import android.content.Context;

import com.lanrorex.bubble.R;
import com.umeng.commonsdk.UMConfigure;

import app.account.AccountManager;
import app.core.AppHelper;

/**
 * SDK set-up that may run off the main thread at start: the analytics SDK is pre-initialised, which
 * collects nothing, and the app counts as initialised (AppHelper.isInitialized) from then on. Its full init follows each login (LoginCoordinator.initUmeng), with the same app
 * key and channel, as the SDK requires.
 */
public class SdkInitializer {

    public static void initialize(Context context) {
        String appkey = context.getString(AccountManager.getInstance().isIdentityVerified() ? R.string.umeng_appkey : R.string.umeng_appkey_host);
        UMConfigure.preInit(context, appkey, AppHelper.getVersionTag());
        AppHelper.setInitialized(true);
    }
}
