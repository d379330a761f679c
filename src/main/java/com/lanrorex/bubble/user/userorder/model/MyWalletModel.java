/*
 * Fetches wallet data for the UI as a ViewModel: exchanging an amount for bubbles, loading
 * recharge products and loading wallet balances through HabityApi. Each method subscribes an
 * ApiObserver tied to this ViewModel and at once returns its matching field, which is filled in
 * later. Calling a method again reuses the same holder, so observers see each newer result. On
 * error every method posts null, so observers must treat null as a failure.
 */
package com.lanrorex.bubble.user.userorder.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.core.bean.RechargeProductBean;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;

import app.account.api.ApiObserver;

public class MyWalletModel extends BaseViewModel {
    /**
     * These holders live as long as the ViewModel, and postValue lets the network callbacks update
     * them from a background thread.
     */
    public MutableLiveData<MyWalletBean> data = new MutableLiveData<>();
    public MutableLiveData<RechargeProductBean> recData = new MutableLiveData<>();
    public MutableLiveData<ApiResponse<Object>> exchangeData = new MutableLiveData<>();

    //兑换气泡
    public LiveData<ApiResponse<Object>> exchangeBubble( int amount) {
        HabityApi.exchangeBubble( amount).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                exchangeData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> data) {
                // Unlike the other two methods, this one keeps the whole response rather than
                // getData(), so observers can read its status and message.
                exchangeData.postValue(data);
            }
        });

        return exchangeData;
    }

    public LiveData<RechargeProductBean> getRechargeProductList() {
        HabityApi.getRechargeProductList().subscribe(new ApiObserver<ApiResponse<RechargeProductBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                recData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<RechargeProductBean> data) {
                recData.postValue(data.getData());
            }
        });

        return recData;
    }



    public LiveData<MyWalletBean> getWalletInfo() {
        HabityApi.getWalletInfo().subscribe(new ApiObserver<ApiResponse<MyWalletBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<MyWalletBean> data) {
                // The qualified name is needed because the callback parameter named data hides the
                // field.
                MyWalletModel.this.data.postValue(data.getData());
            }
        });

        return data;
    }
}
