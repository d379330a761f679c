/*
 * Backs live-room screens with three shared LiveData fields that callers observe. The room index
 * request posts to liveDataIndex, the room-list and followed-room requests both post to
 * liveDataList, and the password check posts to check. Entering a room works as a loop:
 * observeEnterRoom registers an observer on check and roomAuth posts the server's answer there.
 * The observer then either navigates into the room or, for code 6008, opens a password dialog
 * whose input calls roomAuth again.
 */
package com.lanrorex.bubble.user.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base.EnterLantaRenInfo;
import com.lanrorex.bubble.host.bean.live.LiveRoomIndexBean;
import com.lanrorex.bubble.host.bean.live.LiveRoomListResponse;

import app.account.api.ApiObserver;
import app.util.ToastUtils2;
import app.dialog.PasswordDialog;
import app.route.Navigator;

public class LiveRoomModel extends BaseViewModel {
    /**
     * Shared by liveRoomList and watchLiveRoomList, so an observer of either receives both kinds
     * of result and the value posted last wins.
     */
    public MutableLiveData<ApiResponse<LiveRoomListResponse>> liveDataList = new MutableLiveData<>();
    public MutableLiveData<ApiResponse<LiveRoomIndexBean>> liveDataIndex = new MutableLiveData<>();

    /**
     * Carries each room password check result; null means the request failed.
     */
    public MutableLiveData<ApiResponse<Object>> check = new MutableLiveData<>();

    /**
     * 首页查询标签
     */
    public LiveData<ApiResponse<LiveRoomIndexBean>> liveRoomIndex() {
        HabityApi.liveRoomTagIndex().subscribe(new ApiObserver<ApiResponse<LiveRoomIndexBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                liveDataIndex.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<LiveRoomIndexBean> response) {
                liveDataIndex.postValue(response);
            }
        });
        return liveDataIndex;
    }

    /**
     * 查询房间列表
     */
    public LiveData<ApiResponse<LiveRoomListResponse>> liveRoomList(String key, int page, int pageSize) {
        HabityApi.liveRoomList(key, page, pageSize).subscribe(new ApiObserver<ApiResponse<LiveRoomListResponse>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                liveDataList.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<LiveRoomListResponse> response) {
                liveDataList.postValue(response);
            }
        });
        return liveDataList;
    }


    // type: 1 加密房 2 普通房
    public void observeEnterRoom(String roomId, int type) {
        // observeForever ties the observer to no lifecycle, so it reacts to every later value of
        // check, including results of later roomAuth calls; each call registers one more observer.
        check.observeForever(new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                if (response != null) {
                    // On success it navigates with the given roomId according to type; a type
                    // other than 1 or 2 leads nowhere.
                    if (response.isSucceed()) {
                        if (type == 1) {//加密房
                            Navigator.enterLantaRenChecked(new EnterLantaRenInfo(roomId));
                        } else if (type == 2) {//普遍房
                            Navigator.enterLantaRen(new EnterLantaRenInfo(roomId));
                        }

                    }
                    // Checked apart from success: code 6008 opens a password dialog over the
                    // current top activity, and the entered password goes through authorizeRoom to
                    // a new roomAuth call, whose result lands in check and reaches this observer
                    // again.
                    if (response.getCode() == 6008) {
                        //弹出弹窗并输入密码
                        PasswordDialog dialog = new PasswordDialog(ActivityUtils.getTopActivity());
                        dialog.setListener(password -> {
                            authorizeRoom(roomId, password);
                            return true;
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    private boolean authorizeRoom(String roomId, String password) {
        roomAuth(roomId, password);
        return true;
    }

    /**
     * 房间密码校验
     */
    public LiveData<ApiResponse<Object>> roomAuth(String roomId, String password) {
        // The result is posted to the shared check field rather than a new LiveData, which is how
        // it reaches the observer from observeEnterRoom; null is posted on error.
        HabityApi.roomUserAuth(roomId, password).subscribe(new ApiObserver<ApiResponse<Object>>(this, false) {
            @Override
            public void onError(@NonNull ApiException e) {
                check.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                check.postValue(response);
                // Code 6008 gets no toast because the observer answers it with the password
                // dialog; other failures show the server message when it is not empty.
                if (!response.isSucceed() && response.getCode() != 6008 && ObjectUtils.isNotEmpty(response.getMessage())) {
                    ToastUtils2.showLongToast(response.getMessage());
                }
            }
        });
        return check;
    }


    /**
     * 关注房间
     */
    public LiveData<ApiResponse<LiveRoomListResponse>> watchLiveRoomList(int page, int pageSize) {
        HabityApi.followRoomList(page, pageSize).subscribe(new ApiObserver<ApiResponse<LiveRoomListResponse>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                liveDataList.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<LiveRoomListResponse> response) {
                liveDataList.postValue(response);
            }
        });
        return liveDataList;
    }


}
