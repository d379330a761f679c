/*
 * Wraps three HabityApi calls as LiveData for screens. Each method makes a new MutableLiveData,
 * subscribes to the request and returns the LiveData at once, before any result arrives. The
 * result is posted later as the full ApiResponse on success, or as null on any error, so observers
 * must treat null as failure. No state is shared between calls.
 */
package com.lanrorex.bubble.user.info.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.user.bean.UserTagResponse;

import app.account.api.ApiObserver;

public class TagsAndTracksModel extends BaseViewModel {
    /**
     * 足迹
     */
    public LiveData<ApiResponse<TrackBean>> trackList(int page,int pageSize) {
        MutableLiveData<ApiResponse<TrackBean>> data = new MutableLiveData<>();
        HabityApi.getTrackList(page,pageSize).subscribe(new ApiObserver<ApiResponse<TrackBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                // postValue hands the value to the main thread whatever thread this callback runs
                // on; null is the failure signal the activity checks for.
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<TrackBean> response) {
                data.postValue(response);
            }
        });
        return data;
    }
    /**
     * 更新用户标签
     */
    public LiveData<ApiResponse<Object>> updateUserTag(String tag) {
        MutableLiveData<ApiResponse<Object>> data = new MutableLiveData<>();
        HabityApi.updateUserTag(tag).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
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
     * 标签列表
     */
    public LiveData<ApiResponse<UserTagResponse>> userTagDictList() {
        MutableLiveData<ApiResponse<UserTagResponse>> data = new MutableLiveData<>();
        HabityApi.userTagDictList().subscribe(new ApiObserver<ApiResponse<UserTagResponse>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserTagResponse> response) {
                data.postValue(response);
            }
        });
        return data;
    }

}
