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
import app.common.biz.base.kit.toast.util.ToastUtil;
import app.databinding2.TeenagerPasswordBinding;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.common.ui.view.click.DebouncingClickListener;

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
        if (UserInfoManager.getInstance().isTeenager()) {
            binding.ivPasswordBack.setVisibility(View.INVISIBLE);
            binding.tvPasswordStart.setVisibility(View.VISIBLE);

            binding.tvPasswordLogo.setText("青少年模式开启中");
            binding.tvPasswordStart.setText("关闭青少年模式");
            binding.tvPasswordPromptText.setText("关闭青少年模式，请输入开启时设置的密码");

            binding.passwordArea.setVisibility(View.VISIBLE);
            binding.tvPasswordPrompt.setVisibility(View.VISIBLE);
            binding.tvPasswordStart.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    handleCloseClick(TeenagerSettingActivity.this);
                }
            });
        } else {
            binding.ivPasswordBack.setTitle("");
            binding.numPassword.setPasswordListener(new PasswordView.PasswordListener() {
                @Override
                public void onPasswordSubmitted(String password) {

                }

                @Override
                public void onTextChanged(String password, boolean isFinish) {


                }

                @Override
                public void onPasswordFilled() {
                    if (binding.tvPasswordStart.getVisibility() == View.GONE) {
                        handleOpenPrompt(TeenagerSettingActivity.this);
                    }
                }
            });
        }
    }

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
        String input1 = binding.numPassword.getPassword();
        binding.tvPasswordStart.setVisibility(View.VISIBLE);
        binding.tvPasswordStart.setText("开启青少年模式");
        binding.tvPasswordLogo.setText("");
        binding.numPassword.clear();
        binding.tvPasswordStart.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (binding.numPassword.getPassword().length() < 4) {
                    ToastUtil.showWarning("");
                    return;
                }
                if (input1.equals(binding.numPassword.getPassword().toString())) {
                    handleStartClick(TeenagerSettingActivity.this);
                } else {
                    ToastUtil.showWarning("两次密码输入不一致，请重新输入！");
                    binding.numPassword.clear();
                }
            }
        });

    }

    public final void startTeenage() {
        showLoadingForDuration(5000L);
        HabityApi.startTeenage(binding.numPassword.getPassword()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<Object>>(null) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> res) {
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
        if (binding.numPassword.getPassword().length() < 4) {
            ToastUtils.showShort("");
            return;
        }
        showLoading();
        HabityApi.closeTeenage(binding.numPassword.getPassword()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<Object>>(null) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> res) {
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
        if (!UserInfoManager.getInstance().isTeenager())
            super.onBackPressed();
    }
}
