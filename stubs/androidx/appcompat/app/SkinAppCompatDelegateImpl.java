// Stand-in for skin-support's delegate (androidx.appcompat.app.SkinAppCompatDelegateImpl), not
// served by the registry. skin-support swaps in its own delegate to re-skin inflated views; no
// skin is ever loaded here, so each activity gets AppCompat's own delegate, created once and
// handed out again on every later call, as AppCompatActivity expects.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public final class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            AppCompatDelegate delegate = DELEGATES.get(activity);
            if (delegate == null) {
                delegate = AppCompatDelegate.create(activity, callback);
                DELEGATES.put(activity, delegate);
            }
            return delegate;
        }
    }
}
