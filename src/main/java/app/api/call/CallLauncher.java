package app.api.call;

import android.content.Context;

import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.liteav.model.CallSendModel;

import app.call.CallManager;
import app.call.callback.CallStateListener;

/**
 * Starts calls from the screens. The work is done by app.call.CallManager.
 */
public class CallLauncher {

    /**
     * Runs the runnable once the floating window permission is there (see CallManager.runOnClick).
     */
    public static void runOnClick(Runnable runnable) {
        CallManager.runOnClick(runnable);
    }

    /**
     * Starts a call to userModel with the settings of callModel, telling listener how it goes.
     */
    public static void postCallback(UserModel userModel, CallSendModel callModel, CallStateListener listener) {
        CallManager.postCallback(userModel, callModel, listener);
    }

    /**
     * Brings back the screen of the call going on, if any.
     */
    public static void openCallActivity(Context context) {
        CallManager.openCallActivity(context);
    }
}
