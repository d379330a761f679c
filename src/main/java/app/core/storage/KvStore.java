package app.core.storage;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's key-value stores, each a SharedPreferences file: the signed-in account, app-wide
 * flags and settings, and general page state.
 */
public class KvStore {

    public static final SPUtils accountStore = SPUtils.getInstance("kv_account");

    public static final SPUtils appStore = SPUtils.getInstance("kv_app");

    public static final SPUtils store = SPUtils.getInstance("kv_store");
}
