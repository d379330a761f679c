/*
 * Shows the host's own skill list and a matching on/off switch. onCreate inflates the layout
 * through data binding, creates a HostDetailsModel and wires the views in initView. Each onResume
 * calls initData, which observes the skill list for the current account uid and hands it to
 * SkillVoiceAdapter. The switch starts from the cached detail info's matchingSwitch flag, where 1
 * means on. A user press sends the new state through HabityApi.matchingSwitch, then sets the
 * switch from the server's reply or rolls it back.
 */
package com.lanrorex.bubble.host;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.host.bean.SwitchResponse;
import com.lanrorex.bubble.user.home.HostDetailsModel;
import com.lanrorex.bubble.user.home.bean.SkillListBean;

import app.account.AccountManager;
import app.account.api.ApiObserver;
import base.click.DebouncingClickListener;
import app.api.BaseActivity;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.config.ApiUrls;
import app.shared.main.databinding.ActivityHostMySkillBinding;
import app.host.skill.adapter.SkillVoiceAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class HostMySkillActivity extends BaseActivity {
    private ActivityHostMySkillBinding binding;
    private SkillVoiceAdapter skillAdapter;
    private HostDetailsModel hostDetailsModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initView runs, because every step there reads views from
        // it.
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_host_my_skill);
        // initData on each resume calls this model, so it has to exist before the first onResume.
        hostDetailsModel = new HostDetailsModel();
        initView();
    }

    private void initView() {
        binding.titleBar.setTitle("");

        binding.skillList.setLayoutManager(new LinearLayoutManager(this));
        skillAdapter = new SkillVoiceAdapter(com.lanrorex.bubble.R.layout.item_host_skill, this);
        binding.skillList.setAdapter(skillAdapter);
        binding.skillEditButton.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // The uid is appended directly to ApiUrls.registerUrl with no separator added
                // here, so the base URL must already end where the uid belongs.
                Navigator.openWebPageByUrl(ApiUrls.registerUrl + AccountManager.getInstance().getUid());
            }
        });

        // Checked only when the cached flag equals 1, and any other value shows off. This is set
        // before the listener is attached, so it sends no request.
        binding.matchingSwitch.setChecked(UserInfoManager.getInstance().getDetailInfo().getMatchingSwitch() == 1);
        binding.matchingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed lets only a user's touch through. Programmatic setChecked calls, such
                // as the initial state and the callbacks below, do not send a request.
                if (buttonView.isPressed()) {
                    // Shows loading for 5 * 1000 = 5000 units of showLoadingForDuration. Both
                    // callbacks dismiss it as soon as the request ends.
                    showLoadingForDuration(5 * 1000);
                    // The switch already shows the user's new choice here, so that value is what
                    // is sent. The callbacks are moved to the main thread because they change
                    // views.
                    HabityApi.matchingSwitch(binding.matchingSwitch.isChecked())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiObserver<ApiResponse<SwitchResponse>>(null) {
                                @Override
                                public void onError(@NonNull ApiException e) {
                                    // !isChecked is the state the switch had before the press, so
                                    // a failed request puts the switch back where it was.
                                    buttonView.setChecked(!isChecked);
                                    dismissLoading();
                                }

                                @Override
                                public void onResult(@NonNull ApiResponse<SwitchResponse> response) {
                                    if (response.isSucceedWithData()) {
                                        // The server's value wins over the tap. For example, if
                                        // the user turns the switch on and the reply carries
                                        // matchingSwitch 0, the switch goes back off.
                                        buttonView.setChecked(response.getData().getMatchingSwitch() == 1 ? true : false);
                                    } else {
                                        /**
                                         * 回退状态
                                         * */
                                        buttonView.setChecked(!isChecked);
                                    }
                                    // Reached in both branches, so the loading indicator never
                                    // outlives a reply.
                                    dismissLoading();
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the skill edit web page when the user
        // returns to this screen.
        initData();
    }

    private void initData() {
        hostDetailsModel.getAnchorSkill(AccountManager.getInstance().getUid()).observe(this, new Observer<ApiResponse<SkillListBean>>() {
            @Override
            public void onChanged(ApiResponse<SkillListBean> response) {
                // A null response, a failure, or a success without data all leave the list that is
                // currently shown unchanged.
                if (response == null || !response.isSucceedWithData()) {
                    return;
                }

                // Replaces the adapter's whole content with the list field of the returned data.
                skillAdapter.setList(response.getData().list);
            }
        });
    }

    @Override
    public String getPageNameInternal() {
        return "主播我的技能页";
    }
}
