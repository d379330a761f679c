/*
 * Static helper that takes a room listener and a user id.
 */
package app.call.callback;

public final class CallSessionUtils {
   public static void bindUser(CallRoomListener listener, String userId) {
   }
}
