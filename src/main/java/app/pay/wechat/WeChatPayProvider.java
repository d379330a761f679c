/*
 * Maps a WeChatPayInfo onto the field names of a WeChat Pay request and hands the map to
 * PaymentService on the WeChat channel. PayHelper.deliver then passes that call's outcome to the
 * listener.
 */
package app.pay.wechat;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.pay.PayHelper;
import app.pay.callback.PayResultListener;
import billing.PaymentService;

/**
 * Pays a WeChat Pay order through the payment service. One shared instance serves every payment.
 */
public class WeChatPayProvider {

    /**
     * Created eagerly with the class. pay keeps no fields between calls, so the one instance can
     * serve every payment.
     */
    private static final WeChatPayProvider INSTANCE = new WeChatPayProvider();

    public static WeChatPayProvider getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, WeChatPayInfo info, PayResultListener listener) {
        // A new map on each call, so two payments never share entries.
        Map<String, String> order = new HashMap<>();
        order.put("appid", info.getAppid());
        order.put("partnerid", info.getPartnerid());
        order.put("prepayid", info.getPrepayId());
        order.put("package", info.getPackageValue());
        order.put("noncestr", info.getNonceStr());
        order.put("timestamp", info.getTimestamp());
        order.put("sign", info.getSign());
        PayHelper.deliver(PaymentService.pay(PaymentService.CHANNEL_WECHAT, order), listener);
    }
}
