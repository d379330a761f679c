/*
 * Runs a one-key phone login: it opens a verification SDK auth page styled by two custom UI
 * configs and turns the token it returns into an app session through UserModel. A WeChat button on
 * that page starts a third-party login through the same UserModel. The flow runs onCreate →
 * initData → startOneKeyAuth → SDK result on the UI thread → loginWithToken. Failed or unhandled
 * results fall back to the regular login page. The loading dialog, the auth page and this activity
 * are closed only when a true value arrives on the "ACCOUNT_FULL_LOGIN_COMPLETE" event bus key.
 */
package com.lanrorex.bubble.biz.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;

import app.account.AccountManager;
import app.util.CommonParams;
import app.util.ToastUtils2;
import app.config.ApiUrls;
import app.route.Navigator;
import app.api.BaseActivity;
import com.lanrorex.sharelib.bean.TPlatform;

public class OneKeyLoginActivity extends BaseActivity {
    /**
     * Written only by setToken, from the result-code-6000 branch of startOneKeyAuth.
     */
    public String                token;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public Utils.OnAppStatusChangedListener appStatusListener;
    /**
     * Held in a field because observeForever has no lifecycle owner. Only removeObserver with this
     * exact instance in onDestroy stops it from keeping the activity referenced after destruction.
     */
    public Observer<Object>      loginCompleteObserver;
    //用户数据模型
    public UserModel userModel;

    @Override
    public String getPageNameInternal() {
        return "一键登录页面";
    }



    /**
     * Builds the config passed as the second argument to setCustomUIWithConfig. It hides the
     * status bar and shows one agreement link. It adds a "手机号码登录" text to the nav bar and a
     * centered row of three image views 235dp from the top.
     */
    public final JVerifyUIConfig createPortraitUiConfig() {
        JVerifyUIConfig.Builder uiConfig = new JVerifyUIConfig.Builder();


        // The privacy checkbox is hidden while the privacy state is preset to true, so the user
        // never has to tick the agreement before the login button works.
        uiConfig.setStatusBarHidden(true)
                .setSloganTextColor(0xFFFFFFFF)
                .setSloganOffsetY(145)
                .setLogoOffsetY(20)
                .setNumFieldOffsetY(110)
                .setPrivacyState(true)
                .setLogoImgPath("ic_icon")
                .setNavTransparent(true)
                .setNumberColor(0xFFFFFFFF)
                .setLogBtnImgPath("personal_bg")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnText("一键登录")
                .setLogBtnOffsetY(175)
                .setLogBtnWidth(280)
                .setLogBtnHeight(44)
                .setAppPrivacyColor(0xFF6099E9, 0xFF6099E9)
                .setAppPrivacyOne("用户协议", ApiUrls.userAgreementUrl)
                .setPrivacyCheckboxHidden(true)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetY(18);

        // The SDK offsets above are plain numbers. These are Android LayoutParams in pixels, so
        // the margins go through dp2px: a 15dp gap from the top and right edges.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, SizeUtils.dp2px(15), SizeUtils.dp2px(15), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        TextView dj = new TextView(this);
        dj.setText("手机号码登录");
        dj.setLayoutParams(layoutParams);


        // Added to the auth page's navigation bar rather than its body.
        uiConfig.addNavControlView(dj, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });


        // The row is pinned to the top and centered. The LinearLayout's default horizontal
        // orientation puts the three images side by side.
        LinearLayout autowiredLinearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams llLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llLayoutParams.setMargins(0, SizeUtils.dp2px(235), 0, 0);
        llLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        llLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        llLayoutParams.setLayoutDirection(LinearLayout.HORIZONTAL);
        autowiredLinearLayout.setLayoutParams(llLayoutParams);

        ImageView wxImg = new ImageView(this);
        ImageView qqImg = new ImageView(this);
        ImageView wbImg = new ImageView(this);
        wxImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        qqImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        wbImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // All three images share one LayoutParams. setMargins takes pixels, so these 25s are not
        // dp-scaled, unlike the dp2px margins elsewhere.
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgLayoutParams.setMargins(25, 0, 25, 0);
        autowiredLinearLayout.addView(wxImg, imgLayoutParams);
        autowiredLinearLayout.addView(qqImg, imgLayoutParams);
        autowiredLinearLayout.addView(wbImg, imgLayoutParams);

        uiConfig.addCustomView(autowiredLinearLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });

        return uiConfig.build();

    }




    /**
     * Builds the config passed as the first argument to setCustomUIWithConfig: a full background
     * image, a large logo, a yellow login button, two agreement links, a "其他号码登录" text and a
     * WeChat icon.
     */
    public final JVerifyUIConfig createOtherLoginUiConfig() {
        JVerifyUIConfig.Builder uiConfig = new JVerifyUIConfig.Builder();


        // setNumFieldOffsetY is set twice; the builder keeps the later value, 400. The number sits
        // at 400, the button at 445, and the button is 45 high, so it ends at 490.
        uiConfig.setNeedCloseAnim(false)
                .setNeedStartAnim(false)
                .setSloganTextColor(0xffd0d0d9)
                .setNavHidden(true)
                .setNumFieldOffsetY(190)
                .setPrivacyState(true)
                .setLogoImgPath("logo_full")
                .setLogoWidth(175)
                .setLogoHeight(93)
                .setLogoOffsetY(110)

                .setSloganHidden(true)
                .setStatusBarDarkMode(false)
                .setAuthBGImgPath("startup_whole_bg")
                .setCheckedImgPath(null)

                .setNumberColor(Color.WHITE)
                .setNumFieldOffsetY(400)
                .setNumberSize(20)
                .setLogBtnImgPath("shape_yellow_radius_4")
                .setLogBtnTextColor(0xff333333)
                .setLogBtnText("一键登录")
                .setLogBtnOffsetY(445)
                .setLogBtnWidth(300)
                .setLogBtnHeight(45)
                .setStatusBarTransparent(true)
                .setAppPrivacyColor(0xffBBBCC5, 0xff8998ff)
                .setAppPrivacyOne("用户协议", ApiUrls.userAgreementUrl)
                .setAppPrivacyTwo("隐私政策", ApiUrls.privacyPolicyUrl)
                .setPrivacyCheckboxHidden(true)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyTextSize(12);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 503dp top margin places the "其他号码登录" text just under the login button's bottom edge
        // at 490.
        layoutParams.setMargins(0, SizeUtils.dp2px(503), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        TextView otherLogin = new TextView(this);
        otherLogin.setText("其他号码登录");
        otherLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        otherLogin.setTextColor(0xffFFFFFF);
        otherLogin.setLayoutParams(layoutParams);


        // With true, the SDK closes the auth page on click. The handler then opens the
        // phone-number login page and finishes this activity, so nothing of the one-key flow stays
        // on the stack.
        uiConfig.addCustomView(otherLogin, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                Navigator.openLogin();
                finish();
            }
        });

        // A 44×44dp WeChat icon, centered and raised 126dp from the bottom edge.
        RelativeLayout.LayoutParams wxLayoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(44), SizeUtils.dp2px(44));
        wxLayoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(126));
        wxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        wxLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        ImageView wxImg = new ImageView(this);
        wxImg.setImageResource(R.drawable.icon_login_wx);
        wxImg.setLayoutParams(wxLayoutParams);

        // With false, the auth page stays open behind the WeChat login. It is closed later by
        // loginCompleteObserver calling dismissLoginAuthActivity.
        uiConfig.addCustomView(wxImg, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                loginByThirdParty();
            }

        });



        return uiConfig.build();

    }

    /**
     * Reapplies both UI configs before every loginAuth, so a page reopened from onBackPressed
     * looks the same. The false argument leaves the auth page up after a result; closing it is
     * left to loginCompleteObserver.
     */
    public final void startOneKeyAuth() {
        JVerificationInterface.setCustomUIWithConfig(createOtherLoginUiConfig(), createPortraitUiConfig());//自定义授权界面样式
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(int code, final String token, String operator) {
                LogUtils.aTag("onekey", "onResult: code=" + code + ",operator=" + operator);
                final String mOperator = operator;
                final int mCode = code;
                final String msg = "operator=" + mOperator + ",code=" + mCode + "\n" + "content=" + token;

                // The SDK result can arrive off the main thread. Toasts, navigation and
                // observeForever in loginWithToken must run on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // 6000 is the only code whose token is stored and sent to the server. For
                        // example, 6002 and every other code go to the branches below.
                        if (code == 6000) {
                            setToken(token);
                            loginWithToken(token);
                            LogUtils.aTag("onekey", "onResult: loginSuccess");
                        } else if (code == 6002) {
                            /*
                              一键登录被取消：尚未绑定手机号时进入登录页面
                             */
                            if (ObjectUtils.isEmpty(AccountManager.getInstance().getMobile())) {
                                Navigator.openLogin();
                            }
                        } else {
                            // Every other code gives up on one-key login: it opens the phone login
                            // page and closes this screen.
                            Navigator.openLogin();
                            finish();
                        }

                    }
                });

            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Page events are only logged; none changes the flow.
                LogUtils.aTag("onekey", "pageEventListener: code=" + cmd + ",msg=" + msg);
            }
        });
    }

    private void setToken(final String token) {
        this.token = token;
    }

    /**
     * Sends the token, the device id and "0" to oneKeyLogin and observes the reply forever. A
     * successful reply leaves the loading dialog up until the completion event arrives. Only the
     * generic failure branch dismisses it; a null response also lands there.
     */
    public final void loginWithToken(final String token) {
        showLoading();
        // Observers this activity put on the shared main data are cleared before and after the
        // request, so older observers don't also react to the new login result.
        userModel.getMainData().removeObservers(OneKeyLoginActivity.this);
        userModel.oneKeyLogin(token, CommonParams.getDeviceId(), "0").observeForever(new Observer<ApiResponse<UserInfoData>>() {
            @Override
            public void onChanged(ApiResponse<UserInfoData> response) {

                userModel.getMainData().removeObservers(OneKeyLoginActivity.this);
                if (response != null && response.isSucceedWithData()) {
                    // The check reads the mobile stored in AccountManager, not the response body.
                    // An empty or null mobile sends the user to bind a phone before going on.
                    if (ObjectUtils.isEmpty(AccountManager.getInstance().getMobile())) {
                        ToastUtils2.showLongToast("请先绑定手机号");
                        Navigator.openBindPhone();
                        return;
                    } else {
                        ToastUtils2.showLongToast(OneKeyLoginActivity.this.getString(R.string.login_success));
                    }
                } else if (response != null && response.getCode() == -20031){
                    ToastUtils.showLong(response.getMessage());
                    Navigator.openLogin();
                    finish();

                } else {
                    dismissLoading();
                    ToastUtils2.showLongToast(getString(R.string.login_fail));
                }

            }
        });

    }

    /**
     * Starts a WeChat login, with the loading dialog shown until the completion event or a
     * failure. Emissions are ignored until userModel.isSuccess() holds. Then isIdle picks between
     * success and failure.
     */
    public final void loginByThirdParty() {
        showLoading();
        userModel.renewMainData();
        userModel.thirdLogin(TPlatform.WECHAT).observeForever(new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                if (userModel.isSuccess()) {
                    userModel.getMainData().removeObservers(OneKeyLoginActivity.this);
                    if (userModel.isIdle()) {


                        // Unlike loginWithToken, this check uses the mobile from the returned user
                        // info rather than AccountManager.
                        if (ObjectUtils.isEmpty(userInfoData.getUserInfo().getMobile())) {
                            ToastUtils2.showLongToast("请先绑定手机号");
                            Navigator.openBindPhone();
                            return;
                        } else {
                            ToastUtils2.showLongToast("正在登录");
                        }

                    } else {
                        // Only this failure branch dismisses the loading dialog; the success
                        // branches wait for the completion event.
                        dismissLoading();
                        ToastUtils2.showLongToast("登录失败");
                    }
                }
            }
        });

    }


    /**
     * startOneKeyAuth runs before userModel is fetched. The scope of userModel is this activity,
     * through ViewModelProvider(this).
     */
    public void initData() {
        startOneKeyAuth();
        ViewModelProvider provider = new ViewModelProvider(this);
        userModel = provider.get(UserModel.class);
    }

    /**
     * As long as no mobile is bound, the auth page is opened again instead of the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        // ObjectUtils.isEmpty treats both null and "" as unbound, so either value reopens the auth
        // page.
        if (ObjectUtils.isEmpty(AccountManager.getInstance().getMobile())) {
            startOneKeyAuth();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);

        // The auth page is opened before the app-status listener and the completion observer are
        // registered.
        initData();

        appStatusListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                LogUtils.iTag("onekey", activity);
            }

            @Override
            public void onBackground(Activity activity) {
            }
        };
        AppUtils.registerAppStatusChangedListener(appStatusListener);

        loginCompleteObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Only a Boolean true closes everything. False, null or any other payload type is
                // ignored, and the screen stays open.
                if (o instanceof Boolean && (Boolean) o) {
                    dismissLoading();
                    JVerificationInterface.dismissLoginAuthActivity();
                    finish();
                }
            }
        };
        LiveEventBus.get("ACCOUNT_FULL_LOGIN_COMPLETE").observeForever(loginCompleteObserver);

    }

    @Override
    public void onDestroy() {
        // Unregisters the same listener and observer instances created in onCreate, and drops any
        // loading dialog left showing.
        super.onDestroy();
        dismissLoading();
        AppUtils.unregisterAppStatusChangedListener(appStatusListener);
        LiveEventBus.get("ACCOUNT_FULL_LOGIN_COMPLETE").removeObserver(loginCompleteObserver);
    }
}
