/*
 * Page for binding a phone number with an SMS code. The get-code text validates only that the
 * phone field is non-empty, asks CheckCodeModel to send a "bind" code and starts a countdown that
 * keeps the text unclickable until it ends. The bind button reads and trims both fields, reports
 * the first empty one, and otherwise calls UserModel.bindPhone; a non-null user result shows a
 * toast, opens home and finishes. The phone and code fields hold the values read at the last
 * click, and the Back key is ignored, so the title bar's left button is the only way out.
 */
package com.lanrorex.bubble.biz.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.setting.CheckCodeModel;

import app.api.BaseActivity;
import app.route.Navigator;

public class BindPhoneActivity extends BaseActivity {

    //UI
    public TitleBar titleBar;
    public TextView registerButton;
    public ImageView phoneDeleteIcon, codeDeleteIcon;
    public EditText phoneEdit, codeEdit;
    public TextView getCodeText;
    public TextView phoneErrorInfo, codeErrorInfo; //手机号、验证码错误信息

    public UserModel userModel;
    public CheckCodeModel checkCodeModel;

    /**
     * At most one timer is kept; each new countdown cancels the previous one first so two timers
     * never update the same text.
     */
    public CodeCountDownTimer countDownTimer;

    public String phone;
    public String code;
    @Override
    public String getPageNameInternal() {
        return "绑定手机号页面";
    }

    /**
     * super is not called, so the system Back key does nothing on this page.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // ViewModelProvider(this) scopes both models to this activity, so they survive
        // configuration changes. setupListeners runs last because every listener uses views found
        // in initView.
        checkCodeModel = new ViewModelProvider(this).get(CheckCodeModel.class);
        initView();
        initData();
        setupListeners();
    }

    public final void initData() {
        userModel = new ViewModelProvider(this).get(UserModel.class);
    }

    public final void initView() {
        titleBar = findViewById(R.id.topbar);
        registerButton = findViewById(R.id.register_bt);
        phoneDeleteIcon = findViewById(R.id.phone_delete_iv);
        codeDeleteIcon = findViewById(R.id.checkcode_delete_iv);
        phoneEdit = findViewById(R.id.phone_Et);
        codeEdit = findViewById(R.id.code_Et);
        getCodeText = findViewById(R.id.get_code_tv);
        phoneErrorInfo = findViewById(R.id.phone_error_info_tv);
        codeErrorInfo = findViewById(R.id.checkcode_error_info_tv);

        Window window = getWindow();
        window.setNavigationBarColor(ColorUtils.getColor(R.color.white));
    }


    public final void setupListeners() {
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        //添加手机号输入框监听器
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete icon and cleared error react only to non-empty text; deleting the
                // text by typing leaves the icon visible, and only a delete-icon click hides it
                // again.
                if (charSequence.length() > 0) {
                    phoneDeleteIcon.setVisibility(View.VISIBLE);
                    phoneErrorInfo.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //添加 验证码输入框监听器
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    codeDeleteIcon.setVisibility(View.VISIBLE);
                    codeErrorInfo.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //点击手机删除图标
        phoneDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text to "" triggers onTextChanged with length 0, which changes
                // nothing, so the icon is hidden explicitly afterwards.
                phoneEdit.setText("");
                phone = "";
                phoneDeleteIcon.setVisibility(View.INVISIBLE);
            }
        });

        //点击验证码删除图标
        codeDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeEdit.setText("");
                code = "";
                codeDeleteIcon.setVisibility(View.INVISIBLE);
            }
        });

        //点击绑定按钮
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = codeEdit.getText().toString().trim();
                phone = phoneEdit.getText().toString().trim();
                // Phone is checked before code, so only one error message is shown per click; no
                // format check is made beyond non-empty.
                if (phone.equals("")) {
                    phoneErrorInfo.setVisibility(View.VISIBLE);
                    phoneErrorInfo.setText(R.string.notice_phone_empty);
                } else if (code.equals("")) {
                    codeErrorInfo.setVisibility(View.VISIBLE);
                    codeErrorInfo.setText(R.string.notice_code_empty);
                } else {
                    bindPhone();
                }
            }
        });


        //titleBar响应事件
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                BindPhoneActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        getCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = phoneEdit.getText().toString().trim();
                if (phone.equals("")) {
                    phoneErrorInfo.setVisibility(View.VISIBLE);
                    phoneErrorInfo.setText(R.string.notice_phone_empty);
                } else {
                    sendCheckCode();
                }

            }
        });
    }

    /**
     * Only idle and error states are handled; any other state change is ignored. Idle is treated
     * as sent: a 60000 ms countdown starts. On error the countdown uses the server's wait time,
     * for example need_seconds 45 gives 45000 ms; if smsInfo is null no countdown starts and only
     * the failure message is shown.
     */
    public final void sendCheckCode() {
        checkCodeModel.sendCheckCode(phone, "bind")
                .observe(this, new Observer<SmsInfo>() {
                    @Override
                    public void onChanged(SmsInfo smsInfo) {
                        if (checkCodeModel.isIdle()) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            countDownTimer = new CodeCountDownTimer(60000, 1000);
                            countDownTimer.start();
                            ToastUtils.showShort(getString(R.string.code_check_send));
                        } else if (checkCodeModel.isError()) {
                            if (smsInfo != null) {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                countDownTimer = new CodeCountDownTimer(smsInfo.getNeed_seconds()*1000, 1000);
                                countDownTimer.start();
                            }
                            ToastUtils.showShort(R.string.code_check_send_failed);
                            phoneErrorInfo.setVisibility(View.VISIBLE);
                            phoneErrorInfo.setText(R.string.code_check_send_failed);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //此处是获取验证码的倒计时器
    public class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 每计时一秒
            getCodeText.setTextColor(Color.parseColor("#B6B6D8"));
            getCodeText.setClickable(false);
            // Integer division truncates: a first tick at 59998 ms shows 59, not 60.
            getCodeText.setText("(" + millisUntilFinished / 1000 + ") 秒后重新发送");
        }

        @Override
        public void onFinish() {
            // 计时完成后执行
            getCodeText.setText("获取验证码");
            getCodeText.setClickable(true);
            getCodeText.setTextColor(Color.parseColor("#4FA6F8"));
        }
    }

    /**
     * A null result changes nothing on screen; on success the home page is opened before this page
     * finishes.
     */
    public final void bindPhone() {
        userModel.bindPhone(phone, code).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                if (userInfoData != null) {
                    ToastUtils.showLong(getString(R.string.notice_bind_phone_success));

                    Navigator.openHome();
                    finish();
                }
            }
        });
    }

}
