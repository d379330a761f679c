/*
 * Checks the server for a newer app version and, when one is offered, queues an update dialog
 * whose confirm button starts an APK download. checkUpdateAuto drives the flow: it optionally
 * shows a loading dialog, calls getUpdateInfo to start the request, and attaches a one-shot
 * forever observer to the shared updateResponseData. The result is posted into that LiveData on
 * the main thread, and the observer then dismisses the loading dialog and either passes the data
 * to handleUpdateInfo or, for a manual check, toasts that the app is current. On a request error
 * the observer is removed through mUpdateObserver, since no value will arrive.
 */
package com.lanrorex.bubble.biz.setting;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.update.UpdateBean;

import app.account.api.ApiObserver;
import app.core.AppHelper;
import app.dialog.DialogConstants;
import app.dialog.DialogQueue;
import app.dialog.LoadingDialog;
import app.dialog.ToastDialogFactory;
import app.dialog.UpdateDialog;
import app.ui.update.ApkUpdater;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UpdateModel extends BaseViewModel<UpdateBean> {

    /**
     * Loading dialog shown only when checkUpdateAuto is called with isShowLoading; dismissDialog
     * clears this reference only if the dialog was still showing.
     */
    private LoadingDialog mProgressDialog;

    /**
     * The forever observer attached by the latest checkUpdateAuto, kept so the error path can
     * detach it.
     */
    private Observer<ApiResponse<UpdateBean>> mUpdateObserver;


    /**
     * Reused across every check, so it still holds the previous response when a new check starts;
     * checkUpdateAuto relies on that to tell old values from new ones.
     */
    public MutableLiveData<ApiResponse<UpdateBean>> updateResponseData = new MutableLiveData<>();

    private void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Both update types build the same dialog, differing only in the last constructor flag (true
     * for type 1, false for type 2). Any other type, including 0, which hasUpdate still counts as
     * an update, returns without a dialog. The dialog is queued under updateKey instead of being
     * shown, so DialogQueue decides when it appears.
     */
    private void handleUpdateInfo(Activity activity, UpdateBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.hasUpdate()) {
            UpdateDialog dialog;
            if (bean.getUpType() == 1) {
                final UpdateDialog dialogInner;
                dialogInner = new UpdateDialog(activity, R.style.dialog,
                        bean.getDesc() , bean.getUpVersion(), true);
                dialog = dialogInner;
                dialog.setUpdateButton("立即升级", new UpdateDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        new ApkUpdater(AppHelper.getApplication(), activity, bean.getDownAddress(), bean.getUpVersion());
                        dialogInner.dismiss();
                    }
                });
                dialog.setCloseButton("", new UpdateDialog.CancelListener() {
                    @Override
                    public void onClick() {
                        dialogInner.dismiss();
                    }
                });
            } else if (bean.getUpType() == 2) {
                final UpdateDialog dialogInner;

                dialogInner = new UpdateDialog(activity, R.style.dialog,
                        bean.getDesc(), bean.getUpVersion(), false);
                dialog = dialogInner;
                dialog.setUpdateButton("立即升级", new UpdateDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        new ApkUpdater(AppHelper.getApplication(), activity, bean.getDownAddress(), bean.getUpVersion());
                        dialogInner.dismiss();
                    }
                });
                dialog.setCloseButton("", new UpdateDialog.CancelListener() {
                    @Override
                    public void onClick() {
                        dialogInner.dismiss();
                    }
                });
            } else {
                return;
            }
            DialogQueue.getInstance().addDialog(DialogConstants.updateKey, dialog);
        }
    }

    /**
     * Uses whichever activity is on top; if there is none, the update info is dropped without
     * feedback.
     */
    private void handleUpdateInfo(UpdateBean data) {
        Activity activity = ActivityUtils.getTopActivity();
        if(activity != null){
            handleUpdateInfo(activity, data);
        }

    }

    @Override
    public void doLoadData() {

    }

    /**
     * Marks the model as loading, then returns updateResponseData at once; the response arrives
     * later through postValue, so callers must observe the returned LiveData.
     */
    public LiveData<ApiResponse<UpdateBean>> getUpdateInfo() {
        setLoading();
        HabityApi.getUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<UpdateBean>>(this) {

            @Override
            public void onError(@NonNull ApiException e) {
                // A failure never posts a value, so the forever observer would otherwise stay
                // attached and the loading dialog stay visible.
                setError(null);
                dismissDialog();
                if (mUpdateObserver != null) {
                    updateResponseData.removeObserver(mUpdateObserver);
                    mUpdateObserver = null;
                }
            }

            @Override
            public void onResult(@NonNull ApiResponse<UpdateBean> response) {
                updateResponseData.postValue(response);
            }
        });
        return updateResponseData;
    }

    /**
     * isShowLoading marks a manual check: it adds a non-cancelable loading dialog and the
     * up-to-date toast, while an automatic check stays silent when there is no update.
     */
    public void checkUpdateAuto(boolean isShowLoading){
            dismissDialog();
        if (isShowLoading) {
            mProgressDialog = ToastDialogFactory.showLoading(ActivityUtils.getTopActivity());
            mProgressDialog.setCancelable(false);
        }
        // observeForever delivers the current value right away if one was set earlier, for example
        // by a previous check. Comparing by reference skips that old response, so only the reply
        // to this request is handled; if nothing was ever set, this is null and nothing is
        // delivered early.
        final ApiResponse<UpdateBean> staleResponse = updateResponseData.getValue();
        getUpdateInfo().observeForever(mUpdateObserver = new Observer<ApiResponse<UpdateBean>>() {
            @Override
            public void onChanged(ApiResponse<UpdateBean> response) {
                if (response == staleResponse) {
                    return;
                }
                // Removes itself on the first new value, so this forever observer handles one response
                // and is not kept afterwards.
                updateResponseData.removeObserver(this);
                dismissDialog();
                // An update dialog needs a successful response with data whose upType is 0 or
                // more; any other case falls through to the toast.
                if (response.isSucceedWithData() && response.getData().hasUpdate()) {
                    handleUpdateInfo(response.getData());
                } else {
                    //toast提示已是最新版本
                    if(isShowLoading){
                        ToastUtils.showLong("已是最新版本,快去体验吧!");
                    }
                }
            }
        });

    }
}
