/*
 * Lets the user edit an existing profile. onCreate wires the title-bar save action and the picker
 * listeners in initView. observeUserInfo then subscribes to the user-info LiveData and fills the
 * form when a load succeeds. The pickers, the text counter and the save call come from
 * ProfileEditBase, which shares its avatarPath and gender fields with this class. saveUserInfo
 * builds a fresh UserDetailInfo from the current view texts and those fields, so whatever is on
 * screen, including picker output, is what gets sent.
 */
package com.lanrorex.bubble.user.info;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.bubble.core.view.CommonTitleBar;
import com.lanrorex.bubble.user.R;

import app.util.ToastUtils2;
import base.click.DebouncingClickListener;
import app.log.UserInfoManager;
import app.databinding2.ProfileEditBinding2;
import app.profile.edit.ProfileEditBase;

public class UserInfoEditActivity extends ProfileEditBase {
    
   

    /**
     * Set in onCreate before initView and observeUserInfo, both of which use it.
     */
    public ProfileEditBinding2 binding;
    
    
  

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.lanrorex.bubble.R.layout.activity_user_info_edit);
        initView();
        observeUserInfo();
        
        
    }
    @Override
    public String getPageNameInternal() {
        return "用户资料编辑";
    }
    
    
    public final void showUserInfo(UserDetailInfo info) {
         // Keeps the loaded photo URL in avatarPath, so saveUserInfo sends it back unless
         // avatarPath is changed elsewhere.
         avatarPath = info.getProfilePhotoUrl();
        // Glide shows default_user_icon while loading, and also through the error drawable when
        // the URL is null or fails to load.
        Glide.with(this).load(info.getProfilePhotoUrl()).placeholder(R.drawable.default_user_icon).error(R.drawable.default_user_icon).into(binding.avatarImage);
        binding.nicknameInput.setText(info.getNickname());
        binding.descText.setText(info.getBirthday());
        // Sex can be picked only when it is unset, meaning empty or "0". In that case the row
        // shows 请选择 and its three views open the gender picker. Otherwise "1" shows 男, any other
        // value such as "2" shows 女, and no picker is attached.
        if(ObjectUtils.isEmpty(info.getSex())||"0".equals(info.getSex())) {
           
            binding.subtitleText.setText("请选择");
            // setOnClickListener replaces any earlier listener, so repeated emissions do not stack
            // handlers. Listeners set during an unset emission stay in place even if a later
            // emission carries a sex.
            binding.subtitleText.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    pickGender(binding.subtitleText);
                }
            });
            binding.labelOne.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    pickGender(binding.subtitleText);
                }
            });
            binding.moreIcon.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    pickGender(binding.subtitleText);
                }
            });
        }else {
            binding.subtitleText.setText("1".equals(info.getSex())? "男":"女");
            
        }
        // initView's birthday picker also receives this view, so the shown constellation may come
        // either from the loaded data or from that picker.
        binding.constellationText.setText(info.getConstellation());
        binding.addressText.setText(info.getAddress());
        binding.signatureInput.setText(info.getIntroduction());
        
        
    }
    
    public final void observeUserInfo() {
        // Each emission handled below dismisses this loading indicator, whether or not the load
        // succeeded.
        showLoadingForDuration(5000);
        // Observing with this activity as owner ties delivery to its lifecycle. LiveData calls
        // onChanged only while the activity is started, replays the latest value once it becomes
        // active, and drops the observer on destroy.
        UserInfoManager.getInstance().getDetailInfoLiveData().observe(this, new Observer<UserDetailInfo>() {
            @Override
            public void onChanged(UserDetailInfo userDetailInfo) {
                    // On a failed load the form keeps its layout defaults, but the loading
                    // indicator is still dismissed.
                    if (UserInfoManager.getInstance().isSuccess()) {
                       showUserInfo(userDetailInfo);
                    }
                dismissLoading();
            }
        });
        
        
    }
    
   

    /**
     * Only the nickname is validated; birthday, constellation, address and introduction are sent
     * as their current view text, which may be empty. Sex is taken from gender, which showUserInfo
     * does not assign. saveProfile is called without a callback, so this activity stays open after
     * saving.
     */
    public final void saveUserInfo() {
        UserDetailInfo info = new UserDetailInfo();
        info.setNickname(binding.nicknameInput.getText().toString());
        if(ObjectUtils.isEmpty(info.getNickname())) {
            ToastUtils2.showShortToast("昵称不能为空！");
            return;
        }
        info.setBirthday(binding.descText.getText().toString());
        info.setSex(Integer.toString(gender));
        info.setConstellation(binding.constellationText.getText().toString());
        info.setIntroduction(binding.signatureInput.getText().toString());
        info.setAddress(binding.addressText.getText().toString());
        info.setProfilePhotoUrl(avatarPath);
        super.saveProfile(info);

    }
    /**
     * Several views map to one action per row. The avatar image and title open the avatar picker,
     * while the birthday text, share icon and second label open the birthday picker. The address
     * text, label and arrow open the region picker.
     */
    public final void initView() {
        // 设置标题栏
        CommonTitleBar titleBar = binding.toolbarBar;
        titleBar.setTitle("编辑资料") ;
        titleBar.setRightText("保存");
        titleBar.setRightClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                saveUserInfo();
            }
        });
        
       
        // 设置点击事件
        DebouncingClickListener avatarClickListener = new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                pickAvatar(binding.avatarImage);
            }
        };

        binding.avatarImage.setOnClickListener(avatarClickListener);
        binding.titleText.setOnClickListener(avatarClickListener);

        // 生日点击
        binding.descText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // constellationText is passed along with descText, where CompleteInfoActivity
                // passes null, so this picker receives the constellation view as well.
                pickBirthday(binding.descText, binding.constellationText);
            }
        });
        binding.shareIcon.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                pickBirthday(binding.descText, binding.constellationText);
            }
        });
        binding.labelTwo.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                pickBirthday(binding.descText, binding.constellationText);
            }
        });

        // 个人简介
        bindCounter(binding.signatureInput,binding.counterText);
       
       
        

        // 城市点击
        binding.addressText.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                pickRegion(binding.addressText);
            }
        });
        binding.addressLabel.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                pickRegion(binding.addressText);
            }
        });
        binding.addressArrow.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                pickRegion(binding.addressText);
            }
        });
    }

    

    @Override
    public void onResume() {
        // Only the superclass behavior runs on resume; the form is refreshed by the LiveData
        // observer, not here.
        super.onResume();
        

    }
}
