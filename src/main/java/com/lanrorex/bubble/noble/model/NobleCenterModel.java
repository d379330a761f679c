/*
 * Fetches the noble list and the noble privilege list through HabityApi and hands each result back
 * as LiveData. Both methods follow the same path: create a new MutableLiveData, subscribe with an
 * ApiObserver bound to this view model, and post either the response or null. Callers observe the
 * returned LiveData and must treat null as a failed request.
 */
package com.lanrorex.bubble.noble.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.ListBean;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.noble.bean.NobleListBean;
import com.lanrorex.bubble.noble.bean.NoblePrivilegeBean;

import app.account.api.ApiObserver;

public class NobleCenterModel extends BaseViewModel {

    public NobleCenterModel() {
    }

    public LiveData<ApiResponse<ListBean<NobleListBean>>> getNobilityList() {
        // A new LiveData is made on every call, so repeated calls start separate requests and
        // never share a result.
        MutableLiveData<ApiResponse<ListBean<NobleListBean>>> liveData = new MutableLiveData();
        HabityApi.nobilityList().subscribe(new ApiObserver<ApiResponse<ListBean<NobleListBean>>>(NobleCenterModel.this) {
            @Override
            public void onError(@NonNull ApiException e) {
                // The ApiException is dropped and null is posted instead, so observers cannot tell
                // one error from another.
                liveData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<ListBean<NobleListBean>> response) {
                // postValue can be called from a background thread and delivers the value to
                // observers on the main thread.
                liveData.postValue(response);
            }
        });
        return liveData;
    }
    public LiveData<ApiResponse<ListBean<NoblePrivilegeBean>>> getNobilityPrivilegeList() {
        MutableLiveData<ApiResponse<ListBean<NoblePrivilegeBean>>> liveData = new MutableLiveData();
        // Same flow as getNobilityList: null on error, the raw response on success.
        HabityApi.nobilityPrivilegeList().subscribe(new ApiObserver<ApiResponse<ListBean<NoblePrivilegeBean>>>(NobleCenterModel.this) {
            @Override
            public void onError(@NonNull ApiException e) {
                liveData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<ListBean<NoblePrivilegeBean>> response) {
                liveData.postValue(response);
            }
        });
        return liveData;
    }
}
