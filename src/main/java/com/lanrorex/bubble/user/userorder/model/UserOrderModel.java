/*
 * Loads paged lists for the user order screens: orders placed as a consumer, orders received as an
 * anchor, match orders and the payment bill. Each method sends the given page with a fixed page
 * size of "20". It posts the unwrapped data to its own LiveData field, or null on error, so
 * loading one list never overwrites another. Each new page replaces the previous value instead of
 * being appended, so callers that scroll must merge the pages themselves.
 */
package com.lanrorex.bubble.user.userorder.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.user.userorder.model.bean.MatchListBean;
import com.lanrorex.bubble.user.userorder.model.bean.MyBillBean;
import com.lanrorex.bubble.user.userorder.model.bean.UserOrderListBean;

import app.account.api.ApiObserver;

public class UserOrderModel extends BaseViewModel {
    public MutableLiveData<UserOrderListBean> userData = new MutableLiveData<>();
    public MutableLiveData<UserOrderListBean> hostData = new MutableLiveData<>();
    public MutableLiveData<MatchListBean> matchData = new MutableLiveData<>();
    public MutableLiveData<MyBillBean> billData = new MutableLiveData<>();

    public LiveData<UserOrderListBean> getConsumerOrderList(int page, String anchorStatus) {
        // The page size is passed as a string, and anchorStatus goes unchanged into the request.
        HabityApi.getConsumerOrderList(page, "20", anchorStatus).subscribe(new ApiObserver<ApiResponse<UserOrderListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                userData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserOrderListBean> data) {
                userData.postValue(data.getData());
            }
        });

        return userData;
    }
    public LiveData<UserOrderListBean> getAnchorOrderList(int page, String orderStatus) {
        // Uses the same response type as the consumer list, but results go to hostData so the two
        // lists keep separate values.
        HabityApi.getAnchorOrderList(page, "20", orderStatus).subscribe(new ApiObserver<ApiResponse<UserOrderListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                hostData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserOrderListBean> data) {
                hostData.postValue(data.getData());
            }
        });

        return hostData;
    }
    //匹配单
    public LiveData<MatchListBean> getMatchList(int page) {
        HabityApi.getMatchList(page, "20").subscribe(new ApiObserver<ApiResponse<MatchListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                matchData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<MatchListBean> data) {
                matchData.postValue(data.getData());
            }
        });

        return matchData;
    }

    //账单
    public LiveData<MyBillBean> getPayList(int page) {
        // Bill entries come back as MyBillBean, whose list items carry their amounts as strings.
        HabityApi.getPayList(page, "20").subscribe(new ApiObserver<ApiResponse<MyBillBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                billData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<MyBillBean> data) {
                billData.postValue(data.getData());
            }
        });

        return billData;
    }
}
