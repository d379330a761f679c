/*
 * NobleDialogClickListener is the debounced action button of the nobility-requirement dialog shown
 * by GiftPayCallback. It opens the noble center for the gift's required nobility and then closes
 * the dialog.
 */
package com.lanrorex.bubble.user;

import android.view.View;

import com.lanrorex.bubble.noble.bean.NobleBean;

import app.route.Navigator;
import app.dialog.MessageDialog;
import base.click.DebouncingClickListener;

public class NobleDialogClickListener extends DebouncingClickListener {
    public final GiftPayCallback giftPayCallback;
    public final MessageDialog dialog;

    public NobleDialogClickListener(GiftPayCallback giftPayCallback, MessageDialog dialog) {
        this.giftPayCallback = giftPayCallback;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncingClick(View v) {
        // The nobility id is read from the gift held by the callback, and the page is opened with
        // the chat type so the noble center knows it came from a chat.
        Navigator.openNobleCenter(new NobleBean(NobleBean.TYPE_CHAT, giftPayCallback.giftInfo.giftBean.getNobilityId()));
        dialog.dismiss();
    }
}
