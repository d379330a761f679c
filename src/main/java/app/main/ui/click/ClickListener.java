package app.main.ui.click;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks coming within a short interval of the last one it let
 * through. A subclass overrides onSingleClick or onViewClick (onSingleClick hands on to
 * onViewClick), or onClick itself to take every click.
 */
public abstract class ClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500L;

    /**
     * Uptime of the last click that was let through, or -1 before the first one.
     */
    public long lastClickTime = -1;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
