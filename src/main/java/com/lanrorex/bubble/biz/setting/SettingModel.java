/*
 * Fetches customer-service info for the about-us page; each call returns a new LiveData that
 * receives that request's single outcome.
 */
package com.lanrorex.bubble.biz.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.biz.main.my.bean.CustomerSericeInfo;

import app.account.api.ApiObserver;

public class SettingModel extends BaseViewModel {
    public LiveData<ApiResponse<CustomerSericeInfo>> getCustomerSericeInfo() {
        // A fresh LiveData per call, so an observer of one request never sees another request's
        // result.
        MutableLiveData<ApiResponse<CustomerSericeInfo>> response = new MutableLiveData<>();
        HabityApi.getCustomerSericeInfo().subscribe(new ApiObserver<ApiResponse<CustomerSericeInfo>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<CustomerSericeInfo> apiResult) {
                // The chain sets no observer thread, so postValue delivers from whatever thread
                // the callback runs on. Every response, successful or not, is passed on, while an
                // error posts null, which callers must treat as failure.
                response.postValue(apiResult);
            }

            @Override
            public void onError(@NonNull ApiException apiError) {
                response.postValue(null);
            }
        });
        return response;
    }

}
