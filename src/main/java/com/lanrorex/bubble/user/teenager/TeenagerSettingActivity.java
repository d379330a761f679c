/*
 * Lets the user turn teenager mode on or off with a password, choosing the flow from the current
 * flag in UserInfoManager. When the mode is off, the first full password entry is captured by
 * setupPasswordInput and the field is cleared for a confirmation entry. On a matching
 * confirmation, startTeenage sends it to HabityApi. When the mode is on, the close button sends
 * the typed password through closeTeenage. A successful reply, or code 1002, updates the local
 * flag and finishes the screen. Back navigation is ignored while the mode is on.
 */
package com.lanrorex.bubble.user.teenager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.view.PasswordView;

import app.account.api.ApiObserver;
import app.api.BaseActivity;
import app.lantaren.api2.util.ToastUtil;
import app.databinding2.TeenagerPasswordBinding;
import app.route.Navigator;
import app.log.UserInfoManager;
import base.click.DebouncingClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class TeenagerSettingActivity extends BaseActivity {

    public TeenagerPasswordBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_teenager_setting);
        initView();
    }

    public final void initView() {
        // The branch is chosen once, when the view is set up, so the screen has to be reopened to
        // show the other flow.
        if (UserInfoManager.getInstance().isTeenager()) {
            binding.titleBar.setVisibility(View.INVISIBLE);
            binding.buttonText.setVisibility(View.VISIBLE);

            binding.titleText.setText("青少年模式开启中");
            binding.buttonText.setText("关闭青少年模式");
            binding.tipsText.setText("关闭青少年模式，请输入开启时设置的密码");

            binding.bottomText1.setVisibility(View.VISIBLE);
            binding.bottomText2.setVisibility(View.VISIBLE);
            binding.buttonText.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    handleCloseClick(TeenagerSettingActivity.this);
                }
            });
        } else {
            binding.titleBar.setTitle("");
            binding.passwordView.setPasswordListener(new PasswordView.PasswordListener() {
                @Override
                public void onPasswordSubmitted(String password) {

                }

                @Override
                public void onTextChanged(String password, boolean isFinish) {


                }

                @Override
                public void onPasswordFilled() {
                    // Only a fill made while the button is still GONE counts as the first
                    // password. setupPasswordInput makes the button VISIBLE, so later fills do
                    // nothing here, and the confirmation entry is checked only when the button is
                    // clicked.
                    if (binding.buttonText.getVisibility() == View.GONE) {
                        handleOpenPrompt(TeenagerSettingActivity.this);
                    }
                }
            });
        }
    }

    /**
     * These static helpers only forward to the instance methods of the activity passed in.
     */
    public static void handleOpenPrompt(TeenagerSettingActivity view) {
        view.setupPasswordInput();
    }


    public static void handleStartClick(TeenagerSettingActivity view) {
        view.startTeenage();
    }

    public static void handleCloseClick(TeenagerSettingActivity view) {
        view.closeTeenage();
    }

    public final void setupPasswordInput() {
        // The first entry is read before clear() and captured by the click listener below, so it
        // stays the reference value for every confirmation attempt.
        String input1 = binding.passwordView.getPassword();
        binding.buttonText.setVisibility(View.VISIBLE);
        binding.buttonText.setText("开启青少年模式");
        binding.titleText.setText("");
        binding.passwordView.clear();
        binding.buttonText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Entries shorter than 4 characters are rejected before any comparison is made.
                if (binding.passwordView.getPassword().length() < 4) {
                    ToastUtil.showWarning("");
                    return;
                }
                // On a mismatch only the confirmation field is cleared, and input1 is kept, so the
                // user retypes just the second entry.
                if (input1.equals(binding.passwordView.getPassword().toString())) {
                    handleStartClick(TeenagerSettingActivity.this);
                } else {
                    ToastUtil.showWarning("两次密码输入不一致，请重新输入！");
                    binding.passwordView.clear();
                }
            }
        });

    }

    public final void startTeenage() {
        // The loading indicator is shown for up to 5000 ms. Both callbacks below dismiss it
        // earlier.
        showLoadingForDuration(5000L);
        HabityApi.startTeenage(binding.passwordView.getPassword()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<Object>>(null) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> res) {
                // Code 1002 is handled the same as success. The flag is set to 1 and the setting
                // screen is opened again, so the new instance takes the close branch. This
                // instance then finishes.
                if (res.isSucceed() || res.getCode() == 1002) {
                    UserInfoManager.getInstance().setTeenager(1);
                    Navigator.openTeenagerSetting();
                    finish();
                }
                dismissLoading();
            }

            @Override
            public void onError(@NonNull ApiException e) {
                dismissLoading();
            }
        });
    }

    public final void closeTeenage() {
        // The same 4-character minimum applies to the password used to close the mode.
        if (binding.passwordView.getPassword().length() < 4) {
            ToastUtils.showShort("");
            return;
        }
        showLoading();
        HabityApi.closeTeenage(binding.passwordView.getPassword()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<Object>>(null) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> res) {
                // On success or code 1002 the flag is cleared to 0 and the screen simply finishes,
                // without being reopened.
                if (res.isSucceed() || res.getCode() == 1002) {
                    UserInfoManager.getInstance().setTeenager(0);
                    finish();
                }
                dismissLoading();
            }

            @Override
            public void onError(@NonNull ApiException e) {
                dismissLoading();
            }
        });
    }

    @Override
    public String getPageNameInternal() {
        return "青少年模式设置页面";
    }

    @Override
    public void onBackPressed() {
        // While teenager mode is on, back does nothing, so the screen can only be left through a
        // successful close.
        if (!UserInfoManager.getInstance().isTeenager())
            super.onBackPressed();
    }
}
