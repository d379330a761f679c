/*
 * Lets the user choose profile tags from a server dictionary and save them. initData loads the
 * dictionary through TagsAndTracksModel, and showUserTags fills the stack label view with the tag
 * names and preselects those already on the profile. saveUserTags maps the selected indexes back
 * to dictionary ids and sends them as one comma-joined string. The "canPass" extra adds a skip
 * action and blocks the back key; skipping and a successful save both send the welcome message and
 * close the page.
 */
package com.lanrorex.bubble.user.info;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.bean.UserTagResponse;
import com.lanrorex.bubble.user.info.viewmodel.TagsAndTracksModel;

import app.util.ToastUtils2;
import app.api.BaseActivity;
import app.api.LoginCoordinator;
import app.log.UserInfoManager;
import app.databinding2.TagJoinBinding;
import base.click.DebouncingClickListener;

import java.util.List;

public class UserTagEditActivity extends BaseActivity {
    private TagJoinBinding binding;
    /**
     * Records that an earlier click already left five tags selected, so the toast appears only on
     * a later click while the count is still five.
     */
    private boolean maxSelectReached = false;
    /**
     * Holds the full dictionary list shown in the label view, so a selected index i maps to the id
     * of entry i.
     */
    private List<UserTag> selectedTags;
    private boolean canPass;
    private TagsAndTracksModel viewModel;

    @Override
    public String getPageNameInternal() {
        return "用户标签编辑页";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_tag_edit);
        initView();
        initData();
    }

    private void initView() {
        viewModel = new ViewModelProvider(this).get(TagsAndTracksModel.class);
        // canPass is false when there is no intent or the extra is absent.
        canPass = getIntent() != null && getIntent().getBooleanExtra("canPass", false);
        binding.titleBar.setLeftIconVisibility(View.VISIBLE);
        if (canPass) {
            binding.titleBar.setRightTextVisibility(View.VISIBLE);
            binding.titleBar.updateRightText("跳过");
            binding.titleBar.setRightClickListener(new DebouncingClickListener(){
                @Override
                public void onDebouncingClick(View v) {
                    LoginCoordinator.getInstance().sendWelcomeMessage();
                    UserTagEditActivity.this.finish();
                }
            });
        } else {
            // Without the skip option the button reads "完成"; with it, the button keeps the
            // layout's text.
            binding.textBtnJoin.setText("完成");
        }

        binding.textBtnJoin.setOnClickListener(new DebouncingClickListener(){
            @Override
            public void onDebouncingClick(View v) {
                saveUserTags();
            }
        });
    }

    private void initData() {
        // Loading is shown for up to 5000 ms and is dismissed on any emission, whether or not it
        // succeeded.
        showLoadingForDuration(5000);
        viewModel.userTagDictList().observe(this, new Observer<ApiResponse<UserTagResponse>>() {
            @Override
            public void onChanged(ApiResponse<UserTagResponse> response) {
                if (response != null && response.isSucceedWithData()) {
                    List<UserTag> tags = response.getData().getList();
                    showUserTags(tags);
                }
                dismissLoading();
            }
        });
    }

    private void showUserTags(List<UserTag> tags) {
        // A null or empty dictionary leaves the label view and selectedTags untouched.
        if (tags != null && tags.size() > 0) {
            this.selectedTags = tags;
            List<UserTag> defaultSelectTags = UserInfoManager.getInstance().getDetailInfo().getUserTagsList();
            binding.stackLabelTags.setLabels(Stream.of(tags).map(UserTag::getName).toList());
            // Preselection matches tags by name against the profile currently held by
            // UserInfoManager.
            binding.stackLabelTags.setSelectMode(true, Stream.of(defaultSelectTags).map(UserTag::getName).toList());
            binding.stackLabelTags.setOnLabelClickListener(new OnLabelClickListener() {
                @Override
                public void onClick(int index, View v, String s) {
                    // Below five selections the flag resets. The click that first reaches five
                    // only sets the flag, and any later click at exactly five shows the limit
                    // toast.
                    if (binding.stackLabelTags.getSelectIndexList().size() < 5) {
                        maxSelectReached = false;
                    } else if (binding.stackLabelTags.getSelectIndexList().size() == 5) {
                        if (!maxSelectReached) {
                            maxSelectReached = true;
                        } else {
                            ToastUtils2.showLongToast("最多选择5个");
                        }
                    }
                }
            });
        }
    }

    public void saveUserTags() {
        StringBuilder stringBuilder = new StringBuilder();
        // With nothing selected, an empty string is sent.
        if (binding.stackLabelTags.getSelectIndexList() != null && binding.stackLabelTags.getSelectIndexList().size() > 0) {
            int[] selectArray = binding.stackLabelTags.getSelectIndexArray();
            for (int i = 0; i < selectArray.length; i++) {
                // The last id gets no trailing comma, so indexes [0, 3] whose entries have ids 7
                // and 12 produce "7,12".
                if (i == selectArray.length - 1) {
                    stringBuilder.append(selectedTags.get(selectArray[i]).getId());
                } else {
                    stringBuilder.append(selectedTags.get(selectArray[i]).getId()).append(",");
                }
            }
        }

        showLoadingForDuration(5000);
        viewModel.updateUserTag(stringBuilder.toString()).observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                // A null or failed response only dismisses the loading, and the page stays open.
                if (response != null) {
                    if (response.isSucceed()) {
                        ToastUtils.showShort("标签保存成功！");
                        LoginCoordinator.getInstance().sendWelcomeMessage();
                        UserTagEditActivity.this.finish();
                    }
                }

                dismissLoading();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When skipping is allowed, the back key does nothing, so the page closes only through
        // skip or a successful save.
        if (!canPass) {
            super.onBackPressed();
        }
    }
}
