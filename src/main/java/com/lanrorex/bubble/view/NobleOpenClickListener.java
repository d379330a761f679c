/*
 * Handles the button on the nobility-required dialog raised by GiftOrderCallback. It opens the
 * noble center with TYPE_CHAT and the gift's nobility id, then closes the dialog. After that it
 * starts the voice or video call service for the host activity.
 */
package com.lanrorex.bubble.view;

import android.view.View;

import com.lanrorex.bubble.core.im.liteav.server.CallService;
import com.lanrorex.bubble.im.TRTCVideoCallActivity;
import com.lanrorex.bubble.noble.bean.NobleBean;

import app.route.Navigator;
import app.dravino.CallManager;
import app.call.service.CallServiceStarter;
import app.dialog.MessageDialog;
import base.click.DebouncingClickListener;

public class NobleOpenClickListener extends DebouncingClickListener {

    public final MessageDialog dialog;
    public final GiftOrderCallback orderCallback;

    public NobleOpenClickListener(GiftOrderCallback orderCallback, MessageDialog dialog) {
        this.orderCallback = orderCallback;
        this.dialog = dialog;
    }

    @Override
    public void onDebouncingClick(View v) {

        NobleBean nobleBean = new NobleBean(NobleBean.TYPE_CHAT, orderCallback.giftInfo.giftBean.getNobilityId());
        Navigator.openNobleCenter(nobleBean);


        dialog.dismiss();

        // Call type 1 starts the voice call service. Any other type takes the video path, whose
        // cast requires the host to be a TRTCVideoCallActivity.
        if (CallManager.obtainInstance().callInfo.callType == 1) {

            CallServiceStarter.getInstance().startVoiceCall(orderCallback.giftView.host, true);

        } else {

            // The activity's videoLayoutManager is handed to CallService's static field before the
            // video service starts.
            CallService.videoLayoutManager = (((TRTCVideoCallActivity) orderCallback.giftView.host).videoLayoutManager);
            CallServiceStarter.getInstance().startVideoCall(orderCallback.giftView.host, true);
        }


    }
}
