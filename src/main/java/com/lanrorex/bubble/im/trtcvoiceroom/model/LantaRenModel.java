/*
 * Client-side wrappers for voice-room participant actions: entering and leaving the room and its
 * seats, the mic-link queue, following, sending gifts, room switches, and emoji and room-info
 * lookups. Each method creates its own LiveData, subscribes an ApiObserver to the matching
 * HabityApi request, and returns the LiveData, which then receives the result through postValue.
 * Actions that need only an outcome post a Boolean, calls whose callers must read the server reply
 * post the whole ApiResponse, and queries post the unwrapped data. Errors become false or null,
 * except in the timed-info query, which posts nothing. Some observers are built with an extra
 * false argument.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.api.bean.ListBean;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmojiBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomTimedInfoBean;

import app.core.AppHelper;
import app.account.api.ApiObserver;
import app.api.WalletManager;

import java.util.List;

/**
 * Holds no fields; all state lives in the per-call LiveData objects, so concurrent calls never
 * overwrite each other's results.
 */
public class LantaRenModel extends BaseViewModel {

    /**
     * 请求连麦
     *
     * @param mRoomId
     * @return
     */
    public MutableLiveData<Boolean> addRoomLineList(String mRoomId) {
        // True only when the server flags success; a failure response or an error posts false.
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        HabityApi.roomSeatLineAdd(mRoomId).subscribe(new ApiObserver<ApiResponse<EmptyData>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<EmptyData> response) {
                backData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(false);
            }
        });
        return backData;
    }

    /**
     * 取消连麦
     *
     * @param mRoomId
     * @return
     */
    public MutableLiveData<Boolean> cancelRoomLineList(String mRoomId) {
        // Nothing here records whether an add was made, so cancelling without a prior request
        // still reaches the server and posts its verdict.
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        HabityApi.roomSeatLineCancel(mRoomId).subscribe(new ApiObserver<ApiResponse<EmptyData>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<EmptyData> response) {
                backData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(false);
            }
        });
        return backData;
    }

    /**
     * 清空连麦列表
     *
     * @param mRoomId
     * @return
     */
    public MutableLiveData<Boolean> clearRoomLineList(String mRoomId) {
        // Only the room id is sent, so the whole room's queue is targeted rather than a single
        // user.
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        HabityApi.roomSeatLineClear(mRoomId).subscribe(new ApiObserver<ApiResponse<EmptyData>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<EmptyData> response) {
                backData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(false);
            }
        });
        return backData;
    }

    /**
     * 获取表情列表
     *
     * @return
     */
    public LiveData<List<EmojiBean>> getEmojiList() {
        MutableLiveData<List<EmojiBean>> listMutableLiveData = new MutableLiveData<>();
        HabityApi.getEmojiList().subscribe(new ApiObserver<ApiResponse<ListBean<EmojiBean>>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<ListBean<EmojiBean>> response) {
                // Starts as null, so a response without data posts null just as an error does.
                List<EmojiBean> data = null;
                if (response.isSucceedWithData()) {
                    data = response.getData().getList();
                }
                // isNotEmpty skips the loop for a null or empty list. The list is still posted
                // afterwards in every case, null included.
                if (ObjectUtils.isNotEmpty(data)) {
                    for (EmojiBean item : data) {
                        // Both images of each emoji are requested into Glide's cache with the
                        // application context, so the loads are not tied to any screen's
                        // lifecycle. The preloads run asynchronously, so posting the list below
                        // does not wait for them.
                        Glide.with(AppHelper.getApplication()).load(item.icon1).preload();
                        Glide.with(AppHelper.getApplication()).load(item.icon2).preload();
                    }
                }
                listMutableLiveData.postValue(data);
            }

            @Override
            public void onError(@NonNull ApiException e) {
                listMutableLiveData.postValue(null);
            }
        });
        return listMutableLiveData;
    }


    /**
     * 获取房间信息
     *
     * @param roomId
     * @return
     */
    public LiveData<LiveRoomInfo> getLiveRoomInfo(String roomId) {
        MutableLiveData<LiveRoomInfo> liveLiveData = new MutableLiveData<>();
        // getData is posted without checking success, so a failed response may deliver null or
        // partial info; a thrown error posts null.
        HabityApi.getLiveRoomInfo(roomId).subscribe(new ApiObserver<ApiResponse<LiveRoomInfo>>(this, false) {
            @Override
            public void onResult(@NonNull ApiResponse<LiveRoomInfo> response) {
                liveLiveData.postValue(response.getData());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                liveLiveData.postValue(null);
            }
        });
        return liveLiveData;
    }


    /**
     * 获取房间定时信息
     *
     * @param roomId
     * @return
     */
    public LiveData<RoomTimedInfoBean> getLiveRoomTimedInfo(String roomId) {
        MutableLiveData<RoomTimedInfoBean> liveData = new MutableLiveData<>();
        HabityApi.getLiveRoomTimedInfo(roomId).subscribe(new ApiObserver<ApiResponse<RoomTimedInfoBean>>(this, false) {
            @Override
            public void onResult(@NonNull ApiResponse<RoomTimedInfoBean> response) {
                // Only a successful response carrying data is posted. A response without data
                // leaves the LiveData unset, so observers receive nothing and keep whatever value
                // they had.
                if(response.isSucceedWithData()){
                    liveData.postValue(response.getData());
                }
            }

            // The empty handler means an error produces no callback at all for observers, not even
            // null.
            @Override
            public void onError(@NonNull ApiException e) {

            }
        });
        return liveData;
    }

    /**
     * 获取连麦列表
     *
     * @param roomId
     * @return
     */
    public MutableLiveData<List<UserDetailInfo>> getRoomLineList(String roomId) {
        MutableLiveData<List<UserDetailInfo>> backData = new MutableLiveData<>();
        HabityApi.roomSeatLineList(roomId).subscribe(new ApiObserver<ApiResponse<ListBean<UserDetailInfo>>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<ListBean<UserDetailInfo>> response) {
                // On success the list is unwrapped from its ListBean; any other response posts
                // null.
                if (response.isSucceedWithData()) {
                    backData.postValue(response.getData().getList());
                } else {
                    backData.postValue(null);
                }
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(null);
            }
        });
        return backData;
    }

    /**
     * 进入房间
     *
     * @param roomId
     * @return
     */
    public LiveData<ApiResponse<Object>> roomEnter(String roomId) {
        // The whole response is posted so callers can read the server's status and message, not
        // just a flag; null means the request failed outright.
        MutableLiveData<ApiResponse<Object>> backData = new MutableLiveData<>();
        HabityApi.roomEnter(roomId).subscribe(new ApiObserver<ApiResponse<Object>>(this, false) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                backData.postValue(response);
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(null);
            }
        });
        return backData;
    }

    /**
     * 退出房间
     *
     * @param roomId
     */
    public LiveData<Object> roomExit(String roomId) {
        MutableLiveData<Object> backData = new MutableLiveData<>();
        // isEmpty catches both a null and an empty roomId. No request is made, and the returned
        // LiveData never receives a value.
        if (ObjectUtils.isEmpty(roomId)) {
            return backData;
        }
        // The declared type is LiveData<Object>, so observers receive the ApiResponse as a plain
        // Object and must cast it to read it.
        HabityApi.roomExit(roomId).subscribe(new ApiObserver<ApiResponse<Object>>(this, false) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                backData.postValue(response);
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(null);
            }
        });
        return backData;
    }

    /**
     * 关注房间
     *
     * @param roomId
     * @return
     */
    public MutableLiveData<Boolean> roomFansAdd(String roomId) {
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        HabityApi.roomFansAdd(roomId).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                // True only on server success; an error posts false.
                backData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(false);
            }
        });
        return backData;
    }

    /**
     * 取消关注房间
     *
     * @param roomId
     * @return
     */
    public MutableLiveData<Boolean> roomFansCancel(String roomId) {
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        HabityApi.roomFansCancel(roomId).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                // Mirrors roomFansAdd, with the same true-only-on-success rule.
                backData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(false);
            }
        });
        return backData;
    }

    /**
     * 进入麦位
     *
     * @param roomId
     * @param seatId
     * @param seatCode
     */
    public LiveData<ApiResponse<Object>> roomSeatEnter(String roomId, int seatId, String seatCode) {
        // Both the numeric seatId and the seatCode string are sent, and the full response is
        // posted so callers can inspect a refusal.
        MutableLiveData<ApiResponse<Object>> backData = new MutableLiveData<>();
        HabityApi.roomSeatEnter(roomId, seatId, seatCode).subscribe(new ApiObserver<ApiResponse<Object>>(this, false) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                backData.postValue(response);
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(null);
            }
        });
        return backData;
    }

    /**
     * 退出麦位
     *
     * @param roomId
     * @param seatId
     * @param seatCode
     */
    public LiveData<ApiResponse<Object>> roomSeatExit(String roomId, int seatId, String seatCode) {
        MutableLiveData<ApiResponse<Object>> backData = new MutableLiveData<>();
        // Mirrors roomSeatEnter: it posts the full response, or null on error.
        HabityApi.roomSeatExit(roomId, seatId, seatCode).subscribe(new ApiObserver<ApiResponse<Object>>(this, false) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                backData.postValue(response);
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(null);
            }
        });
        return backData;
    }

    /**
     * 麦序管理
     *
     * @param roomId
     * @param seatId
     * @param seatCode
     * @param action
     * @return
     */
    public MutableLiveData<Boolean> roomSeatManage(String roomId, int seatId, String seatCode, String action) {
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        // action is forwarded as an unchecked string, and the result collapses to the server's
        // success flag.
        HabityApi.roomSeatManage(roomId, seatId, seatCode, action)
                .subscribe(new ApiObserver<ApiResponse<EmptyData>>(this) {
                    @Override
                    public void onResult(@NonNull ApiResponse<EmptyData> response) {
                        backData.postValue(response.isSucceed());
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                        backData.postValue(false);
                    }
                });
        return backData;
    }

    /**
     * 发送礼物，成功后刷新钱包信息
     *
     * @param roomId
     * @param toUserId
     * @param giftId
     * @param payMethod
     * @param num
     * @return
     */
    public MutableLiveData<ApiResponse<Object>> roomSendGift(String roomId, String toUserId, int giftId, String payMethod, int num) {
        MutableLiveData<ApiResponse<Object>> backData = new MutableLiveData<>();
        HabityApi.roomSendGift(roomId, toUserId, giftId, payMethod, num).subscribe(new ApiObserver<ApiResponse<Object>>(this, false) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                // The response is posted before the wallet reload. Sending num 3 of a gift
                // triggers exactly one loadWalletInfo call when the response succeeds. A failed
                // response or an error triggers none, and the wallet is left as it was.
                backData.postValue(response);
                if (response.isSucceed()) {
                    WalletManager.getInstance().loadWalletInfo();
                }
            }

            @Override
            public void onError(@NonNull ApiException e) {
                // Null here means the request itself failed, as distinct from a posted response
                // carrying a failure code.
                backData.postValue(null);
            }
        });
        return backData;
    }

    /**
     * 变更房间开关
     *
     * @param roomId
     * @param type
     * @return
     */
    public MutableLiveData<Boolean> roomSwitchChange(String roomId, int type) {
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        // The integer type is forwarded unchanged, and the result is true only when the server
        // reports success.
        HabityApi.roomSwitchChange(roomId, type).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                backData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                backData.postValue(false);
            }
        });
        return backData;
    }
}
