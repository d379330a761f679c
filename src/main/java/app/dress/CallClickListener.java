/*
 * Handles a debounced tap on the speed-dating start control. Starting requires allowPayMatching to
 * be 1; otherwise the pay dialog opens. A call in progress or an open live room blocks the start
 * with a toast. When every check passes, a StartCallRunnable is handed to CallLauncher.
 */
package app.dress;

import android.view.View;

import app.api.BaseActivity;
import app.api.WalletManager;
import app.api.call.CallLauncher;
import app.dravino.CallManager;
import base.click.DebouncingClickListener;
import app.dialog.PayBubbleDialog;
import app.lantaren.api2.util.ToastUtil;
import app.lantaren.manager.LantaRenManager;

public class CallClickListener extends DebouncingClickListener {
    public final SpeedDatingFragment fragment;

    public CallClickListener(SpeedDatingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The pay dialog's callback lands here and reloads wallet info, whatever the result value.
     */
    public static void stopPlaying(int result) {
        WalletManager.getInstance().loadWalletInfo();
    }

    @Override
    public void onDebouncingClick(View v) {
        // Any value but 1 opens the pay dialog, including the initial -1 before price data
        // arrives.
        if (SpeedDatingFragment.getAllowPayMatching(fragment) != 1) {
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            PayBubbleDialog dialog = new PayBubbleDialog(activity);
            dialog.createDialog(PlayerStopListener.INSTANCE);
            dialog.showDialog();
            return;
        }
        if (CallManager.obtainInstance().isCallActive()) {
            ToastUtil.showToast("正在通话中，请先结束通话");
            return;
        }
        if (LantaRenManager.getInstance().isInRoom()) {
            ToastUtil.showToast("正在直播间中,请先结束直播间");
            return;
        }
        CallLauncher.runOnClick(new StartCallRunnable(this));
    }
}
