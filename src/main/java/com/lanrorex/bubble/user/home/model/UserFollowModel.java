/*
 * Exposes five follow-related requests to the UI as LiveData. Each method calls one HabityApi
 * endpoint, subscribes with an ApiObserver built with this view model, and returns a fresh
 * MutableLiveData at once. The observer later posts the response, or posts null when it reports an
 * error. Each call starts its own request and returns its own LiveData, so observers must watch
 * the object returned by that call.
 */
package com.lanrorex.bubble.user.home.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.core.bean.QpGiftListBean;
import com.lanrorex.bubble.user.home.bean.UserFollowListBean;

import app.account.api.ApiObserver;

public class UserFollowModel extends BaseViewModel {

    /**
     * Follows the user given by uid. The returned LiveData holds no value until the request ends,
     * then receives the response, or null on error.
     */
    public LiveData<ApiResponse<Object>> fansAttention(String uid) {
        MutableLiveData<ApiResponse<Object>> data = new MutableLiveData<>();
        HabityApi.fansAttention(uid)
                .subscribe(new ApiObserver<ApiResponse<Object>>(UserFollowModel.this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        // postValue works from any thread. A null is delivered to observers like a
                        // real value, so callers must check for null before reading the response.
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<Object> response) {
                        data.postValue(response);
                    }
                });
        return data;
    }

    /**
     * Same flow as fansAttention, against the endpoint that cancels following uid.
     */
    public LiveData<ApiResponse<Object>> fansCancelAttention(String uid) {
        MutableLiveData<ApiResponse<Object>> data = new MutableLiveData<>();
        HabityApi.fansCancelAttention(uid)
                .subscribe(new ApiObserver<ApiResponse<Object>>(UserFollowModel.this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<Object> response) {
                        data.postValue(response);
                    }
                });
        return data;
    }

    /**
     * Requests one page of fans. The page number goes to the API unchanged, and any range check is
     * left to the server.
     */
    public LiveData<ApiResponse<UserFollowListBean>> getFansList(int page) {
        MutableLiveData<ApiResponse<UserFollowListBean>> data = new MutableLiveData<>();
        HabityApi.getFansList(page)
                .subscribe(new ApiObserver<ApiResponse<UserFollowListBean>>(UserFollowModel.this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        // The ApiException is dropped, so an observer sees only null and cannot
                        // tell one error from another.
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UserFollowListBean> response) {
                        data.postValue(response);
                    }
                });
        return data;
    }

    /**
     * Fetches the gift list with no paging, using the same post-response-or-null pattern.
     */
    public LiveData<ApiResponse<QpGiftListBean>> getGiftList() {
        MutableLiveData<ApiResponse<QpGiftListBean>> data = new MutableLiveData<>();
        HabityApi.getGiftList()
                .subscribe(new ApiObserver<ApiResponse<QpGiftListBean>>(UserFollowModel.this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        data.postValue(null);
                    }
                    @Override
                    public void onResult(@NonNull ApiResponse<QpGiftListBean> response) {
                        data.postValue(response);
                    }
                });
        return data;
    }

    /**
     * Requests one page of subscriptions. It reuses UserFollowListBean, so the result has the same
     * shape as getFansList.
     */
    public LiveData<ApiResponse<UserFollowListBean>> getSubscribeList(int page) {
        MutableLiveData<ApiResponse<UserFollowListBean>> data = new MutableLiveData<>();
        HabityApi.getSubscribeList(page)
                .subscribe(new ApiObserver<ApiResponse<UserFollowListBean>>(UserFollowModel.this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        // As in the other methods, null signals failure, so callers should treat
                        // null as a failed page load rather than an empty list.
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UserFollowListBean> response) {
                        data.postValue(response);
                    }
                });
        return data;
    }


}
