package app.lantaren.api2;

import android.content.Context;

import app.lantaren.api2.callback.ImLoginCallback;
import app.lantaren.api2.callback.ImStatusListener;
import app.lantaren.api2.client.ImClient;

/**
 * A static entry point. Every method passes its arguments unchanged to LantaRenImpl.
 */
public class LantaRenApi {

    public static void addCallback(ImStatusListener listener) {
        LantaRenImpl.addCallback(listener);
    }

    public static Context getContext(){
        return LantaRenImpl.getContext();
    }

    /**
     * Voice room SDK entry
     *
     * 语音房间 SDK 入口
     */
    public static ImClient getManager() {
         return LantaRenImpl.getManager();
    }

    /**
     * Initialization
     *
     * @param context Context
     * @param sdkAppId application ID
     * @param client IM client
     *
     * 初始化
     * <p>
     * @param context 上下文
     * @param sdkAppId 应用ID
     * @param client IM 客户端
     */
    public static void init(Context context, int sdkAppId, ImClient client){
        LantaRenImpl.init(context, sdkAppId, client);
    }

    /**
     * Sends messageJson to the conversation convID. The outcome is reported to callback by
     * LantaRenImpl.
     */
    public static void sendMessage(String messageJson, String convID, ImLoginCallback callback){
        LantaRenImpl.sendMessage(messageJson, convID, callback);
    }

    public static void removeCallback(ImStatusListener listener) {
        LantaRenImpl.removeCallback(listener);
    }

}
