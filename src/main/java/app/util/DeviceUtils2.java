/*
 * Returns one id per installation, a random UUID written as 32 hex digits without dashes. The id
 * is read from, or first written to, KvStore.appStore. It is cached in a volatile field behind
 * double-checked locking, so every caller in the process gets the same value.
 */
package app.util;

import android.app.Application;
import android.text.TextUtils;

import app.core.storage.KvStore;

import java.util.UUID;

/**
 * The id of this installation: made once, kept in the app store, and sent with every request.
 */
public class DeviceUtils2 {

    public static final String KEY_DEVICE_ID = "device_id";

    private static volatile String deviceId;

    /**
     * Only warms the cache, so later requests need not touch the store.
     */
    public static void init(Application application) {
        getDeviceId();
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            synchronized (DeviceUtils2.class) {
                // Checked again under the lock so that two threads racing on the first call do not
                // each create and store a different id.
                if (TextUtils.isEmpty(deviceId)) {
                    String stored = KvStore.appStore.getString(KEY_DEVICE_ID, "");
                    if (TextUtils.isEmpty(stored)) {
                        stored = UUID.randomUUID().toString().replace("-", "");
                        KvStore.appStore.put(KEY_DEVICE_ID, stored, true);
                    }
                    deviceId = stored;
                }
            }
        }
        return deviceId;
    }
}
