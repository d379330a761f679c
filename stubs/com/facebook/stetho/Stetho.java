// Stand-in for Stetho (com.facebook.stetho), not served by the registry. Stetho exposes the app to
// Chrome DevTools; there is no DevTools bridge here, so initialising it sets nothing up.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        Log.i("Stetho", "DevTools inspection is not available in this build");
    }
}
