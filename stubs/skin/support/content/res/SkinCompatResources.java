// Stand-in for skin-support (skin.support.content.res), not served by the registry: maps an app
// resource to the loaded skin's resource of the same name. Nothing in the app loads a skin
// package, so the default skin is always in use: there is no replacement (getTargetResId gives
// 0) and the skin resources are the app's own.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;

public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private Resources appResources;

    private SkinCompatResources() {
    }

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /** The skin's id for resId, or 0 when the skin has no replacement (always, with the default skin). */
    public int getTargetResId(Context context, int resId) {
        if (appResources == null) {
            appResources = context.getApplicationContext().getResources();
        }
        return 0;
    }

    public Resources getSkinResources() {
        return appResources;
    }
}
