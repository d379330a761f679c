/*
 * Callbacks for the call lifecycle stages of invitation, acceptance and end, each receiving the
 * call's info, plus errors.
 */
package app.call.callback;

import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;

public interface CallStateListener {
   void onCallInvited(CallInfoBean callInfo);

   void onCallAccepted(CallInfoBean callInfo);

   void onCallEnded(CallInfoBean callInfo);

   void onError(int errCode, String errMsg);
}
