/*
 * Holds room gift state for the app. An observer registered forever filters incoming IM messages
 * and, for gifts that may be shown, posts the GiftInfo on the "eventbus_gift" channel and plays
 * its animation on the top activity's animview. The other methods fetch gift lists into LiveData.
 * loadQpGifts and loadRoomGifts start a fresh request on each call, while getOrLoadRoomGifts
 * reuses the last room list LiveData. observeRoomGifts shares one pending request through
 * roomGiftCache and also broadcasts the result on the class-keyed bus.
 */
package app.room.gift;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.bean.QpGiftListBean;
import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.lanrorex.bubble.core.route.ImRemoteMessage;
import com.lanrorex.bubble.core.view.LayoutAnimatView;
import com.lanrorex.bubble.im.TRTCAudioCallActivity2;
import com.lanrorex.bubble.im.TRTCVideoCallActivity;
import com.lanrorex.bubble.user.ChatActivity;

import app.account.api.ApiObserver;
import app.effect.GiftAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间礼物管理器
 */
public class RoomGiftManager {
    public static int GIFT_EVENT_CODE = 4006;
    /**
     * The only top activities in which a gift from a message with a sender gets past the filter
     * below.
     */
    public List<Class> excludedActivities = ArrayUtils.asArrayList(ChatActivity.class, TRTCAudioCallActivity2.class, TRTCVideoCallActivity.class);
    /**
     * Compared with the sender's user ID; set through setRoomId.
     */
    public String roomId;
    public MutableLiveData<ArrayList<QpGiftListBean.QpGiftBean>> qpGiftsLiveData;
    public LantaRenGiftListBean roomGiftList;
    public MutableLiveData<LantaRenGiftListBean> roomGiftsLiveData;

    /**
     * Non-null only while a request started by observeRoomGifts is pending, so callers during that
     * time share one LiveData.
     */
    public volatile MutableLiveData<LantaRenGiftListBean> roomGiftCache;


    {
        // Each instance registers its own observer, and observeForever keeps it for the life of
        // the process.
        LiveEventBus.get(ImRemoteMessage.class).observeForever(new Observer<ImRemoteMessage>() {
            @Override
            public void onChanged(ImRemoteMessage imRemoteMessage) {
                //不在聊天或通话界面，或者发送者与当前对象不一致，就不抛这个礼物
                Activity activity = ActivityUtils.getTopActivity();
                // Messages without a sender skip the activity and room checks entirely.
                if (imRemoteMessage.sender != null) {
                    // The && binds before ||, so the message is dropped if a top activity exists
                    // outside the listed classes, or if the sender ID differs from roomId. For
                    // example, with ChatActivity on top and a matching sender, the message passes.
                    if (activity != null && !excludedActivities.contains(activity.getClass()) || !ObjectUtils
                            .equals(roomId, imRemoteMessage.sender.getUserID())) {
                        return;
                    }
                }
                CustomHelloMessage customHelloMessage = imRemoteMessage.customHelloMessage;
                // A null top activity ends handling here, even for messages that passed the sender
                // checks.
                if (activity == null) {
                    return;
                }
                if (customHelloMessage.giftMessage == null) {
                    return;
                }
                if (ObjectUtils.isEmpty(customHelloMessage.giftMessage.giftInfo)) {
                    return;
                }
                GiftInfo giftInfo = customHelloMessage.giftMessage.giftInfo;
                // Listeners on "eventbus_gift" are notified before the animation is attempted.
                if (giftInfo.canShow()) {
                    LiveEventBus.get("eventbus_gift").post(giftInfo);
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity == null) {
                        return;
                    }
                    View contentView = topActivity.findViewById(R.id.animview);
                    // Only screens whose layout has an animview get the animation, and that view
                    // is cast to LayoutAnimatView.
                    if (contentView != null) {
                        GiftAnimator.getInstance().showGiftAnimation(giftInfo.giftBean.getIconDynamic(), (LayoutAnimatView) contentView, giftInfo.giftBean.showFullScreen, giftInfo.giftBean.showPositionX, giftInfo.giftBean.showPositionY);
                    }
                }
            }
        });
    }

    public static RoomGiftManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is first initialised, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final RoomGiftManager INSTANCE = new RoomGiftManager();

        public static RoomGiftManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the LiveData from the last loadRoomGifts call, even one whose request failed and
     * posted null.
     */
    public MutableLiveData<LantaRenGiftListBean> getOrLoadRoomGifts() {
        MutableLiveData<LantaRenGiftListBean> responseLiveData = roomGiftsLiveData;
        if (responseLiveData != null) {
            return responseLiveData;
        }
        return loadRoomGifts();
    }

    /**
     * Replaces qpGiftsLiveData on each call. A successful response without data posts nothing, and
     * an error posts null.
     */
    public MutableLiveData<ArrayList<QpGiftListBean.QpGiftBean>> loadQpGifts() {
        final MutableLiveData<ArrayList<QpGiftListBean.QpGiftBean>> liveData = new MutableLiveData<>();
        qpGiftsLiveData = liveData;
        HabityApi.getGiftList().subscribe(new ApiObserver<ApiResponse<QpGiftListBean>>(null) {
            @Override
            public void onResult(@NonNull ApiResponse<QpGiftListBean> response) {
                if (response.isSucceedWithData()) {
                    liveData.postValue(response.getData().list);
                }
            }

            @Override
            public void onError(@NonNull ApiException apiException) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * Like loadQpGifts, but a successful response also keeps the list in roomGiftList.
     */
    public MutableLiveData<LantaRenGiftListBean> loadRoomGifts() {
        final MutableLiveData<LantaRenGiftListBean> liveData = new MutableLiveData<>();
        roomGiftsLiveData = liveData;
        HabityApi.getVoceRoomGiftList().subscribe(new ApiObserver<ApiResponse<LantaRenGiftListBean>>(null) {
            @Override
            public void onResult(@NonNull ApiResponse<LantaRenGiftListBean> response) {
                if (response.isSucceedWithData()) {
                    roomGiftList = response.getData();
                    liveData.postValue(response.getData());
                }
            }

            @Override
            public void onError(@NonNull ApiException apiException) {
                liveData.postValue(null);
            }
        });
        return liveData;
    }

    /**
     * This bus channel is keyed by the bean class; observeRoomGifts posts each successful result
     * to it.
     */
    public Observable<LantaRenGiftListBean> getRoomGiftEvents() {
        return LiveEventBus.get(LantaRenGiftListBean.class);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Synchronised so that concurrent first callers see the same cache and only one request
     * starts.
     */
    public synchronized LiveData<LantaRenGiftListBean> observeRoomGifts() {
        MutableLiveData<LantaRenGiftListBean> cache = roomGiftCache;
        if (cache == null) {
            cache = new MutableLiveData<>();
            roomGiftCache = cache;
            HabityApi.getVoceRoomGiftList().subscribe(new ApiObserver<ApiResponse<LantaRenGiftListBean>>(null) {
                @Override
                public void onResult(@NonNull ApiResponse<LantaRenGiftListBean> response) {
                    // Uses isSucceed rather than isSucceedWithData, so the posted data may be
                    // null.
                    if (response.isSucceed()) {
                        getRoomGiftEvents().post(response.getData());
                        roomGiftCache.postValue(response.getData());
                    } else {
                        roomGiftCache.postValue(null);
                    }
                    // Clearing the field after posting makes the next call start a new request
                    // instead of reusing this result.
                    roomGiftCache = null;
                }

                @Override
                public void onError(@NonNull ApiException apiException) {
                    // On error an empty bean is posted, not null, so observers always get an
                    // object here.
                    LantaRenGiftListBean dummy = new LantaRenGiftListBean();
                    roomGiftCache.postValue(dummy);
                    roomGiftCache = null;

                }
            });
        }
        // The local reference is returned, so the caller keeps this LiveData after the field is
        // cleared.
        return cache;
    }
}
