package app.track;

import com.blankj.utilcode.util.TimeUtils;

import app.core.storage.KvStore;

/**
 * Keeps the teenager-mode reminder to once a day. The day a dialog was last shown is stored in
 * KvStore.appStore, so the limit holds across restarts.
 */
public class TeenagerModeHelper {

    private static final String KEY_DIALOG_SHOWN_AT = "teenager_dialog_shown_at";

    /**
     * True when no dialog has been recorded as shown today.
     */
    public static boolean shouldShowDialog() {
        long shownAt = KvStore.appStore.getLong(KEY_DIALOG_SHOWN_AT, 0L);
        return shownAt == 0L || !TimeUtils.isToday(shownAt);
    }

    /**
     * Records now as the time a dialog was shown; the reminder then waits until tomorrow.
     */
    public static void onDialogShown() {
        KvStore.appStore.put(KEY_DIALOG_SHOWN_AT, System.currentTimeMillis());
    }
}
