/*
 * Keeps the wallet balance and the current paid chat order, and turns call events into billing
 * requests to the server. init must run first: it hooks handleCallChange onto the call event bus
 * and installs the order source whose createOrder stores the new order in chatInfo. Each call
 * event then goes through handleCallChange, which calls chargeStatus when the status changes and
 * preCharge at the start of each billed minute. Both send a deep copy of the order, post the
 * result on the chat event bus and store it back only while it is still the current order. A
 * terminal status clears the order and reloads the wallet, whose result goes to the returned
 * LiveData and to the wallet event bus.
 */
package app.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.core.bean.BubbleChatInfo;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;
import com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean;

import app.account.api.ApiObserver;
import app.dravino.CallManager;
import app.dialog.PayBubbleDialog;
import app.util.ToastUtils2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class WalletManager {


    /**
     * Non-null only while a wallet request is in flight, so callers arriving during that time
     * share one request and one LiveData.
     */
    public volatile MutableLiveData<MyWalletBean> walletLiveData;

    /**
     * 我的钱包余额信息
     */
    public volatile MyWalletBean walletInfo;

    /**
     * 当前消息信息
     */
    public BubbleChatInfo chatInfo;
    /**
     * Created eagerly; every caller shares this one instance and its order state.
     */
    public static WalletManager instance = new WalletManager();

    public static WalletManager getInstance() {
        return instance;
    }

    /**
     * Starts a request only when none is pending, then returns the pending LiveData. Each outcome
     * posts a value (null on error or unsuccessful response) and then clears the field, so the
     * caller still holding the returned LiveData gets the result while the next call starts a
     * fresh request.
     */
    public synchronized LiveData<MyWalletBean> loadWalletInfo() {
        if (walletLiveData == null) {
            walletLiveData = new MutableLiveData<>();
            HabityApi.getWalletInfo().subscribe(new ApiObserver<ApiResponse<MyWalletBean>>(null) {
                @Override
                public void onError(@NonNull ApiException e) {
                    walletLiveData.postValue(null);
                    walletLiveData = null;
                }

                @Override
                public void onResult(@NonNull ApiResponse<MyWalletBean> myWalletBeanApiResponse) {
                    if (myWalletBeanApiResponse.isSucceed()) {
                        // Only a successful response updates the cached balance and notifies the
                        // wallet event bus; failures leave the last known balance in place.
                        walletInfo = myWalletBeanApiResponse.getData();
                        getWalletEventBus().post(walletInfo);
                        walletLiveData.postValue(myWalletBeanApiResponse.getData());
                    } else {
                        walletLiveData.postValue(null);
                    }
                    walletLiveData = null;
                }
            });
        }
        return walletLiveData;
    }

    /**
     * Carries the locally known chat status and call info from src onto info, the object the
     * server returned, and returns info. When src is null, info is returned unchanged. info must
     * be non-null whenever src is.
     */
    public final BubbleChatInfo copyCallAndStatus(BubbleChatInfo src, BubbleChatInfo info) {
        if (src != null) {
            info.setChatStatus(src.getChatStatus());
            info.setCallInfoBean(src.getCallInfoBean());
        }
        return info;
    }

    /**
     * Kept in a field so that repeated init calls reuse the same observer instance.
     */
    public Observer<CallInfoBean> mCallEventBusObserver;

    public final synchronized void handleCallChange(CallInfoBean callInfoBean) {
        LogUtils.i("UserWalletManager监听到呼叫变化：", callInfoBean.getCallstatus(), callInfoBean.getTime());

        // Nothing is billed without a current order from createOrder or for a call that needs no
        // cost.
        if (chatInfo == null || callInfoBean == null || !callInfoBean.needCost()) {
            return;
        }
        // Stored before branching so preCharge, which reads the call info from chatInfo, sees the
        // latest status and time.
        chatInfo.setCallInfoBean(callInfoBean);
        switch (callInfoBean.callStatus) {
            case 2:
                chargeStatus(chatInfo, callInfoBean, 2);
                break;

            // Negative times return here, so only calls with a non-negative time report a final
            // status.
            case 4://订单结束
                if (callInfoBean.getTime() < 0) return;
                // With a non-negative time, hang-up reason 1 reports status 5, 2 reports 4 and 3
                // reports 6. Any other reason reports nothing.
                switch (callInfoBean.callHangupStatus) {
                    case 1:
                        if (callInfoBean.getTime() >= 0) {
                            chargeStatus(chatInfo, callInfoBean, 5);
                        } else {
                            chargeStatus(chatInfo, callInfoBean, 3);
                        }
                        break;
                    case 2:
                        if (callInfoBean.getTime() >= 0) {
                            chargeStatus(chatInfo, callInfoBean, 4);
                        } else {
                            chargeStatus(chatInfo, callInfoBean, 2);
                        }

                        break;
                    case 3:
                        chargeStatus(chatInfo, callInfoBean, 6);
                        break;
                }

                break;
            case 3://开始计费
                //每分钟扣费 间隔
                if (callInfoBean.getTime() == 0) {
                    chargeStatus(chatInfo, callInfoBean, 1);
                    return;
                }
                // At 59, 118, 177 seconds and so on, a chat status of 1 or 2 (set by a failed
                // preCharge) ends the call. The return means such a tick never pre-charges, for
                // example 3481 seconds, which is also 1 past a minute.
                if (callInfoBean.getTime() > 0 && callInfoBean.getTime() % 59 == 0) {//每59秒检查一次，订单状态为1或2时挂断

                    if (chatInfo.getChatStatus() == 1 || chatInfo.getChatStatus() == 2) {
                        CallManager.obtainInstance().hangUp();
                    }
                    return;
                }
                // 每分钟第1秒预扣费
                if (callInfoBean.getTime() % 60 == 1) {
                    LogUtils.i("UserWalletManager 开始预扣费", callInfoBean.getTime());
                    preCharge(chatInfo);
                }


                break;
        }

    }

    /**
     * 当前订单预扣费
     */
    public void preChargeCurrent() {
        // Uses whatever order is current. Nothing is sent when there is none.
        preCharge(this.chatInfo);
    }

    /**
     * 预扣费
     */
    public final void preCharge(BubbleChatInfo info) {
        // Only charges while the call is in billing state 3.
        if (info != null && info.getCallInfoBean() != null && info.getCallInfoBean().getCallstatus() == 3) {


            // Works on a deep copy so that the callbacks can set a status without touching
            // chatInfo directly.
            final BubbleChatInfo cloned = CloneUtils.deepClone(info, BubbleChatInfo.class);
            CallInfoBean callInfoBean = cloned.getCallInfoBean();
            // Requested length in minutes is one plus the full minutes elapsed: at time 1 it is 1,
            // at 61 it is 2, at 121 it is 3.
            int oldLen = 1;// 第一次扣费
            if (callInfoBean != null && callInfoBean.getTime() > 0) {//大于0的扣N分钟
                oldLen += callInfoBean.getTime() / 60;
            }

            HabityApi.chatCharge(info.getOrderNo(), info.getPreOrderNo(), oldLen).subscribe(new ApiObserver<ApiResponse<BubbleChatInfo>>(null, false) {
                @Override
                public void onError(@NonNull ApiException e) {
                    // A network error is reported as status 1, the same as the
                    // insufficient-balance code, so the next 59-second check hangs up.
                    cloned.setChatStatus(1);
                    getChatEventBus().post(cloned);
                    return;
                }

                @Override
                public void onResult(@NonNull ApiResponse<BubbleChatInfo> bubbleChatInfoApiResponse) {
                    BubbleChatInfo newInfo = cloned;
                    if (bubbleChatInfoApiResponse.isSucceed()) {
                        // On success the server's order keeps the local call info, and status 0
                        // marks the charge as paid.
                        newInfo = copyCallAndStatus(cloned, bubbleChatInfoApiResponse.getData());
                        newInfo.setChatStatus(0);
                    } else {
                        // The code that makes createOrder show the recharge dialog maps to status
                        // 1. Any other failure code maps to 2. Both make the 59-second check hang
                        // up.
                        newInfo.setChatStatus(bubbleChatInfoApiResponse.getCode() == app.log.PayManager.defaultCode ? 1 : 2);
                    }
                    getChatEventBus().post(newInfo);
                    // Posted first, then stored only if it still matches the current order number.
                    updateChatInfo(newInfo);
                    return;
                }
            });
        }
    }

    public MyWalletBean getWalletOrDefault() {
        // The empty fallback is never cached, so walletInfo stays null until a load succeeds.
        return walletInfo != null ? walletInfo : new MyWalletBean();
    }

    /**
     * Must run before any order is created, since it installs both the call observer and the order
     * source.
     */
    public synchronized void init() {
        //注册呼叫变化事件
        if (mCallEventBusObserver == null) {
            mCallEventBusObserver = new androidx.lifecycle.Observer<CallInfoBean>() {
                @Override
                public void onChanged(CallInfoBean callInfoBean) {
                    WalletManager.this.handleCallChange(callInfoBean);
                }
            };
        }

        // observeForever keeps the observer active until it is removed, independent of any
        // lifecycle.
        CallManager.obtainInstance().getCallEventBus().observeForever(mCallEventBusObserver);
        // Installs the hook other code uses to apply for a new paid chat order.
        app.call.CallManager.orderSource = new app.call.CallManager.ChatOrderSource() {
            //访问后台申请订单
            @Override
            public LiveData<ApiResponse<BubbleChatInfo>> createOrder(UserModel userModel, int scene, boolean isSketch) {
                MutableLiveData<ApiResponse<BubbleChatInfo>> liveData = new MutableLiveData<>();
                HabityApi.chatApply(scene, userModel.userId).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new ApiObserver<ApiResponse<BubbleChatInfo>>(null, false) {
                            @Override
                            public void onError(@NonNull ApiException e) {
                                // A null value tells the observer the request failed at the
                                // network level.
                                liveData.postValue(null);
                                ToastUtils2.showShortToast("网络错误");
                            }

                            @Override
                            public void onResult(@NonNull ApiResponse<BubbleChatInfo> bubbleChatInfoApiResponse) {
                                if (bubbleChatInfoApiResponse.isSucceed()) {
                                    // Becoming the current order here is what lets
                                    // handleCallChange start billing it. Status 0 means nothing is
                                    // owed yet.
                                    chatInfo = bubbleChatInfoApiResponse.getData();
                                    chatInfo.setChatStatus(0);
                                } else if (bubbleChatInfoApiResponse.getCode() == app.log.PayManager.defaultCode) {
                                    showRechargeDialog(bubbleChatInfoApiResponse);
                                } else {
                                    ToastUtils2.showShortToast(bubbleChatInfoApiResponse.getMessage());
                                }
                                // The response is posted even when unsuccessful, so the caller can
                                // read its code and message.
                                liveData.postValue(bubbleChatInfoApiResponse);
                            }
                        });
                return liveData;
            }
        };
    }


    /**
     * Matches by order number. It is false whenever there is no current order, which is what stops
     * late results from being stored after clearChat.
     */
    public final synchronized boolean isCurrentOrder(BubbleChatInfo info) {
        if (chatInfo != null) {
            if (ObjectUtils.equals(info.getOrderNo(), chatInfo.getOrderNo())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Statuses 3 to 6 end the order, and chargeStatus then clears it. Statuses 1 and 2 keep it
     * open.
     */
    public final boolean isTerminalStatus(int actionInfo) {
        return actionInfo == 3 ||
                actionInfo == 4 ||
                actionInfo == 5 ||
                actionInfo == 6;
    }


    /**
     * One channel keyed by the class, so every preCharge and chargeStatus result reaches the same
     * observers.
     */
    public Observable<BubbleChatInfo> getChatEventBus() {
        return LiveEventBus.get(BubbleChatInfo.class);
    }

    public Observable<com.lanrorex.bubble.user.userorder.model.bean.MyWalletBean> getWalletEventBus() {
        return LiveEventBus.get(MyWalletBean.class);
    }

    /**
     * Drops the order so later call events are ignored, then refreshes the balance after billing
     * ends.
     */
    public final void clearChat() {
        chatInfo = null;
        loadWalletInfo();
    }

    public final synchronized void updateChatInfo(BubbleChatInfo chatInfo) {
        if (isCurrentOrder(chatInfo)) {
            this.chatInfo = chatInfo;
        }
    }

    /**
     * 更新订单状态并通知
     */
    public final void chargeStatus(BubbleChatInfo info, CallInfoBean callInfoBean, int status) {

        // The copy keeps chatInfo untouched until a result arrives. A missing order sends nothing.
        if (info == null) return;
        final BubbleChatInfo cloned = CloneUtils.deepClone(info, BubbleChatInfo.class);
        // The length is the call time in seconds, or 0 when there is no call info or the time is
        // negative.
        int length = 0;
        if (callInfoBean != null && callInfoBean.getTime() >= 0) {
            length = callInfoBean.getTime();
        }
        cloned.setCallInfoBean(callInfoBean);
        HabityApi.chatStatusCharge(info.getOrderNo(), status, length).subscribe(new ApiObserver<ApiResponse<BubbleChatInfo>>(null, false) {
            @Override
            public void onError(@NonNull ApiException e) {
                // apiErr -1 tells observers the status may not have reached the server. A terminal
                // status still ends the order locally.
                cloned.setApiErr(-1);
                getChatEventBus().post(cloned);
                if (isTerminalStatus(status)) {
                    clearChat();
                }
            }

            @Override
            public void onResult(@NonNull ApiResponse<BubbleChatInfo> bubbleChatInfoApiResponse) {
                // On an unsuccessful response the copy is posted with the new call info but an
                // unchanged apiErr.
                BubbleChatInfo newChatInfo = cloned;
                if (bubbleChatInfoApiResponse.isSucceed()) {
                    newChatInfo = copyCallAndStatus(cloned, bubbleChatInfoApiResponse.getData());
                    newChatInfo.setApiErr(0);
                    LogUtils.i("更改订单状态成功", cloned.getOrderNo(), status);
                }
                // Stored before posting, so observers that read the current order see the updated
                // one.
                updateChatInfo(newChatInfo);
                getChatEventBus().post(newChatInfo);
                LogUtils.i("订单状态更新通知", newChatInfo.getOrderNo(), newChatInfo.getPayAmount(), newChatInfo.getChatLength());
                if (isTerminalStatus(status)) {
                    clearChat();
                }
            }
        });
    }

    public final void showRechargeDialog(ApiResponse<BubbleChatInfo> bubbleChatInfoApiResponse) {
        // The dialog is only shown over a BaseActivity. Otherwise the recharge prompt is skipped.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || !(activity instanceof BaseActivity)) {
            return;
        }
        PayBubbleDialog dialog = new PayBubbleDialog((BaseActivity) activity);
        dialog.createDialog(null);
        dialog.showDialog();
    }


}
