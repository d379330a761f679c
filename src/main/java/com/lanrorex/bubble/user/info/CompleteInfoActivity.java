/*
 * Shows a profile-completion screen that prefills the avatar, nickname and sex from the account
 * and user-info singletons, lets the user pick a birthday, avatar and sex, and saves the result
 * through ProfileEditBase. setupViews runs once from onCreate after the binding exists and wires
 * debounced listeners that feed the inherited avatarPath and gender fields. saveUserInfo reads
 * those fields back together with the text views. The save call is given finishAfterSave, which
 * opens the user-tag editor and closes this screen, and the back key is swallowed.
 */
package com.lanrorex.bubble.user.info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.CommonTitleBar;

import app.account.AccountManager;
import app.util.ToastUtils2;
import base.click.DebouncingClickListener;
import app.route.Navigator;
import app.log.UserInfoManager;
import app.databinding2.ProfileEditBinding;
import app.profile.edit.ProfileEditBase;

public class CompleteInfoActivity extends ProfileEditBase {

   

    /**
     * Assigned in onCreate before setupViews runs; every listener reads views through it, so none
     * of them may run earlier.
     */
    public ProfileEditBinding binding;

    

    /**
     * The body is empty and super is not called, so the system back key neither finishes this page
     * nor navigates away from it.
     */
    @Override
    public void onBackPressed() {// 拦截返回事件
       
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before setupViews, which dereferences binding straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_completeinfo);
        
        setupViews();
        
        
    }
    @Override
    public String getPageNameInternal() {
        return "完善个人信息页";
    }
    
    public final void setupViews() {
         // Seeds avatarPath with the account's current avatar, so saveUserInfo has a value to send
         // even if the avatar is never picked here.
         avatarPath = AccountManager.getInstance().getAccountInfo().getAvatar();// 字段来存储路径
        LogUtils.d("headerUrl", avatarPath);
        // A null or empty path skips both the border and the Glide load, so the view keeps
        // whatever it shows by default.
        if(ObjectUtils.isNotEmpty(avatarPath)) {
            binding.shapedAvatar.setBorder(2, 0);
            Glide.with(binding.shapedAvatar).load(avatarPath).into(binding.shapedAvatar);
        }

        // 标题栏
        CommonTitleBar titleBar = binding.profileTitleBar;
        titleBar.setTitle("完善个人资料") ;
        titleBar.setLeftIcon(0);
        titleBar.setRightIcon(0);
        
        binding.nameEdit.setText(AccountManager.getInstance().getAccountInfo().getNickName());
         // A null, empty or non-numeric sex string counts as unset. Unset
         // (0) falls back to 1, the male code.
         try {
             gender = Integer.parseInt(UserInfoManager.getInstance().getDetailInfo().getSex());
         } catch (NumberFormatException e) {
             gender = 0;
         }
        if(gender==0) {
           gender= 1;// 保底男生
        }
        // Paints the sex toggles and stores the value in gender; for example, a stored sex of "2"
        // gives gender 2 and highlights the female option.
        updateSexViews(gender);
        DebouncingClickListener dbl = new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                pickBirthday(binding.birthdayText, null);
                // The color is set in the same click that opens the picker, not from a result
                // callback.
                binding.birthdayText.setTextColor(Color.parseColor("#333333"));
            }
        };

        // 生日选择
        binding.birthdayText.setOnClickListener(dbl);
        // The label, value text and arrow share one listener instance, so tapping anywhere on the
        // row opens the same picker.
        binding.birthdayLabel.setOnClickListener(dbl );
        binding.birthdayArrow.setOnClickListener(dbl);
        DebouncingClickListener dbl2 = new DebouncingClickListener() {

            @Override
            public void onDebouncingClick(View view) {
                // The callback re-applies the same setBorder(2, 0) that is used when the avatar
                // first loads.
                pickAvatarWithCallback(binding.shapedAvatar, () -> {
                    // 布局刷新回调
                    binding.shapedAvatar.setBorder(2,0);
                });
            }
        };
        

        // 头像选择
        binding.avatarLayout.setOnClickListener(dbl2);
        binding.shapedAvatar.setOnClickListener(dbl2);

        // 保存按钮
        binding.submitButton.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                saveUserInfo();
            }
        });

        // 性别选择
        DebouncingClickListener maleClickListener = new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                updateSexViews(1);
            }
        };

        DebouncingClickListener femaleClickListener = new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                updateSexViews(2);
            }
        };

        binding.maleText.setOnClickListener(maleClickListener);
        binding.maleIcon.setOnClickListener(maleClickListener);
        binding.maleLayout.setOnClickListener(maleClickListener);

        binding.femaleText.setOnClickListener(femaleClickListener);
        binding.femaleIcon.setOnClickListener(femaleClickListener);
        binding.femaleLayout.setOnClickListener(femaleClickListener);
    }
    /**
     * Sex codes are 1 for male and 2 for female. Any other value, such as 0, leaves both options
     * gray with #666666 icons and text, but it is still stored in gender.
     */
    public final void updateSexViews(int sex) {
        gender = sex;

        // 更新背景
        binding.femaleLayout.setBackgroundResource(sex == 2 ? R.drawable.bg_sex_age_pink :
                com.lanrorex.bubble.user.R.drawable.shape_gray_stroke_radius_4);
        binding.maleLayout.setBackgroundResource(sex == 1 ? R.drawable.bg_sex_age_blue :
                com.lanrorex.bubble.user.R.drawable.shape_gray_stroke_radius_4);

        // 更新图标颜色
        binding.maleIcon.setColorFilter(sex == 1 ? Color.WHITE : Color.parseColor("#666666"));
        binding.femaleIcon.setColorFilter(sex == 2 ? Color.WHITE : Color.parseColor("#666666"));

        // 更新文字颜色
        binding.maleText.setTextColor(sex == 1 ? Color.WHITE : Color.parseColor("#666666"));
        binding.femaleText.setTextColor(sex == 2 ? Color.WHITE : Color.parseColor("#666666"));
    }

    
    private void finishAfterSave() {
        Navigator.openUserTagEdit(true);
        finish();
    }

 /**
  * Validates the nickname and then the birthday, and returns after the first failure's toast
  * without saving. Sex comes from gender, which setupViews never leaves at 0.
  */
 public final void saveUserInfo() {
     UserDetailInfo info = new UserDetailInfo();
     info.setNickname(binding.nameEdit.getText().toString());
     if(ObjectUtils.isEmpty(info.getNickname())) {
         ToastUtils2.showShortToast("昵称不能为空！");
         return;
     }
     info.setBirthday(binding.birthdayText.getText().toString());

     if(ObjectUtils.isEmpty(info.getBirthday())) {
         ToastUtils2.showShortToast("您还未选择生日！");
         return;
     }

     info.setSex(Integer.toString(gender));
     // 更新头像路径
     info.setProfilePhotoUrl(avatarPath);
     // Address is sent explicitly as null, because this page has no address field.
     info.setAddress(null);
     super.saveProfileWithCallback(info, this::finishAfterSave);
 }
}
