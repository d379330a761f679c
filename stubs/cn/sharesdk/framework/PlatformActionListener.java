// Stand-in for ShareSDK (cn.sharesdk.framework), not served by the registry: the outcome of a
// platform action (fetching the user, sharing).
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
