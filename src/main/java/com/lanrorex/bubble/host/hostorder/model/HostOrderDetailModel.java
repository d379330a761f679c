/*
 * Runs the network calls for the streamer order detail page and hands each result to the activity
 * through one LiveData per operation. Each method subscribes to the matching HabityApi request
 * with an ApiObserver bound to this view model. It posts the response data on success or null on
 * failure, so observers must treat null as failure. Each method returns its field's LiveData,
 * which the activity observes once instead of using the return value.
 */
package com.lanrorex.bubble.host.hostorder.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.user.userorder.model.bean.OrderDetailBean;

import app.account.api.ApiObserver;

/**
 * All five LiveData fields stay the same objects for the view model's lifetime, so observers
 * attached once receive every later result.
 */
public class HostOrderDetailModel extends BaseViewModel {
    /**
     * 主播订单详情
     */
    public MutableLiveData<OrderDetailBean> hostDtailData = new MutableLiveData<>();
    /**
     * 接受订单
     */
    public MutableLiveData<Object> acceptOrder = new MutableLiveData<>();
    /**
     * 拒绝订单
     */
    public MutableLiveData<Object> refuseOrder = new MutableLiveData<>();
    /**
     * 完成订单
     */
    public MutableLiveData<Object> successOrder = new MutableLiveData<>();
    /**
     * 邀请评价
     */
    public MutableLiveData<Object> askRating = new MutableLiveData<>();


    /**
     * 获取订单详情
     */
    public LiveData<OrderDetailBean> getOrderDetail(String orderNo) {
        // postValue lets the callback run on any thread; observers receive the value on the main
        // thread.
        HabityApi.getOrderDetail(orderNo).subscribe(new ApiObserver<ApiResponse<OrderDetailBean>>(this) {
            @Override
            public void onError(@NonNull ApiException error) {
                // Posting null tells the activity the fetch failed, and bindOrderDetail then
                // leaves the views unchanged.
                hostDtailData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<OrderDetailBean> response) {
                hostDtailData.postValue(response.getData());
            }
        });
        // Returns immediately with the current value, before the request completes.
        return hostDtailData;
    }


    /**
     * 接受订单
     */
    public LiveData<Object> acceptOrder(String orderNo) {
        // Success posts the response body, which the activity does not read.
        HabityApi.acceptOrder(orderNo).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onError(@NonNull ApiException error) {
                acceptOrder.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                acceptOrder.postValue(response.getData());
            }
        });
        return acceptOrder;
    }

    /**
     * 拒绝订单
     */
    public LiveData<Object> refuseOrder(String orderNo, String reason) {
        // The refusal reason is sent with the order number in one request.
        HabityApi.refuseOrder(orderNo, reason).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onError(@NonNull ApiException error) {
                refuseOrder.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                refuseOrder.postValue(response.getData());
            }
        });
        return refuseOrder;
    }

    /**
     * 完成订单
     */
    public LiveData<Object> successOrder(String orderNo) {
        // The result is posted to successOrder, which onSuccessDone turns into a refetch.
        HabityApi.successOrder(orderNo).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onError(@NonNull ApiException error) {
                successOrder.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                successOrder.postValue(response.getData());
            }
        });
        return successOrder;
    }

    /**
     * 邀请评价
     */
    public LiveData<Object> askRating(String orderNo) {
        // Failure posts null, which reaches the observer like success does.
        HabityApi.askRating(orderNo).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onError(@NonNull ApiException error) {
                askRating.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                askRating.postValue(response.getData());
            }
        });
        return askRating;
    }

}
