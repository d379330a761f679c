package app.lib.auth;

import androidx.annotation.NonNull;

import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.bean.TPlatform;

/**
 * Outcome of authorising with a third-party platform. One of onSuccess, onError or onCancel is
 * called, then onComplete; all on the main thread.
 */
public interface ThirdLoginListener {

    void onSuccess(@NonNull OAuthUserInfo userInfo);

    void onError(TPlatform platform, Throwable tr);

    void onCancel();

    void onComplete();
}
