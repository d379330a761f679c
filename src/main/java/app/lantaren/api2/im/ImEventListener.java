package app.lantaren.api2.im;

import com.tencent.imsdk.v2.V2TIMSDKListener;

import app.lantaren.api2.LantaRenImpl;

/**
 * The IM SDK's connection listener: the account being logged in elsewhere and its signature
 * expiring are passed on to the status listeners added through LantaRenApi.addCallback.
 */
public class ImEventListener extends V2TIMSDKListener {

    @Override
    public void onKickedOffline() {
        LantaRenImpl.notifyForceOffline();
    }

    @Override
    public void onUserSigExpired() {
        LantaRenImpl.notifyUserSigExpired();
    }
}
