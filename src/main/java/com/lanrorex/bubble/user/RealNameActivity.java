/*
 * Collects real-name verification data: name, ID number and SMS code fields, plus three ID photos
 * picked, shown and uploaded one slot at a time. A picture picked through PhotoPickClickListener
 * goes to updateImageSlot, which previews it and uploads it through uploadFile; the uploaded URLs
 * land in frontImageUrl, backImageUrl and handImageUrl by view id through onImageResult.
 * startSmsCode requests a code for the stored mobile number and runs SmsCountDownTimer to lock the
 * send label. submitVerification checks every field and URL before sending them all in one
 * identityConfirm call.
 */
package com.lanrorex.bubble.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.bean.UploadFileResponse;
import com.lanrorex.bubble.user.bean.SmsSendResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.account.api.ApiObserver;
import app.account.api.UploadRequestBody;
import app.account.api.DownloadCallback;
import base.click.DebouncingClickListener;
import app.log.UserInfoManager;
import app.api.BaseActivity;
import app.databinding2.EditProfileBinding;
import app.dress.RealNameResultListener;
import app.gift.ImageLoaderEngine;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class RealNameActivity extends BaseActivity {

    public EditProfileBinding binding;
    /**
     * Each of the three URL fields stays null until its upload result is stored, and
     * submitVerification rejects the form while any one is empty.
     */
    public String frontImageUrl;
    public String backImageUrl;
    public String handImageUrl;

    /**
     * At most one timer is kept here; startSmsCode cancels the previous one before starting
     * another.
     */
    public SmsCountDownTimer countDownTimer;

    @Override
    public String getPageNameInternal() {
        return "实名认证页";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_real_name);
        initView();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from touching the label after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public final void initView() {
        binding.titleBar.setTitle("实名认证");

        // The first two rows open the picker with cropping enabled, the third without it.
        binding.genderRow.setOnClickListener(new PhotoPickClickListener(true));
        binding.birthdayRow.setOnClickListener(new PhotoPickClickListener(true));
        binding.nameRow.setOnClickListener(new PhotoPickClickListener(false));

        binding.nameLabel.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                //提交信息
                submitVerification();
            }
        });
        // Shows the stored mobile number, the same one used for the SMS request and sent as phone
        // on submit.
        binding.countText.setText(UserInfoManager.getInstance().getDetailInfo().getMobile());
        binding.descLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //请求短信码
                startSmsCode();
            }
        });
    }

    public void submitVerification() {
        // Fields are checked in this order and only the first empty one is reported; its tag, if
        // set, names it in the message, otherwise the message starts with an empty name.
        EditText[] textViews = new EditText[]{binding.nicknameEdit, binding.introEdit, binding.phoneEdit};
        for (EditText editText : textViews) {
            if (ObjectUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.showShort((ObjectUtils.isNotEmpty(editText.getTag()) ? editText.getTag().toString() : "") + "不能为空");
                return;
            }
        }
        if (ObjectUtils.isEmpty(frontImageUrl)) {
            ToastUtils.showShort("身份证正面照不能为空");
            return;
        }
        if (ObjectUtils.isEmpty(backImageUrl)) {
            ToastUtils.showShort("身份证反面照不能为空");
            return;
        }
        if (ObjectUtils.isEmpty(handImageUrl)) {
            ToastUtils.showShort("手持身份证照不能为空");
            return;
        }
        // Double-brace initialization creates an anonymous HashMap subclass; nicknameEdit supplies
        // name, introEdit supplies idcardNo and phoneEdit supplies smsPassword.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("name", binding.nicknameEdit.getText().toString());
            put("idcardNo", binding.introEdit.getText().toString());
            put("phone", UserInfoManager.getInstance().getDetailInfo().getMobile());
            put("frontUrl", frontImageUrl);
            put("rearUrl", backImageUrl);
            put("persionUrl", handImageUrl);
            put("smsPassword", binding.phoneEdit.getText().toString());
        }};
        HabityApi.identityConfirm(params).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<Object>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {

            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                // On success the cached user info is marked with identity status 1 before closing,
                // so other screens reading it see the submission without a reload.
                if (response.isSucceedWithData()) {
                    ToastUtils.showShort("提交成功！");
                    UserInfoManager.getInstance().getDetailInfo().setIdentityStatus(1);
                    finish();
                }
            }
        });
    }

    /**
     * Entry point for a finished upload; it only forwards to storeImageUrl.
     */
    public void onImageResult(View view, String result) {
       storeImageUrl(view, result);
    }

    private void storeImageUrl(View viewId, String result) {
        // The view id picks the URL field; an id other than the three photo containers is ignored
        // and nothing is stored.
        switch (viewId.getId()) {
            case R.id.liner_id_img_front:
                frontImageUrl = result;
                break;
            case R.id.liner_id_img_back:
                backImageUrl = result;
                break;
            case R.id.liner_id_img_hand_id:
                handImageUrl = result;
                break;
            default:
                break;
        }
    }


    public final void startSmsCode() {
        HabityApi.realNameTelCode(UserInfoManager.getInstance().getDetailInfo().getMobile()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<SmsSendResponse>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {

            }

            @Override
            public void onResult(@NonNull ApiResponse<SmsSendResponse> response) {
                if (response.isSucceedWithData()) {
                    // The toast needs success with data, while the countdown below also starts for
                    // code 4007, so the label can lock without a toast.
                    ToastUtils.showShort(getString(R.string.code_check_send));
                }
                if (response.getCode() == 4007 || response.getCode() == 0) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The send interval is read in seconds and converted to milliseconds: an
                    // interval of 60 gives a 60000 ms timer ticking every 1000 ms.
                    countDownTimer = new SmsCountDownTimer(response.getData().getSmsSendInterval() * 1000, 1000L);
                    countDownTimer.start();
                }
            }
        });
    }


    /**
     * Inner, not static, because it writes to the activity's binding on every tick and on finish.
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the send label's text, color and clickability once the interval ends.
            binding.descLabel.setText(R.string.get_sms_code);
            binding.descLabel.setClickable(true);
            binding.descLabel.setTextColor(Color.parseColor("#35ABFD"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.descLabel.setTextColor(Color.parseColor("#C7C7C7"));
            binding.descLabel.setClickable(false);
            // Integer division truncates, so 59400 ms remaining shows as 59.
            binding.descLabel.setText(millisUntilFinished / 1000 + "s后重试");
        }
    }

    public class PhotoPickClickListener extends DebouncingClickListener {

        /**
         * Set once per listener; it decides whether the picker offers cropping.
         */
        public boolean cropEnabled;

        public PhotoPickClickListener(boolean cropEnabled) {
            this.cropEnabled = cropEnabled;
        }

        @Override
        public void onDebouncingClick(View v) {
            // Single image selection, compressed, cropped to 720 by 720 with a 158:100 aspect
            // ratio when cropping is on.
            PictureSelector.create(RealNameActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isEnableCrop(cropEnabled)
                    .theme(R.style.picture_WeChat_style)
                    .imageEngine(ImageLoaderEngine.getInstance())
                    .isCompress(true)
                    .compressFocusAlpha(true)
                    .minimumCompressSize(1024)
                    .cropImageWideHigh(720, 720)
                    .withAspectRatio(158, 100)
                    .selectionMode(PictureConfig.SINGLE)
                    .rotateEnabled(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                        @Override
                        public void onResult(List<LocalMedia> data) {
                            // An empty result list does nothing; otherwise only the first item is
                            // used, preferring the cropped path when the picture was cut.
                            if (data.size() > 0) {
                                LocalMedia media = data.get(0);
                                LogUtils.d("LocalMedia", media.getCutPath());
                                // The clicked view is passed on, so its id decides which photo
                                // slot is filled.
                                updateImageSlot(v, media.isCut() ? media.getCutPath() : media.getPath(), media.getFileName(), true);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void updateImageSlot(View view,String path, String name, boolean flag) {
        // 更新图片信息
        int viewId = view.getId();
        View upBottomView;
        View downBottomView;
        View upRefreshView;
        ShapedImageView downRefreshView;
        // Maps the clicked container to its two view groups and two image views; any id other than
        // back or hand-held falls to the default branch, which is the front slot.
        switch (viewId){
            case R.id.liner_id_img_back:
                upBottomView = binding.birthdayGroup;
                downBottomView = binding.emailGroup;
                upRefreshView = binding.avatarImage;
                downRefreshView = binding.badgeImage;
                break;
            case R.id.liner_id_img_hand_id:
                upBottomView = binding.tagGroup;
                downBottomView = binding.genderGroup;
                upRefreshView = binding.coverImage;
                downRefreshView = binding.vipImage;
                break;
            default:
                upBottomView = binding.addressGroup;
                downBottomView = binding.phoneGroup;
                upRefreshView = binding.avatarImage;
                downRefreshView = binding.levelImage;
                break;
        }
        // flag true hides the upper group and shows the lower one holding the preview; flag false
        // does the reverse.
        upBottomView.setVisibility(flag?View.GONE:View.VISIBLE);
        downBottomView.setVisibility(flag?View.VISIBLE:View.GONE);


        if (flag) {
            // Tapping the upper view calls this method again with flag false, which only flips the
            // two groups back and neither reloads nor uploads.
            upRefreshView.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    updateImageSlot(view, null, null, false);
                }
            });
            Glide.with(downRefreshView).load(path).into(downRefreshView);
            // The picked file name serves as the upload uuid, and the listener gets the clicked
            // view so the resulting URL can be stored for its slot.
            uploadImageFromUri(path, name, new RealNameResultListener(this, view));

        }
    }


    public final void uploadFile(Uri result, String uuid, DownloadCallback callback, boolean isCreate) {
        if (isCreate) {
            // With isCreate true a loading view is shown for up to 30 seconds and dismissed on
            // either result or error, so it never outlives the request.
            showLoadingForDuration(30 * 1000L);
        }
        HabityApi.upLoadFile("ddd", uuid, result, new UploadRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        Log.d("updateFile", progress + "%");
                        // Upload progress is forwarded to the caller's callback as well as logged.
                        callback.onProgress(progress);
                    }

                    @Override
                    public void onFinish() {
                        Log.d("updateFile", "onFinish");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResponse<UploadFileResponse>>(null) {
                    @Override
                    public void onResult(@NonNull ApiResponse<UploadFileResponse> response) {
                        if (response.isSucceedWithData()) {
                            Log.d("updateFile", response.getData().getUrl());
                            // onSuccess runs only when the response succeeded with data; other
                            // results just end the loading view.
                            callback.onSuccess(response.getData().getUrl());
                        }
                        if (isCreate) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                        if (isCreate) {
                            dismissLoading();
                        }
                    }
                });
    }

    public final void uploadImageFromUri(String result, String uuid, DownloadCallback callback) {
        // The local file path is parsed as a Uri and always uploaded with the loading view shown.
        Uri url = Uri.parse(result);
        uploadFile(url, uuid, callback, true);
    }

}
