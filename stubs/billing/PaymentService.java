// Stand-in for the payment SDKs (Alipay and WeChat Pay) behind the app's own app.pay classes: they
// are not served by the registry and need the payment apps and their servers, which are not
// available here. Every payment is answered "unpaid": it fails, and nothing is charged.
package billing;

import android.util.Log;

import java.util.Map;

public final class PaymentService {

    public static final String CHANNEL_ALIPAY = "alipay";
    public static final String CHANNEL_WECHAT = "wechat";

    public static final int RESULT_PAID = 0;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_CANCELLED = -2;

    /**
     * Test-only: lets a test switch the answer to "paid". Nothing in the app sets it, so outside
     * tests every payment stays unpaid.
     */
    private static volatile boolean answerPaidForTests;

    /**
     * The merchant's server, which a payment service tells of each paid order (its payment
     * notification); the backend stand-in registers here.
     */
    public interface MerchantNotifier {
        void onPaid(String channel, Map<String, String> order);
    }

    private static volatile MerchantNotifier merchant;

    private PaymentService() {
    }

    public static void setMerchantNotifier(MerchantNotifier notifier) {
        merchant = notifier;
    }

    /**
     * Test-only switch (see answerPaidForTests). Never called by the app.
     */
    public static void setAnswerPaidForTests(boolean paid) {
        answerPaidForTests = paid;
    }

    /**
     * Hands an order to the payment channel and returns its answer: RESULT_PAID only when a test
     * has switched the answer (the merchant is then told of the paid order), otherwise
     * RESULT_FAILED with a message.
     */
    public static Result pay(String channel, Map<String, String> order) {
        if (answerPaidForTests) {
            if (merchant != null) {
                merchant.onPaid(channel, order);
            }
            return new Result(RESULT_PAID, "paid");
        }
        String message = channel + " payment is not available in this environment";
        Log.w("PaymentService", message);
        return new Result(RESULT_FAILED, message);
    }

    public static final class Result {
        public final int code;
        public final String message;

        public Result(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
