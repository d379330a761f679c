/*
 * Runs the splash flow: a privacy-agreement step followed by an auto-login step, chained in one
 * RxJava pipeline. The flow leaves the splash either through finishSplash or through the one-key
 * login page. The agreement step shows a dialog only until consent has been stored. The login step
 * listens for a sticky login-complete bus event and starts auto-login when a stored mobile number
 * and token exist. A successful login posts events that initialize the home page and end the
 * splash. Losing the network shows an error view whose reset button reruns the whole chain, and
 * the held disposable lets each exit cancel the pipeline.
 */
package app.ui.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.bubble.biz.user.UserModel;
import com.lanrorex.bubble.view.PageErrorView;

import app.account.AccountManager;
import app.api.BaseFragment;
import app.core.AppHelper;
import app.databinding2.SplashFragmentBinding;
import app.dialog.PrivacyDialog;
import core.net.BaseObserver;
import app.route.Navigator;
import app.core.storage.KvStore;
import app.util.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 闪屏页面
 */
public class SplashFragment extends BaseFragment {

    public SplashFragmentBinding binding;
    public UserModel userModel;
    public Disposable disposable;
    /**
     * Ensures the HOME_INIT event is posted at most once per fragment instance.
     */
    public boolean homeInitialized = false;
    /**
     * onResume calls startSplash on every resume, so this flag stops the chain from being
     * subscribed again. Retries go straight to checkAgreementAndLogin.
     */
    public boolean splashStarted = false;
    public volatile boolean autoLoggedIn;
    /**
     * Set when the login step reports failure, and cleared when a successful login-complete event
     * arrives.
     */
    public boolean loginFailed;

    /**
     * 开始闪屏
     */
    public final void startSplash() {
        if (!splashStarted) {
            splashStarted = true;
            checkAgreementAndLogin();
        }
    }


    /**
     * 闪屏结束出口统一管理
     */
    public final void finishSplash() {
        // Disposing first means emissions that arrive later from the sticky observer or from
        // auto-login are dropped and cannot call back into this method. If the fragment is no
        // longer visible, no event is posted at all.
        disposeSubscription();
        if (!isVisible()) {
            Logger.log("onSplashFinish 执行但fragment已不可见，直接返回");
            return;
        } else {
            // Without a connection, SPLASH_FINISH is not posted; the error view's reset button
            // restarts the chain.
            if (!NetworkUtils.isConnected()) {
                showNetworkError();
            } else {

                if (AppHelper.isFirstOpen()) {
                    AppHelper.setFirstOpen(false);//首次启动app
                }
                LiveEventBus.get("SPLASH_FINISH").post(null);
                Logger.log("splash 结束");
            }
        }
    }

    /**
     * 初始化首页
     */
    public final void initHome() {
        if (!homeInitialized) {
            homeInitialized = true;
            //初始化主页
            LiveEventBus.get("HOME_INIT").post(null);

        }
    }

    /**
     * 显示网络异常页面
     */
    public final void showNetworkError() {
        // The listener is replaced each time the error view is shown, so a reset runs the chain
        // once.
        binding.errorView.setOnResetClickListener(new PageErrorView.OnResetClickListener() {
            @Override
            public void onResetClick() {
                binding.errorView.hideError();
                checkAgreementAndLogin();
            }
        });
        binding.errorView.showError();
    }

    @Override
    public String getPageNameInternal() {
        return "开屏页面";
    }

    /**
     * Agreement emits true, and flatMap switches to the login observable; false would throw
     * "disagree". doOnNext turns a false login result into a "login_fail" error. onError reads
     * these exception messages to choose the exit. The trampoline observeOn is followed at once by
     * a main-thread observeOn, so the steps below run on the main thread.
     */
    public final void checkAgreementAndLogin() {
        createAgreementObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean isAgree) {
                        if(isAgree){
                            return createLoginObservable();
                        }else {
                            throw new RuntimeException("disagree");
                        }
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) {
                        if (!isSuccess) {
                            throw new RuntimeException("login_fail");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        finishSplash();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        LogUtils.dTag("splash", e);
                        // The network check comes before the error message, so any failure while
                        // offline shows the retry view.
                        if (!NetworkUtils.isConnected()) {
                            showNetworkError();
                        } else {


                            // "disagree" takes no action. "login_fail" marks the failure and opens
                            // the login page. Any other error still ends the splash.
                            switch (e.getMessage()) {
                                case "disagree":
                                    break;
                                case "login_fail":
                                    loginFailed = true;
                                    goToHome();
                                    break;
                                default:
                                    finishSplash();
                                    break;

                            }
                        }

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so that finishSplash and goToHome can cancel this subscription. It
                        // is also registered through addDisposable.
                        disposable = d;
                        addDisposable(d);
                    }
                });
    }


    public final void disposeSubscription() {

        if (null != disposable && !disposable.isDisposed()) {

            disposable.dispose();
        }
    }

    public PrivacyDialog agreementDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = SplashFragmentBinding.inflate(inflater, container, false);
        // The ViewModel is scoped to this fragment, and its autoLogin result is observed in
        // createLoginObservable.
        userModel = new ViewModelProvider(this).get(UserModel.class);
        return binding.getRoot();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        BarUtils.setStatusBarLightMode(getActivity(), false);
        // startSplash runs on every resume; the splashStarted flag makes only the first call take
        // effect.
        startSplash();
    }


    /**
     * The sticky observer is registered first, so a login-complete value posted earlier is
     * delivered right away; it is bound to the view lifecycle. With no stored mobile number, the
     * user goes to login without any emission. With a token, autoLogin runs. With no token,
     * nothing is emitted here, and the chain waits for the bus event.
     */
    public Observable<Boolean> createLoginObservable() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                Logger.log("splash页面，账户未登录，开始登录");
                LiveEventBus.get("ACCOUNT_FULL_LOGIN_COMPLETE")
                        .observeSticky(getViewLifecycleOwner(), new Observer<Object>() {

                            @Override
                            public void onChanged(Object o) {
                                Boolean aBoolean = (Boolean) o;
                                // On true, initHome and finishSplash run before the emission.
                                // finishSplash disposes the subscription, so the onNext(true) that
                                // follows is dropped by the emitter.
                                if (aBoolean) {
                                    loginFailed = false;
                                    initHome();
                                    finishSplash();
                                }
                                emitter.onNext(aBoolean);
                            }
                        });
                String phone = AccountManager.getInstance().getMobile();
                if (phone == null) {
                    goToHome();
                } else {
                    String loginToken = AccountManager.getInstance().getLoginToken();
                    if (loginToken != null) {
                        //账户未登录，登录
                        userModel.autoLogin().observe(getViewLifecycleOwner(), new Observer<UserInfoData>() {
                            @Override
                            public void onChanged(UserInfoData data) {
                                autoLoggedIn = true;
                                // Only a failure is emitted from this path; success is expected to
                                // arrive through the login-complete event registered above.
                                if (!AccountManager.getInstance().isLoggedIn()) {
                                    emitter.onNext(false);
                                }
                            }
                        });
                    } else {
                        //账户已经登录
                        Logger.log("splash页面，账户已登录");
                    }
                }
            }
        });

    }


    @NonNull
    public final Observable<Boolean> createAgreementObservable() {
        // An empty value stored under PRIVATE means consent has not yet been given, so the dialog
        // is shown. Agreeing stores "ok", so later launches skip the dialog and emit true at once.
        // This observable emits only true, and the negative button emits nothing.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                if (KvStore.store.getString("PRIVATE").equals("")) {
                    agreementDialog = new PrivacyDialog(getActivity(), com.lanrorex.bizlib.R.style.dialog, "用户协议及隐私政策");
                    agreementDialog.show();
                    agreementDialog.setPositiveButton("同意", new PrivacyDialog.PositiveListener() {
                        @Override
                        public void onPositiveClick() {
                            agreementDialog.dismiss();
                            KvStore.store.put("PRIVATE", "ok");
                            emitter.onNext(true);
                        }
                    });
                    agreementDialog.setNegativeButton("不同意", new PrivacyDialog.NegativeListener() {
                        @Override
                        public void onNegativeClick() {

                        }
                    });

                } else {
                    emitter.onNext(true);
                }


            }
        });
    }


    /**
     * Cancels the pending splash chain before opening the one-key login page, so a later login
     * event cannot also end the splash.
     */
    public void goToHome() {
        disposeSubscription();
        Navigator.openOneKeyLogin();
    }

}
