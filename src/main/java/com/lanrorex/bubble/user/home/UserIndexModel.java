/*
 * Fetches the user home index and a filtered list of anchors from HabityApi. Each call gets a
 * fresh LiveData that receives the ApiResponse, or null on failure. Once an index reply with data
 * arrives, the index request also warms Glide's cache with both icons of every skill.
 */
package com.lanrorex.bubble.user.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.user.home.bean.UserIndexAnchorListBean;
import com.lanrorex.bubble.user.home.bean.UserIndexBean;

import app.core.AppHelper;
import app.account.api.ApiObserver;

import java.util.List;

public class UserIndexModel extends BaseViewModel {

    public LiveData<ApiResponse<UserIndexBean>> getUserIndex() {
        MutableLiveData<ApiResponse<UserIndexBean>> data = new MutableLiveData<>();
        HabityApi.getUserIndex().subscribe(new ApiObserver<ApiResponse<UserIndexBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserIndexBean> result) {
                // Posted before the preload loop so the UI gets the data without waiting for the
                // image requests to be queued.
                data.postValue(result);
                if (result.isSucceedWithData()) {
                    // Preload skill icons so they show without delay later
                    List<UserIndexBean.Skills> list = result.getData().skills;
                    for (UserIndexBean.Skills is : list) {
                        // Using the application context keeps these preloads from being tied to a
                        // screen's lifecycle, so they are not cancelled when that screen goes
                        // away.
                        Glide.with(AppHelper.getApplication()).load(is.icon2).preload();
                        Glide.with(AppHelper.getApplication()).load(is.icon1).preload();
                    }
                }
            }
        });
        return data;
    }

    /**
     * The three filters go to the API unchanged; this method applies no default or check of its
     * own.
     */
    public LiveData<ApiResponse<UserIndexAnchorListBean>> getUserIndexAnchorList(int sex, String orderBy, String specialityId) {
        MutableLiveData<ApiResponse<UserIndexAnchorListBean>> data = new MutableLiveData<>();
        HabityApi.getUserIndexAnchorList(sex,orderBy,specialityId).subscribe(new ApiObserver<ApiResponse<UserIndexAnchorListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserIndexAnchorListBean> result) {
                data.postValue(result);
            }
        });
        return data;
    }
}
