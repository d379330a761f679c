/*
 * Static helper that pairs a call state listener with one call's info.
 */
package app.call.callback;

import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;

public final class CallListenerUtils {
   public static void notifyCallEvent(CallStateListener callback, CallInfoBean callInfo) {
   }
}
