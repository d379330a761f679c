/*
 * Starts and stops the foreground call service through a single shared instance. startVoiceCall
 * and startVideoCall set the notification text, the video flag and the static
 * CallService.callOutsideScreen flag, then call startCallService, which packs the text and the
 * video flag into the intent extras. The fields must be set before that call because
 * startCallService reads them.
 */
package app.call.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.MessageQueue;

import com.lanrorex.bubble.core.R;
import com.lanrorex.bubble.core.im.liteav.server.CallService;

public class CallServiceStarter {
   /**
    * Created once in the static initializer when the class loads.
    */
   public static final CallServiceStarter INSTANCE;
   public String notificationText;
   public boolean isVideo;

   public static CallServiceStarter getInstance() {
      return INSTANCE;
   }

   public void startCallService(final Context context) {
      // When CallService.callOutsideScreen is false, the notification text is replaced by the
      // working string resource.
      if (!CallService.callOutsideScreen) {
         this.notificationText = context.getResources().getString(R.string.working);
      }

      final Intent intent = new Intent(context, CallService.class);
      intent.putExtra("notificationcontentText", this.notificationText);
      intent.putExtra("IsVideo", this.isVideo);
      // API 26 and above need startForegroundService, while older versions use plain startService.
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 26) {
         if (sdkInt == 27) {
            // On API 27 the foreground start is deferred until the main looper is idle
            context.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
               public boolean queueIdle() {
                  context.startForegroundService(intent);
                  return false;
               }
            });
         } else {
            context.startForegroundService(intent);
         }
      } else {
         context.startService(intent);
      }
   }

   public void startVoiceCall(Context context, boolean isCalling) {
      this.notificationText = "语音通话";
      // For example, isCalling set to false makes startCallService swap the text set here for the
      // working string.
      CallService.callOutsideScreen = isCalling;
      this.isVideo = false;
      this.startCallService(context);
   }

   public void startVideoCall(Context context, boolean isCalling) {
      this.notificationText = "视频通话";
      CallService.callOutsideScreen = isCalling;
      this.isVideo = true;
      this.startCallService(context);
   }

   /**
    * Stops the same service class with a fresh intent, which needs no extras.
    */
   public void stopCallService(Context context) {
      Intent intent = new Intent(context, CallService.class);
      context.stopService(intent);
   }

   static {
      INSTANCE = new CallServiceStarter();
   }
}
