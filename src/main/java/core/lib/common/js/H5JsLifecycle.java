package core.lib.common.js;

/**
 * A JavaScript bridge object that must release what it holds when its page goes away.
 */
public interface H5JsLifecycle {
    void onDestroy();
}
