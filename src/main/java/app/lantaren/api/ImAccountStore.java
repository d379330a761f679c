package app.lantaren.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account last logged in to IM (application id, user id, signature and nickname), kept in its
 * own preferences file.
 */
public class ImAccountStore {

    public static final String PREFS_NAME = "im_account";

    public static ImAccountStore instance;

    public final SharedPreferences preferences;

    public ImAccountStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ImAccountStore getInstance(Context context) {
        if (instance == null) {
            instance = new ImAccountStore(context);
        }
        return instance;
    }

    /**
     * Replaces the stored account. A null nickName stores none.
     */
    public void saveAccount(int sdkAppId, String userId, String userSig, String nickName) {
        SharedPreferences.Editor editor = preferences.edit()
                .putInt("sdk_app_id", sdkAppId)
                .putString("user_id", userId)
                .putString("user_sig", userSig);
        if (nickName == null) {
            editor.remove("nick_name");
        } else {
            editor.putString("nick_name", nickName);
        }
        editor.apply();
    }
}
