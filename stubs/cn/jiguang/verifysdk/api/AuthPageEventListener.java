// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served by the registry: events of
// the SDK's own authorisation page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
