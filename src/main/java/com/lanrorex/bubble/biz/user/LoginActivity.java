/*
 * Runs phone-number login with an SMS verification code, plus an optional WeChat login, on a page
 * that requires a privacy checkbox to be ticked. onCreate binds the views, then gets UserModel and
 * CheckCodeModel, then wires the listeners. The click handlers check the input and store it in the
 * phone and code fields, which sendSmsCode and phoneLogin then read. Each model call returns a
 * result observed with this activity as lifecycle owner, and the observers act only on the idle or
 * error state the model reports. An inner CountDownTimer locks the get-code text during the resend
 * wait, and the back key is swallowed until the account has a bound mobile number.
 */
package com.lanrorex.bubble.biz.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.biz.setting.CheckCodeModel;
import com.lanrorex.bubble.core.view.CommonTitleBar;

import app.route.Navigator;
import app.api.BaseActivity;
import app.lantaren.api2.util.ToastUtil;
import app.account.AccountManager;
import app.base.common.text.span.LinkClickListener;
import app.base.common.text.span.SpanTextBuilder;
import app.base.social.platform.SocialPlatform;

public class LoginActivity extends BaseActivity {



    /**
     * Obtained in initData; both login paths observe its results and read its isIdle state.
     */
    public UserModel userModel;
    public ImageView wechatLoginIcon;
    public TextView privateInfoText, wechatLoginText, getCodeText, registerButton;

    public CheckBox privacyCheckBox;
    public CommonTitleBar titleBar;

    public EditText phoneEdit, codeEdit;
    public CharSequence privacyText;
    public ImageView phoneDeleteIcon, codeDeleteIcon;
    public View phoneDivider, codeDivider;
    /**
     * Holds at most one running timer: every new timer is preceded by cancelling the previous one,
     * and onDestroy cancels and clears it.
     */
    public SmsCountDownTimer countDownTimer;
    public CheckCodeModel checkCodeModel;

    /**
     * Written by the register and get-code click handlers just before they call phoneLogin or
     * sendSmsCode, which read these fields instead of the edit texts; the delete icons reset them
     * to empty.
     */
    public String phone, code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The order matters: setupListeners uses the view fields assigned by initView, and the
        // handlers it installs call the models created by initData.
        initView();
        initData();
        setupListeners();
    }

    @Override
    public String getPageNameInternal() {
        return "登录页面";
    }

    public final void initData() {
        userModel = new ViewModelProvider(this).get(UserModel.class);
        checkCodeModel = new ViewModelProvider(this).get(CheckCodeModel.class);
    }

    public final void initView() {
        titleBar = findViewById(R.id.topbar);
        privateInfoText = findViewById(R.id.des_private_info_tv);

        privacyCheckBox = findViewById(R.id.check_private_cb);
        phoneDeleteIcon = findViewById(R.id.phone_delete_iv);
        codeDeleteIcon = findViewById(R.id.checkcode_delete_iv);
        phoneEdit = findViewById(R.id.phone_Et);
        codeEdit = findViewById(R.id.code_Et);
        registerButton = findViewById(R.id.register_bt);
        wechatLoginIcon = findViewById(R.id.login_wechat_iv);
        getCodeText = findViewById(R.id.get_code_tv);
        wechatLoginText = findViewById(R.id.des_login_wechat_tv);
        phoneDivider = findViewById(R.id.divider_phone);
        codeDivider = findViewById(R.id.divider_checkcode);

        // When the flag is false, the WeChat icon and its caption are removed from layout, so the
        // WeChat click listener set later cannot be reached.
        if (!getResources().getBoolean(R.bool.is_other_login)) {
            wechatLoginIcon.setVisibility(View.GONE);
            wechatLoginText.setVisibility(View.GONE);
        }
    }

    /**
     * Gate for both login paths: when the box is unticked it hides the keyboard, shows the
     * agreement tip and returns false so the caller stops; sending an SMS code does not pass
     * through this check.
     */
    public final boolean checkPrivacyAgreed() {
        if (!privacyCheckBox.isChecked()) {
            KeyboardUtils.hideSoftInput(this);
            ToastUtil.show(StringUtils.getString(R.string.need_agree_privacy_tip));
            return false;
        }
        return true;
    }

    public final void setupListeners() {
        SpanTextBuilder spanTextBuilder = SpanTextBuilder.create("登录即表示已同意");
        spanTextBuilder.append(" 用户协议 ");
        spanTextBuilder.setForegroundColor(0xFF6099E9);
        spanTextBuilder.setBackgroundColor(Color.WHITE);
        spanTextBuilder.setClickSpan(new LinkClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openUserAgreement();
            }
        });
        spanTextBuilder.append("和");
        spanTextBuilder.append(" 隐私政策 ");
        spanTextBuilder.setForegroundColor(0xFF6099E9);
        spanTextBuilder.setBackgroundColor(Color.WHITE);
        spanTextBuilder.setClickSpan(new LinkClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openPrivacyPolicy();
            }
        });
        privacyText = spanTextBuilder.build();
        // LinkMovementMethod is what lets taps on the two link segments reach their click
        // listeners and open the agreement or the policy page.
        privateInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        privateInfoText.setText(privacyText);
        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // Restricts the phone field to the numeric keyboard; length is still checked only by the
        // click handlers.
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // editText有字符输入，显示清除按钮
                if (s.length() > 0) {
                    phoneDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    phoneDeleteIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only changes the button's look: at 11 or more characters it turns yellow with
                // dark text, otherwise gray with white text. The click handler repeats the length
                // check on the trimmed text, so a styled button can still be rejected.
                if (editable.length() >= 11) {
                    registerButton.setBackgroundResource(R.drawable.shape_yellow_radius_4);
                    registerButton.setTextColor(ColorUtils.getColor(R.color.color_333333));
                } else {
                    registerButton.setBackgroundResource(R.drawable.shape_gray_radius_4);
                    registerButton.setTextColor(Color.WHITE);
                }
            }

        });

        codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // editText有字符输入，显示清除按钮
                if (s.length() > 0) {
                    codeDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    codeDeleteIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        phoneDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string, which hides the icon
                // with GONE; the line below then leaves it INVISIBLE, keeping its space in the
                // layout.
                phoneEdit.setText("");
                phone = "";
                phoneDeleteIcon.setVisibility(View.INVISIBLE);

            }
        });

        codeDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeEdit.setText("");
                code = "";
                codeDeleteIcon.setVisibility(View.INVISIBLE);
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (empty phone, phone shorter than 11, empty code, code
                // shorter than 4), and the first failure shows its toast and returns. For example,
                // "1381234" fails on length before the code is read.
                phone = phoneEdit.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtils.showShort(R.string.notice_phone_empty);
                    return;
                } else if (phone.length() < 11) {
                    ToastUtils.showShort(R.string.notice_phone_invalid);
                    return;
                }

                code = codeEdit.getText().toString().trim();
                if (code.equals("")) {
                    ToastUtils.showShort(R.string.notice_code_empty);
                    return;
                }
                if (code.length() < 4) {
                    ToastUtils.showShort(R.string.notice_code_invalid);
                    return;
                }
                phoneLogin();
            }
        });
        // INVISIBLE hides the title bar but keeps the space it takes in the layout.
        titleBar.setVisibility(View.INVISIBLE);

        wechatLoginIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin();
            }
        });

        getCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same phone checks as the register button; no code is needed to request one.
                phone = phoneEdit.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtils.showShort(R.string.notice_phone_empty);
                    return;
                }
                if (phone.length() < 11) {
                    ToastUtils.showShort(R.string.notice_phone_invalid);
                    return;
                }
                sendSmsCode();
            }
        });

    }

    public final void sendSmsCode() {
        // Observes the request result: the idle state starts a fresh 60000 ms timer ticking every
        // 1000 ms and shows a toast saying the code was sent. In the error state the server's
        // remaining wait is used, for example need_seconds 30 gives a 30000 ms timer. When the
        // error carries no SmsInfo, no timer starts and the get-code text stays clickable.
        checkCodeModel.sendCheckCode(phone, "login").observe(this, new Observer<SmsInfo>() {
            @Override
            public void onChanged(SmsInfo smsInfo) {
                if (checkCodeModel.isIdle()) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
                    countDownTimer.start();
                    ToastUtils.showShort(getString(R.string.code_check_send));
                } else if (checkCodeModel.isError()) {
                    // resume the countdown with the remaining wait time reported by the server
                    if (smsInfo != null) {
                        long seconds = smsInfo.getNeed_seconds() * 1000;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        countDownTimer = new SmsCountDownTimer(seconds, 1000);
                        countDownTimer.start();
                    }
                }
            }

        });
    }

    public final void phoneLogin() {
        if (!checkPrivacyAgreed()) {
            return;
        }
        // The third argument is passed as 0. On idle it shows a success toast, opens the home page
        // only when no HomeActivity is already in the task stack, and finishes either way, so an
        // existing home screen is simply uncovered.
        userModel.phoneLogin(phone, code, 0).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                if (userModel.isIdle()) {
                    ToastUtils.showShort(getString(R.string.login_success));


                    if (!ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
                        Navigator.openHome();
                    }

                    finish();
                }
            }

        });
    }

    public final void thirdLogin() {
        if (!checkPrivacyAgreed()) {
            return;
        }
        // On idle, an account whose mobile is null or empty is sent to the bind-phone page,
        // otherwise home is opened without the stack check phoneLogin makes. Both branches finish
        // this page.
        userModel.thirdLogin(SocialPlatform.WECHAT).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                if (userModel.isIdle()) {
                    if (userInfoData.getUserInfo().getMobile() == null || userInfoData.getUserInfo().getMobile().equals("")) {
                        ToastUtils.showShort("请先绑定手机号");
                        Navigator.openBindPhone();
                    } else {
                        ToastUtils.showShort(getString(R.string.login_success));
                        Navigator.openHome();
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops further ticks from writing to getCodeText after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it updates the outer activity's get-code text directly.
     */
    public class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the clickable get-code label and its blue color once the wait ends.
            getCodeText.setText(R.string.get_sms_code);
            getCodeText.setClickable(true);
            getCodeText.setTextColor(Color.parseColor("#35ABFD"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick grays out and disables the label and shows the whole seconds left, for
            // example 59500 ms gives "59s" followed by the retry text.
            getCodeText.setTextColor(Color.parseColor("#C7C7C7"));
            getCodeText.setClickable(false);
            getCodeText.setText(millisUntilFinished / 1000 + "s后重试");
        }
    }

    @Override
    public void onBackPressed() {
        // leaving the page is only allowed once logged in with a bound mobile number
        if (AccountManager.getInstance().isLoggedIn() &&
                AccountManager.getInstance().getMobile() != null &&
                !AccountManager.getInstance().getMobile().equals("")) {
            // When the condition fails the press is ignored, so the page stays open.
            super.onBackPressed();
        }
    }

}
