// Stand-in for ShareSDK (cn.sharesdk.framework), not served by the registry. Sharing to and
// signing in with a platform need its app and Mob's servers, which are not available here:
// showUser and share each report onError (after the call returns, on the main
// thread) to the PlatformActionListener, and nothing is authorised.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        reportUnavailable(ACTION_USER_INFOR, "showUser");
    }

    public void share(ShareParams params) {
        reportUnavailable(ACTION_SHARE, "share");
    }

    private void reportUnavailable(int action, String what) {
        Throwable error = new IllegalStateException(getName() + " " + what + " is not available in this environment");
        Log.w("ShareSDK", error.getMessage());
        PlatformActionListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onError(this, action, error));
        }
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }
}
