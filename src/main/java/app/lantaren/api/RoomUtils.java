/*
 * Static helper that takes a listener and a seat user and returns without acting on either.
 */
package app.lantaren.api;

public final class RoomUtils {
    public static void applySeatUser(LantaRenListener listener, UserInfo userInfo) {
        // 空实现
    }
}
