// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served by the registry: ContextKeeper
// hands out the application context of the running process.
package com.bun.miitmdid.content;

import android.content.Context;

public class ContextKeeper {
    private static Context appContext;

    public static Context getApplicationContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    appContext = ((Context) app).getApplicationContext();
                }
            } catch (ReflectiveOperationException ignored) {
                // No application yet: null is returned and the lookup is tried again next time.
            }
        }
        return appContext;
    }
}
