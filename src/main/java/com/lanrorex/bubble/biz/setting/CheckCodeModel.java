/*
 * Wraps the SMS verification-code request in a BaseViewModel whose mainData carries the SmsInfo
 * result. sendCheckCode runs one request at a time and reports success through setIdle and any
 * failure through setError.
 */
package com.lanrorex.bubble.biz.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.basebiz.vm.BaseViewModel;

import app.account.api.AccountApiClient;
import app.account.api.ApiObserver;

public class CheckCodeModel extends BaseViewModel<SmsInfo> {
    @Override
    public void doLoadData() {

    }

    public MutableLiveData<SmsInfo> sendCheckCode(String phone, String verifyScene) {
        // While a request is in flight, a second call sends nothing and returns the same mainData,
        // so the caller simply observes the running request.
        if (isLoading()) {
            return mainData;
        }
        setLoading();
        AccountApiClient.sendSms(phone, verifyScene).subscribe(new ApiObserver<ApiResponse<SmsInfo>>(this) {
            @Override
            public void onResult( @NonNull ApiResponse<SmsInfo> apiResult) {
                if (apiResult.isSucceed()) {
                    setIdle(apiResult.getData());
                } else {
                    setError(null);
                }
            }

            @Override
            public void onError(@NonNull ApiException apiError) {
                setError(null);
            }
        });
        return mainData;
    }
}
