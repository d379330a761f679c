/*
 * Drives one order's detail screen: loading its details, finishing it and submitting a rating,
 * each keyed by an order number. Every method subscribes an ApiObserver bound to this ViewModel
 * and returns its own LiveData field at once. Later it posts the unwrapped getData() on success or
 * null on error. The fields are reused across calls, so an observer attached once sees each later
 * result.
 */
package com.lanrorex.bubble.user.userorder.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.user.userorder.model.bean.OrderDetailBean;

import app.account.api.ApiObserver;
import app.lantaren.api2.util.ToastUtil;

public class UserOrderDetailModel extends BaseViewModel {
    public MutableLiveData<OrderDetailBean> OrderDtailData = new MutableLiveData<>();
    /**
     * Shares its name with the finishOrder method; Java keeps fields and methods in separate
     * namespaces, so both compile.
     */
    public MutableLiveData<Object> finishOrder = new MutableLiveData<>();
    public MutableLiveData<Object> userRating = new MutableLiveData<>();

    public LiveData<Object> finishOrder(String oid) {
        HabityApi.finishOrder(oid).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                finishOrder.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> data) {
                finishOrder.postValue(data.getData());
            }
        });

        return finishOrder;
    }

    public LiveData<OrderDetailBean> getOrderDetail(String oid) {
        HabityApi.getOrderDetail(oid).subscribe(new ApiObserver<ApiResponse<OrderDetailBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                OrderDtailData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<OrderDetailBean> data1) {
                OrderDtailData.postValue(data1.getData());
            }
        });

        return OrderDtailData;
    }
    public LiveData<Object> userRating(String orderNo ,int orderRating, String remark) {
        HabityApi.userRating(orderNo,orderRating,remark).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                userRating.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> data1) {
                // A rejected rating still arrives in onResult, so the server message is shown as a
                // toast here. The data is then posted anyway, so the observer fires whether or not
                // the rating succeeded.
                if (!data1.isSucceed()){
                    ToastUtil.show(data1.getMessage());
                }
                userRating.postValue(data1.getData());
            }
        });

        return userRating;
    }
}
