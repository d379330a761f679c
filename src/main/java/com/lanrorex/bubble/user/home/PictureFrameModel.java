/*
 * Loads decoration catalogues from HabityApi in a full and an owned variant for each of four type
 * codes, flattens each grouped reply into one display list, and sends a request to put on a chosen
 * item. Every list method writes into a fixed public MutableLiveData field instead of creating a
 * new one. Repeated calls therefore return the same object, and observers keep receiving each
 * newer list. Replies that reach onResult go through initData, which inserts a titled header entry
 * before each group's items. A failure posts null to the field, replacing any list already shown.
 */
package com.lanrorex.bubble.user.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmbellishListBean;
import com.lanrorex.bubble.user.home.bean.PictureFrameBean;

import app.account.api.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class PictureFrameModel extends BaseViewModel {
    /**
     * One field per type code and variant: the my-prefixed fields hold the owned lists from
     * getMyPictureFrameList, and the others hold the full lists from getPictureFrameList.
     */
    public MutableLiveData<List<PictureFrameBean>> pfData = new MutableLiveData<List<PictureFrameBean>>();
    public MutableLiveData<List<PictureFrameBean>> eeData = new MutableLiveData<List<PictureFrameBean>>();
    public MutableLiveData<List<PictureFrameBean>> cbData = new MutableLiveData<List<PictureFrameBean>>();
    public MutableLiveData<List<PictureFrameBean>> ceData = new MutableLiveData<List<PictureFrameBean>>();
    public MutableLiveData<List<PictureFrameBean>> myPfData = new MutableLiveData<List<PictureFrameBean>>();
    public MutableLiveData<List<PictureFrameBean>> myEeData = new MutableLiveData<List<PictureFrameBean>>();
    public MutableLiveData<List<PictureFrameBean>> myCbData = new MutableLiveData<List<PictureFrameBean>>();
    public MutableLiveData<List<PictureFrameBean>> myCeData = new MutableLiveData<List<PictureFrameBean>>();
    /**
     * Shared by every useEmbellish call, so a later result overwrites an earlier one.
     */
    public MutableLiveData<ApiResponse<EmptyData>> wearData = new MutableLiveData<>();
    /**
     * Header backgrounds that initData cycles through by group index, three in turn.
     */
    public int[] titleBg = new int[]{R.drawable.ic_pff_item_title_left1,R.drawable.ic_pff_item_title_left2,R.drawable.ic_pff_item_title_left3};

    public LiveData<List<PictureFrameBean>> getPictureFrameList() {
        // Type code 2 is also passed by getMyPictureFrameList, so this list and myPfData cover the
        // same kind of item.
        HabityApi.getPictureFrameList(2).subscribe(new ApiObserver<ApiResponse<EmbellishListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                pfData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<EmbellishListBean> result) {
                initData(result,pfData);
            }
        });
        return pfData;
    }

    public LiveData<List<PictureFrameBean>> getMyPictureFrameList() {
        HabityApi.getMyPictureFrameList(2).subscribe(new ApiObserver<ApiResponse<EmbellishListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                myPfData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<EmbellishListBean> result) {
                initData(result,myPfData);
            }
        });
        return myPfData;
    }

    public LiveData<List<PictureFrameBean>> getEntryEffectsList() {
        HabityApi.getPictureFrameList(4).subscribe(new ApiObserver<ApiResponse<EmbellishListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                eeData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<EmbellishListBean> result) {
                initData(result,eeData);
            }
        });
        return eeData;
    }

    public LiveData<List<PictureFrameBean>> getMyEntryEffectsList() {
        HabityApi.getMyPictureFrameList(4).subscribe(new ApiObserver<ApiResponse<EmbellishListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                myEeData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<EmbellishListBean> result) {
                initData(result,myEeData);
            }
        });
        return myEeData;
    }

    public LiveData<List<PictureFrameBean>> getChatBubbleList() {
        HabityApi.getPictureFrameList(3).subscribe(new ApiObserver<ApiResponse<EmbellishListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                cbData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<EmbellishListBean> result) {
                initData(result,cbData);
            }
        });
        return cbData;
    }

    public LiveData<List<PictureFrameBean>> getMyChatBubbleList() {
        HabityApi.getMyPictureFrameList(3).subscribe(new ApiObserver<ApiResponse<EmbellishListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                myCbData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<EmbellishListBean> result) {
                initData(result,myCbData);
            }
        });
        return myCbData;
    }

    public LiveData<List<PictureFrameBean>> getCarEffectsList() {
        // Across the method pairs the type codes run 2, 4, 3 and 1. Each code must match between
        // the full and owned variant that feed the paired fields.
        HabityApi.getPictureFrameList(1).subscribe(new ApiObserver<ApiResponse<EmbellishListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                ceData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<EmbellishListBean> result) {
                initData(result,ceData);
            }
        });
        return ceData;
    }

    public LiveData<List<PictureFrameBean>> getMyCarEffectsList() {
        HabityApi.getMyPictureFrameList(1).subscribe(new ApiObserver<ApiResponse<EmbellishListBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                myCeData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<EmbellishListBean> result) {
                initData(result,myCeData);
            }
        });
        return myCeData;
    }

    /**
     * Only a succeeded response is posted. When isSucceed is false nothing is posted, so the
     * target field keeps its previous value and observers get no update.
     */
    private void initData(@NonNull ApiResponse<EmbellishListBean> result, MutableLiveData<List<PictureFrameBean>> date) {
        if (result.isSucceed()) {
            List<PictureFrameBean> list = new ArrayList<>();
            EmbellishListBean encBean = result.getData();
            List<EmbellishListBean.DataBean> embList = encBean.list;
            // A null outer list still leads to an empty list being posted. This lets observers
            // tell an empty catalogue apart from the null posted on failure.
            if (embList != null) {
                for (int i = 0; i < embList.size(); i++) {
                    EmbellishListBean.DataBean eb = embList.get(i);
                    // Each group becomes a header bean followed by its items. With groups A, B, C,
                    // D, the i%3 index gives the headers titleBg[0], [1], [2] and then [0] again,
                    // producing [A header, A items..., B header, ...].
                    list.add(new PictureFrameBean(eb.title, titleBg[i%3]));
                    // A group with a null item list still gets its header, so a section title can
                    // appear with nothing under it.
                    if(eb.list != null) {
                        for (int j = 0; j < eb.list.size(); j++) {
                            list.add(eb.list.get(j));
                        }
                    }
                }
            }
            // The list is built fresh on every call and replaces, rather than extends, whatever
            // the field held.
            date.postValue(list);
        }
    }

    /**
     * Returns wearData itself, so an observer attached on each call stays attached and also sees
     * the results of later calls.
     */
    public LiveData<ApiResponse<EmptyData>> useEmbellish(String id) {
        HabityApi.useEmbellish(id).subscribe(new ApiObserver<ApiResponse<EmptyData>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                wearData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<EmptyData> result) {
                wearData.postValue(result);
            }
        });
        return wearData;
    }
}
