/*
 * Wraps room-moderation server calls in LiveData for the UI layer. Each method subscribes an
 * ApiObserver, built with this view model, to a HabityApi request, and posts the outcome with
 * postValue, so observers receive it on the main thread. The four list getters and the four
 * relieve methods write to shared fields and return those same instances, so anyone observing one
 * of them sees the results of every call made to it. The other methods create a new LiveData per
 * call, so each result reaches only that caller. Failures become null for data queries and false
 * for actions.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.ListBean;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomManagerPBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomOnlineBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomRankBean;

import app.account.api.ApiObserver;

import java.util.List;

public class LantaRenManagerModel extends BaseViewModel {

    /**
     * The four page-list fields are reused across calls, and LiveData keeps its last value, so an
     * observer attached later first receives the list from the previous request until a new one is
     * posted over it.
     */
    public MutableLiveData<RoomManagerPBean> managerData = new MutableLiveData<>();
    public MutableLiveData<RoomManagerPBean> fsData = new MutableLiveData<>();
    public MutableLiveData<RoomManagerPBean> backData = new MutableLiveData<>();
    public MutableLiveData<RoomManagerPBean> outData = new MutableLiveData<>();
    /**
     * Shared flags for the relieve actions: true only when the server reports success, and false
     * for a failed response or an error.
     */
    public MutableLiveData<Boolean> relieveManagerData = new MutableLiveData<>();
    public MutableLiveData<Boolean> relieveFsData = new MutableLiveData<>();
    public MutableLiveData<Boolean> relieveBackData = new MutableLiveData<>();
    public MutableLiveData<Boolean> relieveOutData = new MutableLiveData<>();

    /**
     * Loads one page of the blacklist into backData. Calling with page 1 and then page 2 returns
     * the same LiveData both times, and the page 2 result replaces the page 1 value, so callers
     * must remember which page they asked for.
     */
    public LiveData<RoomManagerPBean> getBlacklist(int page, String roomId) {
        HabityApi.getBalacklist(page, roomId).subscribe(new ApiObserver<ApiResponse<RoomManagerPBean>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<RoomManagerPBean> response) {
                // The payload is posted without checking the success flag, so a response the
                // server marks as failed still delivers whatever getData returns, possibly null.
                backData.postValue(response.getData());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                // Null stands for a failed request, so observers must check for it before reading
                // the bean.
                backData.postValue(null);
            }
        });
        // Returned at once; the value reaches observers later through postValue, even if the
        // request completes on the calling thread.
        return backData;
    }

    /**
     * Same page-and-room contract as getBlacklist, but it writes into fsData, and a failure posts
     * null there.
     */
    public LiveData<RoomManagerPBean> getForbiddenSpeechList(int page, String roomId) {
        HabityApi.getForbiddenSpeechList(page, roomId).subscribe(new ApiObserver<ApiResponse<RoomManagerPBean>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<RoomManagerPBean> response) {
                fsData.postValue(response.getData());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                fsData.postValue(null);
            }
        });
        return fsData;
    }

    /**
     * Writes into its own outData field, so loading this list never overwrites the blacklist or
     * mute list.
     */
    public LiveData<RoomManagerPBean> getOutList(int page, String roomId) {
        HabityApi.getOutList(page, roomId).subscribe(new ApiObserver<ApiResponse<RoomManagerPBean>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<RoomManagerPBean> response) {
                outData.postValue(response.getData());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                outData.postValue(null);
            }
        });
        return outData;
    }

    /**
     * Fills managerData. Because the four list fields are separate, all four lists can load at the
     * same time without overwriting one another.
     */
    public LiveData<RoomManagerPBean> getRoomManager(int page, String roomId) {
        HabityApi.getRoomManager(page, roomId).subscribe(new ApiObserver<ApiResponse<RoomManagerPBean>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<RoomManagerPBean> response) {
                managerData.postValue(response.getData());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                managerData.postValue(null);
            }
        });
        return managerData;
    }

    /**
     * 获取在线人数列表
     *
     * @param roomId
     * @param pageNo
     * @return
     */
    public MutableLiveData<List<RoomOnlineBean>> getRoomOnlineList(String roomId, String pageNo) {
        // A fresh LiveData per call, so requests for different pages each keep their own result
        // instead of sharing one field.
        MutableLiveData<List<RoomOnlineBean>> listLiveData = new MutableLiveData<>();
        HabityApi.getRoomOnlineList(roomId, pageNo).subscribe(new ApiObserver<ApiResponse<ListBean<RoomOnlineBean>>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<ListBean<RoomOnlineBean>> response) {
                List<RoomOnlineBean> data = null;
                // The unwrap happens only when isSucceedWithData holds. A successful response with
                // no body falls through with data still null, the same value an error posts, so
                // observers cannot tell these cases apart from the value alone.
                if (response.isSucceedWithData()) {
                    data = response.getData().getList();
                }
                listLiveData.postValue(data);
            }

            @Override
            public void onError(@NonNull ApiException e) {
                listLiveData.postValue(null);
            }
        });
        return listLiveData;
    }

    /**
     * 获取房间排行榜
     *
     * @param roomId
     * @param rankType
     * @param rankCycle
     * @return
     */
    public MutableLiveData<RoomRankBean> getRoomRankList(String roomId, String rankType, String rankCycle) {
        // The three rank arguments are forwarded unchanged as strings, and each call gets its own
        // LiveData, which receives null on error.
        MutableLiveData<RoomRankBean> liveData = new MutableLiveData<>();
        HabityApi.getRoomRank(roomId, rankType, rankCycle).subscribe(new ApiObserver<ApiResponse<RoomRankBean>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<RoomRankBean> response) {
                liveData.postValue(response.getData());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Posts to relieveBackData and returns that field. A result from a call for one user therefore
     * also reaches observers that were attached for a call for another user.
     */
    public MutableLiveData<Boolean> relieveBack(String roomId, String userId) {
        HabityApi.relieveBack(roomId, userId).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                // The success flag decides the value, not the payload; a response with a failure
                // code posts false.
                relieveBackData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                relieveBackData.postValue(false);
            }
        });
        return relieveBackData;
    }

    public MutableLiveData<Boolean> relieveFs(String roomId, String userId) {
        HabityApi.relieveFs(roomId, userId).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                // Same flag rule as relieveBack, applied to relieveFsData.
                relieveFsData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                relieveFsData.postValue(false);
            }
        });
        return relieveFsData;
    }

    public MutableLiveData<Boolean> relieveManager(String roomId, String userId) {
        HabityApi.relieveManager(roomId, userId).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                // Same flag rule, applied to relieveManagerData.
                relieveManagerData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                relieveManagerData.postValue(false);
            }
        });
        return relieveManagerData;
    }

    public MutableLiveData<Boolean> relieveOut(String roomId, String userId) {
        HabityApi.relieveOut(roomId, userId).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                // Same flag rule, applied to relieveOutData.
                relieveOutData.postValue(response.isSucceed());
            }

            @Override
            public void onError(@NonNull ApiException e) {
                relieveOutData.postValue(false);
            }
        });
        return relieveOutData;
    }

    public MutableLiveData<Boolean> roomAddManage(String roomId, String toUserId) {
        // This local backData shadows the blacklist field of the same name, so the call never
        // touches the shared field.
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        HabityApi.roomAddManage(roomId, toUserId).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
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

    public MutableLiveData<Boolean> roomBlock(String roomId, String toUserId) {
        // Per-call LiveData: two block requests in a row each report only their own outcome.
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        HabityApi.roomBlock(roomId, toUserId).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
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

    public MutableLiveData<Boolean> roomKickOut(String roomId, String toUserId, String duration) {
        // duration is passed through as given, and any error yields false on this call's own
        // LiveData.
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        HabityApi.roomKickOut(roomId, toUserId, duration).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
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

    /**
     * 禁言
     *
     * @param roomId
     * @param toUserId
     * @param duration
     * @param type
     * @return
     */
    public MutableLiveData<Boolean> roomMute(String roomId, String toUserId, String duration, String type) {
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        // Both duration and type are forwarded unchanged to roomMute, and the Boolean follows the
        // server's success flag.
        HabityApi.roomMute(roomId, toUserId, duration, type).subscribe(new ApiObserver<ApiResponse<Object>>(this) {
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

    /**
     * 更新房间信息
     *
     * @param roomId        房间ID
     * @param roomName      房间名称
     * @param coverUrl      房间封面
     * @param streamName    推流名称
     * @param welcome       欢迎语
     * @param bgUrl         背景图片
     * @param labelId       房间标签ID
     * @param groupId       分组ID
     * @param publishStatus 直播状态
     * @return
     */
    public MutableLiveData<Boolean> updateRoomLiveMsg(String roomId, String roomName, String coverUrl, String streamName, String welcome, String bgUrl,
                                                      String labelId, String groupId, String publishStatus) {
        MutableLiveData<Boolean> backData = new MutableLiveData<>();
        // All nine parameters are String, so the compiler will not catch arguments passed in the
        // wrong order; they are forwarded in exactly the declared order.
        HabityApi.updateRoomLiveMsg(roomId, roomName, coverUrl, streamName, welcome, bgUrl, labelId, groupId, publishStatus)
                .subscribe(new ApiObserver<ApiResponse<Object>>(this) {
                    @Override
                    public void onResult(@NonNull ApiResponse<Object> response) {
                        backData.postValue(response.isSucceed());
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                        // Any error posts false, the same value a server-side rejection gives.
                        backData.postValue(false);
                    }
                });
        return backData;
    }
}
