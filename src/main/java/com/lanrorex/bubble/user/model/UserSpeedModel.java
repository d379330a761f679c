/*
 * Requests matching results and matching prices and exposes each through a LiveData field that
 * every call reuses, so repeated calls update the same observers. getMatching posts the whole
 * ApiResponse, or null on error. getMatchingPriceBean posts only the response data. Its observers
 * therefore see null both for an error and for a response whose getData is null, and cannot read
 * the code or message.
 */
package com.lanrorex.bubble.user.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.dialog.bean.MatchingBean;
import com.lanrorex.bubble.user.bean.MatchingPriceBean;

import app.account.api.ApiObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserSpeedModel extends BaseViewModel {
    public MutableLiveData<MatchingPriceBean> priceData = new MutableLiveData<>();

    public MutableLiveData<ApiResponse<MatchingBean>> callList = new MutableLiveData<>();


    public LiveData<ApiResponse<MatchingBean>> getMatching(int type) {
        // observeOn moves the callbacks to the main thread; postValue still queues the value
        // rather than setting it at once.
        HabityApi.getMatching(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<MatchingBean>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        callList.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<MatchingBean> response) {
                        callList.postValue(response);
                    }
                });
        return callList;
    }

    public LiveData<MatchingPriceBean> getMatchingPriceBean() {
        HabityApi.getMatchingPrice()
                .subscribe(new ApiObserver<ApiResponse<MatchingPriceBean>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        priceData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<MatchingPriceBean> httpResponse) {
                        priceData.postValue(httpResponse.getData());
                    }
                });
        return priceData;
    }
}
