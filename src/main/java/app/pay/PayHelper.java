package app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.pay.alipay.AliPayInfo;
import app.pay.alipay.AliPayProvider;
import app.pay.callback.PayResultListener;
import app.pay.wechat.WeChatPayInfo;
import app.pay.wechat.WeChatPayProvider;
import billing.PaymentService;

/**
 * Starts a payment with a provider and hands its answer to the listener on the main thread.
 */
public class PayHelper {

    public static void pay(AliPayProvider provider, Activity activity, AliPayInfo info, PayResultListener listener) {
        provider.pay(activity, info, listener);
    }

    public static void pay(WeChatPayProvider provider, Activity activity, WeChatPayInfo info, PayResultListener listener) {
        provider.pay(activity, info, listener);
    }

    /**
     * Posted to the main looper, so the listener runs after the pay call has returned, as with the
     * payment apps. Paid goes to onSuccess, cancelled to cancel, anything else to onFailure.
     */
    public static void deliver(PaymentService.Result result, PayResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.code == PaymentService.RESULT_PAID) {
                listener.onSuccess();
            } else if (result.code == PaymentService.RESULT_CANCELLED) {
                listener.cancel();
            } else {
                listener.onFailure(result.code, result.message);
            }
        });
    }
}
