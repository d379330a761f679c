/*
 * Runs the settings screen from numbered setting-item bindings: about us, version check, teenager
 * mode, phone and third-party binding status, real-name status, and logout. onCreate fills titles
 * and bind status in initData, then bindClickListeners wires the rows and subscribes to
 * AccountManager events. Each account event shows a toast for login or certain bind changes and
 * always refreshes bind status. Real-name status is refreshed in onResume, so it reflects changes
 * made on the real-name page that row opens. Platform info 2 drives the third-party row, both for
 * display and for deciding whether a tap binds, logs in or does nothing.
 */
package com.lanrorex.bubble.biz.setting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.user.UserModel;
import com.vector.update_app.utils.AppUpdateUtils;

import app.account.AccountManager;
import app.api.BaseActivity;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.databinding2.SettingsBinding;
import app.dialog.MessageDialog;
import app.base.social.platform.SocialPlatform;
import app.main.ui.click.ClickListener;
import base.click.DebouncingClickListener;

public class SettingActivity extends BaseActivity {


    public SettingsBinding binding;
    public UserModel userModel;

    @Override
    public String getPageNameInternal() {
        return "设置页面";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        userModel = new ViewModelProvider(this).get(UserModel.class);
        initData();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // Tapping the third-party row runs observeThirdInfo, which may start a bind or a login
        // depending on account state.
        binding.settingItem5.rootLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                observeThirdInfo();
            }
        });
        binding.settingItem2.rootLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
            }
        });
        binding.settingItem1.rootLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                Navigator.openAboutUs();
            }
        });
        binding.settingItem4.rootLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // ViewModelProvider scoped to this activity creates the UpdateModel on the first
                // tap and returns that same instance on later taps.
                UpdateModel updateModel = new ViewModelProvider(SettingActivity.this).get(UpdateModel.class);
                updateModel.checkUpdateAuto(true);
            }
        });

        binding.settingItem6.rootLayout.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Navigator.openTeenagerSetting();
            }
        });

        // Logout asks for confirmation first; only the second dialog button logs out, dismisses
        // the dialog and closes the page.
        binding.btOut.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                MessageDialog messageDialog = new MessageDialog(SettingActivity.this);
                messageDialog.createView();
                messageDialog.setTitle(SettingActivity.this.getString(R.string.str_tcdl));
                messageDialog.setMessage(SettingActivity.this.getString(R.string.str_qdtcdl));
                messageDialog.setSecondButton(null, new DebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        AccountManager.getInstance().logout();
                        messageDialog.dismiss();
                        SettingActivity.this.finish();
                    }
                });
                messageDialog.setFirstButton(null, null);
                messageDialog.show();
            }
        });

        // This activity is passed as the owner. Every event, including event types the switch does
        // not name, ends by refreshing the bind-status rows.
        AccountManager.getInstance().observe2(this, new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                String prompt = null;
                // Login events show the login-success string; other events show a toast only for
                // eventType 1, 2 or 10, and any other type shows nothing.
                if (userAccountEvent.isLoginEvent()) {
                    prompt = StringUtils.getString(R.string.login_success);
                    ToastUtils.showShort(prompt);
                } else {
                    int event = userAccountEvent.eventType;
                    switch (event) {
                        case 1: // 手机绑定
                            prompt = "手机绑定成功！";
                            ToastUtils.showShort(prompt);
                            break;
                        case 2: // 第三方绑定
                            prompt = "绑定成功！";
                            ToastUtils.showShort(prompt);
                            break;
                        case 10: // 第三方解绑
                            prompt = "解绑成功！";
                            ToastUtils.showShort(prompt);
                            break;
                    }
                }
                refreshBindStatus();
            }
        });
    }

    /**
     * Rewrites the phone and third-party row subtitles from AccountManager's current state; it is
     * called once from initData and again after every account event.
     */
    public void refreshBindStatus() {
        // A missing account and an empty mobile both fall to the unbound branch, which shows the
        // bind prompt in the highlight colour instead of the grey used for bound values.
        if (null != AccountManager.getInstance().getAccountInfo() && ObjectUtils.isNotEmpty(AccountManager.getInstance().getAccountInfo().getMobile())) {
            binding.settingItem2.subtitleText.setText(AccountManager.getInstance().getAccountInfo().getMobile());
            binding.settingItem2.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_FFBABABA));
        } else {
            binding.settingItem2.subtitleText.setText("去绑定");
            binding.settingItem2.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_35ABFD));
        }

        // A bound platform 2 shows its nickname in grey; otherwise the row shows the bind prompt.
        AccountInfo.PlatformInfoBean qqInfo = AccountManager.getInstance().getPlatformInfo(2);
        if (qqInfo != null) {
            binding.settingItem5.subtitleText.setText(qqInfo.getNickname());
            binding.settingItem5.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_FFBABABA));
        } else {
            binding.settingItem5.subtitleText.setText("去绑定");
            binding.settingItem5.subtitleText.setTextColor(getResources().getColor(R.color.color_35ABFD));
        }
    }

    /**
     * Maps the detail info's identity status to the real-name row. Status 2 shows verified and 1
     * shows under review, both with no click action. Status 3 shows rejected, and any other value
     * shows not verified; both open the real-name page on tap.
     */
    public final void refreshIdentityStatus() {
        int identityStatus = 0;
        // With no detail info the status stays 0 and takes the default branch, so the row invites
        // verification.
        if (ObjectUtils.isNotEmpty(UserInfoManager.getInstance().getDetailInfo())) {
            identityStatus = UserInfoManager.getInstance().getDetailInfo().getIdentityStatus();
        }
        // Each branch either sets or clears the row's listener, so a status change seen on resume
        // also replaces any click action left over from an earlier status.
        switch (identityStatus) {
            case 2:
                binding.settingItem3.subtitleText.setText("已认证");
                binding.settingItem3.rootLayout.setOnClickListener(null);
                break;
            case 3:
                binding.settingItem3.subtitleText.setText("审核未通过");
                binding.settingItem3.rootLayout.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        Navigator.openRealName();
                    }
                });
                break;
            case 1:
                binding.settingItem3.subtitleText.setText("审核中");
                binding.settingItem3.rootLayout.setOnClickListener(null);
                break;
            default:
                binding.settingItem3.subtitleText.setText("未实名");
                binding.settingItem3.rootLayout.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        Navigator.openRealName();
                    }
                });
                break;
        }
    }

    /**
     * Decides what a tap on the third-party row does. If the user is logged in and platform 2 is
     * already bound, it returns with no request. If logged in but not bound, it binds WECHAT
     * through userModel, and if logged out, it starts a WECHAT third-party login. The returned
     * LiveData is observed with this activity as owner.
     */
    public final void observeThirdInfo() {
        AccountInfo.PlatformInfoBean qqInfo = AccountManager.getInstance().getPlatformInfo(2);
        Observer<UserInfoData> observer = new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // The subtitle hint is filled only once userModel is idle and the returned user
                // info includes platform 2. It sets the hint, not the text, so any subtitle text
                // already present stays visible.
                if (userModel.isIdle()) {
                    if (userInfoData.getUserInfo().findPlatformInfo(2) != null) {
                        binding.settingItem5.subtitleText.setHint(userInfoData.getUserInfo().findPlatformInfo(2).getNickname());

                    }
                }
            }
        };
        // Stays null only on the early return, so observe is reached only with a LiveData from
        // bindThird or thirdLogin.
        LiveData<UserInfoData> newLiveData = null;
        if (AccountManager.getInstance().isLoggedIn()) {
            if (qqInfo != null) {
                return;
            } else {
                newLiveData = userModel.bindThird(SocialPlatform.WECHAT);
            }
        } else {
            newLiveData = userModel.thirdLogin(SocialPlatform.WECHAT);
        }
        newLiveData.observe(this, observer);
    }

    public final void initData() {
        binding.titleBar.setTitleText("设置");
        binding.settingItem3.titleText.setText("实名认证");
        binding.settingItem3.subtitleText.setTextColor(getResources().getColor(R.color.color_35ABFD));
        binding.settingItem5.titleText.setText("微信号");
        binding.settingItem2.titleText.setText("手机号");
        binding.settingItem1.titleText.setText("关于我们");
        binding.settingItem4.titleText.setText("版本更新");
        binding.settingItem4.subtitleText.setText("版本号" + AppUpdateUtils.getVersionName(this));
        // The teenager-mode row and its divider are hidden unless identity is verified.
        if (AccountManager.getInstance().isIdentityVerified()) {
            binding.settingItem6.titleText.setText("青少年模式");
        } else {
            binding.settingItem6.rootLayout.setVisibility(View.GONE);
            binding.lineTeenager.setVisibility(View.GONE);
        }
        // Sets bind status once at start; later changes arrive through the account observer
        // registered in bindClickListeners.
        refreshBindStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this page, picking up a status changed on the real-name page.
        refreshIdentityStatus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
