package app.lantaren.api2;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import app.core.AppHelper;
import app.lantaren.api2.callback.ImLoginCallback;
import app.lantaren.api2.callback.ImStatusListener;
import app.lantaren.api2.client.ImClient;
import app.lantaren.api2.im.ImConfig;
import app.lantaren.api2.im.ImEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM entry behind LantaRenApi: starts the IM SDK with the client's settings, logs accounts in
 * and tells the status listeners when the account is logged in elsewhere or its signature expires.
 */
public class LantaRenImpl {

    /**
     * Module name reported with login errors.
     */
    private static final String MODULE = "LantaRenImpl";

    private static Context context;
    private static ImClient client;
    private static final List<ImStatusListener> callbacks = new CopyOnWriteArrayList<>();

    public static void addCallback(ImStatusListener listener) {
        if (listener != null && !callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    public static void removeCallback(ImStatusListener listener) {
        callbacks.remove(listener);
    }

    /**
     * The context given to init, or the application before init.
     */
    public static Context getContext() {
        return context != null ? context : AppHelper.getApplication();
    }

    /**
     * The client given to init, or the client singleton before init (so that it can be set up).
     */
    public static ImClient getManager() {
        return client != null ? client : ImClient.getInstance();
    }

    /**
     * Starts the IM SDK for sdkAppId with the client's SDK settings and event listener. With the
     * client's debug setting on, the SDK logs at debug level.
     */
    public static void init(Context context, int sdkAppId, ImClient client) {
        LantaRenImpl.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LantaRenImpl.client = client;
        V2TIMSDKConfig sdkConfig = client.getSdkConfig() != null ? client.getSdkConfig() : new V2TIMSDKConfig();
        ImConfig imConfig = client.getImConfig();
        if (imConfig != null && imConfig.isDebug()) {
            sdkConfig.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG);
        }
        V2TIMSDKListener listener = client.getEventListener() != null ? client.getEventListener() : new ImEventListener();
        V2TIMManager.getInstance().initSDK(LantaRenImpl.context, sdkAppId, sdkConfig, listener);
    }

    /**
     * Logs the account userId in to IM with its signature userSig (LantaRenApi keeps the name
     * sendMessage for it). Success reports no value; failure reports the IM error code and text.
     */
    public static void sendMessage(String userId, String userSig, ImLoginCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }

    /**
     * Tells the status listeners that the account was logged in on another device.
     */
    public static void notifyForceOffline() {
        for (ImStatusListener listener : callbacks) {
            listener.onForceOffline();
        }
    }

    /**
     * Tells the status listeners that the account's signature expired.
     */
    public static void notifyUserSigExpired() {
        for (ImStatusListener listener : callbacks) {
            listener.onUserSigExpired();
        }
    }
}
