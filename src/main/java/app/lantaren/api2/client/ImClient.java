package app.lantaren.api2.client;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import app.lantaren.api2.im.ImConfig;
import app.lantaren.api2.im.ImEventListener;

/**
 * The IM client: the settings the IM SDK is started with (SDK settings, event listener, debug
 * setting) and the session of the user logged in to IM.
 */
public class ImClient {

    public static final ImClient INSTANCE = new ImClient();

    public static ImClient getInstance() {
        return INSTANCE;
    }

    public V2TIMSDKConfig sdkConfig;
    public ImEventListener eventListener;
    public ImConfig imConfig;
    public Session session;

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public void setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public ImEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ImEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public ImConfig getImConfig() {
        return imConfig;
    }

    public void setImConfig(ImConfig imConfig) {
        this.imConfig = imConfig;
    }

    /**
     * The session of the user logged in to IM, or null while nobody is. A new session starts when
     * another user has logged in.
     */
    public synchronized Session getSession() {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(loginUser)) {
            session = null;
        } else if (session == null || !loginUser.equals(session.userId)) {
            session = new Session(loginUser);
        }
        return session;
    }

    /**
     * The logged-in user as the app last set its profile.
     */
    public static class Session {
        public final String userId;
        public String nickName;
        public String avatarUrl;

        public Session(String userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
