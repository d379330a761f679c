/*
 * Handles the confirm button: a debounced click asks LantaRenManager to exit the room, and the
 * ExitCallback it passes dismisses the stored dialog once the result arrives. The activity
 * argument is not kept.
 */
package com.lanrorex.bubble.im;

import android.view.View;

import app.dialog.MessageDialog;
import app.lantaren.manager.LantaRenManager;
import base.click.DebouncingClickListener;

public class ExitConfirmListener extends DebouncingClickListener {
    public final MessageDialog dialog;

    public ExitConfirmListener(TRTCAudioCallActivity2 activity, MessageDialog messageDialog) {
        dialog = messageDialog;
    }

    @Override
    public void onDebouncingClick(View v) {
        LantaRenManager.getInstance().exitRoom(new ExitCallback(this));
    }
}
