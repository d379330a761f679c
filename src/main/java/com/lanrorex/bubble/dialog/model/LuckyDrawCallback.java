/*
 * Handles the lucky-draw response for BlindBoxModel, splitting outcomes in onResult by isSucceed
 * and then by response code. On success it publishes the drawn list and asks UserManager and
 * WalletManager to reload. A balance shortfall opens a PromptDialog of type BLIND_BOX, and any
 * other failure shows the server message as a toast. Every non-success path, onError included,
 * posts null.
 */
package com.lanrorex.bubble.dialog.model;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.dialog.bean.RecordResul;

import app.account.api.ApiObserver;
import lib.common.base.util.ToastHelper;
import app.api.BaseActivity;
import lib.common.biz.core.UserManager;
import lib.common.biz.dialog.PromptDialog;
import lib.common.biz.dialog.type.DialogType;
import lib.common.biz.net.code.ErrorCode;
import app.api.WalletManager;

public class LuckyDrawCallback extends ApiObserver<ApiResponse<RecordResul>> {
    private final BlindBoxModel model;
    private final BaseActivity activity;

    public LuckyDrawCallback(BlindBoxModel model, BaseViewModel viewModel, boolean showLoading, BaseActivity activity) {
        super(viewModel, showLoading);
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onError(@NonNull ApiException e) {
        model.luckyDrawData.postValue(null);
    }

    @Override
    public void onResult(@NonNull ApiResponse<RecordResul> response) {
        if (response.isSucceed()) {
            model.luckyDrawData.postValue(response.getData().list);
            UserManager.getInstance().refresh();
            WalletManager.getInstance().loadWalletInfo();
        } else {
            if (response.getCode()== ErrorCode.BALANCE_NOT_ENOUGH) {
                // The dialog has to be shown on the main thread
                ThreadUtils.runOnUiThread(() -> {
                    PromptDialog dialog = new PromptDialog(activity);
                    dialog.setType(DialogType.BLIND_BOX);
                    dialog.show();
                });
                // Null is posted here just as for any other failure, so observers cannot tell a
                // balance shortfall from an error by the value alone.
                model.luckyDrawData.postValue(null);
            } else {
                ToastHelper.show(response.getMessage());
                model.luckyDrawData.postValue(null);
            }
        }
    }

    public static void reportCode(int code) {
    }
}
