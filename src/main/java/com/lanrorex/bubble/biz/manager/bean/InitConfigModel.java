/*
 * View model that fetches the initData config and reports it through the shared mainData LiveData.
 */
package com.lanrorex.bubble.biz.manager.bean;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;

import app.account.api.ApiObserver;

public class InitConfigModel extends BaseViewModel<InitConfigBean> {
    /**
     * Each call sends a new request and returns mainData at once, before the reply arrives, so
     * observers get the result later. A success with data goes to setIdle. A failed response or an
     * error passes mainData's current value to setError instead of new data.
     */
    public MutableLiveData<InitConfigBean> getInitData() {
        HabityApi.initData().subscribe(new ApiObserver<ApiResponse<InitConfigBean>>(this) {
            @Override public void onResult(@NonNull ApiResponse<InitConfigBean> t) {
                if (t.isSucceedWithData()) {
                    setIdle(t.getData());
                } else {
                    setError(mainData.getValue());
                }
            }

            @Override public void onError(@NonNull ApiException e) {
                setError(mainData.getValue());
            }
        });
        return mainData;
    }
}
