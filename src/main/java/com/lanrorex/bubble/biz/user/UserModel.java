/*
 * Runs account login and binding flows against AccountApiClient and reports their outcome in one
 * of two ways. bindThird, phoneLogin, thirdLogin and visitLogin return the inherited mainData and
 * report through setLoading, setIdle and setError. bindPhone, autoLogin and oneKeyLogin instead
 * return a fresh LiveData that their observers fill with postValue. The two bind flows share one
 * pattern: when the user is logged in and has platform info, they first ask whether the target
 * account exists. If it does, a ConfirmDialog is shown and its result code picks what happens
 * next: 5 binds, 2 logs in as that account, and any other code goes idle.
 */
package com.lanrorex.bubble.biz.user;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.AccountExistBean;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.R;
import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.bean.TPlatform;

import app.lib.auth.AppInitializer;
import app.lib.auth.ThirdLoginListener;
import app.core.AppHelper;
import app.account.AccountManager;
import app.account.api.AccountApiClient;
import app.account.api.ApiObserver;
import app.util.CommonParams;
import app.util.ToastUtils2;
import app.dialog.ConfirmDialog;
import app.dialog.ConfirmResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Every request subscribes an ApiObserver built with this model, so each callback below runs
 * against this instance's state.
 */
public class UserModel extends BaseViewModel<UserInfoData> {


    /**
     * 绑定手机号；账号已存在时弹框让用户选择绑定或登录这个账号。
     */
    public MutableLiveData<UserInfoData> bindPhone(String phone, String smsCode) {
        // Returned before the request finishes and filled by postValue in doBindPhone or when the
        // existence check fails. If the
        // user picks code 2 in the dialog, the outcome goes to mainData through phoneLogin and
        // this object receives nothing.
        MutableLiveData<UserInfoData> result = new MutableLiveData<>();

        // Both conditions must hold for the existence check; a guest or an account without
        // platform info goes straight to binding with no dialog.
        if(AccountManager.getInstance().isLoggedIn() && AccountManager.getInstance().hasPlatformInfo()) {
            // 检查当前账号是否存在
            AccountApiClient.checkAccountExist(phone, 1)
                    .map(new io.reactivex.rxjava3.functions.Function<ApiResponse<AccountExistBean>, Boolean>() {
                        @Override
                        public Boolean apply(ApiResponse<AccountExistBean> response) throws Exception {
                            // isSucceedWithData is required before getData() is read; a failed or
                            // empty response throws instead, which ends the stream with an error
                            // and skips onResult.
                            if(response.isSucceedWithData()) {
                                return response.getData().isIs_exists();
                            } else {
                                throw new RuntimeException("检查账号失败");
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new io.reactivex.rxjava3.functions.Function<Boolean, ObservableSource<ConfirmResult>>() {
                        @Override
                        public ObservableSource<ConfirmResult> apply(Boolean isExist) throws Exception {
                            if (isExist) {
                                // 已经存在则提示。
                                return showAccountAlert();
                            } else {
                                // 否则，继续绑定。
                                return Observable.just(new ConfirmResult(null, 5));
                            }
                        }
                    })
                    .subscribe(new ApiObserver<ConfirmResult>(UserModel.this) {
                        @Override
                        public void onResult(@NonNull ConfirmResult confirmResult) {
                            // 5 是绑定
                            // 2 登录这个账号
                            if(confirmResult.resultCode == 5) {
                                doBindPhone(phone, smsCode, result);
                            } else if(confirmResult.resultCode == 2) {
                                // Choosing 2 abandons the bind and logs in with the same phone and
                                // code, so the outcome lands in mainData rather than in result.
                                phoneLogin(phone, smsCode, 1);
                            } else {
                                // Any code other than 5 or 2 sets the shared state idle with no
                                // data and posts nothing to result.
                                setIdle(null);
                            }
                        }

                        @Override
                        public void onError(@NonNull ApiException e) {
                            result.postValue(null);
                        }
                    });
        } else {
            // With no existence check needed, binding starts at once and result is filled by
            // doBindPhone.
            doBindPhone(phone, smsCode, result);
        }

        return result;
    }

    /**
     * 绑定第三方账号
     */
    public MutableLiveData<UserInfoData> bindThird(TPlatform tPlatform) {
        // Loading is set before authorization starts, because the platform callback may arrive
        // much later.
        setLoading();

        // authorize reports back through the listener; only onError and onSuccess change state
        // here.
        AppInitializer.authorize(tPlatform, new ThirdLoginListener() {
            @Override
            public void onError(TPlatform platform, Throwable tr) {
                LogUtils.e(tr);
                setError(null);
            }

            /**
             * 授权成功，接口调用绑定。
             */
            @Override
            public void onSuccess(@NonNull OAuthUserInfo userInfo) {
                if(AccountManager.getInstance().isLoggedIn() && AccountManager.getInstance().hasPlatformInfo()) {
                    // 检查当前平台账号是否已经存在
                    AccountApiClient.checkAccountExist(userInfo.getUserId(), userInfo.getUserType())
                            .map(new io.reactivex.rxjava3.functions.Function<ApiResponse<AccountExistBean>, Boolean>() {
                                @Override
                                public Boolean apply(ApiResponse<AccountExistBean> response) throws Exception {
                                    if(response.isSucceedWithData()) {
                                        return response.getData().isIs_exists();
                                    } else {
                                        throw new RuntimeException("检查账号失败");
                                    }
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new io.reactivex.rxjava3.functions.Function<Boolean, ObservableSource<ConfirmResult>>() {
                                @Override
                                public ObservableSource<ConfirmResult> apply(Boolean isExist) throws Exception {
                                    if (isExist) {
                                        return showAccountAlert();
                                    } else {
                                        return Observable.just(new ConfirmResult(null, 5));
                                    }
                                }
                            })
                            .subscribe(new ApiObserver<ConfirmResult>(UserModel.this) {
                                @Override
                                public void onResult(@NonNull ConfirmResult confirmResult) {

                                    // Code 5 binds this platform account to the current user; code
                                    // 2 logs in as the existing platform account instead.
                                    if(confirmResult.resultCode == 5) {
                                        doThirdBind(userInfo);
                                    } else if(confirmResult.resultCode == 2) {
                                        doThirdLogin(userInfo);
                                    } else {
                                        setIdle(null);
                                    }
                                }

                                @Override
                                public void onError(@NonNull ApiException e) {
                                    // Any failure of the existence check or the dialog stream puts
                                    // the shared state into error with no data.
                                    setError(null);
                                }
                            });
                } else {
                    doThirdBind(userInfo);
                }
            }

            // Cancelling authorization changes no state here; state is left as last set.
            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {

            }
        });

        // mainData is returned at once; setIdle or setError fills it later from one of the
        // callbacks above.
        return mainData;
    }

    /**
     * 第三方绑定
     */
    private void doThirdBind(@NonNull OAuthUserInfo userInfo) {
        // A succeeded response goes idle with its data even if that data is null, since only
        // isSucceed is checked; any other outcome sets error.
        AccountApiClient.bindThirdAccount(userInfo)
                .subscribe(new ApiObserver<ApiResponse<UserInfoData>>(UserModel.this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        setError(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                        if(response.isSucceed()) {
                            setIdle(response.getData());
                        } else {
                            setError(null);
                        }
                    }
                });

    }

    /**
     * 发起手机号登录
     */
    public MutableLiveData<UserInfoData> phoneLogin(String phone, String authToken, int loginType) {
        // Extra common params are sent with every phone login; bindPhone passes loginType 1 when
        // the user picks the existing account.
        AccountApiClient.loginByPhone(phone, authToken, CommonParams.getExtraParam(), loginType)
                .subscribe(new ApiObserver<ApiResponse<UserInfoData>>(UserModel.this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        setError(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                        if(response.isSucceed()) {
                            setIdle(response.getData());
                        } else {
                            setError(null);
                        }
                    }
                });

        return mainData;
    }

    /**
     * 自动登录
     */
    public MutableLiveData<UserInfoData> autoLogin() {
        // A separate LiveData is used, so auto login never touches the shared mainData state.
        MutableLiveData<UserInfoData> liveData = new MutableLiveData<>();
        AccountApiClient.loginAuto().subscribe(new ApiObserver<ApiResponse<UserInfoData>>(UserModel.this) {
            @Override
            public void onError(@NonNull ApiException e) {
                liveData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                // getData() is posted without checking isSucceed, so a non-success response passes
                // through whatever data it carries.
                liveData.postValue(response.getData());

            }
        });
        return liveData;
    }

    /**
     * 第三方登录
     *
     * @param tPlatform 当前登陆所使用的第三方平台
     */
    public MutableLiveData<UserInfoData> thirdLogin(TPlatform tPlatform) {
        setLoading();

        AppInitializer.authorize(tPlatform, new ThirdLoginListener() {
            @Override
            public void onError(TPlatform platform, Throwable tr) {
                LogUtils.e(tr);
                // The error toast is shown only once AppHelper is initialized; the error state is
                // set either way.
                if(AppHelper.isInitialized()) {
                    ToastUtils2.showLongToast(tr.getMessage());
                }
                setError(null);
            }

            /**
             * 授权成功，调用第三方登录。
             */
            @Override
            public void onSuccess(@NonNull OAuthUserInfo userInfo) {
               doThirdLogin(userInfo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {

            }
        });
        return mainData;
    }

    private void doThirdLogin(@NonNull OAuthUserInfo userInfo) {
        // Third-party login always sends loginType 0, unlike phoneLogin, which takes it from the
        // caller.
        AccountApiClient.loginThird(userInfo, CommonParams.getExtraParam(), 0)
                .subscribe(new ApiObserver<ApiResponse<UserInfoData>>(UserModel.this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        setError(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                        if(response.isSucceed()) {
                            setIdle(response.getData());
                        } else {
                            setError(null);
                        }
                    }
                });
    }

    public MutableLiveData<UserInfoData> visitLogin() {
        AccountApiClient.loginVisit().subscribe(new ApiObserver<ApiResponse<UserInfoData>>(UserModel.this, false) {
            @Override
            public void onError(ApiException e) {
                setError(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                // Code -20303 sets error silently; every other failure also shows the server's
                // message to the user.
                if(response.isSucceed()){
                    setIdle(response.getData());
                }else if(response.getCode() == -20303){
                    setError(null);
                }else{
                    setError(null);
                    showSeverMessage(response.getMessage());
                }
            }
        });
        return mainData;
    }

    /**
     * The whole response is posted so callers can read its code and message themselves. On an
     * ApiException a toast is shown and liveData gets null.
     */
    public MutableLiveData<ApiResponse<UserInfoData>> oneKeyLogin(String token, String accessId, String sign) {
        MutableLiveData<ApiResponse<UserInfoData>> liveData = new MutableLiveData<>();
        AccountApiClient.loginOneKey(token, accessId, sign).subscribe(new ApiObserver<ApiResponse<UserInfoData>>(UserModel.this, false) {
            @Override
            public void onError(@NonNull ApiException e) {
                ToastUtils.showLong(e.getDisplayMessage());
                liveData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                // Posted with no success check, unlike the other login methods.
                liveData.postValue(response);
            }
        });
        return liveData;
    }


    /**
     * Null posted to result means failure of any kind, so callers cannot tell a network error from
     * a rejected code or a response without data.
     */
    private void doBindPhone(String phone, String smsCode, MutableLiveData<UserInfoData> result) {
        AccountApiClient.bindPhone(phone, smsCode, CommonParams.getExtraParam())
                .subscribe(new ApiObserver<ApiResponse<UserInfoData>>(UserModel.this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        result.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                        if(response.isSucceedWithData()) {
                            result.postValue(response.getData());
                        } else {
                            result.postValue(null);
                        }
                    }
                });
    }

    /**
     * 展示账号已经存在弹框
     */
    private ObservableSource<ConfirmResult> showAccountAlert() {
        // The dialog is tied to whichever activity is on top when the check returns, and its
        // stream emits the user's choice as the ConfirmResult that the callers branch on.
        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity());
        confirmDialog.setTitleText(StringUtils.getString(R.string.tip));
        confirmDialog.setContentText(StringUtils.getString(R.string.visitor_bind_tip));

        return confirmDialog.asObservable();
    }
}
