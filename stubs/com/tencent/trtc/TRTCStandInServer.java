// Stand-in for the Tencent audio/video service's rooms (the server side of com.tencent.trtc), which can't be reached
// here: it keeps which users of other devices are in each room. A user of another device entering or leaving a room
// reaches the TRTCCloud of this process as the service would tell it: onRemoteUserEnterRoom with the user's microphone
// published (onUserAudioAvailable), and onRemoteUserLeaveRoom, while it is in that room or when it enters it later.
package com.tencent.trtc;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class TRTCStandInServer {
    private static final Map<Integer, Set<String>> remoteUsers = new HashMap<>();

    private TRTCStandInServer() {
    }

    /** A user of another device enters the room and publishes its microphone. */
    public static void enterRoom(int roomId, String userId) {
        synchronized (remoteUsers) {
            remoteUsers.computeIfAbsent(roomId, id -> new LinkedHashSet<>()).add(userId);
        }
        TRTCCloud.remoteUserChanged(roomId, userId, true);
    }

    /** A user of another device leaves the room. */
    public static void exitRoom(int roomId, String userId) {
        synchronized (remoteUsers) {
            Set<String> users = remoteUsers.get(roomId);
            if (users == null || !users.remove(userId)) {
                return;
            }
        }
        TRTCCloud.remoteUserChanged(roomId, userId, false);
    }

    static Set<String> usersIn(int roomId) {
        synchronized (remoteUsers) {
            Set<String> users = remoteUsers.get(roomId);
            return users == null ? new LinkedHashSet<>() : new LinkedHashSet<>(users);
        }
    }
}
