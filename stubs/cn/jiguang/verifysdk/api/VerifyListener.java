// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served by the registry: result of a
// one-key login request (6000 = token obtained, 6002 = cancelled, others = failure).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
