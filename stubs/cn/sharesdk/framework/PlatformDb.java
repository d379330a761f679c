// Stand-in for ShareSDK (cn.sharesdk.framework), not served by the registry: the account data a
// platform keeps after authorising. Nothing can be authorised here, so it stays empty.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> data = new HashMap<>();

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    public String getUserIcon() {
        return data.get("icon");
    }

    public String getUserGender() {
        return data.get("gender");
    }

    void removeAccount() {
        data.clear();
    }
}
