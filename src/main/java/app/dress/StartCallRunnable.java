/*
 * Run by CallLauncher after a start tap passes its checks: it puts the fragment into matching
 * mode, which sends the first request, then sets end-on-start and turns the camera option on;
 * resetUi turns both off again.
 */
package app.dress;

import app.dravino.CallManager;
import app.dravino.CallOptions;
import app.stats.event.AppActReporter;

public class StartCallRunnable implements Runnable {
    public final CallClickListener clickListener;

    public StartCallRunnable(CallClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SpeedDatingFragment fragment = clickListener.fragment;
        fragment.startMatchingView();
        CallManager.obtainInstance().setEndOnStart(true);
        CallOptions.getInstance().setCameraOn(true);
        AppActReporter.reportClick("");
    }
}
