/*
 * Loads the current user's detailed profile and sends profile edits to the server.
 * getUserDetailInfo copies a successful result into AccountManager and moves the shared mainData
 * to idle, or to error with its previous value. The update methods build a field map, with extra
 * host fields and a comma-joined picture list. They return a new Boolean LiveData per call that
 * reports whether the server accepted it. Responses are observed on the Android main thread.
 */
package com.lanrorex.bubble.biz.user;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.host.bean.UploadImageBean;

import app.account.AccountManager;
import app.account.api.ApiObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class UserDetailInfoModel extends BaseViewModel<UserDetailInfo> {

    /**
     * Returns mainData at once; it is filled when the request completes. A failed call or a reply
     * without data keeps the current value and marks it as an error.
     */
    public MutableLiveData<UserDetailInfo> getUserDetailInfo() {
        HabityApi.getUserDetailInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<UserDetailInfo>>(this) {
                    @Override public void onError(@NonNull ApiException e) {
                        setError(mainData.getValue());
                    }

                    @Override public void onResult(@NonNull ApiResponse<UserDetailInfo> bubbleHostApiResponse) {

                        if (bubbleHostApiResponse.isSucceedWithData()) {
                            // The full detail object goes into AccountManager, and the nickname
                            // and photo URL are pushed as a separate profile update.
                            AccountManager.getInstance().setUserDetail(bubbleHostApiResponse.getData());
                            AccountManager.getInstance().updateProfile(bubbleHostApiResponse.getData().getNickname(),
                                    bubbleHostApiResponse.getData().getProfilePhotoUrl());
                            setIdle(bubbleHostApiResponse.getData());
                        } else {
                            setError(mainData.getValue());
                        }
                    }
                });

        return mainData;

    }

    /**
     * For non-host updates imgs may be null, because the loop only runs when isHost is true. For
     * host updates imgs must not be null.
     */
    private MutableLiveData<Boolean> updateUserDetailInfo(UserDetailInfo o, List<UploadImageBean> imgs ,boolean isHost) {

        // The double-brace initializer is an anonymous HashMap subclass; it captures o, imgs and
        // isHost from the enclosing call.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("nickname", o.getNickname());
            put("birthday", o.getBirthday());
            put("sex", o.getSex());
            put("constellation", o.getConstellation());
            put("introduction", o.getIntroduction());
            put("address", o.getAddress());
            put("profilePhotoUrl", o.getProfilePhotoUrl());
            if (isHost){
                put("wxId", o.getWxId());
                //添加主播数据
                put("voiceUrl", o.getVoiceUrl());
                put("showVideoUrl", o.getShowVideoUrl());
                put("videoCoverUrl", o.getVideoCoverUrl());
                // 按之前传入的图片顺序生成
                StringBuilder imgStr = new StringBuilder();
                // The URLs are joined in list order with no trailing comma. For example, [a, b, c]
                // gives "a,b,c", a single item gives "a", and an empty list gives "".
                for (int i = 0; i < imgs.size(); i++) {
                    imgStr.append(i == imgs.size() - 1 ? imgs.get(i).getUrl() : imgs.get(i).getUrl() + ",");
                }
                put("showPictureUrl" ,imgStr.toString());
            }
        }};
        // Each call gets its own LiveData, so separate update calls never see each other's
        // results. postValue works from any thread.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        HabityApi.updateUserInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<Object>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        // A transport error keeps the profile as it was and reports false.
                        setError(mainData.getValue());
                        liveData.postValue(false);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<Object> hostApiResponse) {
                        // Only the success flag is reported. Neither mainData nor AccountManager
                        // is updated here; a refreshed profile needs another getUserDetailInfo
                        // call.
                        liveData.postValue(hostApiResponse.isSucceed());
                    }
                });
        return liveData;
    }

    /**
     * @param info 用户资料信息
     * @param imgs 按照上传顺序传入图像列表
     */
    public MutableLiveData<Boolean> updateHost(UserDetailInfo info, List<UploadImageBean> imgs) {
        // The host update also sends the WeChat id, the voice and video URLs and the ordered
        // picture list.
        return updateUserDetailInfo(info ,imgs,true);
    }

    public MutableLiveData<Boolean> updateUser(UserDetailInfo info) {
        // A plain user update sends only the common profile fields, so no image list is needed.
        return updateUserDetailInfo(info ,null, false);
    }

}
