// Stand-in for skin-support (skin.support.utils), not served by the registry: opens the
// preferences in which skin-support remembers the skin in use ("meta-data").
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinPreference {
    private static final String FILE_NAME = "meta-data";
    private static SkinPreference sInstance;

    private final SharedPreferences pref;

    private SkinPreference(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (SkinPreference.class) {
                if (sInstance == null) {
                    sInstance = new SkinPreference(context);
                }
            }
        }
    }
}
