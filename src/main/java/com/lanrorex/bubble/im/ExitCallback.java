/*
 * Result callback that dismisses its listener's confirm dialog, whatever code or message the exit
 * call returns.
 */
package com.lanrorex.bubble.im;

import app.lantaren.api.ResultCallback;

public class ExitCallback implements ResultCallback {
    public final ExitConfirmListener listener;

    public ExitCallback(ExitConfirmListener exitConfirmListener) {
        listener = exitConfirmListener;
    }

    @Override
    public void onResult(int code, String msg) {
        listener.dialog.dismiss();
    }
}
