package base.click;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click and ignores the clicks that follow it within the
 * interval, so a quick double tap does not run an action twice. Subclasses put their action in
 * onDebouncingClick.
 */
public abstract class DebouncingClickListener implements View.OnClickListener {

    public static final long DEFAULT_INTERVAL = 500L;

    public final long interval;
    /**
     * Uptime of the last click that was let through, or -1 before the first one.
     */
    public long lastClickTime = -1;

    public DebouncingClickListener() {
        this(DEFAULT_INTERVAL);
    }

    /**
     * @param interval milliseconds after a click during which further clicks are ignored
     */
    public DebouncingClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onDebouncingClick(v);
    }

    public abstract void onDebouncingClick(View v);
}
