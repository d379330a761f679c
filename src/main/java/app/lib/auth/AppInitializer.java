package app.lib.auth;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.bean.TPlatform;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

/**
 * Authorises the user with a third-party platform through ShareSDK and hands the platform's user
 * to the listener.
 */
public class AppInitializer {

    /**
     * Starts a fresh authorisation (any earlier one is removed) that also fetches the user's
     * profile. The listener is called on the main thread.
     */
    public static void authorize(TPlatform tPlatform, ThirdLoginListener listener) {
        Platform platform = ShareSDK.getPlatform(tPlatform.getPlatformName());
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                OAuthUserInfo userInfo = toUserInfo(tPlatform, p.getDb(), res);
                ThreadUtils.runOnUiThread(() -> {
                    listener.onSuccess(userInfo);
                    listener.onComplete();
                });
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
                ThreadUtils.runOnUiThread(() -> {
                    listener.onError(tPlatform, throwable);
                    listener.onComplete();
                });
            }

            @Override
            public void onCancel(Platform p, int action) {
                ThreadUtils.runOnUiThread(() -> {
                    listener.onCancel();
                    listener.onComplete();
                });
            }
        });
        platform.showUser(null);
    }

    /**
     * Takes the ids and profile from the platform's answer (WeChat keys), falling back to what
     * the platform stored for the account.
     */
    private static OAuthUserInfo toUserInfo(TPlatform tPlatform, PlatformDb db, HashMap<String, Object> res) {
        OAuthUserInfo userInfo = new OAuthUserInfo();
        userInfo.setUserType(tPlatform.getUserType());
        userInfo.setUserId(valueOf(res, "unionid", db.getUserId()));
        userInfo.setOpenId(valueOf(res, "openid", db.getUserId()));
        userInfo.setNickName(valueOf(res, "nickname", db.getUserName()));
        userInfo.setHeadImgUrl(valueOf(res, "headimgurl", db.getUserIcon()));
        userInfo.setSex(valueOf(res, "sex", db.getUserGender()));
        return userInfo;
    }

    private static String valueOf(HashMap<String, Object> res, String key, String fallback) {
        Object value = res == null ? null : res.get(key);
        return value == null ? fallback : String.valueOf(value);
    }
}
