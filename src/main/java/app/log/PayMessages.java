/*
 * Placeholder for payment prompts; show currently does nothing.
 */
package app.log;

/**
 * 支付提示，当前为空实现
 */
public final class PayMessages {

    public static void show(PayManager.PayCallback callback, String msg) {
    }
}
