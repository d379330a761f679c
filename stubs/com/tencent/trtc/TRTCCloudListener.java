// Stand-in for the Tencent audio/video SDK (com.tencent.liteav:LiteAVSDK_Professional 9.1), served by Maven but
// unusable here: it loads libliteavsdk.so and other native libraries this JVM cannot load, and needs Tencent's servers.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    /** result &gt; 0: entered, after that many ms; result &lt; 0: the error code. */
    public void onEnterRoom(long result) {
    }

    /** reason 0: exitRoom was called; 1: removed from the room; 2: the room was dismissed. */
    public void onExitRoom(int reason) {
    }

    public void onSwitchRole(int errCode, String errMsg) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }
}
