/*
 * Reacts to account and IM events to run the steps after login and logout. observeImMessages
 * subscribes loginObserver to account events and imMsgObserver to the system-push bus. On login,
 * Umeng is initialised and, when a mobile number exists, the wallet loads and userDetailObserver
 * waits once for user details, then runs the IM login. On logout, the call service stops, any
 * voice room is left and the app relaunches. sendWelcomeMessage sends a welcome for first-time
 * users until the server reports success.
 */
package app.api;

import android.app.Activity;

import androidx.lifecycle.Observer;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.IMSysMsg;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.core.AppHelper;
import app.account.AccountManager;
import app.account.api.ApiObserver;
import core.net.BaseObserver;
import app.im.login.ImLoginManager;
import app.call.service.CallServiceStarter;
import app.lantaren.api.ResultCallback;
import app.dialog.UserLevelDialog;
import im.call.IMSystemPushHandler;
import app.lantaren.manager.LantaRenManager;
import app.log.UserInfoManager;
import app.route.Navigator;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public class LoginCoordinator {

    /**
     * Set by the constructor when the static instance below is built during class loading; each
     * new LoginCoordinator replaces it.
     */
    public static Observer<UserAccountEvent> loginObserver;
    public static LoginCoordinator instance = new LoginCoordinator();
    /**
     * Set by userDetailObserver on a first login and cleared only after the welcome request
     * succeeds.
     */
    public boolean needWelcome = false;
    public static Observer<UserDetailInfo> userDetailObserver = new Observer<UserDetailInfo>() {
        @Override
        public void onChanged(UserDetailInfo userDetailInfo) {
            // Removing itself first makes it fire once per registration; loginObserver registers
            // it again on the next login event.
            UserInfoManager.getInstance().getMainDataLiveData().removeObserver(this);
            if (UserInfoManager.getInstance().isSuccess()) {
                // A first login completes the profile and picks tags, then sends the welcome message.
                if ("1".equals(AccountManager.getInstance().getAccountInfo().getFirst_login())) {
                    getInstance().needWelcome = true;
                    Navigator.openCompleteInfo();
                }
                // The IM login result is posted on ACCOUNT_FULL_LOGIN_COMPLETE whether true or
                // false. The profile update and push registration happen only when it is true.
                ImLoginManager.loginCurrentUser().subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean loginSuccess) {
                        //需要把这个事件post搞清楚
                        LiveEventBus.get("ACCOUNT_FULL_LOGIN_COMPLETE").post(loginSuccess);

                        if (loginSuccess) {
                            ImLoginManager.updateSelfProfile(userDetailInfo.getProfilePhotoUrl(), userDetailInfo.getNickname());
                            // register system push
                            IMSystemPushHandler.getInstance().register();
                        }
                    }
                });
            } else {
                // A failed user-info load posts false on the same key, so listeners learn about
                // that failure too.
                LiveEventBus.get("ACCOUNT_FULL_LOGIN_COMPLETE").post(false);
            }
        }
    };
    public static Observer<IMSysMsg> imMsgObserver = new Observer<IMSysMsg>() {
        @Override
        public void onChanged(IMSysMsg msg) {

            // Only msgType 7 is handled; its dataMessage is cast to UserDetailInfo, and only the
            // level is taken from it.
            if (msg != null && msg.msgType == 7) {
                LogUtils.i("弹出升级弹窗", this);
                UserDetailInfo dataMessage = (UserDetailInfo) msg.dataMessage;
                UserDetailInfo info = UserInfoManager.getInstance().getDetailInfo();
                if (info != null) {
                    info.setUserLevel(dataMessage.getUserLevel());
                    // Posting the updated cached object notifies observers of the new level. When
                    // no detail info is cached, neither this nor the dialog happens.
                    UserInfoManager.getInstance().getMainDataLiveData().postValue(info);

                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null) {
                        UserLevelDialog userLevelDialog = new UserLevelDialog(topActivity);
                        // The level is shown as a string; a level of 5 becomes "5".
                        userLevelDialog.show("" + info.getUserLevel());
                        userLevelDialog.getDialog();
                    }
                }
            }
        }
    };

    public LoginCoordinator() {
        loginObserver = new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent event) {

                //登出
                if (event.eventType == 4) {
                    // In a voice room, the relaunch waits for the room exit callback, whatever
                    // status that callback reports; otherwise it runs at once.
                    onLogout();
                    CallServiceStarter.getInstance().stopCallService(AppHelper.getApplication());
                    //处于语聊房间，先退出房间
                    if (LantaRenManager.getInstance().isInRoom()) {
                        LantaRenManager.getInstance().exitRoom(new ResultCallback() {

                            @Override
                            public void onResult(int status, String result) {
                                AppUtils.relaunchApp(true);
                            }
                        });
                    } else {
                        AppUtils.relaunchApp(true);
                    }

                } else if (event.isLoginEvent() || event.eventType == 1) {
                    //登录成功

                    initUmeng();

                    // Wallet loading and the user-detail wait happen only for accounts with a
                    // mobile number; other accounts get only the Umeng setup.
                    if (ObjectUtils.isNotEmpty(AccountManager.getInstance().getMobile())) {
                        WalletManager.getInstance().loadWalletInfo();
                        // LiveData.observeForever delivers any value already set straight away, so
                        // userDetailObserver may run immediately.
                        UserInfoManager.getInstance().getDetailInfoLiveData().observeForever(userDetailObserver);
                    }
                }
            }
        };
    }

    public static Observer getUserDetailObserver() {
        return userDetailObserver;
    }

    public static LoginCoordinator getInstance() {
        return instance;
    }

    public final void onLogout() {
    }

    public final void initUmeng() {
        // Verified accounts use one app key and all others the host key. This runs on each login
        // event, after the identity state is known.
        String appkey = StringUtils.getString(AccountManager.getInstance().isIdentityVerified() ? R.string.umeng_appkey : R.string.umeng_appkey_host);
        UMConfigure.init(AppHelper.getApplication(), appkey, AppHelper.getVersionTag(), UMConfigure.DEVICE_TYPE_PHONE, null);
        // MobclickAgent手动页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setProcessEvent(true);

    }

    public void sendWelcomeMessage() {
        // Does nothing unless a first login set needWelcome.
        if (!needWelcome) {
            return;
        }
        // Errors are ignored and needWelcome stays true, so a later call sends the request again.
        HabityApi.sendWelcomeMsg().subscribe(new ApiObserver<ApiResponse<Object>>(null, false) {
            @Override
            public void onResult(@androidx.annotation.NonNull ApiResponse<Object> apiResponse) {
                if (apiResponse.isSucceed()) {
                    needWelcome = false;
                }
            }

            @Override
            public void onError(@androidx.annotation.NonNull ApiException apiException) {

            }
        });
    }

    public void observeImMessages() {

        // Runs as an instance method, so the static instance has been built and loginObserver is
        // already set.
        AccountManager.getInstance().observeForever2(loginObserver);

        Observable<IMSysMsg> msgBus = IMSystemPushHandler.getInstance().getMsgBus();
        // Removing before adding leaves a single registration even if this method is called again.
        msgBus.removeObserver(imMsgObserver);
        msgBus.observeForever(imMsgObserver);

    }

}
