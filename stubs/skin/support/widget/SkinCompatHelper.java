// Stand-in for skin-support (skin.support.widget), not served by the registry: the resource id
// check its widgets use.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;
    private static final String SYSTEM_ID_PREFIX = "1";

    /** resId when it is a usable app or skin id; INVALID_ID for 0 and framework (0x01) ids. */
    public static int checkResourceId(int resId) {
        String hexResId = Integer.toHexString(resId);
        return hexResId.startsWith(SYSTEM_ID_PREFIX) && hexResId.length() == 7 ? INVALID_ID : resId;
    }
}
