/*
 * Fetches host profile data from HabityApi and hands each reply to the UI as LiveData: gift wall
 * pages, received gifts, gift tag lists, anchor info and skills. Every method follows one pattern.
 * It builds a fresh MutableLiveData, subscribes an ApiObserver bound to this view model, and
 * returns the LiveData at once so the caller can observe it before the reply arrives. A failure
 * reported through onError is posted as null, and any ApiResponse that reaches onResult is posted
 * unchanged. Observers must therefore check both for null and for the response's own status. The
 * methods share no state and may be called in any order.
 */
package com.lanrorex.bubble.user.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.account.bean.AnchorInfoBean;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.user.bean.TagListBean;
import com.lanrorex.bubble.user.home.bean.AnchorGiftBean;
import com.lanrorex.bubble.user.home.bean.SkillListBean;
import com.lanrorex.bubble.user.home.bean.WallGiftBean;

import app.account.api.ApiObserver;

public class HostDetailsModel extends BaseViewModel {


    /**
     * Requests one page of the gift wall. The caller drives paging, since pageNo is passed
     * straight to the API, and each page arrives on its own LiveData rather than being merged with
     * earlier pages.
     */
    public LiveData<ApiResponse<WallGiftBean>> giftWall(String streamCode,String uid,int pageNo) {
        MutableLiveData<ApiResponse<WallGiftBean>> data = new MutableLiveData<>();
        // postValue is used because the callback may run off the main thread. If two values were
        // posted before the main thread ran, observers would see only the last one.
        HabityApi.giftWall(streamCode,uid,pageNo).subscribe(new ApiObserver<ApiResponse<WallGiftBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<WallGiftBean> result) {
                data.postValue(result);
            }
        });
        // Returned before the request finishes. Each call creates a new object, so observers of an
        // earlier call never receive the results of later calls.
        return data;
    }

    public LiveData<ApiResponse<AnchorGiftBean>> getAnchorGift(String uid) {
        MutableLiveData<ApiResponse<AnchorGiftBean>> data = new MutableLiveData<>();
        HabityApi.getAnchorGift(uid).subscribe(new ApiObserver<ApiResponse<AnchorGiftBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<AnchorGiftBean> result) {
                data.postValue(result);
            }
        });
        return data;
    }

    public LiveData<ApiResponse<TagListBean>> giftTagList(int type) {
        MutableLiveData<ApiResponse<TagListBean>> data = new MutableLiveData<>();
        HabityApi.giftTagList(type).subscribe(new ApiObserver<ApiResponse<TagListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<TagListBean> result) {
                data.postValue(result);
            }
        });
        return data;
    }

    public LiveData<ApiResponse<AnchorInfoBean>> getAnchorInfo(String anchorId) {
        MutableLiveData<ApiResponse<AnchorInfoBean>> data = new MutableLiveData<>();
        HabityApi.getAnchorInfo(anchorId).subscribe(new ApiObserver<ApiResponse<AnchorInfoBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<AnchorInfoBean> result) {
                data.postValue(result);
            }
        });
        return data;
    }

    public LiveData<ApiResponse<SkillListBean>> getAnchorSkill(String anchorId) {
        MutableLiveData<ApiResponse<SkillListBean>> data = new MutableLiveData<>();
        HabityApi.getAnchorSkill(anchorId).subscribe(new ApiObserver<ApiResponse<SkillListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<SkillListBean> result) {
                data.postValue(result);
            }
        });
        return data;
    }

    /**
     * Same flow as getAnchorSkill but for a single skill, so the payload is the nested SkillList
     * type rather than the whole SkillListBean.
     */
    public LiveData<ApiResponse<SkillListBean.SkillList>> getAnchorSkillOne(String anchorId, String skillId) {
        MutableLiveData<ApiResponse<SkillListBean.SkillList>> data = new MutableLiveData<>();
        HabityApi.getAnchorSkillOne(anchorId,skillId).subscribe(new ApiObserver<ApiResponse<SkillListBean.SkillList>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<SkillListBean.SkillList> result) {
                data.postValue(result);
            }
        });
        return data;
    }

}
