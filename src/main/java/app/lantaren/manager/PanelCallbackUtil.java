/*
 * Final static helper with one bind entry point that takes a PanelCallback.
 */
package app.lantaren.manager;

public final class PanelCallbackUtil {

    public static void bind(PanelCallback callback) {
    }
}
