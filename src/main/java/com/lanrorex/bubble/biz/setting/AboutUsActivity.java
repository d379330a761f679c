/*
 * Shows the about-us screen. Two rows open the user agreement and privacy policy pages, and a
 * version line shows the app's version name. A third row fetches customer-service info through
 * SettingModel and hands its Android key to QqShareHelper. onCreate must get the view model and
 * run initView before initData and setListeners, because both later steps read the view fields
 * that initView fills.
 */
package com.lanrorex.bubble.biz.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.biz.main.my.bean.CustomerSericeInfo;

import app.core.AppHelper;
import app.account.AccountManager;
import app.api.BaseActivity;
import app.route.Navigator;
import app.track.QqShareHelper;
import app.main.ui.click.ClickListener;

public class AboutUsActivity extends BaseActivity {
    public View aboutUsContainer;
    public View clearMemoryContainer;
    public RelativeLayout wechatQqLayout;

    public SettingModel viewModel;

    public TitleBar titleBar;
    public TextView userAgreementTv; // 用户协议
    public TextView privacyPolicyTv; // 隐私政策
    public TextView versionTv; // 版本信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        // ViewModelProvider scoped to this activity returns the same SettingModel for the
        // activity's lifetime, including after a configuration change.
        viewModel = new ViewModelProvider(this).get(SettingModel.class);
        initView();
        initData();
        setListeners();
    }

    public final void setListeners() {
        aboutUsContainer.setOnClickListener(new ClickListener() { //用户协议
            @Override
            public void onViewClick(View v) {
                Navigator.openUserAgreement();
            }
        });

        clearMemoryContainer.setOnClickListener(new ClickListener() { //隐私政策
            @Override
            public void onViewClick(View v) {
                Navigator.openPrivacyPolicy();
            }
        });

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        wechatQqLayout.setOnClickListener(view -> requestCustomerServiceInfo(view));
    }

    /**
     * Shows the loading indicator, then observes a new LiveData from SettingModel; joinQqGroup
     * runs when the request posts its result, and it is the step that hides the indicator again.
     */
    private void requestCustomerServiceInfo(View view) {
        showLoading();
        viewModel.getCustomerSericeInfo().observe(this, this::joinQqGroup);
    }

    private void joinQqGroup(ApiResponse response) {
        dismissLoading();
        // SettingModel posts null when the request errors, so in that case only the indicator is
        // dismissed; any non-null response, even an unsuccessful one, goes on to have its data
        // read.
        if (response != null) {
            CustomerSericeInfo info = (CustomerSericeInfo) response.getData();
            QqShareHelper.shareToQq(this, info.getQq_group().getAndroid_key());
        }

    }

    public final void initData() {
        // Logged-in users without identity verification see the host_agreement label on the first
        // row; logged-out users and verified users see user_agreement.
        if (AccountManager.getInstance().isLoggedIn()&&!AccountManager.getInstance().isIdentityVerified()){
            userAgreementTv.setText(R.string.host_agreement);
        }else {
            userAgreementTv.setText(R.string.user_agreement);
        }
        privacyPolicyTv.setText("隐私政策");
        // 版本信息
        versionTv.setText(getString(R.string.version_info, AppHelper.getVersionName()));
    }

    public final void initView() {
        aboutUsContainer = findViewById(R.id.aboutus_container);
        clearMemoryContainer = findViewById(R.id.clear_memory_container);
        // Both rows contain a view with the same item_title_tv id, so each lookup is scoped to its
        // own container to get that row's title rather than the first match on the page.
        userAgreementTv = (TextView) aboutUsContainer.findViewById(R.id.item_title_tv);
        privacyPolicyTv = (TextView) clearMemoryContainer.findViewById(R.id.item_title_tv);
        TextView itemDesTv = (TextView) findViewById(R.id.item_des_tv);
        versionTv = (TextView) findViewById(R.id.version_tv);
        wechatQqLayout = findViewById(R.id.wechat_qq);
        titleBar = findViewById(R.id.topbar);
    }

    @Override
    public String getPageNameInternal() {
        return "关于我们页面";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
