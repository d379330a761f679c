/*
 * Reopens the active call screen when the app changes foreground or background state, through a
 * static app-status listener. On foreground, the call activities themselves are skipped. When a
 * call is active and its floating window is showing, the call screen is reopened, or a permission
 * dialog is shown if the activity-result handler is not ready. On background, an active call
 * reopens the call screen unless it is flagged as outside the screen.
 */
package im.call;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.lanrorex.bubble.core.im.liteav.server.CallService;
import com.lanrorex.bubble.im.TRTCAudioCallActivity2;
import com.lanrorex.bubble.im.TRTCVideoCallActivity;

import app.result.ActivityResultHandler;
import app.dravino.CallManager;
import app.call.service.CallServiceStarter;
import app.main.biz.common.im.ui.dialog.PermissionDialog;

public class CallActivityMonitor {
    /**
     * Static and public so it can be registered as an app status listener. It keeps no state of
     * its own.
     */
    public static Utils.OnAppStatusChangedListener LISTENER =  new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            LogUtils.e("IMUtil", "onForeground" + activity.getClass());
            if(activity.getClass() == TRTCAudioCallActivity2.class || activity.getClass() == TRTCVideoCallActivity.class) {
                return;
            }
            if (CallService.floatingWindowShown && CallManager.obtainInstance().isCallActive()) {
                if (ActivityResultHandler.isReady(activity)) {
                    openCallScreen(activity);
                } else {
                    PermissionDialog.show(activity, (dialog, which) -> {
                        // Dismissing the dialog clears the pending result and does not open the
                        // call screen.
                        ActivityResultHandler.clearPending();
                    });
                }
            }
        }

        @Override
        public void onBackground(Activity activity) {
            LogUtils.e("IMUtil", "onBackground" + activity.getClass());
            if (CallManager.obtainInstance().isCallActive() && !CallService.callOutsideScreen) {
                openCallScreen(activity);
            }
        }
    };


    public static String formatCount(long count) {
        // Counts under 1000 come back as their plain decimal digits, so 999 gives "999".
        String countStr = count+"";

        if (count >= 1000 && count < 10000) {
            countStr = String.format("",
                    (float) count / 1000);
        } else if (count >= 10000 && count < 1000000) {
            countStr = String.format("",
                    (count / 10000f));
        } else if (count >= 1000000 && count < 1000000000) {
            countStr = String.format("",
                    (count / 1000000f));
        } else if (count >= 1000000000) {
            countStr = String.format("",
                    (count / 100000000f));
        }
        return countStr;
    }


    private static void openCallScreen(Activity activity) {
        // Voice calls with roomType 2 return without opening anything. Every non-voice call type
        // opens the video screen.
        if(CallManager.obtainInstance().callInfo.callType == 1) { // 语音
            if (CallManager.obtainInstance().callInfo.roomType == 2) {
                return;
            }
            CallServiceStarter.getInstance().startVoiceCall(activity, true);
        } else {
            CallServiceStarter.getInstance().startVideoCall(activity, true);
        }
    }
}
