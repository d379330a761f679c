/*
 * Fetches the data an anchor home screen needs as LiveData: the banner list, a page of the online
 * list, a page of recent visitors, and one user's details by uid. Each method makes a new
 * MutableLiveData, subscribes to the matching HabityApi call with an ApiObserver given this view
 * model, and returns the LiveData at once, before any result arrives. The result comes later
 * through postValue. A failure arrives as a null value, not an exception, so observers must check
 * for null. The calls share no state, and each call starts its own request.
 */
package com.lanrorex.bubble.host.home.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.host.home.model.bean.HostHomeBannerBean;
import com.lanrorex.bubble.host.home.model.bean.HostHomeUserInfosBean;
import com.lanrorex.bubble.host.home.model.bean.HostHomeVisitorsBean;
import com.lanrorex.bubble.host.home.model.bean.UserIndexDetailsBean;

import app.account.api.ApiObserver;

/**
 * 主播首页
 */
public class HostHomeModel extends BaseViewModel {

    /**
     * 获取主播首页banner
     */
    public LiveData<ApiResponse<HostHomeBannerBean>> getAnchorBanner() {
        // Each call gets its own LiveData, so two calls never share a result, and a caller must
        // observe the instance this call returns.
        MutableLiveData<ApiResponse<HostHomeBannerBean>> liveData = new MutableLiveData<>();
        HabityApi.getAnchorIndexBanner()
                .subscribe(new ApiObserver<ApiResponse<HostHomeBannerBean>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        // On failure the ApiException is not passed on, and observers receive null
                        // in place of a response.
                        liveData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<HostHomeBannerBean> response) {
                        // postValue hands the value to the main thread, so this works from
                        // whatever thread the observer callback runs on.
                        liveData.postValue(response);
                    }
                });
        return liveData;
    }

    /**
     * 获取在线排序
     */
    public LiveData<ApiResponse<HostHomeUserInfosBean>> getAnchorIndexOnLine(int p) {
        // p is passed to the API call unchanged. This method adds no range check and no paging
        // state.
        MutableLiveData<ApiResponse<HostHomeUserInfosBean>> liveData = new MutableLiveData<>();
        HabityApi.getAnchorIndexOnLineList(p)
                .subscribe(new ApiObserver<ApiResponse<HostHomeUserInfosBean>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<HostHomeUserInfosBean> response) {
                        liveData.postValue(response);
                    }
                });
        return liveData;
    }

    /**
     * 获取主播最近访客
     */
    public LiveData<ApiResponse<HostHomeVisitorsBean>> getAnchorIndexVisitList(int p) {
        // p is forwarded as is, like in getAnchorIndexOnLine.
        MutableLiveData<ApiResponse<HostHomeVisitorsBean>> liveData = new MutableLiveData<>();
        HabityApi.getAnchorIndexVisitList(p)
                .subscribe(new ApiObserver<ApiResponse<HostHomeVisitorsBean>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<HostHomeVisitorsBean> response) {
                        liveData.postValue(response);
                    }
                });
        return liveData;
    }

    /**
     * 获取用户信息
     */
    public LiveData<ApiResponse<UserIndexDetailsBean>> getUserInfoByUid(String uid) {
        // uid is passed through unchanged. A failure posts null here too, so the caller cannot
        // tell an unknown uid from a network error.
        MutableLiveData<ApiResponse<UserIndexDetailsBean>> liveData = new MutableLiveData<>();
        HabityApi.getUserInfoByUid(uid)
                .subscribe(new ApiObserver<ApiResponse<UserIndexDetailsBean>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UserIndexDetailsBean> response) {
                        liveData.postValue(response);
                    }
                });
        return liveData;
    }
}
