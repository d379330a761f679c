/*
 * Loads blind-box data: each public get method starts one HabityApi request and returns right away
 * the MutableLiveData field that the result is later posted to. Each call returns the same
 * LiveData instance, so an observer attached once also receives results from later calls. Every
 * failure path posts null instead of an error object, so observers must treat null as a failed
 * load. Lucky-draw results go through LuckyDrawCallback, which writes into luckyDrawData directly.
 */
package com.lanrorex.bubble.dialog.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.dialog.bean.BlindBoxGiftBean;
import com.lanrorex.bubble.dialog.bean.BoxGiftBean;
import com.lanrorex.bubble.dialog.bean.LuckyValueBean;
import com.lanrorex.bubble.dialog.bean.RecordGiftBean;
import com.lanrorex.bubble.dialog.bean.RecordResul;

import app.account.api.ApiObserver;
import app.api.BaseActivity;

import java.util.List;

public class BlindBoxModel extends BaseViewModel {

    public MutableLiveData<List<BlindBoxGiftBean.ListBean>> blindBoxData = new MutableLiveData<>();

    public MutableLiveData<List<RecordGiftBean.ListBean>> recordGift = new MutableLiveData<>();

    public MutableLiveData<List<BoxGiftBean.ListBean>> boxGift = new MutableLiveData<>();

    public MutableLiveData<LuckyValueBean> luckyValueDate = new MutableLiveData<>();

    /**
     * Written by LuckyDrawCallback rather than inside this class, so it must stay reachable from
     * that class.
     */
    public MutableLiveData<List<RecordResul.ListBean>> luckyDrawData = new MutableLiveData<>();

    public LiveData<List<BlindBoxGiftBean.ListBean>> getBlindBoxGift() {
        // postValue lets the callback publish from any thread; if two values are posted before the
        // main thread handles them, observers see only the latest one.
        HabityApi.getBlindBoxGift().subscribe(new ApiObserver<ApiResponse<BlindBoxGiftBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                blindBoxData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<BlindBoxGiftBean> response) {
                blindBoxData.postValue(response.getData().list);
            }
        });
        return blindBoxData;
    }

    public LiveData<List<RecordGiftBean.ListBean>> getRecordGift(int page) {
        // The page size is fixed at 20; only the page index comes from the caller.
        HabityApi.getRecordGift(page, 20).subscribe(new ApiObserver<ApiResponse<RecordGiftBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                recordGift.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<RecordGiftBean> response) {
                recordGift.postValue(response.getData().list);
            }
        });
        return recordGift;
    }

    public LiveData<List<BoxGiftBean.ListBean>> getBoxGift() {
        HabityApi.getBoxGift().subscribe(new ApiObserver<ApiResponse<BoxGiftBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                boxGift.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<BoxGiftBean> response) {
                boxGift.postValue(response.getData().list);
            }
        });
        return boxGift;
    }

    public LiveData<LuckyValueBean> getLuckyValue(String tag_code) {
        HabityApi.getLuckyValue(tag_code).subscribe(new ApiObserver<ApiResponse<LuckyValueBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                luckyValueDate.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<LuckyValueBean> response) {
                luckyValueDate.postValue(response.getData());
            }
        });
        return luckyValueDate;
    }

    public LiveData<List<RecordResul.ListBean>> getLuckyDraw(int drawType, String tagCode, BaseActivity activity) {
        // The model is passed twice: once as the target whose luckyDrawData gets filled, and once
        // as the view model for the ApiObserver base. Loading display is off, and the activity is
        // needed to show the low-balance dialog.
        HabityApi.getLuckyDraw(drawType, tagCode).subscribe(new LuckyDrawCallback(this, this, false, activity));
        return luckyDrawData;
    }
}
