package app.pay.alipay;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.pay.PayHelper;
import app.pay.callback.PayResultListener;
import billing.PaymentService;

/**
 * Pays an Alipay order through the payment service. A new provider is made for each payment.
 */
public class AliPayProvider {

    public void pay(Activity activity, AliPayInfo info, PayResultListener listener) {
        Map<String, String> order = new HashMap<>();
        order.put("orderInfo", info.getPayInfo());
        PayHelper.deliver(PaymentService.pay(PaymentService.CHANNEL_ALIPAY, order), listener);
    }
}
