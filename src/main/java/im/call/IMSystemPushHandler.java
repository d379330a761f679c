/*
 * Turns incoming IM messages into app bus events once register has added the listener. Custom
 * messages are decoded as UTF-8 JSON and routed by their msgType. Every routed message first posts
 * a chat refresh. Type 6 is posted to the IMSysMsg bus immediately. Type 7 messages are debounced
 * for 500 ms, keeping the highest user level, and a single one is then posted from the main thread
 * by pendingDispatch.
 */
package im.call;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.bubble.core.im.IMSysMsg;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import kotlin.text.Charsets;

import org.json.JSONObject;

public class IMSystemPushHandler {
    private static IMSystemPushHandler INSTANCE = new IMSystemPushHandler();
    //IM系统全局消息通知
    private static IMSysMsg<UserDetailInfo>  latestMsg;
    private Runnable pendingDispatch = new Runnable() {
        @Override
        public void run() {
            if(latestMsg != null) {
                getInstance().getMsgBus().post(latestMsg);
                latestMsg = null;
            }
        }
    };
    private V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {

        /**
         * 收到 C2C 自定义（信令）消息
         *
         * @param sender 发送方用户信息
         * @param msgID  消息 ID
         * @param data   自定义消息数据
         */
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] data) {
            String dataStr = new String(data, Charsets.UTF_8);
            LogUtils.i("IMSystemPushHandler收到自定义消息", dataStr, sender != null ? sender.getUserID() : "");
            if (ObjectUtils.isNotEmpty(dataStr)) {
                try {
                    // A missing msgType reads as 0, which matches no case, so only the chat
                    // refresh is posted. Text that is not JSON throws, the error is caught, and
                    // nothing is dispatched.
                    int msgType = new JSONObject(dataStr).optInt("msgType");
                    dispatchMessage(msgType, dataStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
            LogUtils.i("IMSystemPushHandler收到文本消息", text);
            // Plain text messages only trigger a chat refresh and are not parsed.
            LiveEventBus.get("chat_refresh_data").post(null);
        }
    };

    public static IMSystemPushHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 处理系统全局消息
     */
    private void dispatchMessage(int msgType, String dataStr) {
        LiveEventBus.get("chat_refresh_data").post(null);
        switch (msgType) {
            case 6:
                IMSysMsg msg = GsonUtils.fromJson(dataStr, IMSysMsg.class);
                getMsgBus().post(msg);
                break;
            case 7:
                // Cancelling the pending post means a burst of type 7 messages posts once, 500 ms
                // after the last one. For example, levels 3 and then 5 arriving close together
                // post only the level 5 message.
                ThreadUtils.getMainHandler().removeCallbacks(pendingDispatch);
                IMSysMsg<UserDetailInfo> data = GsonUtils.fromJson(dataStr, new TypeToken<IMSysMsg<UserDetailInfo>>(){}.getType());
                //同时收到多个，选择最高等级的cp进行公告展示
                if(data == null || latestMsg == null || data.dataMessage.getUserLevel() > latestMsg.dataMessage.getUserLevel()) {
                    latestMsg = data;
                }

                //500毫秒内接收到IM通知消息，选择一个cp进行展示
                ThreadUtils.getMainHandler().postDelayed(pendingDispatch, 500);

                break;
        }
    }

    /**
     * Until this runs, no IM message reaches the handler.
     */
    public void register() {
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
    }

    public Observable<IMSysMsg> getMsgBus(){
        return LiveEventBus.get(IMSysMsg.class);
    }

}
